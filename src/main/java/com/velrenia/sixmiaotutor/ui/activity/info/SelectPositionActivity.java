/*
 * Fetches the role list from "clerk.roleList" and lets the user mark one row, then on the add
 * button either returns the chosen id and name to the calling screen or, in modify mode, posts the
 * role to "clerk.editClerk" for a given clerk. initData reads the mode and the clerk from the jump
 * parameters. initView wires the list, and setEvent loads it. The item tap listener keeps name and
 * id in step with the single marked row, and onClick and modifyData read those two fields.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.SelectPositionAdapter;

import java.util.List;

@Layout(R.layout.activity_select_position)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SelectPositionActivity extends BActivity {


    @BindView(R.id.recycle)
    RecyclerView recycle;

    private SelectPositionAdapter selectPositionAdapter;

    /**
     * Role id of the last tapped row, as text; it stays null until a row is tapped, and modifyData
     * refuses to send without it.
     */
    private String id;
    /**
     * Name of the last tapped row; the return path in onClick checks this one.
     */
    private String name;
    /**
     * Read from the "isModify" jump parameter; it chooses whether onClick edits the clerk on the
     * server or returns the pick to the caller.
     */
    private boolean isModify;
    /**
     * Clerk being edited, from the "data" jump parameter; modifyData sends its nickname, id and
     * mobile as they are, alongside the new role_id.
     */
    private ClerkEntity.ListBean listBean;

    @Override
    public void initView() {
        initToolBar("选择角色");
        selectPositionAdapter = new SelectPositionAdapter(R.layout.item_selectposition);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(selectPositionAdapter);
        // Keeps the choice single: every row's flag is cleared before the tapped one is set, so at
        // most one row is marked. The whole list is redrawn because the previously marked row can
        // be anywhere.
        selectPositionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < selectPositionAdapter.getData().size(); i++) {
                    selectPositionAdapter.getData().get(i).setSelect(false);

                }
                name =selectPositionAdapter.getData().get(position).getName();
                // Appending "" turns the id into a String whatever numeric type getId returns,
                // e.g. 3 becomes "3".
                id=selectPositionAdapter.getData().get(position).getId()+"";
                selectPositionAdapter.getData().get(position).setSelect(true);
                selectPositionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData(JumpParameter bundle) {
        isModify = bundle.getBoolean("isModify");
        listBean= (ClerkEntity.ListBean) bundle.get("data");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        // Sends only the method name; on status true, setNewInstance replaces the list rather than
        // appending, and on status false the list is left as it was.
        OkGo.<JddResponse<List<ClerkEntity.ListBean>>>post(HttpUrls.BASEURL)
                .params("method", "clerk.roleList")
                .execute(new JsonCallback<JddResponse<List<ClerkEntity.ListBean>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ClerkEntity.ListBean>>> response) {
                        if (response.body().status) {
                            selectPositionAdapter.setNewInstance(response.body().data);
                        }
                    }
                });
    }


    @OnClick(R.id.add)
    public void onClick() {
        // Both branches need a tap first; the modify path tests id and the return path tests name,
        // and one tap sets both.
        if(isModify){
            modifyData();
        }else {
            if(isNull(name)){
                toastCenter("请选择角色");
                return;
            }
            // The id and name go back through setResponse before finish, so the screen that jumped
            // here receives them when this one closes.
            setResponse(new JumpParameter().put("id",id).put("name",name));
            finish();
        }
    }

    private void modifyData() {
        if(isNull(id)){
            toastCenter("请选择角色");
            return;
        }
        // The server message is toasted whether or not it succeeded, but the screen closes only
        // when status is true, so a failed edit leaves the user here to retry.
        OkGo.<JddResponse<ClerkEntity>>post(HttpUrls.BASEURL)
                .params("method", "clerk.editClerk")
                .params("nickname", listBean.getNickname())
                .params("role_id", id)
                .params("clerk_id", listBean.getId())
                .params("mobile",listBean.getMobile())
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
