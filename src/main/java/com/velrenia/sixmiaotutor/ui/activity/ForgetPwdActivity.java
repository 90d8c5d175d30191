/*
 * Lets the user set a new password as the last step of password recovery, using the mobile number
 * and verification code passed in by the previous screen. The eye checkbox switches the field
 * between plain and masked text. A delete icon shows while the field has text, and the confirm
 * button is enabled only from six characters up. On confirm the trimmed password is posted with
 * the mobile and code. On success both this screen and LoginByCodeNextActivity close.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_forget_pwd)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ForgetPwdActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.eyes)
    CheckBox eyes;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    /**
     * Verification code and mobile number from the launching screen, sent unchanged with the new
     * password.
     */
    private String code;
    private String mobile;

    @Override
    public void initData(JumpParameter parameter) {
        // Both are read once at creation, and nothing here checks them before they are sent.
        code = (String) parameter.getString("code");
        mobile = (String) parameter.getString("mobile");
    }

    @Override
    public void initView() {
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state: checked shows the password as plain text.
                if (b) {
                    //显示为文本
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //显示为密码
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after switching between plain and
                // masked display.
                editPwd.setSelection(editPwd.getText().length());
            }
        });

        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the delete icon only while there is text to clear.
                if (editPwd.getText().toString().length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                // More than five characters enables confirm: 6 characters pass and 5 do not. The
                // length counts untrimmed text, so spaces count here even though forget trims
                // them.
                if (editPwd.getText().toString().length() > 5) {
                    setBtnStatus(loginbBtn, true);
                } else {
                    setBtnStatus(loginbBtn, false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.back, R.id.delete, R.id.loginbBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                editPwd.setText("");
                break;
            case R.id.loginbBtn:
                forget();
                break;
        }
    }


    private void forget() {
        String newpwd = editPwd.getText().toString().trim();


        // This check runs on the trimmed text. Input that passed the untrimmed length check can
        // still be stopped here.
        if (isNull(newpwd)) {
            toastCenter("密码不能设置为空");
            return;
        }

        PostRequest<JddResponse<String>> request = OkGo.<JddResponse<String>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.forgetpwd")
                .params("mobile", mobile)
                .params("code", code)
                .params("newpwd", newpwd);
        request.execute(new JsonCallback<JddResponse<String>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                // The server message is shown either way. The screens close only when status is
                // true.
                toastCenter(response.body().msg);
                if (response.body().status) {
                    // Also closes the earlier recovery screen, so finishing here does not return
                    // the user to it.
                    AppManager.getInstance().killActivity(LoginByCodeNextActivity.class);
                    finish();
                }
            }
        });

    }

}
