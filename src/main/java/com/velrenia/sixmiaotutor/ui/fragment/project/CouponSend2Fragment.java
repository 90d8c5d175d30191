/*
 * Shows a paged list of coupon send log entries filtered by the status passed in at construction.
 * initView reads that status and hands it to the adapter, and setEvent requests the first page.
 * Refresh resets the page counter and empties the list, load-more requests the next page, and each
 * successful response appends rows and moves to the next page only while the reported count
 * exceeds what has been loaded.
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

@Layout(R.layout.fragment_send)
public class CouponSend2Fragment extends BFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private int page = 1;
    private ProjectHasSendAdapter projectHasSendAdapter;
    private int status;
    private String keywords;

    public CouponSend2Fragment() {
    }

    /**
     * Status is kept in the argument bundle so a fragment recreated through the no-arg constructor
     * still finds it in initView.
     */
    public CouponSend2Fragment(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    @Override
    public void initView() {
        status = getArguments().getInt("status");
        smart.setOnRefreshLoadMoreListener(this);
        // The status is handed to the adapter as well as to the request.
        projectHasSendAdapter = new ProjectHasSendAdapter(R.layout.item_projecthassend,status);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(projectHasSendAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 and clearing the rows makes the refreshed first page replace the
        // list instead of being appended.
        page = 1;
        projectHasSendAdapter.getData().clear();
        projectHasSendAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<ProjectHasSendEntity>>post(HttpUrls.BASEURL)
                .params("method", "coupon.sendCouponListLog")
                .params("page",page)
                .params("status",status)
                .params("keywords",keywords)
                .params("limit",10)
                .execute(new JsonCallback<JddResponse<ProjectHasSendEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProjectHasSendEntity>> response) {
                        smart.finishRefresh();
                        if (response.body().status) {
                            // Example with count 15: page 1 gives 15 > 10, so page becomes 2; page
                            // 2 gives 15 > 20 false, so loading ends. The rows are added in this
                            // same callback, so adding them after moving the page changes nothing.
                            if (response.body().data.getCount()>page*10){
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            projectHasSendAdapter.addData(response.body().data.getList());
                        } else {
                            // When the server reports failure, page stays the same and the next
                            // load-more retries it.
                            smart.finishLoadMore();
                        }
                    }
                });
    }
}
