/*
 * Lists balance entries ten at a time in a refresh layout that supports pull-down refresh and
 * pull-up load-more. page holds the next page to request: refresh resets it to 1, and load-more
 * sends it unchanged. Each response ends the refresh animation and clears the list when page 1
 * arrives. It then appends the rows and either advances page or marks the list as complete.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.BalanceEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.BalacnerOrderAdapter;

import java.util.List;

/**
 * 余额明细
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_balance_order)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class BalanceOrderActivity extends BActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;


    private BalacnerOrderAdapter balacnerOrderAdapter;
    /**
     * Next page to request, starting at 1. Only a successful response advances it, so a failed
     * load retries the same page.
     */
    private int page=1;

    @Override
    public void initView() {
        initToolBar("余额明细");
        balacnerOrderAdapter=new BalacnerOrderAdapter(R.layout.item_balanceorder);

        // This activity is the listener for both pull-down refresh and pull-up load-more.
        smart.setOnRefreshLoadMoreListener(this);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(balacnerOrderAdapter);


    }

    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current page, which the previous successful response has already advanced.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // page is reset before the request so that the response clears the old rows.
        page=1;
        getData();
    }


    private void getData(){
        OkGo.<JddResponse<List<BalanceEntity>>>post(HttpUrls.BASEURL)
                .params("method","info.balancelist")
                .params("limit","10")
                .params("token",getToken())
                .params("page",page)
                .execute(new JsonCallback<JddResponse<List<BalanceEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<BalanceEntity>>> response) {
                        // Called on every response, including load-more responses, so the refresh
                        // animation always ends.
                        smart.finishRefresh();
                        if(response.body().status){
                            // the first page replaces what is shown
                            if(page==1){
                                balacnerOrderAdapter.getData().clear();
                                balacnerOrderAdapter.notifyDataSetChanged();
                            }
                            balacnerOrderAdapter.addData(response.body().data);
                            // total is compared with the page just loaded. With total 3, loading
                            // page 1 advances page to 2 and loading page 2 advances it to 3.
                            // Loading page 3 leaves page at 3 and turns off further load-more.
                            if(response.body().total>page){
                                page++;
                                smart.finishLoadMore();
                            }else{
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        }else{
                            // A failed response ends the load-more animation without advancing
                            // page.
                            smart.finishLoadMore();
                        }
                    }
                });
    }

}
