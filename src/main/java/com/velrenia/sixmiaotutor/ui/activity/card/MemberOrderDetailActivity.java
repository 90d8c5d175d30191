/*
 * Shows one member card order: the buyer's nickname, mobile number and avatar, the card badge, its
 * benefits, its projects and the order's used-project list. initData takes the order id from the
 * extras and initView sets up the three lists. setEvent sends card.orderCardDetail, and setData
 * fills the views and lists from the response. A response without data closes the screen instead
 * of showing an empty page.
 */
package com.velrenia.sixmiaotutor.ui.activity.card;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberOrderDetailEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MemberCardOrderDetailUsedAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MemberProjectAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MemberTabAdapter;

@Layout(R.layout.activity_member_order_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class MemberOrderDetailActivity extends BActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.memBg)
    ImageView memBg;
    @BindView(R.id.memName)
    TextView memName;
    @BindView(R.id.memStore)
    TextView memStore;
    @BindView(R.id.memText)
    TextView memText;
    @BindView(R.id.hasDay)
    TextView hasDay;
    @BindView(R.id.recycleTab)
    RecyclerView recycleTab;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.memProject)
    TextView memProject;
    @BindView(R.id.recycleProject)
    RecyclerView recycleProject;
    @BindView(R.id.recyclex)
    RecyclerView recyclex;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userMobile)
    TextView userMobile;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.menLine)
    ConstraintLayout menLine;
    private MemberTabAdapter memberTabAdapter;
    private MemberProjectAdapter memberProjectAdapter;
    private MemberCardOrderDetailUsedAdapter memberCardOrderDetailUsedAdapter;
    /**
     * Taken as a String from the extra named id and posted as order_id. The card detail screen in
     * this package reads its id with getInt instead.
     */
    private String order_id;

    @Override
    public void initView() {
        // Benefits appear four per row, the same grid used on the card detail screen.
        memberTabAdapter = new MemberTabAdapter(R.layout.item_membertab);
        recycleTab.setLayoutManager(new GridLayoutManager(me, 4));
        recycleTab.setAdapter(memberTabAdapter);
        // The extra argument 1 selects a different MemberProjectAdapter constructor from the one
        // the card detail screen uses, which passes only the layout.
        memberProjectAdapter = new MemberProjectAdapter(R.layout.item_memberproject,1);
        recycleProject.setLayoutManager(new LinearLayoutManager(me));
        recycleProject.setAdapter(memberProjectAdapter);
        // Used projects from order_list fill this vertical list in setData.
        memberCardOrderDetailUsedAdapter = new MemberCardOrderDetailUsedAdapter(R.layout.item_memberorderdetailusedproject);
        recyclex.setLayoutManager(new LinearLayoutManager(me));
        recyclex.setAdapter(memberCardOrderDetailUsedAdapter);
    }

    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void initData(JumpParameter extraData) {
        order_id = extraData.getString("id");
    }

    private void getData() {
        OkGo.<JddResponse<MemberOrderDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "card.orderCardDetail")
                .params("order_id", order_id)
                .execute(new JsonCallback<JddResponse<MemberOrderDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MemberOrderDetailEntity>> response) {
                        // Only the data field is passed on, and a null one ends the activity in
                        // setData.
                        setData(response.body().data);
                    }
                });
    }

    private void setData(MemberOrderDetailEntity memberOrderDetailEntity) {
        if (memberOrderDetailEntity == null) {
            // finish closes the screen and return skips filling the views, so nothing below runs
            // with a null entity.
            finish();
            return;
        }
        userMobile.setText(memberOrderDetailEntity.getMobile());
        userName.setText(memberOrderDetailEntity.getNickname());
        // The avatar is drawn as a circle into memBg, and the badge goes into img.
        intoCircleImg(memberOrderDetailEntity.getAvatar(), memBg);
        intoImg(memberOrderDetailEntity.getBadge(), img);
        // Each setNewInstance replaces an adapter's whole list with the matching list from this
        // response.
        memberTabAdapter.setNewInstance(memberOrderDetailEntity.getBenefits());
        memberProjectAdapter.setNewInstance(memberOrderDetailEntity.getCard_projects());
        memberCardOrderDetailUsedAdapter.setNewInstance(memberOrderDetailEntity.getOrder_list());
    }
}
