/*
 * Shows a paged list of notices of one type in a RecyclerView inside a pull-to-refresh layout,
 * loading pages of ten from info.messageList and appending them to the adapter. Pull-to-refresh
 * resets to page 1 and empties the list, load-more asks for the next page, and the page counter
 * moves on only after a page arrives. Tapping an item requests its detail, which sets its status
 * to 0 on success, and, depending on its code, posts a MainEvent or opens a related screen.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.event.MainEvent;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.NoticeDetailEntity;
import com.velrenia.sixmiaotutor.entity.NoticeEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.MyStarLevelActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BalanceActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.ShopCommentActivity;
import com.velrenia.sixmiaotutor.ui.adapter.NoticeAdapter;
import com.velrenia.sixmiaotutor.util.InfoUtils;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.fragment_list)
public class Main4Child1Fragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private int type;
    private int page=1;
    private NoticeAdapter noticeAdapter;
    public Main4Child1Fragment() {
    }

    /**
     * The type goes into the arguments Bundle and is read back in initView(). A fragment made with
     * the no-argument constructor has no arguments, so getArguments() returns null there.
     */
    public Main4Child1Fragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }


    @Override
    public void initView() {
        type = getArguments().getInt("type");
        smart.setOnRefreshLoadMoreListener(this);

        noticeAdapter = new NoticeAdapter(R.layout.item_notice);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                read(position);
                // Codes other than the six listed only send the read request. Star and level
                // notices open MyStarLevelActivity with the current user's area id and area name.
                switch (noticeAdapter.getData().get(position).getCode()){
                    case "cert_pass":
                    case "cert_fail":
                        EventBus.getDefault().post(new MainEvent(1000));
                        break;
                    case "tutor_star":
                    case "tutor_leve":
                        jump(MyStarLevelActivity.class, new JumpParameter()
                                .put("cityID", InfoUtils.get().getUserInfo().getArea_id())
                                .put("city", InfoUtils.get().getUserInfo().getArea()));
                        break;
                    case "tocash_apply":
                        jump(BalanceActivity.class);
                        break;
                    case "project_comment":
                        jump(ShopCommentActivity.class);
                        break;
                }
            }
        });

    }


    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page and clearing the adapter before the request makes the first page replace
        // the list instead of being appended after the old rows. notifyDataSetChanged stops the
        // RecyclerView from showing rows no longer in the data.
        page=1;
        noticeAdapter.getData().clear();
        noticeAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<NoticeEntity>>post(HttpUrls.BASEURL)
                .params("method","info.messageList")
                        .params("page",page)
                .params("limit",10)
                .params("type",type)
                .execute(new JsonCallback<JddResponse<NoticeEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<NoticeEntity>> response) {
                        // Ends the refresh animation on every success, load-more responses
                        // included.
                        smart.finishRefresh();
                        noticeAdapter.addData(response.body().data.getList());

                      // page advances only while the reported total exceeds it. With a total of 3,
                      // the responses for pages 1 and 2 move page to 2 and then 3. The response
                      // for page 3 finds 3 > 3 false, so the footer shows no more data and page
                      // stays 3.
                      if (response.body().data.getTotal()>page){
                          smart.finishLoadMore();
                          page++;
                      }else {
                          smart.finishLoadMoreWithNoMoreData();
                      }
                    }
                });

    }

    @Override
    public void initData() {

    }
    /**
     * position is captured at the tap and used again when the response arrives; status is set to 0
     * only when the server's status flag is true, and then the whole list is redrawn.
     */
    private void read(int position){
        OkGo.<JddResponse<NoticeDetailEntity>>post(HttpUrls.BASEURL)
                .params("method","info.messageDetail")
                .params("id",noticeAdapter.getData().get(position).getId().intValue())
                .execute(new JsonCallback<JddResponse<NoticeDetailEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<NoticeDetailEntity>> response) {
                        if (response.body().status){
                            noticeAdapter.getData().get(position).setStatus(0);
                            noticeAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }
}
