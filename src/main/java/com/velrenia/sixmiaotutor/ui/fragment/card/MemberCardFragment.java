/*
 * Shows a paged list of member cards filtered by the status passed in at construction, lets a
 * row's button switch that card's status on the server, and opens a card screen when a row is
 * tapped. initView wires the adapter and its listeners, and setEvent starts both the first page
 * request and a shop-info request. The page counter is shared by the refresh, load-more and
 * response handlers: refresh resets it and empties the list, and each successful response appends
 * rows and moves to the next page only while more remain. The shop name from the info request is
 * cached, shown by the adapter and passed on when a card is opened.
 */
package com.velrenia.sixmiaotutor.ui.fragment.card;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberCardListEntity;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.card.MemberMainActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MemberCardAdapter;

@Layout(R.layout.fragment_list)
public class MemberCardFragment extends BFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Next 1-based page to request; each page holds up to 10 cards.
     */
    private int page = 1;
    private int grouding = 1;
    private MemberCardAdapter memberCardAdapter;
    private int type;//1上架 2已下架
    /**
     * Shop name; stays null until getStoreInfo succeeds, so a card opened before then is passed a
     * null "store".
     */
    private String store;

    public MemberCardFragment() {
    }

    /**
     * The type goes into the argument bundle rather than a field so a fragment recreated through
     * the no-arg constructor still has it when initView reads it back.
     */
    public MemberCardFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void initView() {
        // Requires arguments to be set, as the int constructor does; without them getArguments()
        // returns null and this line throws.
        type = getArguments().getInt("type");
        smart.setOnRefreshLoadMoreListener(this);

        memberCardAdapter = new MemberCardAdapter(R.layout.item_membercard);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(memberCardAdapter);

        memberCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the shangjia child view switches the card's status; any other child
                    // click is ignored.
                    case R.id.shangjia:
                        grounding(position);
                        break;

                    default:
                        break;
                }
            }
        });

        memberCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped card's id and the cached shop name travel with the jump.
                jump(MemberMainActivity.class, new JumpParameter().put("id", memberCardAdapter.getData().get(position).getCard_id()).put("store", store));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getData();
        getStoreInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 and clearing the old rows first makes the refreshed first page
        // replace the list instead of being appended to it.
        page = 1;
        memberCardAdapter.getData().clear();
        memberCardAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        // Sending status=type keeps each fragment to cards of its own status; limit 10 must match
        // the page * 10 check in the callback.
        OkGo.<JddResponse<MemberCardListEntity>>post(HttpUrls.BASEURL)
                .params("method", "card.tutorCardList")
                .params("status", type)
                .params("shop_id", 3)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<MemberCardListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MemberCardListEntity>> response) {
                        // Called on every success, whether or not the server reports status true,
                        // so the pull spinner always stops.
                        smart.finishRefresh();
                        if (response.body().status) {

                            memberCardAdapter.addData(response.body().data.getList());

                            // Example with total 25: page 1 gives 25 > 10, so page becomes 2; page
                            // 2 gives 25 > 20, so page becomes 3; page 3 gives 25 > 30 false, so
                            // loading ends. With total 20, page 2 already ends it.
                            if (response.body().data.getTotal() > page * 10) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            // A server-side failure leaves page unchanged, so the next load-more
                            // asks for the same page again.
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    private void grounding(int position) {
        // A card with status 1 is sent 2; any other status is sent 1.
        if (memberCardAdapter.getData().get(position).getStatus() == 1)
            grouding = 2;
        else
            grouding = 1;
        // A final copy lets the callback apply exactly the value this request sent, even if
        // another tap changes grouding before the response arrives.
        final int newStatus = grouding;
        OkGo.<JddResponse<MemberCardListEntity>>post(HttpUrls.BASEURL)
                .params("method", "card.shelves")
                .params("card_id", memberCardAdapter.getData().get(position).getCard_id())
                .params("status", grouding)
                .execute(new JsonCallback<JddResponse<MemberCardListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MemberCardListEntity>> response) {
                        if (response.body().status) {
                            // The cached row is updated only after the server confirms, so the
                            // list redraws with the new status without fetching again.
                            memberCardAdapter.getData().get(position).setStatus(newStatus);
                            memberCardAdapter.notifyDataSetChanged();
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

    private void getStoreInfo() {
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.tutorInfo")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        if (response.body().status) {
                            // Stored for later card jumps and handed to the adapter;
                            // notifyDataSetChanged redraws every row so the name appears on rows
                            // already shown.
                            store = response.body().data.getShop_name();
                            memberCardAdapter.setStoreName(store);
                            memberCardAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
