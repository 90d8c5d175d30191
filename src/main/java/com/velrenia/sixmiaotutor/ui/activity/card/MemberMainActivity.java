/*
 * Shows one member card's details and lets the user pick a card variant and put the card on or off
 * the shelf. initData reads the card id and the store label from the launch extras. initView
 * builds four lists: benefits in a 4-column grid, variants in a 3-column grid, and card projects
 * and send projects as vertical lists. setEvent sends the first cardDetail request, and each
 * response replaces all four lists through setData, which also caches the entity that the shelf
 * button reads. Tapping a variant changes card_id and fetches the details again. Tapping the shelf
 * button posts card.shelves with the opposite status.
 */
package com.velrenia.sixmiaotutor.ui.activity.card;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberCardEntity;
import com.velrenia.sixmiaotutor.entity.MemberCardListEntity;
import com.velrenia.sixmiaotutor.entity.MemberOpenVipEntity;
import com.velrenia.sixmiaotutor.entity.StoreListEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MemberProjectAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MemberSendProjectAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MemberTabAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MemberVipAdapter;

@Layout(R.layout.activity_member_main)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class MemberMainActivity extends BActivity {
    @BindView(R.id.memBg)
    ImageView memBg;
    @BindView(R.id.memName)
    TextView memName;
    @BindView(R.id.memStore)
    TextView memStore;
    @BindView(R.id.meter)
    TextView meter;
    @BindView(R.id.changeStore)
    ShapeButton changeStore;
    @BindView(R.id.memText)
    TextView memText;
    @BindView(R.id.recycleTab)
    RecyclerView recycleTab;
    @BindView(R.id.recycleMember)
    RecyclerView recycleMember;
    @BindView(R.id.recycleProject)
    RecyclerView recycleProject;
    @BindView(R.id.recycleFree)
    RecyclerView recycleFree;
    @BindView(R.id.logo)
    ImageView logo;
    private MemberTabAdapter memberTabAdapter;
    private MemberVipAdapter memberVipAdapter;
    private MemberProjectAdapter memberProjectAdapter;
    private MemberSendProjectAdapter memberSendProjectAdapter;
    /**
     * Card id sent with every request. It starts from the launch extra and is replaced by the id
     * of whichever variant the user taps.
     */
    private int card_id = 0;
    /**
     * Last entity passed to setData. It is null until the first response with data, and grounding
     * does nothing while it is null.
     */
    private MemberCardEntity memberCardEntity;
    private StoreListEntity storeListEntity;
    private MemberOpenVipEntity memberOpenVipEntity;
    private String shop_id;
    private String store;
    /**
     * Status sent in the last shelves request: 2 when the card was marketable, otherwise 1. It is
     * written back into memberCardEntity only after the server reports success.
     */
    private int grouding;

    @Override
    public void initView() {
        memberTabAdapter = new MemberTabAdapter(R.layout.item_membertab);
        recycleTab.setLayoutManager(new GridLayoutManager(me, 4));
        recycleTab.setAdapter(memberTabAdapter);
        memberVipAdapter = new MemberVipAdapter(R.layout.item_memvipcard);
        recycleMember.setLayoutManager(new GridLayoutManager(me, 3));
        recycleMember.setAdapter(memberVipAdapter);
        memberVipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every variant's select flag first, so only the tapped one stays selected.
                for (int i = 0; i < memberVipAdapter.getData().size(); i++) {
                    memberVipAdapter.getData().get(i).setSelect(false);
                }
                memberOpenVipEntity = memberVipAdapter.getData().get(position);
                card_id = memberOpenVipEntity.getId();
                memberVipAdapter.getData().get(position).setSelect(true);
                // Refetches details for the new card_id. The response replaces this adapter's
                // data, so the selection set here is only shown until setData runs.
                getData();
                memberVipAdapter.notifyDataSetChanged();
            }
        });
        memberProjectAdapter = new MemberProjectAdapter(R.layout.item_memberproject);
        recycleProject.setLayoutManager(new LinearLayoutManager(me));
        recycleProject.setAdapter(memberProjectAdapter);
        memberSendProjectAdapter = new MemberSendProjectAdapter(R.layout.item_sendproject);
        recycleFree.setLayoutManager(new LinearLayoutManager(me));
        recycleFree.setAdapter(memberSendProjectAdapter);

    }

    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void initData(JumpParameter extraData) {
        // Reads the extras named id and store. store is shown unchanged in meter for every card
        // fetched on this screen.
        card_id = extraData.getInt("id");
        store = extraData.getString("store");
    }

    private void getData() {
        OkGo.<JddResponse<MemberCardEntity>>post(HttpUrls.BASEURL)
                .params("method", "card.cardDetail")
                .params("card_id", card_id)
                .execute(new JsonCallback<JddResponse<MemberCardEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MemberCardEntity>> response) {
                        setData(response.body().data);
                    }
                });
    }

    private void setData(MemberCardEntity memberCardEntity) {
        if (memberCardEntity == null) {
            toastCenter("信息异常");
            return;
        }
        this.memberCardEntity = memberCardEntity;
        // The first variant becomes the current one, so card_list must hold at least one entry or
        // this line throws.
        memberOpenVipEntity = memberCardEntity.getCard_list().get(0);
        intoImg(memberCardEntity.getIcon(), memBg);
        memStore.setText(memberCardEntity.getCard_name());
        meter.setText(store);
        // An is_shop_marketable value of 1 labels the button 下架, and any other value labels it 上架.
        // grounding uses the same test to pick the status to send.
        if (memberCardEntity.getIs_shop_marketable() == 1) {
            changeStore.setText("下架");
        } else {
            changeStore.setText("上架");
        }
        // text_color must be a string that Color.parseColor accepts, such as #RRGGBB. Otherwise it
        // throws IllegalArgumentException and the lists below are never filled.
        changeStore.getShapeBuilder().setShapeStrokeColor(Color.parseColor(memberCardEntity.getText_color())).into(changeStore);
        memName.setTextColor(Color.parseColor(memberCardEntity.getText_color()));
        memStore.setTextColor(Color.parseColor(memberCardEntity.getText_color()));
        meter.setTextColor(Color.parseColor(memberCardEntity.getText_color()));
        changeStore.setTextColor(Color.parseColor(memberCardEntity.getText_color()));
        intoImg(memberCardEntity.getBadge(), logo);
        // Selects a variant from card_id. Ids 0 and 1 select position 0, id 2 selects position 1,
        // and id 3 selects position 2. Any other id leaves every variant unselected. Ids 2 and 3
        // need at least two and three entries in card_list.
        switch (card_id) {
            case 0:
            case 1:
                memberCardEntity.getCard_list().get(0).setSelect(true);
                break;
            case 2:
                memberCardEntity.getCard_list().get(1).setSelect(true);
                break;
            case 3:
                memberCardEntity.getCard_list().get(2).setSelect(true);
                break;
        }
        memberTabAdapter.setNewInstance(memberCardEntity.getBenefits());
        memberVipAdapter.setNewInstance(memberCardEntity.getCard_list());
        memberProjectAdapter.setNewInstance(memberCardEntity.getCard_projects());
        memberSendProjectAdapter.setNewInstance(memberCardEntity.getSend_projects());
    }

    @OnClick(R.id.changeStore)
    public void onClick() {
        grounding();
    }

    private void grounding() {
        if (memberCardEntity == null) {
            return;
        }
        // Sends the opposite state: a marketable value of 1 sends 2, and anything else sends 1.
        if (memberCardEntity.getIs_shop_marketable() == 1) {
            grouding = 2;
        } else {
            grouding = 1;
        }
        OkGo.<JddResponse<MemberCardListEntity>>post(HttpUrls.BASEURL)
                .params("method", "card.shelves")
                .params("card_id", card_id)
                .params("status", grouding)
                .execute(new JsonCallback<JddResponse<MemberCardListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MemberCardListEntity>> response) {
                        // Only a true status updates the cached flag and the label. On a false
                        // status nothing changes and no message is shown.
                        if (response.body().status) {
                            // Writes back 1 or 2, so after the first successful toggle the flag
                            // alternates between these two values.
                            memberCardEntity.setIs_shop_marketable(grouding);
                            if (memberCardEntity.getIs_shop_marketable() == 1) {
                                changeStore.setText("下架");
                            } else {
                                changeStore.setText("上架");
                            }
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }
}
