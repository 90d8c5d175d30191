/*
 * Screen for adding a shop clerk or editing an existing one; the "isModify" jump parameter decides
 * which. In edit mode, initData prefills the name and mobile from the passed ClerkEntity.ListBean.
 * A role is picked on SelectPositionActivity, and its response fills the role label and role_id.
 * The add button runs the same input checks in both modes, then posts either clerk.addClerk or
 * clerk.editClerk (with the clerk's id) to HttpUrls.BASEURL. The screen closes only when the
 * response status is true.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_add_clerk)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, g = 255, r = 255)
public class AddClerkActivity extends BActivity {
    @BindView(R.id.premission)
    TextView premission;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.editpwd1)
    EditText editpwd1;
    @BindView(R.id.editpwd2)
    EditText editpwd2;
    /**
     * name is the chosen role's display text. role_id is its id and is sent as role_id. Both stay
     * null until SelectPositionActivity answers, and a null role_id blocks submission.
     */
    private String name;
    private String role_id;
    private boolean isModify;
    /**
     * The clerk being edited. It is read only in edit mode: in initData for prefilling and in
     * modifyData for clerk_id.
     */
    private ClerkEntity.ListBean listBean;

    @Override
    public void initView() {
        initToolBar("新增店员");
    }

    @Override
    public void initData(JumpParameter parameter) {
        isModify = parameter.getBoolean("isModify");
        // In edit mode the "data" parameter must hold a ClerkEntity.ListBean; its mobile and name
        // are read right away.
        listBean = (ClerkEntity.ListBean) parameter.get("data");
        if (isModify) {
            editMobile.setText(listBean.getMobile());
            editName.setText(listBean.getName());
        }
    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.premissionLine, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.premissionLine:
                // Runs when SelectPositionActivity returns. A null parameter leaves the previous
                // role, label and id unchanged.
                jump(SelectPositionActivity.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null) {
                            name = parameter.getString("name");
                            role_id = parameter.getString("id");
                            premission.setText(name);
                        }
                    }
                });
                break;
            case R.id.add:
                // The isModify flag set in initData picks the edit request over the add request.
                if (isModify) {
                    modifyData();
                } else {
                    getData();
                }
                break;
        }
    }

    private void modifyData() {
        String nickname = editName.getText().toString();
        String pwd1 = editpwd1.getText().toString();
        String pwd2 = editpwd2.getText().toString();
        String mobile = editMobile.getText().toString();
        // Checks run in this order and stop at the first failure, showing one toast each. For
        // example, an empty nickname is reported even if the passwords are also empty.
        if (isNull(nickname)) {
            toastCenter("请输入店员昵称");
            return;
        }
        if (isNull(mobile)) {
            toastCenter("请输入店员手机号码");
            return;
        }
        if (isNull(pwd1)) {
            toastCenter("请设置密码");
            return;
        }
        if (isNull(pwd2)) {
            toastCenter("请设置密码");
            return;
        }
        // Both password fields must be non-empty and equal. For example, "abc" and "abd" pass the
        // empty checks but stop here.
        if (!pwd1.equals(pwd2)) {
            toastCenter("两次密码输入不一致");
            return;
        }
        // role_id is set only by the selection response and is not prefilled from listBean, so in
        // edit mode a role must be picked again.
        if (isNull(role_id)) {
            toastCenter("请选择角色");
            return;
        }
        // clerk_id comes from listBean.getId() unboxed with intValue(). Both passwords are sent,
        // as password and confirm_pwd.
        OkGo.<JddResponse<ClerkEntity>>post(HttpUrls.BASEURL)
                .params("method", "clerk.editClerk")
                .params("nickname", nickname)
                .params("role_id", role_id)
                .params("mobile", mobile)
                .params("clerk_id", listBean.getId().intValue())
                .params("password", pwd1)
                .params("confirm_pwd", pwd2)
                .execute(new JsonCallback<JddResponse<ClerkEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ClerkEntity>> response) {
                        // The server's msg is shown whatever the status. Only a true status closes
                        // the screen, so on failure the form stays open for another try.
                        toastCenter(response.body().msg);
                        if (response.body().status)
                            finish();
                    }
                });

    }

    /**
     * Same checks and order as modifyData, but posts clerk.addClerk without a clerk_id.
     */
    private void getData() {
        String nickname = editName.getText().toString();
        String pwd1 = editpwd1.getText().toString();
        String pwd2 = editpwd2.getText().toString();
        String mobile = editMobile.getText().toString();
        if (isNull(nickname)) {
            toastCenter("请输入店员昵称");
            return;
        }
        if (isNull(mobile)) {
            toastCenter("请输入店员手机号码");
            return;
        }
        if (isNull(pwd1)) {
            toastCenter("请设置密码");
            return;
        }
        if (isNull(pwd2)) {
            toastCenter("请设置密码");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            toastCenter("两次密码输入不一致");
            return;
        }
        if (isNull(role_id)) {
            toastCenter("请选择角色");
            return;
        }
        OkGo.<JddResponse<ClerkEntity>>post(HttpUrls.BASEURL)
                .params("method", "clerk.addClerk")
                .params("nickname", nickname)
                .params("role_id", role_id)
                .params("mobile", mobile)
                .params("password", pwd1)
                .params("confirm_pwd", pwd2)
                .execute(new JsonCallback<JddResponse<ClerkEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ClerkEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status)
                            finish();
                    }
                });
    }
}
