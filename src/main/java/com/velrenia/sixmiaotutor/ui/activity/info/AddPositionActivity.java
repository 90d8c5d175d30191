/*
 * Creates a new role or edits an existing one, using a name field and a permission summary line
 * that opens AddPermissionActivity. The ids of checked child permissions are kept in strings. When
 * editing they are filled from the server; otherwise they are filled from the tree the picker
 * returns, and the summary text lists their names. The add button posts the name and the
 * JSON-encoded ids to "clerk.addRole", or to "clerk.saveOperation" with role_id when editing.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;
import com.velrenia.sixmiaotutor.entity.PermissionEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_add_position)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AddPositionActivity extends BActivity {
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.premission)
    TextView premission;
    private boolean isModify;
    private String role_id;
    /**
     * Latest permission tree, from the server or from the picker.
     */
    List<PermissionEntity> list;
    private String name;
    /**
     * Ids of checked children, sent as operation_ids; for a new role it stays empty until the
     * picker returns.
     */
    List<String> strings = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        isModify = parameter.getBoolean("isModify");
        role_id = parameter.getString("id");
        name = parameter.getString("name");
        edit.setText(name);
        // isModify sets the title and decides whether the current permissions are fetched at once.
        if (isModify) {
            initToolBar("修改角色");
            getPermissionData();
        }else {
            initToolBar("新建角色");
        }
    }

    /**
     * Ids and names are taken only from children flagged "1". The names are joined with a trailing
     * comma, so children A and B show "A,B,". strings is appended to without clearing; this method
     * is called only from initData, before anything else has filled it.
     */
    private void getPermissionData() {
        OkGo.<JddResponse<List<PermissionEntity>>>post(HttpUrls.BASEURL)
                .params("method", "clerk.getOperation")
                .params("role_id", role_id)
                .execute(new JsonCallback<JddResponse<List<PermissionEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PermissionEntity>>> response) {
                        if (response.body().status) {
                            list = response.body().data;
                            String string="";
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                                    if ("1".equals(list.get(i).getChildren().get(j).getIsChecked())) {
                                        strings.add(list.get(i).getChildren().get(j).getId()+"");
                                        string += list.get(i).getChildren().get(j).getName()+",";
                                    }
                                }
                            }
                            premission.setText(string);
                        }
                    }
                });
    }


    @Override
    public void setEvent() {

    }

    @OnClick({R.id.premissionLine, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.premissionLine:

                // Only "id" is passed, so the picker does not run in isOnly mode and returns its
                // tree instead of saving. A null result or an empty list keeps the previous
                // selection and text.
                jump(AddPermissionActivity.class, new JumpParameter().put("id",role_id), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        if (data != null) {
                            list = (List<PermissionEntity>) data.get("list");
                            if (list != null && list.size() != 0) {
                                // the returned selection replaces the previous one
                                strings.clear();
                                String string="";
                                for (int i = 0; i < list.size(); i++) {
                                    for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                                        if ("1".equals(list.get(i).getChildren().get(j).getIsChecked())) {
                                            strings.add(list.get(i).getChildren().get(j).getId() + "");
                                            string += list.get(i).getChildren().get(j).getName() + ",";
                                        }
                                    }
                                }
                                premission.setText(string);
                            }
                        }
                    }
                });
                break;
            case R.id.add:
                if (isModify) {
                    modifyData();
                }else {
                    addData();
                }
                break;
        }
    }

    /**
     * A new role needs a name, or the request is not sent. No role_id is sent. The message is
     * toasted and the screen closes only on a true status.
     */
    private void addData() {
        String string = edit.getText().toString();
        if (isNull(string)) {
            toastCenter("请输入店员昵称");
            return;
        }
        String string1 = JSON.toJSONString(strings);
        OkGo.<JddResponse<ClerkEntity>>post(HttpUrls.BASEURL)
                .params("method", "clerk.addRole")
                .params("name",string)
                .params("operation_ids",string1)
                .execute(new JsonCallback<JddResponse<ClerkEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ClerkEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status)
                            finish();
                    }
                });
    }

    /**
     * Same name check as addData, but role_id is sent too, so the name and the permission ids are
     * saved together on the existing role.
     */
    private void modifyData() {
        String string = edit.getText().toString();
        if (isNull(string)) {
            toastCenter("请输入店员昵称");
            return;
        }
        String string1 = JSON.toJSONString(strings);
        OkGo.<JddResponse<ClerkEntity>>post(HttpUrls.BASEURL)
                .params("method", "clerk.saveOperation")
                .params("name", string)
                .params("role_id", role_id)
                .params("operation_ids", string1)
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
