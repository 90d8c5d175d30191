/*
 * Lists the cost breakdown of an account statement, writing each entry's name and amount as text
 * into the supplied row layout. The amount is shown exactly as the entry gives it, with no
 * formatting.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StatementOfAccountDetailEntity;

public class ExpenditureAdapter extends BaseQuickAdapter<StatementOfAccountDetailEntity.CostDescBean,BaseViewHolder> {
    public ExpenditureAdapter(int position) {
        super(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StatementOfAccountDetailEntity.CostDescBean s) {
        baseViewHolder.setText(R.id.name,s.getName());
        baseViewHolder.setText(R.id.cost,s.getAmount());
    }
}
