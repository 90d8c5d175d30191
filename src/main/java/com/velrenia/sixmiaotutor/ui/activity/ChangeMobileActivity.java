/*
 * Collects a phone number and asks the server to send it a verification SMS before the
 * change-number flow continues. A text watcher enables the button only while the input is exactly
 * 11 characters long. A tap trims the input, checks the length again and posts info.sms. If the
 * server accepts, the number is passed to ChangeMboleNextActivity.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_change_mobile)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ChangeMobileActivity extends BActivity {

    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.deltext)
    ImageView deltext;
    @BindView(R.id.button)
    ShapeButton button;
    /**
     * Set just before the request, so the success callback forwards the same number that was sent.
     */
    private String mobile;

    @Override
    public void initView() {
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // This runs on every edit, and the length is checked before trimming, so spaces
                // count toward the 11.
                if (sequence.toString().length() != 11) {
                    setBtnStatus(button, false);
                } else {
                    setBtnStatus(button, true);
                }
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

    @OnClick(R.id.button)
    public void onClick() {
        sendSms();
    }

    private void sendSms() {
        // The trimmed length is checked again; e.g. ten digits plus a trailing space count as 11
        // in the watcher, but trim to 10 here, so the toast appears and no request is sent.
        mobile = editMobile.getText().toString().trim();
        if (mobile.length() != 11) {
            toastCenter("请输入正确的手机号");
            return;
        }
        OkGo.<JddResponse<String>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.sms")
                .params("mobile", mobile)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            // Only "mobile" is put in the parameters; no "type" entry is added for
                            // the next screen.
                            jump(ChangeMboleNextActivity.class,new JumpParameter().put("mobile", mobile));
                        } else {
                            // On a rejected send the server message is shown and the user stays on
                            // this screen.
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

}
