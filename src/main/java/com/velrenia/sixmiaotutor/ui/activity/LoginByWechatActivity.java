/*
 * Collects an 11-character mobile number and requests an SMS code for it before handing over to
 * LoginByCodeNextActivity. The user_wx_id received from the previous screen is kept and passed on
 * unchanged, together with the number and type 3. A text watcher enables loginbBtn only when the
 * field holds exactly 11 characters. sendSms checks the trimmed text again before posting the
 * info.sms request.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_login_by_wechat)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 0xFF, g = 0xFF, r = 0xFF)
public class LoginByWechatActivity extends BActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.codeLogin)
    TextView codeLogin;
    @BindView(R.id.typeLine)
    ConstraintLayout typeLine;
    @BindView(R.id.nums86)
    TextView nums86;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.mobileDel)
    ImageView mobileDel;
    @BindView(R.id.mobileLine)
    ConstraintLayout mobileLine;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    /**
     * Trimmed number captured by sendSms; the success callback reads it again when it builds the
     * next screen's parameters.
     */
    private String mobileStr;
    /**
     * Read from the jump parameters in initData and only forwarded to the next screen.
     */
    private int user_wx_id;

    @Override
    public void initView() {
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, spaces included. Ten digits plus a trailing space reach
                // 11 and enable the button, but sendSms trims that to 10 and rejects it.
                if (s.toString().length() == 11) {
                    setBtnStatus(loginbBtn, true);
                } else {
                    setBtnStatus(loginbBtn, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        user_wx_id = jumpParameter.getInt("user_wx_id");
    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.back, R.id.loginbBtn, R.id.mobileDel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.loginbBtn:
                sendSms();

                break;
            case R.id.mobileDel:
                // Clearing the field fires the text watcher with length 0, which disables
                // loginbBtn.
                editMobile.setText("");
                break;
        }
    }

    private void sendSms() {
        mobileStr = editMobile.getText().toString().trim();
        // Repeats the length check on the trimmed text, so padding spaces cannot pass. A failed
        // check shows a toast and sends nothing.
        if (mobileStr.length() != 11) {
            toastCenter("请输入正确的手机号");
            return;
        }
        // Form post with method info.sms, the number and the fixed code value veri. Only the
        // status flag and msg of the JddResponse are used.
        PostRequest<JddResponse<String>> request = OkGo.<JddResponse<String>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.sms")
                .params("mobile", mobileStr)
                .params("code", "veri");
        request.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                if (response.body().status) {
                    // On success the next screen gets mobile, type 3 and user_wx_id, and this
                    // screen finishes so that back skips it. A false status only shows the server
                    // message in a toast.
                    jump(LoginByCodeNextActivity.class, new JumpParameter().put("mobile", mobileStr).put("type", 3).put("user_wx_id", user_wx_id));
                    finish();
                } else {
                    toastCenter(response.body().msg);
                }
            }
        });
    }

}
