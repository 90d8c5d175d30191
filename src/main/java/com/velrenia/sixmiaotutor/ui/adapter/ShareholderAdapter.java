/*
 * Binds one shareholder row: nickname, profit text, share percentage and a circular avatar.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StatementOfAccountDetailEntity;

public class ShareholderAdapter extends BaseQuickAdapter<StatementOfAccountDetailEntity.ShareholderListBean, BaseViewHolder> {
    public ShareholderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StatementOfAccountDetailEntity.ShareholderListBean item) {
        holder.setText(R.id.name, item.getNickname());
        holder.setText(R.id.sums, item.getProfit());
        // Only the percent sign and prefix are added. A share_bili of 25 shows as "股份占比25%".
        holder.setText(R.id.zhanbi, "股份占比" + item.getShare_bili() + "%");
        Glide.with(getContext()).load(item.getAvatar())
                .circleCrop()
                .into((ImageView)holder.getView(R.id.img));
    }

}
