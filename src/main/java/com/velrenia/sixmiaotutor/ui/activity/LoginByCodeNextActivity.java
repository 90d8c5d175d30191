/*
 * Takes the SMS code a user types for a given mobile number and acts on it according to the type
 * passed in the jump parameters. initData reads mobile, type and user_wx_id and sets the heading.
 * setEvent then waits for the code view to report a full code. For type 1 it calls login, for type
 * 2 it jumps to ForgetPwdActivity with the code, and for type 3 it calls loginByWeChat. Both
 * server logins store the token, login flag, tutor id and mobile in MMKV. A tutor id of 0 leads to
 * LoginNoPurviewActivity, and any other id leads to MainActivity; loginbBtn requests a new SMS.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.jyn.vcview.VerificationCodeView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.LoginEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import java.util.Calendar;

/**
 * These three annotations come from the baseframework library and set the layout, a dark status
 * bar theme and a white navigation bar (r = g = b = 255).
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_login_by_code_next)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LoginByCodeNextActivity extends BActivity {

    /**
     * The BindView fields are filled in by LoginByCodeNextActivity_ViewBinding; onClick is wired
     * to back, loginbBtn and agree.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.codeLogin)
    TextView codeLogin;
    @BindView(R.id.codeView)
    VerificationCodeView codeView;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agreeLine)
    ConstraintLayout agreeLine;

    private String mobile;
    private int type;
    /**
     * cede holds the last complete code from codeView. It stays null until onComplete fires, and
     * login, loginByWeChat and the type 2 jump all read it only after that point.
     */
    private String cede;
    private int user_wx_id;
    @Override
    public void initView() {
        // times(loginbBtn) runs once when the screen opens; sendSms calls it again after each
        // successful resend.
        times(loginbBtn);
    }

    @Override
    public void initData(JumpParameter parameter) {
        mobile=parameter.getString("mobile");
        type=parameter.getInt("type");//1登录2忘记密码3微信登录
        user_wx_id =parameter.getInt("user_wx_id");
        // A type outside 1 to 3 leaves the heading unchanged, and onComplete then does nothing
        // when the code is finished.
        switch (type){
            case 1:
                codeLogin.setText("输入验证码");
                break;
            case 2:
                codeLogin.setText("找回密码");
                break;
            case 3:
                codeLogin.setText("绑定手机号");
                break;
        }
    }

    @Override
    public void setEvent() {
        // onComplete fires once the code view is full, and the content is saved in cede before the
        // switch so the request methods can read it. onTextChange is left empty, so partial input
        // triggers nothing.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                cede=content;
                switch (type){
                    case 1:
                        login();
                        break;
                    case 2:
                        // Type 2 makes no server call here; the code and mobile are passed on
                        // unchecked for ForgetPwdActivity to use.
                        jump(ForgetPwdActivity.class,new JumpParameter().put("code",cede).put("mobile",mobile));
                        break;
                    case 3:
                        loginByWeChat();
                        break;
                }
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });
    }

    private void login() {

        // Posts method info.login with the mobile, the entered code and type 2 to the base URL.
        PostRequest<JddResponse<LoginEntity>> params = OkGo.<JddResponse<LoginEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.login")
                .params("mobile", mobile)
                .params("code", cede)
                .params("type", 2);

        params.execute(new JsonCallback<JddResponse<LoginEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<LoginEntity>> response) {
                // When status is false, only the server's msg is shown and the user stays on this
                // screen to try again.
                if (response.body().status){
                    MMKVUtil.get().putString(MMtoken,response.body().data.getToken());
                    MMKVUtil.get().putBoolean(MMlogin,true);
                    MMKVUtil.get().putInt(MMlevel,response.body().data.getTutor_id());
                    MMKVUtil.get().putString(MMmobile,mobile);
                    toastCenter("登录成功");
                    // Closing both earlier login screens before jumping keeps back navigation from
                    // returning to them.
                    AppManager.getInstance().killActivity(LoginByPhoneActivity.class);
                    AppManager.getInstance().killActivity(LoginByCodeActivity.class);
                    // A tutor id of 0 sends the user to LoginNoPurviewActivity with the mobile.
                    // Any other id opens MainActivity. This screen finishes in both cases.
                    if (response.body().data.getTutor_id()==0){
                        jump(LoginNoPurviewActivity.class,new JumpParameter().put("mobile",mobile));
                        finish();
                    }else {
                        jump(MainActivity.class);
                        finish();
                    }
                }else {
                    toastCenter(response.body().msg);
                }

            }
        });
    }

    private void sendSms() {

        // Posts method info.sms for the same mobile. A successful reply calls times(loginbBtn)
        // again; a failure shows the server's msg.
        PostRequest<JddResponse<String>> params = OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "info.sms")
                .params("mobile", mobile)
                .params("code", "veri");

        params.execute(new JsonCallback<JddResponse<String>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                if (response.body().status){
                    times(loginbBtn);
                }else {
                    toastCenter(response.body().msg);
                }

            }
        });
    }

    private void loginByWeChat() {

        // Same request as login, plus user_wx_id from the jump parameters, so the server can link
        // that id to the mobile.
        PostRequest<JddResponse<LoginEntity>> params = OkGo.<JddResponse<LoginEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.login")
                .params("mobile", mobile)
                .params("code", cede)
                .params("user_wx_id", user_wx_id)
                .params("type", 2);

        params.execute(new JsonCallback<JddResponse<LoginEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<LoginEntity>> response) {
                if (response.body().status){
                    MMKVUtil.get().putString(MMtoken,response.body().data.getToken());
                    MMKVUtil.get().putBoolean(MMlogin,true);
                    MMKVUtil.get().putInt(MMlevel,response.body().data.getTutor_id());
                    MMKVUtil.get().putString(MMmobile,mobile);
                    toastCenter("登录成功");
                    if (response.body().data.getTutor_id()==0){
                        jump(LoginNoPurviewActivity.class,new JumpParameter().put("mobile",mobile));
                    }else {
                        jump(MainActivity.class);
                    }
                    // Unlike login, this path closes only LoginByPhoneActivity, and it does so
                    // after the jump has been issued.
                    AppManager.getInstance().killActivity(LoginByPhoneActivity.class);
                    finish();
                }else {
                    toastCenter(response.body().msg);
                }

            }
        });
    }

    @OnClick({R.id.back, R.id.loginbBtn,R.id.agree})
    public void onClick(View view) {
        // Example: if the last accepted click was at 1000 ms, a click at 1250 gives 250 and is
        // dropped without updating the stored time, while a click at 1301 gives 301 and passes. A
        // gap of exactly 300 is dropped because the test is strict.
        long time = Calendar.getInstance().getTimeInMillis();
        // ignore clicks that come within 300 ms of the previous one
        if (time - getLastClickTime() > 300) {
            setLastClickTime(time);
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.agree:
                    // The agreement page opens in WebActivity at AGREEURL with "4" appended.
                    jump(WebActivity.class,new JumpParameter().put("url",HttpUrls.AGREEURL + "4"));
                    break;
                case R.id.loginbBtn:
                    // The button re-sends the SMS instead of submitting; submission happens
                    // automatically when the code view is full.
                    sendSms();
                    break;
            }
        }
    }
}
