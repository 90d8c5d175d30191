/*
 * Binds member card order rows: order number, card name, dates, customer, shop, remaining days and
 * remaining-over-total project count. Each row also gets a status label, a card-type label and a
 * rounded cover image. The five action views are registered for child clicks, so the screen
 * handles all of them through one listener keyed by view id. Card status sets both the status
 * label and whether the expiry label and date appear.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberCardOrderListEntity;

public class MemberCardOrderAdapter extends BaseQuickAdapter<MemberCardOrderListEntity.ListBean, BaseViewHolder> {

    public MemberCardOrderAdapter(int layoutResId) {
        super(layoutResId);
        // 三个点、提醒、联系客户、核销、删除
        addChildClickViewIds(R.id.more,R.id.tixing,R.id.lianxi,R.id.hexiao,R.id.shanchu);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCardOrderListEntity.ListBean listBean) {
        // shixiaoDate and daoqiDate both show etime; hasProject reads 剩余项目3/10 when remaining_nums
        // is 3 and nums is 10.
        holder.setText(R.id.orderId,"订单编号："+listBean.getOrder_id())
                .setText(R.id.projectName,listBean.getCard_name())
                .setText(R.id.orderDate,listBean.getCtime())
                .setText(R.id.userName,listBean.getNickname())
                .setText(R.id.storeName,listBean.getShop_name())
                .setText(R.id.shixiaoDate,listBean.getEtime())
                .setText(R.id.hasDay,"剩余"+listBean.getRemaining_days()+"天")
                .setText(R.id.hasProject,"剩余项目"+listBean.getRemaining_nums()+"/"+listBean.getNums())
                .setText(R.id.daoqiDate,listBean.getEtime());
        // 1.使用中 2.已失效
        switch (listBean.getCard_status()){
            // Status 1 hides the expiry label and date and status 2 shows them; any other
            // card_status leaves label, color and visibility as last bound.
            case 1:
                holder.setText(R.id.orderStatus,"使用中");
                holder.setTextColor(R.id.orderStatus,getContext().getColor(R.color.colorPrimary));

                holder.setGone(R.id.shixiaoText,true);
                holder.setGone(R.id.shixiaoDate,true);
                break;
            case 2:
                holder.setGone(R.id.shixiaoText,false);
                holder.setGone(R.id.shixiaoDate,false);
                holder.setText(R.id.orderStatus,"已失效");
                holder.setTextColor(R.id.orderStatus,getContext().getColor(R.color.color666));
                break;
        }
        // 1.月卡 2.季卡 3.年卡
        switch (listBean.getCard_type()){
            // Card types outside 1 to 3 leave cardType with its previous text.
            case 1:
                holder.setText(R.id.cardType,"月卡");
                break;
            case 2:
                holder.setText(R.id.cardType,"季卡");
                break;
            case 3:
                holder.setText(R.id.cardType,"年卡");
                break;
        }

        // The cover image gets 4-pixel rounded corners, the same radius as the member card icon.
        RequestBuilder requestBuilder
                = Glide
                .with(getContext())
                .load(listBean.getImage_url())
                .transform(new RoundedCorners(4));

        requestBuilder.into((ImageView) holder.getView(R.id.img));

    }
}
