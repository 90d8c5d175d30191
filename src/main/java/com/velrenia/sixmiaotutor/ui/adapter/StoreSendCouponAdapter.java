/*
 * Binds coupon rows with counts, description, end time, face value and a threshold line. Clicks on
 * four action views (send, toufang, del, modify) go to the item-child click listener.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.activity.project.SendCouponEntity;

public class StoreSendCouponAdapter extends BaseQuickAdapter<SendCouponEntity.ListBean, BaseViewHolder> {
    public StoreSendCouponAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.send, R.id.toufang, R.id.del, R.id.modify);
    }


    @Override
    protected void convert(BaseViewHolder holder, SendCouponEntity.ListBean item) {
        // Joining each value with "" turns the counts, date and price into Strings before setText
        // receives them.
        holder.setText(R.id.name, item.getName())
                .setText(R.id.guige, item.getBrief())
                .setText(R.id.ysy, item.getUsed_nums() + "")
                .setText(R.id.yzs, item.getSend_nums() + "")
                .setText(R.id.ygq, item.getExpire_nums() + "")
                .setText(R.id.dlq, item.getRemaining_nums() + "")
                .setText(R.id.project, item.getUse_desc() + "")
                .setText(R.id.date, item.getEtime() + "")
                .setText(R.id.price, item.getFace_value() + "")
                .setText(R.id.man, "满￥" + item.getUse_amount() + "减￥" + item.getFace_value());
        Glide.with(getContext())
                .load(item.getImage_url())
                .transform(new RoundedCorners(4))
                .into((ImageView) holder.getView(R.id.img));
    }
}
