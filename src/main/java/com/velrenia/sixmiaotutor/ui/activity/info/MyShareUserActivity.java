/*
 * Shows a paged list of users fetched with the "info.recommend" request, ten per page, inside a
 * pull-to-refresh layout, and lets the user toggle following any of them. initView wires the
 * refresh layout and the adapter. setEvent triggers the first load, and later loads come from the
 * refresh and load-more callbacks. Every load shares the page field: getdata requests the current
 * page and advances it only after a successful response reports more pages. onRefresh resets page
 * to 1 and empties the list before loading again.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MyCustomEntity;
import com.velrenia.sixmiaotutor.entity.ShareUserListEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ShareUserAdapter;

import java.util.List;

/**
 * 我的推广
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_my_share_user)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MyShareUserActivity extends BActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Holds the rows shown in the list; getdata appends to its data, and follow edits entries in
     * place by position.
     */
    private ShareUserAdapter shareUserAdapter;
    /**
     * Next page to request, starting at 1; getdata reads and advances it, and onRefresh resets it.
     */
    private int page = 1;
    @Override
    public void initView() {
        initToolBar("我的推广");

        // The activity itself receives both pull-down refresh and pull-up load-more events.
        smart.setOnRefreshLoadMoreListener(this);

        shareUserAdapter = new ShareUserAdapter(R.layout.item_shareuser);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(shareUserAdapter);
        shareUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only a click on the child view with id guanzhu sends a follow request; other
                // child clicks are ignored.
                if (view.getId() == R.id.guanzhu) {
                    follow(position);
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        getdata();
    }

    private void getdata(){
        OkGo.<JddResponse<List<ShareUserListEntity>>>post(HttpUrls.BASEURL)
                .params("method", "info.recommend")
                .params("page",page)
                .params("limit",10)
                .execute(new JsonCallback<JddResponse<List<ShareUserListEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ShareUserListEntity>>> response) {
                        // Ends the refresh animation whether or not the server reports success.
                        smart.finishRefresh();
                        if (response.body().status) {
                            text.setText("已推广用户（人）");
                            // The count from the response is drawn as a tag added to the text
                            // view, in the primary color on a white background.
                            TagConfig config = new TagConfig(Type.TEXT);
                            config.setPosition(8);
                            config.setText(response.body().count+"");
                            config.setTextColor(getColorS(R.color.colorPrimary));
                            config.setBackgroundColor(getColorS(R.color.white));
                            TextViewExKt.addTag(findViewById(R.id.text), config);

                            // Appends rather than replaces, so earlier pages stay visible;
                            // onRefresh clears the list first so pages are not duplicated.
                            shareUserAdapter.addData(response.body().data);
                            // total is compared with the page just loaded. With total 3 and page
                            // 1, page becomes 2 and load-more stays enabled. With page 3, the
                            // layout is told there is no more data and page stays unchanged.
                            if (response.body().total > page){
                                page++;
                                smart.finishLoadMore();
                            } else {
                               smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // On a failed status, load-more is finished as failed and the server
                            // message is shown.
                            smart.finishLoadMore(false);
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }


    /**
     * Sends the id of the row at position. On success it flips that row's is_follow locally
     * instead of reloading: 0 becomes 1, and any other value becomes 0.
     */
    private void follow(int position) {
        OkGo.<JddResponse<MyCustomEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.userFollow")
                .params("posts_uid",shareUserAdapter.getData().get(position).getId().intValue())
                .execute(new JsonCallback<JddResponse<MyCustomEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyCustomEntity>> response) {
                        if (response.body().status) {
                            if (shareUserAdapter.getData().get(position).getIs_follow() == 0) {
                                shareUserAdapter.getData().get(position).setIs_follow(1);
                            } else {
                                shareUserAdapter.getData().get(position).setIs_follow(0);
                            }
                            // Redraws the whole list so the changed follow state appears.
                            shareUserAdapter.notifyDataSetChanged();
                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page that the last successful load advanced to.
        getdata();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page and empties the adapter before reloading, so the appended
        // results replace the old list instead of following it.
        page = 1;
        shareUserAdapter.getData().clear();
        shareUserAdapter.notifyDataSetChanged();
        getdata();
    }
}
