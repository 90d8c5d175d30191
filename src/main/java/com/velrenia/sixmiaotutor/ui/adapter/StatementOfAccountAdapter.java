/*
 * Binds one statement row, with the month as the title and the profit time as the date. No child
 * views are registered, so only whole-row clicks can be handled.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StatementOfAccountListEntity;

public class StatementOfAccountAdapter extends BaseQuickAdapter<StatementOfAccountListEntity.ListBean, BaseViewHolder> {
    public StatementOfAccountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StatementOfAccountListEntity.ListBean item) {
        holder.setText(R.id.title,item.getMonth());
        holder.setText(R.id.date,item.getProfit_time());
    }
}
