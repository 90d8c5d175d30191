/*
 * Second step of changing the phone number. The button is enabled only while the input trims to 11
 * characters. A click checks the length again, asks the server to send an SMS code to the new
 * number, and on success opens ChangeMboleNextActivity with that number and type 1. The number is
 * stored in the mobile field before the request, so the asynchronous callback passes on exactly
 * the value that was sent.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

/**
 * 更换手机号第二步：原手机号验证通过后输入新手机号，发验证码后到 ChangeMboleNextActivity（type 1）提交
 */
@Layout(R.layout.activity_change_mobile_new_mobile)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ChangeMobileNewMobileActivity extends BActivity {

    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.deltext)
    ImageView deltext;
    @BindView(R.id.button)
    ShapeButton button;
    /**
     * Set from the trimmed input in sendSms; the success callback reads it later.
     */
    private String mobile;

    @Override
    public void initView() {
        initToolBar("更换手机号");
        // Starts disabled because the field is empty on entry; the watcher below turns it on once
        // the length is right.
        setBtnStatus(button, false);
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Only the length after trim counts, not the characters. "12345678901 " trims to
                // 11 and enables the button, while 10 digits disable it. Inner spaces are kept and
                // counted.
                setBtnStatus(button, sequence.toString().trim().length() == 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @OnClick({R.id.deltext, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deltext:
                // Clearing the text fires onTextChanged with length 0, which also disables the
                // button.
                editMobile.setText("");
                break;
            case R.id.button:
                sendSms();
                break;
        }
    }

    private void sendSms() {
        mobile = editMobile.getText().toString().trim();
        // The length guard is repeated here, so sendSms never posts a number of another length,
        // whatever state the button is in.
        if (mobile.length() != 11) {
            toastCenter("请输入正确的手机号");
            return;
        }
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "info.sms")
                .params("mobile", mobile)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // A false status keeps the user on this page and shows the server's msg.
                        if (response.body().status) {
                            jump(ChangeMboleNextActivity.class, new JumpParameter().put("mobile", mobile).put("type", 1));
                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }
}
