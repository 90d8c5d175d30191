/*
 * Binds each agreement list entry's title into the text view of the supplied row layout. No child
 * views are registered for clicks, so only whole-row clicks can be handled.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.AgreeEntity;

public class AgreeAdapter extends BaseQuickAdapter<AgreeEntity.ListBean, BaseViewHolder> {
    public AgreeAdapter(int position) {
        super(position);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AgreeEntity.ListBean s) {
        baseViewHolder.setText(R.id.text, s.getTitle());
    }
}
