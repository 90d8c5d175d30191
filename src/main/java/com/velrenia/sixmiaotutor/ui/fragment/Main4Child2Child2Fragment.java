/*
 * Registers itself as the refresh and load-more listener of its SmartRefreshLayout. When events
 * are set up, it requests info.messageList with type 2, the current page and a limit of 10, parsed
 * as a ReservationListEntity.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;

@Layout(R.layout.fragment_main4child2child2)
public class Main4Child2Child2Fragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private int page=1;
    @Override
    public void initView() {
        smart.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void setEvent() {
        getData();
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void initData() {

    }
    /**
     * Sends page, which starts at 1 and is not changed in this class, so each call asks for the
     * first page.
     */
    private void getData() {
        OkGo.<JddResponse<ReservationListEntity>>post(HttpUrls.BASEURL)
                .params("method","info.messageList")
                .params("type",2)
                .params("page",page)
                .params("limit",10)
                .execute(new JsonCallback<JddResponse<ReservationListEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ReservationListEntity>> response) {
                        // The body is looked at only through its status flag.
                        if (response.body().status){

                        }
                    }
                });

    }
}
