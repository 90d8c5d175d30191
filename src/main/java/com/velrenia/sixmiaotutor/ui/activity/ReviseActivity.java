/*
 * Password-change screen with three password fields, one visibility checkbox for each field, and a
 * submit button. Every text change in any field reruns getStatus, which trims the three fields
 * into oldPwd, newPwd1 and newPwd2 and reports whether all three pass isNull and the two new
 * entries match. setBtnStatus then applies that result to the button. A click posts those cached
 * values through revisePwd, and the screen closes only when the server's status is true; otherwise
 * the server message is shown and the user can edit again.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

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

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_revise)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ReviseActivity extends BActivity {

    @BindView(R.id.editOldPwd)
    EditText editOldPwd;
    @BindView(R.id.eyes1)
    CheckBox eyes1;
    @BindView(R.id.editNewPwd)
    EditText editNewPwd;
    @BindView(R.id.eyes2)
    CheckBox eyes2;
    @BindView(R.id.editNewPwd2)
    EditText editNewPwd2;
    @BindView(R.id.eyes3)
    CheckBox eyes3;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;

    /**
     * Written only by getStatus and read by revisePwd, so they hold the trimmed text as it stood
     * at the last text change, not a fresh read at submit time.
     */
    String oldPwd,newPwd1,newPwd2;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        initToolBar("修改密码");
    }

    @Override
    public void setEvent() {
        // All three watchers run the same check from onTextChanged, so an edit in any field
        // re-evaluates the whole form, not just that field.
        editOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn,getStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn,getStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editNewPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(loginbBtn,getStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checked shows the password as plain text through HideReturnsTransformationMethod;
        // unchecked masks it again with PasswordTransformationMethod.
        eyes1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moving the selection to the text length puts the cursor back at the end after
                // the display method is swapped.
                editOldPwd.setSelection(editOldPwd.getText().length());
            }
        });
        eyes2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                editNewPwd.setSelection(editNewPwd.getText().length());
            }
        });
        eyes3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editNewPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editNewPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                editNewPwd2.setSelection(editNewPwd2.getText().length());
            }
        });
    }

    /**
     * Submits whatever getStatus last cached; the values are not read from the fields again here.
     */
    @OnClick(R.id.loginbBtn)
    public void onClick() {
        revisePwd();
    }

    /**
     * Example: old "abc", new " x1 " and repeat "x1" both trim to "x1", so this returns true; a
     * repeat of "X1" returns false because equals is case-sensitive. The checks run in order and
     * stop at the first failure, but all three fields are read and cached first.
     */
    private boolean getStatus() {
        oldPwd = editOldPwd.getText().toString().trim();
        newPwd1 = editNewPwd.getText().toString().trim();
        newPwd2 = editNewPwd2.getText().toString().trim();
        if (isNull(oldPwd)) return false;
        if (isNull(newPwd1)) return false;
        if (isNull(newPwd2)) return false;
        if (!newPwd1.equals(newPwd2)) return false;
        return true;
    }

    /**
     * Sends a form POST to BASEURL in which the "method" parameter selects the password action;
     * the repeated new password is sent as well as the first one.
     */
    private void revisePwd() {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method","info.editpwd")
                .params("oldpwd",oldPwd)
                .params("newpwd",newPwd1)
                .params("repwd",newPwd2)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // On success the activity shows the server message and closes. On failure
                        // it shows the server message and stays open, with the entered text kept
                        // in the fields.
                        if (response.body().status){
                            toastCenter(response.body().msg);
                            finish();
                        }else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }
}
