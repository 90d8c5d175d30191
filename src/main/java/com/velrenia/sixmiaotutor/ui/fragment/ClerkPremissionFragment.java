/*
 * Lists roles fetched in a single request and lets each row open the permission or position edit
 * screen, with an add button for a new position. It reuses the clerk layout with its search row
 * hidden. Data loads on every resume and pull-to-refresh, and each response replaces the whole
 * list, so no page counter or clearing step is involved.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.info.AddPermissionActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.AddPositionActivity;
import com.velrenia.sixmiaotutor.ui.adapter.PositionAdapter;

import java.util.List;

@Layout(R.layout.fragment_clerk)
public class ClerkPremissionFragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.searchLine)
    ConstraintLayout searchLine;

    private PositionAdapter positionAdapter;
    /**
     * Not sent with any request, since roleList is called without paging parameters.
     */
    private int page=1;

    @Override
    public void initView() {
        // The search row belongs to the shared clerk layout and has no role on this screen.
        searchLine.setVisibility(View.GONE);
        smart.setOnRefreshLoadMoreListener(this);
        positionAdapter=new PositionAdapter(R.layout.item_position);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(positionAdapter);
        // Automatic load-more is turned off, and onLoadMore only closes the footer, because every
        // role already arrives in a single response.
        smart.setEnableAutoLoadMore(false);
        positionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.premission:
                        // Both row buttons pass the role id as a string and its name, with
                        // isModify and isOnly set to true.
                        jump(AddPermissionActivity.class,new JumpParameter().put("isModify", true).put("isOnly",true)
                                .put("id",positionAdapter.getData().get(position).getId()+"")
                                .put("name",positionAdapter.getData().get(position).getName()));
                        break;
                    case R.id.modify:
                        jump(AddPositionActivity.class,new JumpParameter().put("isModify", true).put("isOnly",true)
                                .put("id",positionAdapter.getData().get(position).getId()+"")
                                .put("name",positionAdapter.getData().get(position).getName()));
                        break;
                }
            }
        });
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Closing the footer right away keeps the load-more spinner from staying open when a user
        // pulls up.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData(){
        OkGo.<JddResponse<List<ClerkEntity.ListBean>>>post(HttpUrls.BASEURL)
                .params("method", "clerk.roleList")
                .execute(new JsonCallback<JddResponse<List<ClerkEntity.ListBean>>>(me,1){
        @Override
        public void onSuccess(Response<JddResponse<List<ClerkEntity.ListBean>>> response) {
            // The refresh header is closed before the status check, so it stops spinning even on
            // failure; in that case the previous list stays as it was.
            smart.finishRefresh();
            if (response.body().status){
                // setNewInstance replaces the adapter's list instead of appending, so repeated
                // resumes and refreshes never duplicate rows.
                positionAdapter.setNewInstance(response.body().data);
            }
        }
    });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the roles after returning from the add or edit screens.
        getData();
    }

    @OnClick({R.id.add})
    public void onClick(){
        jump(AddPositionActivity.class);
    }
}
