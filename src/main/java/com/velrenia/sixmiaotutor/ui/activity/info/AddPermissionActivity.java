/*
 * Shows a two-level permission picker: a vertical list of parent groups and a two-column grid of
 * the children of the selected group. The group checkbox, a grid tap and the save all read and
 * write the "1"/"0" isChecked flags held in the parent adapter's data. initData reads the launch
 * extras before setEvent loads the tree, so the flags choose the server method. The button either
 * saves the checked child ids to the server itself (isOnly) or returns the whole tree to the
 * caller under "list" and closes.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;
import com.velrenia.sixmiaotutor.entity.PermissionEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.AddPermissionChildAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.AddPermissionFatherAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_add_permission)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AddPermissionActivity extends BActivity {

    @BindView(R.id.recycleFather)
    RecyclerView recycleFather;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private AddPermissionFatherAdapter addPermissionFatherAdapter;
    private AddPermissionChildAdapter addPermissionChildAdapter;
    /**
     * Index of the parent group whose children the grid shows. It starts at 0, which matches
     * getData showing group 0's children first, so grid taps before any group tap update group 0.
     */
    private int mPosition;
    /**
     * When true the tree is loaded with "clerk.getOperation" instead of "clerk.userOperation".
     */
    private boolean isModify;
    /**
     * Chooses what the button does: save here through modifyData, or hand the tree back with
     * setResponse.
     */
    private boolean isOnly;
    /**
     * role_id and name come from the "id" and "name" extras and are sent with the save request.
     */
    private String role_id;
    private String name;

    @Override
    public void initView() {
        initToolBar("选择权限");
        addPermissionFatherAdapter = new AddPermissionFatherAdapter(R.layout.item_projectmangertype);
        recycleFather.setLayoutManager(new LinearLayoutManager(me));
        recycleFather.setAdapter(addPermissionFatherAdapter);
        // Selecting a group clears the select flag on every group, sets it on the tapped one and
        // moves that group's children into the grid. mPosition is kept so later grid taps write
        // into the right group.
        addPermissionFatherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                mPosition=position;
                for (int i = 0; i < addPermissionFatherAdapter.getData().size(); i++) {
                    addPermissionFatherAdapter.getData().get(i).setSelect(false);
                }

                addPermissionFatherAdapter.getData().get(position).setSelect(true);
                addPermissionChildAdapter.setNewInstance(addPermissionFatherAdapter.getData().get(position).getChildren());
                addPermissionFatherAdapter.notifyDataSetChanged();
            }
        });
        addPermissionFatherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The group checkbox toggles the group between "1" and "0" and writes the same
                // value into each of its children. For example, a group at "0" with three children
                // becomes "1" with all three children "1".
                if (view.getId() == R.id.checkbox) {
                        if (addPermissionFatherAdapter.getData().get(position).getIsChecked().equals("1")) {
                            addPermissionFatherAdapter.getData().get(position).setIsChecked("0");
                            for (int i = 0; i < addPermissionFatherAdapter.getData().get(position).getChildren().size(); i++) {
                                addPermissionFatherAdapter.getData().get(position).getChildren().get(i).setIsChecked("0");
                                for (int j = 0; j < addPermissionFatherAdapter.getData().get(position).getChildren().size(); j++) {
                                    addPermissionFatherAdapter.getData().get(position).getChildren().get(j).setIsChecked("0");
                                }
                            }
                        } else {
                            addPermissionFatherAdapter.getData().get(position).setIsChecked("1");
                            for (int i = 0; i < addPermissionFatherAdapter.getData().get(position).getChildren().size(); i++) {
                                addPermissionFatherAdapter.getData().get(position).getChildren().get(i).setIsChecked("1");
                                for (int j = 0; j < addPermissionFatherAdapter.getData().get(position).getChildren().size(); j++) {
                                    addPermissionFatherAdapter.getData().get(position).getChildren().get(j).setIsChecked("1");
                                }
                            }
                        }
                        // Both lists refresh because the grid may be showing the children that
                        // just changed.
                        addPermissionFatherAdapter.notifyDataSetChanged();
                        addPermissionChildAdapter.notifyDataSetChanged();
                }

            }
        });
        addPermissionChildAdapter = new AddPermissionChildAdapter(R.layout.item_addpermission);
        recycle.setLayoutManager(new GridLayoutManager(me,2));
        recycle.setAdapter(addPermissionChildAdapter);
        addPermissionChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Comparing against the constant means a null flag counts as unchecked, so the tap
                // sets it to "1".
                if ("1".equals(addPermissionChildAdapter.getData().get(position).getIsChecked())) {
                    // The flag is written into the child inside the tree at mPosition, which is
                    // the tree that modifyData and the returned "list" walk. The grid's own item
                    // is set as well. The group's own flag is not recomputed here.
                    addPermissionFatherAdapter.getData().get(mPosition).getChildren().get(position).setIsChecked("0");
                    addPermissionChildAdapter.getData().get(position).setIsChecked("0");
                }else {
                    addPermissionFatherAdapter.getData().get(mPosition).getChildren().get(position).setIsChecked("1");
                    addPermissionChildAdapter.getData().get(position).setIsChecked("1");
                }
                addPermissionChildAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        isModify = parameter.getBoolean("isModify");
        isOnly = parameter.getBoolean("isOnly");
        role_id = parameter.getString("id");
        name = parameter.getString("name");
    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * An existing role is loaded with "clerk.getOperation", any other case with
     * "clerk.userOperation"; both send role_id. On a true status the groups fill the left list and
     * group 0's children fill the grid. A false status leaves both lists unchanged.
     */
    private void getData() {
        String method ="clerk.userOperation";
        if (isModify) {
            method= "clerk.getOperation";
        }
        OkGo.<JddResponse<List<PermissionEntity>>>post(HttpUrls.BASEURL)
                .params("method",method)
                .params("role_id",role_id)
                .execute(new JsonCallback<JddResponse<List<PermissionEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PermissionEntity>>> response) {

                        if (response.body().status) {
                            addPermissionFatherAdapter.setNewInstance(response.body().data);
                            addPermissionChildAdapter.setNewInstance(addPermissionFatherAdapter.getData().get(0).getChildren());
                        }
                    }
                });
    }

    @OnClick(R.id.button)
    public void onClick() {
        if (isOnly) {
            modifyData();
        }else {
            // The whole tree goes back, with all groups and every child flag; AddPositionActivity
            // reads it under "list".
            setResponse(new JumpParameter().put("list",addPermissionFatherAdapter.getData()));
            finish();
        }
    }

    /**
     * Only child entries flagged "1" are collected, across all groups; group flags are ignored.
     * Their ids become a JSON array of strings, for example children 3 and 7 give ["3","7"],
     * posted with name and role_id. The server message is always toasted, and the screen closes
     * only when status is true.
     */
    private void modifyData() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < addPermissionFatherAdapter.getData().size(); i++) {
            for (int j = 0; j < addPermissionFatherAdapter.getData().get(i).getChildren().size(); j++) {
                if ("1".equals(addPermissionFatherAdapter.getData().get(i).getChildren().get(j).getIsChecked())) {
                    strings.add(addPermissionFatherAdapter.getData().get(i).getChildren().get(j).getId()+"");
                }
            }
        }
        String string = JSON.toJSONString(strings);
        OkGo.<JddResponse<ClerkEntity>>post(HttpUrls.BASEURL)
                .params("method", "clerk.saveOperation")
                .params("name", name)
                .params("role_id", role_id)
                .params("operation_ids", string)
                .execute(new JsonCallback<JddResponse<ClerkEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ClerkEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

}
