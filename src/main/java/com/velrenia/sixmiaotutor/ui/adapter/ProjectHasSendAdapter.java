/*
 * Binds rows of a sent-project list, with a layout chosen by a status fixed at construction.
 * Status 1 shows received records with an expiry time and the bottom button line. Status 2 shows
 * used records with tutor and shop names. Status 3 shows expired records with neither. Every row
 * also builds a fresh horizontal label list from the item's name labels and loads its image with
 * 4-pixel rounded corners; because the status is shared by all rows, a list for another status
 * needs another adapter.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectHasSendEntity;

public class ProjectHasSendAdapter extends BaseQuickAdapter<ProjectHasSendEntity.ListBean, BaseViewHolder> {
    /**
     * Read on every convert call to pick which texts and views each row shows.
     */
    int status;

    public ProjectHasSendAdapter(int layoutResId, int status) {
        super(layoutResId);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProjectHasSendEntity.ListBean item) {
        viewHolder.setText(R.id.projectName, item.getProject_name())
                .setText(R.id.orderId, item.getOrder_id())
                .setText(R.id.coupon, item.getBrief());
        // Each case sets the visibility of all five toggled views, so a recycled holder never
        // keeps the previous layout. A status outside 1 to 3 sets none of them and leaves the
        // status, time and visibility as they were last bound.
        switch (status) {
            case 1:
                viewHolder.setText(R.id.lqsj, item.getCtime())
                        .setText(R.id.orderStatus, "已领取")
                        .setText(R.id.lqkh, item.getNickname())
                        .setText(R.id.time, "过期时间：")
                        .setText(R.id.useTime, item.getVtime());
                viewHolder.setGone(R.id.teacherName, true);
                viewHolder.setGone(R.id.storeName, true);
                viewHolder.setGone(R.id.teacher, true);
                viewHolder.setGone(R.id.store, true);
                // Only received records keep the button line; used and expired records hide it.
                viewHolder.setGone(R.id.buttonLine, false);
                break;
            case 2:
                viewHolder.setText(R.id.lqsj, item.getCtime())
                        .setText(R.id.lqkh, item.getNickname())
                        .setText(R.id.orderStatus, "已使用")
                        .setText(R.id.time, "使用时间：")
                        .setText(R.id.teacherName, item.getTutor_name())
                        .setText(R.id.storeName, item.getShop_name())
                        .setText(R.id.useTime, item.getVtime());
                viewHolder.setGone(R.id.teacherName, false);
                viewHolder.setGone(R.id.storeName, false);
                viewHolder.setGone(R.id.teacher, false);
                viewHolder.setGone(R.id.store, false);
                viewHolder.setGone(R.id.buttonLine, true);
                break;
            case 3:
                viewHolder.setText(R.id.lqsj, item.getCtime())
                        .setText(R.id.lqkh, item.getNickname())
                        .setText(R.id.orderStatus, "已失效")
                        .setText(R.id.time, "过期时间：")
                        .setText(R.id.useTime, item.getVtime());
                viewHolder.setGone(R.id.teacherName, true);
                viewHolder.setGone(R.id.storeName, true);
                viewHolder.setGone(R.id.teacher, true);
                viewHolder.setGone(R.id.store, true);
                viewHolder.setGone(R.id.buttonLine, true);
                break;
        }
        // A new StoreLableAdapter and layout manager replace whatever the recycled holder had, so
        // the labels always match this item.
        RecyclerView recycleLabel = (RecyclerView) viewHolder.findView(R.id.recycleLabel);
        StoreLableAdapter storeLableAdapter = new StoreLableAdapter(R.layout.item_storelable);
        recycleLabel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycleLabel.setAdapter(storeLableAdapter);
        storeLableAdapter.setNewInstance(item.getName_labels());
        Glide.with(getContext()).load(item.getImage_url())
                .transform(new RoundedCorners(4))
                .into((ImageView) viewHolder.getView(R.id.img));
    }
}
