/*
 * Lists statement entries page by page, with pull-to-refresh and load-more through
 * SmartRefreshLayout, and offers a spreadsheet download. page is the state shared by getData,
 * onLoadMore and onRefresh. Each successful reply appends its rows and moves page forward only
 * while the server count shows more rows remain. A refresh resets page to 1 and empties the list
 * before fetching. The right-hand title button requests storage permission and then downloads the
 * file.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StatementOfAccountListDetailEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.StatementOfAccountDetailAdapter;

import java.io.File;
import java.util.List;

/**
 * 程序界面：对账单明细列表
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_statement_of_account_detail_list)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StatementOfAccountDetailListActivity extends BActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private StatementOfAccountDetailAdapter statementOfAccountDetailAdapter;
    /**
     * Next page to request, counting from 1; it advances only after a reply shows more rows
     * remain.
     */
    private int page = 1;

    @Override
    public void initView() {
        rightTitle.setText("下载");
        rightTitle.setVisibility(View.VISIBLE);
        initToolBar("对账单");
        statementOfAccountDetailAdapter = new StatementOfAccountDetailAdapter(R.layout.item_expenditure);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(statementOfAccountDetailAdapter);
        smart.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * The download URL carries the method and the user token as query parameters, because the file
     * is fetched with a plain GET.
     */
    @OnClick(R.id.rightTitle)
    public void onClick() {
        dowmLoad(HttpUrls.BASEURL + "?method=info.downAccountItems&token=" + getToken());
    }

    /**
     * Requests 10 rows for the current page. finishRefresh runs before the status check, so the
     * pull indicator stops even when the reply reports failure.
     */
    private void getData() {

        OkGo.<JddResponse<StatementOfAccountListDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.accountItems")
                .params("limit", "10")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<StatementOfAccountListDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StatementOfAccountListDetailEntity>> response) {
                        smart.finishRefresh();
                        if (response.body().status) {
                            statementOfAccountDetailAdapter.addData(response.body().data.getList());

                            // The 10 here must match the limit above. With a count of 25: page 1
                            // gives 25>10 so page becomes 2, page 2 gives 25>20 so page becomes 3,
                            // and page 3 gives 25>30, which is false, so the list is marked as
                            // having no more data.
                            if (response.body().data.getCount() > page * 10) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();

                            }
                        } else {
                            // The load-more is marked as failed and page is left unchanged, so the
                            // next load-more asks for the same page again.
                            smart.finishLoadMore(false);
                        }
                    }
                });

    }

    /**
     * Asks XXPermissions for MANAGE_EXTERNAL_STORAGE. The file is fetched only when every
     * requested permission is granted, and it is saved under HttpUrls.FILE_PATH as sixmiao.xls; a
     * successful download shows a centred toast.
     */
    private void dowmLoad(String url) {
        XXPermissions.with(me)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            OkGo.<File>get(url)
                                    .execute(new FileCallback(HttpUrls.FILE_PATH, "sixmiao.xls") {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            toastCenter("下载成功");
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            super.downloadProgress(progress);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * No page change is needed here, because getData already advanced page after the previous
     * successful reply.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * The list is cleared in place and the adapter notified before fetching, so the new first page
     * does not get appended to the old rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        statementOfAccountDetailAdapter.getData().clear();
        statementOfAccountDetailAdapter.notifyDataSetChanged();
        getData();
    }
}
