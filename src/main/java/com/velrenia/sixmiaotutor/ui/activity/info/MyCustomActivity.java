/*
 * Shows a paged, filterable customer list from the info.custom endpoint, with a follow toggle on
 * each row. Four filter tabs set search_type to 0–3, and the search button captures the keyword
 * text. Each of these calls smart.autoRefresh, which reaches onRefresh: page goes back to 1, the
 * adapter is emptied and getData reloads. Reaching the end of the list calls onLoadMore, which
 * advances page and appends the next batch of 10. page, search_type and keywords are the request
 * state that getData reads, so they must be set before a refresh starts.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.velrenia.sixmiaotutor.entity.MyCustomEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MyCustomAdapter;

@Layout(R.layout.activity_my_custom)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MyCustomActivity extends BActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.allImg)
    ImageView allImg;
    @BindView(R.id.zuijin)
    TextView zuijin;
    @BindView(R.id.zuijinImg)
    ImageView zuijinImg;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.fuwuImg)
    ImageView fuwuImg;
    @BindView(R.id.pingjia)
    TextView pingjia;
    @BindView(R.id.pingjiaImg)
    ImageView pingjiaImg;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MyCustomAdapter myCustomAdapter;
    /**
     * 1-based page number sent to the server; onRefresh resets it to 1 and onLoadMore increases
     * it.
     */
    private int page = 1;
    /**
     * Selects the filter tab: 0 all, 1 zuijin, 2 fuwu, 3 pingjia; setBg also reads it to choose
     * the highlighted tab.
     */
    private int search_type = 0;
    /**
     * Read from edit only when search is pressed, so it stays null until then and is sent with
     * every page request.
     */
    private String keywords;

    @OnClick({
            R.id.all,
            R.id.zuijin,
            R.id.fuwu,
            R.id.pingjia,
            R.id.search,
    })
    public void onClick(View view) {
        // Tab cases set search_type before setBg and the refresh, since both read it. The search
        // case leaves search_type alone, so the keyword and tab filters combine.
        switch (view.getId()) {
            case R.id.all:
                search_type = 0;
                setBg();
                smart.autoRefresh();
                break;
            case R.id.zuijin:
                search_type = 1;
                setBg();
                smart.autoRefresh();
                break;
            case R.id.fuwu:
                search_type = 2;
                setBg();
                smart.autoRefresh();
                break;
            case R.id.pingjia:
                search_type = 3;
                setBg();
                smart.autoRefresh();
                break;
            case R.id.search:
                // Text typed without pressing search does not affect requests; the keyword is read
                // only here.
                keywords = edit.getText().toString();
                smart.autoRefresh();
                break;
        }
    }

    /**
     * Resets all four tabs to grey text and the plain icon, then highlights the one matching
     * search_type. For values 0–3 exactly one tab ends up highlighted; any other value leaves none
     * highlighted.
     */
    private void setBg() {
        all.setTextColor(getColor(R.color.color666));
        allImg.setImageResource(R.mipmap.custom_sj);
        zuijin.setTextColor(getColor(R.color.color666));
        zuijinImg.setImageResource(R.mipmap.custom_sj);
        fuwu.setTextColor(getColor(R.color.color666));
        fuwuImg.setImageResource(R.mipmap.custom_sj);
        pingjia.setTextColor(getColor(R.color.color666));
        pingjiaImg.setImageResource(R.mipmap.custom_sj);

        switch (search_type) {
            case 0:
                all.setTextColor(getColor(R.color.colorPrimary));
                allImg.setImageResource(R.mipmap.custom_sj_s);
                break;
            case 1:
                zuijin.setTextColor(getColor(R.color.colorPrimary));
                zuijinImg.setImageResource(R.mipmap.custom_sj_s);
                break;
            case 2:
                fuwu.setTextColor(getColor(R.color.colorPrimary));
                fuwuImg.setImageResource(R.mipmap.custom_sj_s);
                break;
            case 3:
                pingjia.setTextColor(getColor(R.color.colorPrimary));
                pingjiaImg.setImageResource(R.mipmap.custom_sj_s);
                break;
        }
    }

    @Override
    public void initView() {
        initToolBar("我的客户");
        // Registering this listener is what lets autoRefresh and the pull and scroll gestures
        // reach onRefresh and onLoadMore.
        smart.setOnRefreshLoadMoreListener(this);
        myCustomAdapter = new MyCustomAdapter(R.layout.item_mycustom);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(myCustomAdapter);
        myCustomAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only taps on the guanzhu child view start a follow request; other child clicks
                // are ignored.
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
        // First load runs with page 1, search_type 0 and keywords null, giving the unfiltered
        // first page.
        getData();
    }

    /**
     * Requests page `page` at 10 rows per page with the current search_type and keywords. The rows
     * are appended to the adapter rather than replacing it, and smart is told whether more pages
     * remain.
     */
    private void getData() {
        OkGo.<JddResponse<MyCustomEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.custom")
                .params("page", page)
                .params("limit", 10)
                .params("keywords", keywords)
                .params("search_type", search_type)
                .execute(new JsonCallback<JddResponse<MyCustomEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyCustomEntity>> response) {
                        // Called before the status check, so the refresh indicator stops even when
                        // the server reports failure.
                        smart.finishRefresh();
                        if (response.body().status) {
                            myCustomAdapter.addData(response.body().data.getList());
                            // More data remains while total exceeds the rows requested so far. For
                            // example, with total 25, page 2 gives 25 > 20, so loading stays
                            // enabled; page 3 gives 25 > 30, which is false, so no-more-data is
                            // set.
                            if (response.body().data.getTotal() > page * 10) {
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Sends the row's user id to info.userFollow. On success it flips that row's is_follow locally
     * instead of reloading: 0 becomes 1, and any other value becomes 0. On failure it shows the
     * server's msg.
     */
    private void follow(int position) {
        OkGo.<JddResponse<MyCustomEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.userFollow")
                .params("posts_uid", myCustomAdapter.getData().get(position).getUser_id())
                .execute(new JsonCallback<JddResponse<MyCustomEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyCustomEntity>> response) {
                        if (response.body().status) {
                            if (myCustomAdapter.getData().get(position).getIs_follow() == 0) {
                                myCustomAdapter.getData().get(position).setIs_follow(1);
                            } else {
                                myCustomAdapter.getData().get(position).setIs_follow(0);
                            }
                            // Rebinds every row so the follow control reflects the flipped value.
                            myCustomAdapter.notifyDataSetChanged();
                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so getData asks for the next page rather than repeating
        // the current one.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The list is cleared first because getData appends; without this a refresh would
        // duplicate the earlier rows.
        myCustomAdapter.getData().clear();
        myCustomAdapter.notifyDataSetChanged();
        getData();
    }


}
