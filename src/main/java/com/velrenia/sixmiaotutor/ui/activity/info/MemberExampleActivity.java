/*
 * Shows a paged list of member cases with pull-to-refresh and load-more, plus per-row actions on
 * each case. setEvent loads the first page, and each successful info.memberCases response appends
 * its rows. The shared page counter advances only while total exceeds it. onRefresh resets the
 * counter to 1 and empties the list before reloading. Each row action posts its own method with
 * the case's id and, on success, calls autoRefresh so the list is rebuilt from page 1. The
 * rightTitle button opens AddMemberExampleActivity.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.velrenia.sixmiaotutor.entity.MemberExampleEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MemBerExampleAdapter;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_member_example)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MemberExampleActivity extends BActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MemBerExampleAdapter memBerExampleAdapter;
    /**
     * Next page to request. It starts at 1, is advanced by getdata only when more pages remain,
     * and is reset by onRefresh.
     */
    private int page = 1;
    @Override
    public void initView() {
        rightTitle.setText("新建");
        initToolBar("会员案例");
        rightTitle.setVisibility(View.VISIBLE);
        // This activity serves as both the refresh and the load-more listener; both paths end in
        // getdata.
        smart.setOnRefreshLoadMoreListener(this);

        memBerExampleAdapter = new MemBerExampleAdapter(R.layout.item_memberexample);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(memBerExampleAdapter);
        // The case id is read from the adapter's current data at tap time, so position must index
        // the list as currently shown.
        memBerExampleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                switch (view.getId()) {
                    case R.id.zhiding:
                        zhiding(memBerExampleAdapter.getData().get(position).getId());
                        break;
                    case R.id.xiajia:
                        xiajia(memBerExampleAdapter.getData().get(position).getId());
                        break;
                    case R.id.shanchu:
                        shanchu(memBerExampleAdapter.getData().get(position).getId());
                        break;
                }


            }
        });

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getdata();
    }

    @OnClick({R.id.sousuo, R.id.rightTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            // The right-title button's text and visibility are set in initView.
            case R.id.rightTitle:
                jump(AddMemberExampleActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getdata();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset and the list emptied before fetching because getdata only appends.
        // Without clearing, the refreshed rows would follow the old ones.
        page = 1;
        memBerExampleAdapter.getData().clear();
        memBerExampleAdapter.notifyDataSetChanged();
        getdata();
    }

    private void getdata() {
        OkGo.<JddResponse<MemberExampleEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.memberCases")
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<MemberExampleEntity>>(me, 1) {
                             @Override
                             public void onSuccess(Response<JddResponse<MemberExampleEntity>> response) {
                                 // Ends the refresh animation on every successful response,
                                 // whether a refresh or a load-more started the request.
                                 smart.finishRefresh();

                                 if (response.body().status) {
                                     memBerExampleAdapter.addData(response.body().data.getList());
                                     // total is compared with the page number. For example, with
                                     // total 3: page 1 advances to 2, page 2 advances to 3, and at
                                     // page 3 the check fails, so no more data is signalled.
                                     if (response.body().data.getTotal() > page){
                                         page++;
                                         smart.finishLoadMore();
                                     } else {
                                         smart.finishLoadMoreWithNoMoreData();
                                     }
                                 } else {
                                     // On a false status page is left unchanged, so the next
                                     // load-more requests the same page again.
                                     smart.finishLoadMore();
                                 }
                             }
                         }
                );
    }

    /**
     * 下架
     *
     * @param casesId
     */
    private void xiajia(int casesId) {
        // Posts info.memberCasesMarketable for the given case id.
        OkGo.<JddResponse<MemberExampleEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.memberCasesMarketable")
                .params("cases_id", casesId)
                .execute(new JsonCallback<JddResponse<MemberExampleEntity>>(me, 1) {
                             @Override
                             public void onSuccess(Response<JddResponse<MemberExampleEntity>> response) {
                                 toastCenter(response.body().msg);
                                 if (response.body().status) {
                                     // autoRefresh triggers onRefresh, which clears the list and
                                     // reloads from page 1 so the changed case shows its new
                                     // state.
                                     smart.autoRefresh();
                                 }
                             }
                         }
                );
    }

    /**
     * 置顶
     *
     * @param casesId
     */
    private void zhiding(int casesId) {
        // Posts info.memberCasesTop; a success also rebuilds the list from page 1, so the new
        // order is shown.
        OkGo.<JddResponse<MemberExampleEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.memberCasesTop")
                .params("cases_id", casesId)
                .execute(new JsonCallback<JddResponse<MemberExampleEntity>>(me, 1) {
                             @Override
                             public void onSuccess(Response<JddResponse<MemberExampleEntity>> response) {
                                 toastCenter(response.body().msg);
                                 if (response.body().status) {
                                     smart.autoRefresh();
                                 }
                             }
                         }
                );
    }

    /**
     * 删除
     *
     * @param casesId
     */
    private void shanchu(int casesId) {
        // Posts info.memberCasesDel; on success the refresh removes the deleted case because the
        // list is rebuilt rather than edited in place.
        OkGo.<JddResponse<MemberExampleEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.memberCasesDel")
                .params("cases_id", casesId)
                .execute(new JsonCallback<JddResponse<MemberExampleEntity>>(me, 1) {
                             @Override
                             public void onSuccess(Response<JddResponse<MemberExampleEntity>> response) {
                                 toastCenter(response.body().msg);
                                 if (response.body().status) {
                                     smart.autoRefresh();
                                 }
                             }
                         }
                );
    }
}
