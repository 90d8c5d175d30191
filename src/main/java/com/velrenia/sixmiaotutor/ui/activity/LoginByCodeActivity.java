/*
 * Runs the login screen in one of three modes held in type: 2 is SMS code (the start value), 3 is
 * password and 4 is WeChat. Text watchers show the clear icons and toggle loginbBtn through
 * setBtnStatus, while setType swaps the tab styling and shows or hides the inputs. login() either
 * posts mobile and password, or sends an SMS and moves on to LoginByCodeNextActivity. WeChat
 * results come back through loginSuccess, which posts the openid. On success the token, login
 * flag, tutor id and mobile go into MMKV, and the next screen is picked by tutor id.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.LoginEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;
import com.velrenia.sixmiaotutor.util.SocialUtil;

import net.arvin.socialhelper.SocialHelper;
import net.arvin.socialhelper.callback.SocialLoginCallback;
import net.arvin.socialhelper.entities.ThirdInfoEntity;

@Layout(R.layout.activity_login_by_code)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LoginByCodeActivity extends BActivity implements SocialLoginCallback {

    @BindView(R.id.mobileLine)
    ConstraintLayout mobileLine;
    @BindView(R.id.pwdLine)
    ConstraintLayout pwdLine;
    @BindView(R.id.typeLine)
    ConstraintLayout typeLine;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    @BindView(R.id.pwdDelete)
    ImageView pwdDelete;
    @BindView(R.id.mobileDel)
    ImageView mobileDel;
    /**
     * Login mode: 2 = SMS code, 3 = password, 4 = WeChat. The watchers and login() branch on it,
     * so modes 2 and 3 must be changed together with setType().
     */
    private int type = 2;
    @BindView(R.id.nums86)
    TextView nums86;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.eyes)
    CheckBox eyes;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.forgetPwd)
    TextView forgetPwd;
    @BindView(R.id.codeLogin)
    TextView codeLogin;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.pwdLogin)
    TextView pwdLogin;
    @BindView(R.id.codeView)
    View codeView;
    @BindView(R.id.pwdView)
    View pwdView;
    /**
     * Taken from SocialUtil in initView; the WeChat login runs through it and reports back via
     * socialError or loginSuccess.
     */
    SocialHelper socialHelper;

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agreeLine)
    LinearLayout agreeLine;

    @Override
    public void initView() {
        preLogin();
        socialHelper = SocialUtil.INSTANCE.socialHelper;
    }

    @Override
    public void initData(JumpParameter parameter) {


    }


    @Override
    public void setEvent() {
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows whenever the password field has any text, in either mode.
                if (editPwd.getText().toString().length() > 0) {
                    pwdDelete.setVisibility(View.VISIBLE);
                } else {
                    pwdDelete.setVisibility(View.GONE);
                }

                // In password mode both fields count: an 11-character mobile plus a password that
                // isNull does not flag enables the button, and emptying either field disables it
                // again.
                if (type == 3) {
                    if (editMobile.getText().toString().length() == 11 && !isNull(s.toString())) {
                        setBtnStatus(loginbBtn, true);
                    } else {
                        setBtnStatus(loginbBtn, false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editMobile.getText().toString().length() > 0) {
                    mobileDel.setVisibility(View.VISIBLE);
                } else {
                    mobileDel.setVisibility(View.GONE);
                }

                // In code mode only the mobile length matters: typing the 11th character enables
                // the button, and a 10th or 12th disables it.
                if (type == 2) {
                    if (s.toString().length() == 11) {
                        setBtnStatus(loginbBtn, true);
                    } else {
                        setBtnStatus(loginbBtn, false);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it.
                if (isChecked) {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation changes.
                editPwd.setSelection(editPwd.getText().length());

            }
        });


    }

    @OnClick({R.id.agree,R.id.weChatLogin, R.id.forgetPwd, R.id.oneKey, R.id.pwdDelete, R.id.loginbBtn, R.id.codeLogin, R.id.pwdLogin, R.id.mobileDel, 2131296431})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weChatLogin:
// 微信登陆
                if (!checkbox.isChecked()) {
                    toastCenter("请阅读并同意协议");
                    return;
                }
                // Marks WeChat mode before the request; the result arrives later in loginSuccess
                // or socialError.
                type = 4;
                socialHelper.loginWX(me, this);
                break;
            case R.id.agree:
                jump(AgreeActivity.class);
                break;
            case R.id.codeLogin:
                type = 2;
                // setType() must follow each change of type so the visible inputs match the mode.
                setType();
                break;
            case R.id.forgetPwd:
                // Forgot-password reuses the SMS request with status 2, which the next screen
                // receives as "type".
                sendSms(2);
                break;
            case R.id.loginbBtn:
                login();

                break;
            case R.id.pwdLogin:
                type = 3;
                setType();
                break;
                case R.id.mobileDel:
                    // Clearing the text fires the mobile watcher, which hides this icon and, in
                    // code mode, turns the button off.
                    editMobile.setText("");

                    break;
            case R.id.oneKey:
                getLoginToken();

                break;
            case R.id.pwdDelete:
                // Clearing fires the password watcher, which hides the icon and, in password mode,
                // turns the button off.
                editPwd.setText("");
                break;
        }

    }

    private void login() {
        if (!checkbox.isChecked()) {
            toastCenter("请阅读并同意协议");
            return;
        }
        // Kept in fields because the async callbacks read mobileStr after this method has
        // returned.
        mobileStr = editMobile.getText().toString().trim();
        password = editPwd.getText().toString().trim();
        // The length is checked after trimming, so exactly 11 characters pass; a 10- or
        // 12-character entry stops here with a toast.
        if (mobileStr.length() != 11) {
            toastCenter("请输入正确的手机号");
            return;
        }
        if (type == 3) {// 密码登陆
            if (isNull(password)) {
                toastCenter("密码不能为空");
                return;
            }

            // Password login posts method info.login with type 3, and JsonCallback turns the reply
            // into a JddResponse<LoginEntity>.
            OkGo.<JddResponse<LoginEntity>>post("http://tutor-api.example/tutor.html")
                    .params("method", "info.login")
                    .params("mobile", mobileStr)
                    .params("password", password)
                    .params("type", 3)
                    .execute(new JsonCallback<JddResponse<LoginEntity>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<LoginEntity>> response) {
                            // A false status means the server refused, so its msg is shown and the
                            // screen stays.
                            if (response.body().status) {
                                MMKVUtil.get().putString(MMtoken, response.body().data.getToken());
                                MMKVUtil.get().putBoolean(MMlogin, true);
                                // The tutor id is saved under the MMlevel key.
                                MMKVUtil.get().putInt(MMlevel, response.body().data.getTutor_id());
                                MMKVUtil.get().putString(MMmobile, mobileStr);
                                toastCenter("登录成功");
                                // A tutor id of 0 leads to LoginNoPurviewActivity with the mobile;
                                // any other id opens MainActivity.
                                if (response.body().data.getTutor_id() == 0) {
                                    jump(LoginNoPurviewActivity.class, new JumpParameter().put("mobile", mobileStr));
                                } else {
                                    jump(MainActivity.class);
                                }

                                // The phone login screen beneath is closed as well as this one, so
                                // Back returns to neither.
                                AppManager.getInstance().killActivity(LoginByPhoneActivity.class);
                                finish();
                            } else {
                                toastCenter(response.body().msg);
                            }
                        }
                    });
        } else {// 验证码登陆 先获取验证码

            // In code mode the button first requests an SMS; status 1 is passed on as "type",
            // where forgetPwd passes 2.
            sendSms(1);
        }
    }

    private String mobileStr;
    private String password;

    private void sendSms(int status) {
        // Only the mobile is read here, so the request works from either mode.
        mobileStr = editMobile.getText().toString().trim();

        if (mobileStr.length() != 11) {
            toastCenter("请输入正确的手机号");
            return;
        }
        OkGo.<JddResponse<String>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.sms")
                .params("mobile", mobileStr)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {

                            // Either branch sends the mobile along with the status as "type" to
                            // the next screen.
                            if (status == 1) {
                                jump(LoginByCodeNextActivity.class, new JumpParameter()
                                        .put("mobile", mobileStr).put("type", status));
                            } else {
                                jump(LoginByCodeNextActivity.class, new JumpParameter()
                                        .put("mobile", mobileStr).put("type", status));
                            }

                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

    private void setType() {

        // Code mode enlarges the code tab and hides the password row and the forgot link. Every
        // other value of type gets the password layout.
        if (type == 2) {
            pwdLogin.setTextSize(16);
            codeLogin.setTextSize(22);

            codeView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps each underline's space so the tabs do not shift, while GONE on
            // pwdLine removes the row from the layout.
            pwdView.setVisibility(View.INVISIBLE);

            loginbBtn.setText("获取验证码");
            codeLogin.setTextColor(Color.parseColor("#333333"));
            pwdLogin.setTextColor(Color.parseColor("#666666"));

            pwdLine.setVisibility(View.GONE);
            forgetPwd.setVisibility(View.GONE);
        } else {
            // Password mode shows the password row and the forgot link and moves the underline and
            // large text to the password tab.
            loginbBtn.setText("登录");
            forgetPwd.setVisibility(View.VISIBLE);
            pwdLine.setVisibility(View.VISIBLE);
            codeView.setVisibility(View.INVISIBLE);
            pwdView.setVisibility(View.VISIBLE);

            pwdLogin.setTextSize(22);
            codeLogin.setTextSize(16);
            codeLogin.setTextColor(Color.parseColor("#666666"));
            pwdLogin.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void loginByweChat(String openId) {
        // The request sends only the openid, but this field value is what gets saved as MMmobile
        // after a direct WeChat login.
        mobileStr = editMobile.getText().toString().trim();

        OkGo.<JddResponse<LoginEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.login")
                .params("openid", openId)
                .params("type", 4)
                .execute(new JsonCallback<JddResponse<LoginEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<LoginEntity>> response) {
                        if (response.body().status) {
                            // A nonzero user_wx_id is handed on to LoginByWechatActivity; only a
                            // zero id logs in here with the returned token.
                            if (response.body().data.getUser_wx_id() != 0) {
                                jump(LoginByWechatActivity.class, new JumpParameter()
                                        .put("user_wx_id",
                                                response.body().data.getUser_wx_id()
                                        ));
                            } else {
                                MMKVUtil.get().putString(MMtoken, response.body().data.getToken());
                                MMKVUtil.get().putBoolean(MMlogin, true);
                                MMKVUtil.get().putInt(MMlevel, response.body().data.getTutor_id());
                                MMKVUtil.get().putString(MMmobile, mobileStr);
                                toastCenter("登录成功");
                                if (response.body().data.getTutor_id() == 0) {
                                    jump(LoginNoPurviewActivity.class,
                                            new JumpParameter().put("mobile", mobileStr));
                                } else {
                                    jump(MainActivity.class);
                                }
                                // As with password login, the phone login screen and this one are
                                // both closed after a successful login.
                                AppManager.getInstance().killActivity(LoginByPhoneActivity.class);
                                finish();
                            }
                        }
                    }

                });

    }


    @Override
    public void socialError(String message) {
        // SocialHelper errors are shown to the user as a centered toast.
        toastCenter(message);
    }

    @Override
    public void loginSuccess(ThirdInfoEntity entity) {
        // Only the openid from the third-party result is used for the server login.
        loginByweChat(entity.getOpenId());
    }

}
