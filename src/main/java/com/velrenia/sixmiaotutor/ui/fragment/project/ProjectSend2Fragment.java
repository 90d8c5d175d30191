/*
 * Shows one status's list of project vouchers already given, fetched from project.sendProjectLog
 * with pull-to-refresh and ten-row load-more. The status comes in through the fragment arguments
 * and is read in initView. It is then passed both to the request and to the row adapter. Refresh
 * resets page and clears the rows before calling getData, and getData appends each successful
 * page.
 */
package com.velrenia.sixmiaotutor.ui.fragment.project;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectHasSendEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.adapter.ProjectHasSendAdapter;

/**
 * Lists the log of project vouchers already given, for one status. It pages 10 at a time, the same
 * way as the coupon list.
 */
@Layout(R.layout.fragment_send)
public class ProjectSend2Fragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private int page = 1;
    /**
     * Set from the arguments in initView; it filters the request and is handed to
     * ProjectHasSendAdapter.
     */
    private int status;
    private ProjectHasSendAdapter projectHasSendAdapter;
    private String keywords;

    /**
     * Empty constructor used when the platform recreates the fragment; it leaves the arguments as
     * they were saved.
     */
    public ProjectSend2Fragment() {
    }

    /**
     * Stores status in the arguments Bundle rather than in a field, so it survives when the
     * platform recreates the fragment with its saved arguments.
     */
    public ProjectSend2Fragment(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    @Override
    public void initView() {
        // Requires arguments that carry a status, as set by the one-argument constructor;
        // getArguments returns null when none were set.
        status = getArguments().getInt("status");
        smart.setOnRefreshLoadMoreListener(this);
        projectHasSendAdapter = new ProjectHasSendAdapter(R.layout.item_projecthassend,status);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(projectHasSendAdapter);
    }

    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting and clearing first makes the first page replace the list rather than be
        // appended to it.
        page = 1;
        projectHasSendAdapter.getData().clear();
        projectHasSendAdapter.notifyDataSetChanged();
        getData();
    }


    //已赠送项目券列表
    private void getData() {
        // Pages by the response's count. With a count of 15, page 1 sees 15 > 10 and moves to 2,
        // then page 2 sees 15 > 20 as false and marks no more data. A failed status stops only the
        // load-more footer and keeps page.
        OkGo.<JddResponse<ProjectHasSendEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.sendProjectLog")
                .params("page", page)
                .params("status", status)
                .params("keywords", keywords)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<ProjectHasSendEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProjectHasSendEntity>> response) {
                        smart.finishRefresh();
                        if (response.body().status){
                            if (response.body().data.getCount()>10*page){
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            projectHasSendAdapter.addData(response.body().data.getList());
                        }else {
                            smart.finishLoadMore();
                        }
                    }
                });
    }
}
