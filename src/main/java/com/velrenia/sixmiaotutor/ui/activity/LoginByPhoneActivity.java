/*
 * Signs a tutor in with the phone's own number. A carrier one-tap authorization page, configured
 * in getLoginToken2 with a custom layout from getContentView, hands back a token and carrier.
 * getPhoneNumberFromTencent exchanges these for the number, stores it in mobileStr and calls
 * login(). login posts the number to the info.login endpoint and, on success, saves the token, a
 * login flag, the tutor id and the mobile in MMKV before routing by tutor id. The activity's own
 * screen offers back and a switch to code login, and the auth page's other-way entry also reaches
 * code login through the delayed handler message.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.LoginEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.onkeylogin.PhoneNumberNetForTencent;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import org.json.JSONObject;

@Layout(R.layout.activity_loginbyphone)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 0xFF, g = 0xFF, r = 0xFF)
public class LoginByPhoneActivity extends BActivity {

    /**
     * Shows the obtained number once the carrier lookup succeeds; this and the other bound views
     * are assigned by the generated binding class.
     */
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    @BindView(R.id.otherLogin)
    TextView otherLogin;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Number last returned by the phone-number lookup. It is written on the UI thread just before
     * login() runs, and login's success callback reads it again to store it and pass it on.
     */
    private String mobileStr;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }

    /**
     * Clicks arrive through the debounced listeners of the generated binding. back closes the
     * screen, and otherLogin opens code-based login while leaving this activity on the stack.
     */
    @OnClick({R.id.back, R.id.loginbBtn,  R.id.otherLogin,  R.id.agree, R.id.agree2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.loginbBtn:
                break;
            case R.id.otherLogin:
                jump(LoginByCodeActivity.class);
                break;
        }
    }

    /**
     * Sends mobileStr with type 1 as an info.login form post and acts on the JddResponse status
     * flag. mobileStr must already be set, because the request reads it when it is built.
     */
    private void login() {
        PostRequest<JddResponse<LoginEntity>>request=OkGo.<JddResponse<LoginEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.login")
                .params("mobile", mobileStr)
                .params("type",1);
        request.execute(new JsonCallback<JddResponse<LoginEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<LoginEntity>> response) {
                // A false status only shows the server's msg; nothing is stored, so the user stays
                // logged out.
                if (response.body().status) {
                    MMKVUtil.get().putString(MMtoken, response.body().data.getToken());
                    MMKVUtil.get().putBoolean(MMlogin, true);
                    // The tutor id is saved under the MMlevel key, and the same id decides the
                    // route below.
                    MMKVUtil.get().putInt(MMlevel, response.body().data.getTutor_id());
                    MMKVUtil.get().putString(MMmobile, mobileStr);
                    // A tutor id of 0 opens CheckInActivity with the mobile number, and any other
                    // id goes to MainActivity. Both branches finish this screen so that back does
                    // not return to login.
                    if (response.body().data.getTutor_id() == 0) {
                        jump(CheckInActivity.class,new JumpParameter().put("mobile",mobileStr));
                        finish();
                    } else {
                        jump(MainActivity.class);
                        finish();

                    }
                } else {
                    toastCenter(response.body().msg);
                }
            }
        });
    }

    /**
     * Asks RichAuth to prepare one-tap login; a failure is only logged, with the error text
     * appended.
     */
    private void preLogin1() {
        RichAuth.getInstance().preLogin(me, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                    }
                }.start();
            }

            @Override
            public void onPreLoginFailure(String errorMsg) {
                RichLogUtil.e("预登录失败:" + errorMsg);
            }
        });
    }

    // Opens the one-tap login authorization page
    private void getLoginToken2() {
        // Builds the auth page look with UIConfigBuild, injecting the custom view from
        // getContentView, then starts RichAuth login with that config. Only onTokenSuccessResult
        // moves the flow on, to the phone-number lookup.
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        builder.setAuthContentView(getContentView(this, R.layout.oauth_root_view2));
        builder.setStatusBar(0, true);
        builder.setFitsSystemWindows(true);
        builder.setNumberColor(-13421773);
        builder.setNumberSize(25, true);
        builder.setNumberOffsetX(0);
        builder.setNumFieldOffsetY(241);
        builder.setLoginBtnBg(R.drawable.selector_button_cucc);
        builder.setLoginBtnText("本机号码一键登录");
        builder.setLoginBtnTextSize(15);
        builder.setLoginBtnTextBold(false);
        builder.setLoginBtnWidth(350);
        builder.setLoginBtnHight(42);
        builder.setLoginBtnTextColor(-1);
        builder.setLogBtnOffsetY(313);
        builder.setLogBtnMarginLeft(30);
        builder.setLogBtnMarginRight(30);
        builder.setSecondProtocol("用户协议",
                "http://tutor-api.example/wap/pages/article/index?id_type=1&id=4");
        builder.setPrivacyContentText("阅读并同意$$运营商条款$$、用户协议");
        builder.setPrivacyBookSymbol(true);
        builder.setPrivacyColor(-102274, -6710887);
        builder.setPrivacyOffsetY(30);
        builder.setPrivacyOffsetY_B(65);
        builder.setPrivacyMarginLeft(20);
        builder.setPrivacyMarginRight(30);
        builder.setPrivacyTextSize(12);
        builder.setClauseBaseColor(268016025);
        builder.setClauseColor(-102274);
        builder.setIsGravityCenter(false);
        builder.setCheckBoxLocation(0);
        builder.setCheckBoxImageWidth(16);
        builder.setCheckBoxImageheight(16);
        builder.setPrivacyNavBgColor(-16776961);
        builder.setPrivacyNavTextColor(-16776961);
        builder.setPrivacyNavTextSize(15);
        builder.setAuthPageActIn("in_activity", "out_activity");
        builder.setAuthPageActOut("in_activity", "out_activity");
        builder.setAutoClosAuthPage(true);
        builder.setAppLanguageType(0);
        UIConfigBuild uiConfig = builder.build();
        // Among these callbacks, token failure shows a toast with the error and the checkbox
        // prompt shows a centred toast; the rest only log.
        RichAuth.getInstance().login(this, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String carrier) {
                RichLogUtil.e("token:" + token);
                getPhoneNumberFromTencent(token, carrier);
            }

            @Override
            public void onTokenFailureResult(String error) {
                RichLogUtil.e("onTokenFailureResult" + error);
                Toast.makeText(me, "获取失败:" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherLoginWayResult() {
                RichLogUtil.e("使用其他方式登录回调");
            }

            @Override
            public void onBackPressedListener() {
                RichLogUtil.e("返回按钮点击回调");
            }

            @Override
            public void onCheckboxChecked(Context context, JSONObject object) {
                toastCenter("请阅读并同意协议");
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject object) {
                RichLogUtil.e("onLoginClickComplete");
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject object) {
                RichLogUtil.e("onLoginClickStart");
            }

            @Override
            public void onCheckboxCheckedChange(boolean checked) {
                // Resolves the button drawable's resource entry name and hands it back to
                // RichAuth, so the same drawable is set whether the box was checked or unchecked.
                String entryName = getResources().getResourceEntryName(R.drawable.selector_button_cucc);
                RichAuth.getInstance().setLoginBtn(entryName);
            }
        }, uiConfig);
    }

    // Custom layout for the authorization page, with back button, operator label and "other way" entry
    private View getContentView(Context context, int layoutId) {
        // The temporary RelativeLayout with -1 by -1 (match parent) params serves only as the
        // inflate parent, so the layout's root attributes are resolved. attachToRoot is false, and
        // only the inflated root is returned.
        RelativeLayout parent = new RelativeLayout(context);
        parent.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, parent, false);
        ((ImageView) root.findViewById(R.id.cmcc_ouath_navi_return)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });
        TextView stateText = (TextView) root.findViewById(R.id.cmcc_ouath_state_text);
        // Operator types 1, 2 and 3 each get their own provider label; any other value leaves the
        // text from the layout unchanged.
        String operatorType = RichAuth.getInstance().getOperatorType(this);
        switch (operatorType) {
            case "1":
                stateText.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                stateText.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                stateText.setText("手机认证服务由中国电信提供");
                break;
            default:
                break;
        }
        root.findViewById(R.id.cmcc_ouath_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                // Code login does not open in the same click: the handler receives message 1 half
                // a second after the auth page is asked to close.
                handler.sendEmptyMessageDelayed(1, 500L);
            }
        });
        return root;
    }

    private void getPhoneNumberFromTencent(String token, String carrier) {
        // The listener is registered before getPhoneNumber is called, so the request's result has
        // a receiver.
        PhoneNumberNetForTencent phoneNumberNet = new PhoneNumberNetForTencent(this);
        phoneNumberNet.setOnPhoneNumberListener(new PhoneNumberNetForTencent.OnPhoneNumberListener() {
            @Override
            public void onPhoneNumberSuccess(String phone) {
                // Success is handled through runOnUiThread because it updates the mobile TextView
                // and starts login(), which reads mobileStr.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mobileStr = phone;
                        mobile.setText(mobileStr);
                        login();
                    }
                });
            }

            @Override
            public void onPhoneNumberFailure(String s) {
                Toast.makeText(me, "获取号码失败:" + s, Toast.LENGTH_SHORT).show();
            }
        });
        phoneNumberNet.getPhoneNumber(token, carrier);
    }


    /**
     * Created with the no-argument constructor while the activity is being built, so it handles
     * messages on the main looper. Message 1, sent by the auth page's other-way entry, opens
     * LoginByCodeActivity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                jump(LoginByCodeActivity.class);
            }
        }
    };

}
