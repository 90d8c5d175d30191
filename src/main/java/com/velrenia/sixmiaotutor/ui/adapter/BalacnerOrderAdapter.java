/*
 * Shows balance-change records with their type, memo, time and money as text, and tints the amount
 * by its sign.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.BalanceEntity;

public class BalacnerOrderAdapter extends BaseQuickAdapter<BalanceEntity, BaseViewHolder> {
    public BalacnerOrderAdapter(int position) {
        super(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BalanceEntity item) {
        baseViewHolder.setText(R.id.title, item.getType());
        baseViewHolder.setText(R.id.content, item.getMemo());
        baseViewHolder.setText(R.id.date, item.getCtime());
        baseViewHolder.setText(R.id.balance, item.getMoney());
        // The sign is read from the text itself: "-8.00" gets the neutral color, and any other
        // string, such as "12.50", gets the primary color. getMoney must not return null here,
        // because startsWith is called on it.
        if (item.getMoney().startsWith("-")) {
            baseViewHolder.setTextColor(R.id.balance, getContext().getColor(R.color.color333));
        } else {
            baseViewHolder.setTextColor(R.id.balance, getContext().getColor(R.color.colorPrimary));
        }
    }
}
