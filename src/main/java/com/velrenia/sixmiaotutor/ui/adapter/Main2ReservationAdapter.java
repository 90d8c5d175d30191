/*
 * Renders reservation orders with the order number, project, teacher, customer, add-on, amount,
 * shop and appointment time. Each row also shows a status label with a matching time line, a
 * rounded project image, and a horizontal strip of name labels. Taps on the more, tixing, lianxi,
 * hexiao and shanchu views are registered for the item-child click listener.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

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

public class Main2ReservationAdapter extends BaseQuickAdapter<ReservationListEntity.ListBean, BaseViewHolder> {
    public Main2ReservationAdapter(int position) {
        super(position);
        addChildClickViewIds(R.id.more, R.id.tixing, R.id.lianxi, R.id.hexiao, R.id.shanchu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ReservationListEntity.ListBean item) {
        // Fixed prefixes are joined onto the data, so order id 1024 shows as "订单编号：1024" and
        // amount 99 shows as "￥99".
        baseViewHolder.setText(R.id.orderId, "订单编号：" + item.getOrder_id())
                .setText(R.id.projectName, item.getProject_name())
                .setText(R.id.teacherName, item.getReal_name())
                .setText(R.id.userName, item.getNickname())
                .setText(R.id.coupon, item.getAddon())
                .setText(R.id.amount, "￥" + item.getAmount())
                .setText(R.id.momo, item.getShop_name())
                .setText(R.id.yuyueDate, item.getAppointment_time());
        // Status 2 is shown as pending and clears both time texts, so a recycled row drops an old
        // time. Statuses 3, 4 and 5 each set a time label and show etime, cancel_time or vtime to
        // match. Any other status leaves the status and time views as the recycled row had them.
        switch (item.getStatus()) {
            case 2:
                baseViewHolder.setText(R.id.orderStatus, "预约中");
                baseViewHolder.setTextColor(R.id.orderStatus, getContext().getColor(R.color.colorPrimary));
                baseViewHolder.setText(R.id.hexiaoText, "");
                baseViewHolder.setText(R.id.hexiaoName, "");
                break;
            case 3:
                baseViewHolder.setText(R.id.orderStatus, "已核销");
                baseViewHolder.setTextColor(R.id.orderStatus, getContext().getColor(R.color.color666));
                baseViewHolder.setText(R.id.hexiaoText, "核销时间：");
                baseViewHolder.setText(R.id.hexiaoName, item.getEtime());
                break;
            case 4:
                baseViewHolder.setText(R.id.orderStatus, "已取消");
                baseViewHolder.setTextColor(R.id.orderStatus, getContext().getColor(R.color.color666));
                baseViewHolder.setText(R.id.hexiaoText, "取消时间：");
                baseViewHolder.setText(R.id.hexiaoName, item.getCancel_time());
                break;
            case 5:
                baseViewHolder.setText(R.id.orderStatus, "已失效");
                baseViewHolder.setTextColor(R.id.orderStatus, getContext().getColor(R.color.color666));
                baseViewHolder.setText(R.id.hexiaoText, "失效时间：");
                baseViewHolder.setText(R.id.hexiaoName, item.getVtime());
                break;
        }
        // RoundedCorners(4) rounds the project image with a 4-pixel corner radius.
        Glide.with(getContext()).load(item.getImage_url())
                .transform(new RoundedCorners(4))
                .into((ImageView) baseViewHolder.getView(R.id.img));
        RecyclerView lableRecyle = baseViewHolder.getView(R.id.recycleLabel);
        lableRecyle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // A new StoreLableAdapter is built on each bind and given this order's labels, so a
        // recycled row never keeps another order's labels.
        StoreLableAdapter storeLableAdapter = new StoreLableAdapter(R.layout.item_storelable);
        lableRecyle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        lableRecyle.setAdapter(storeLableAdapter);
        storeLableAdapter.setNewInstance(item.getName_labels());
    }
}
