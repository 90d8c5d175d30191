/*
 * Binds one reservation row per ListBean: it fills the text fields, picks the status label and the
 * visible action buttons from the numeric status, shows a reminder line when one is set, nests a
 * horizontal list of name labels, and loads a cover image. Taps on the registered child views go
 * to whatever child click listener the owning screen installs on this adapter, not to the row
 * click listener.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;

public class ReservationAdapter extends BaseQuickAdapter<ReservationListEntity.ListBean, BaseViewHolder> {
    public ReservationAdapter(int layoutResId) {
        super(layoutResId);
        // These seven ids must exist in the row layout; taps on them are routed to the child click
        // listener.
        addChildClickViewIds(R.id.more, R.id.tixing, R.id.lianxi,R.id.hexiao,R.id.shanchu,R.id.teacherName,R.id.hexiaoName);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReservationListEntity.ListBean item) {
        holder.setText(R.id.orderId,"预约时间："+item.getAppointment_day())
                .setText(R.id.projectName,item.getProject_name())
                .setText(R.id.teacherName,item.getShop_name())
                .setText(R.id.userName,item.getNickname())
                .setText(R.id.hexiaoName,item.getAddress());
        holder.setText(R.id.coupon,item.getAddon());
        holder.setText(R.id.momo,item.getMemo());
        // Status 2 shows more, tixing, lianxi and hexiao and hides shanchu. Status 3 hides more
        // and hexiao and shows shanchu. Statuses 4 and 5 also hide tixing. Any other value matches
        // no case, so a recycled holder keeps the buttons and status text of its previous item.
        switch (item.getStatus()){
            case 2:
                holder.setGone(R.id.more,false);
                holder.setGone(R.id.tixing,false);
                holder.setGone(R.id.lianxi,false);
                // Both status 2 and status 3 set the tixing label, because a recycled holder would
                // otherwise keep the label from the other case.
                holder.setText(R.id.tixing,"设置提醒");
                holder.setGone(R.id.shanchu,true);
                holder.setGone(R.id.hexiao,false);
                holder.setText(R.id.orderStatus,"预约中");
                holder.setTextColor(R.id.orderStatus,getContext().getColor(R.color.colorPrimary));
                break;
            case 3:
                holder.setGone(R.id.more,true);
                holder.setGone(R.id.tixing,false);
                holder.setText(R.id.tixing,"设置备注");
                holder.setGone(R.id.lianxi,false);
                holder.setGone(R.id.shanchu,false);
                holder.setGone(R.id.hexiao,true);
                holder.setText(R.id.orderStatus,"已核销");
                holder.setTextColor(R.id.orderStatus,getContext().getColor(R.color.color666));
                break;
            case 4:
                holder.setGone(R.id.more,true);
                holder.setGone(R.id.tixing,true);
                holder.setGone(R.id.lianxi,false);
                holder.setGone(R.id.shanchu,false);
                holder.setGone(R.id.hexiao,true);
                holder.setText(R.id.orderStatus,"已取消");
                holder.setTextColor(R.id.orderStatus,getContext().getColor(R.color.color666));
                break;
            case 5:
                holder.setGone(R.id.more,true);
                holder.setGone(R.id.tixing,true);
                holder.setGone(R.id.lianxi,false);
                holder.setGone(R.id.shanchu,false);
                holder.setGone(R.id.hexiao,true);
                holder.setText(R.id.orderStatus,"已过期");
                holder.setTextColor(R.id.orderStatus,getContext().getColor(R.color.color666));
                break;
        }

        // A null or empty remind hides the notice line. Otherwise a value such as "10:00" shows as
        // "将于10:00提醒您".
        if(TextUtils.isEmpty(item.getRemind())){
            holder.setGone(R.id.notice,true);
        }else {
            holder.setGone(R.id.notice,false);
            holder.setText(R.id.notice,"将于"+item.getRemind()+"提醒您");
        }

        RecyclerView recycleLabel = holder.getView(R.id.recycleLabel);
        recycleLabel.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));

        // A new label adapter is built on every bind, so the nested list shows only this item's
        // name_labels, even in a recycled row.
        StoreLableAdapter adapter = new StoreLableAdapter(R.layout.item_storelable);
        adapter.setNewInstance(item.getName_labels());
        recycleLabel.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        recycleLabel.setAdapter(adapter);


        // Loading into the ImageView replaces any request still pending on the recycled view.
        // RoundedCorners(4) gives a 4-pixel corner radius.
        Glide.with(getContext()).
                load(item.getImage_url())
                .transform(new RoundedCorners(4))
                .into((ImageView) holder.getView(R.id.img));
    }
}
