/*
 * Checks an SMS code for one of two phone-number steps, chosen by the incoming "type" parameter.
 * With type 0 the number is the current one, and a completed code is sent to info.editMobileVeri,
 * which on success opens the new-number screen. With any other type the number is the new one, and
 * the code goes to info.editMobile, which on success opens the success screen. The button re-sends
 * the SMS, and times(button) runs both when the screen starts and after each successful resend.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.jyn.vcview.VerificationCodeView;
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

@Layout(R.layout.activity_change_mbole_next)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ChangeMboleNextActivity extends BActivity {

    @BindView(R.id.mobile)
    TextView mobileTv;
    @BindView(R.id.codeView)
    VerificationCodeView codeView;
    @BindView(R.id.button)
    ShapeButton button;
    /**
     * The phone number the code is sent to and checked against; it is set from the jump parameters
     * and reused by every request here.
     */
    String mobile;
    /**
     * Selects the step: 0 checks the current number, and any other value changes to the new
     * number.
     */
    private int type;

    @Override
    public void initView() {
        // times(button) is called at startup and again only after a successful resend.
        times(button);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        type = parameter.getInt("type");
        mobile = parameter.getString("mobile");
        // The label wording differs for the two steps, and the number is shown after a fixed +86
        // prefix.
        if (type ==0) {
            mobileTv.setText("当前手机号+86" + mobile);
        } else {
            mobileTv.setText("当前新手机号+86" + mobile);
        }
        // The listener is registered in initData because it reads type, which is only known after
        // the parameters are parsed.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // As soon as the code view reports a complete code, it is submitted without a
                // separate confirm tap; the type picks which request runs.
                if (type == 0) {
                    verify(content);
                } else {
                    changeMobile(content);
                }
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });
    }

    @OnClick(R.id.button)
    public void onClick() {
        sendSms();
    }

    private void sendSms() {
        // The resend uses the same info.sms method and fixed "code" value that
        // ChangeMobileActivity uses for the first send.
        OkGo.<JddResponse<String>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.sms")
                .params("mobile", mobile)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            // times(button) runs again only when the server accepts the resend; on
                            // failure the message is shown instead.
                            times(button);
                        } else {
                          toastCenter(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Checks the code against the current number; on success it opens the new-number screen
     * without passing any parameters.
     */
    private void verify(String code) {
        OkGo.<JddResponse<String>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.editMobileVeri")
                .params("mobile", mobile)
                .params("code", code)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            jump(ChangeMobileNewMobileActivity.class);
                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Submits the code with the number held in mobile to info.editMobile, and on success opens the
     * change-success screen.
     */
    private void changeMobile(String code) {
        OkGo.<JddResponse<String>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.editMobile")
                .params("mobile", mobile)
                .params("code", code)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            jump(ChangeMobileSuccessActivity.class);
                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }
}
