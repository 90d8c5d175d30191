/*
 * Lists account statements from "info.accountList" 10 per page, with pull-to-refresh and load-more
 * handled by the activity itself. Tapping a row opens StatementOfAccountDetailActivity with that
 * row's month. refresh resets page to 1 and clears the rows before fetching. Each successful
 * response appends its rows and advances page only while the server's count exceeds what has been
 * loaded, otherwise marking the end.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.velrenia.sixmiaotutor.entity.StatementOfAccountListEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.StatementOfAccountAdapter;

@Layout(R.layout.activity_statement_of_account)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StatementOfAccountActivity extends BActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Next page to request, counting from 1.
     */
    private int page = 1;
    private  StatementOfAccountAdapter statementOfAccountAdapter;

    @Override
    public void initView() {
        smart.setOnRefreshLoadMoreListener(this);
        statementOfAccountAdapter=new StatementOfAccountAdapter(R.layout.item_statementofaccount);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(statementOfAccountAdapter);
        statementOfAccountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the row's month is passed on, under the key "month".
                jump(StatementOfAccountDetailActivity.class,new JumpParameter().put("month",statementOfAccountAdapter.getData().get(position).getMonth()));
            }
        });
    }

    @Override
    public void initData(JumpParameter bundle) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<StatementOfAccountListEntity>>post(HttpUrls.BASEURL)
                .params("method","info.accountList")
                .params("limit","10")
                .params("page",page)
                .execute(new JsonCallback<JddResponse<StatementOfAccountListEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StatementOfAccountListEntity>> response) {
                        smart.finishRefresh();
                        // When status is false nothing is added and the load-more is finished as
                        // failed; the refresh was already ended above.
                        if(response.body().status){
                            statementOfAccountAdapter.addData(response.body().data.getList());
                            // Example with count 15: after page 1, 15>10 so page becomes 2; after
                            // page 2, 15>20 fails and load-more shows no more data.
                            if(response.body().data.getCount()>page*10){
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        }else {
                            smart.finishLoadMore(false);
                        }
                    }
                });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset before clearing and fetching so the first page is requested. Because
        // the adapter's list is emptied in place, the view must be notified.
        page=1;
        statementOfAccountAdapter.getData().clear();
        statementOfAccountAdapter.notifyDataSetChanged();
        getData();
    }
}
