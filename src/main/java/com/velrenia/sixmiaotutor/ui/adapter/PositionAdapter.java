/*
 * Binds only the name text of each position row. The constructor registers the modify and
 * premission views so the host can handle their taps through the adapter's child-click listener.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;

public class PositionAdapter extends BaseQuickAdapter<ClerkEntity.ListBean, BaseViewHolder> {


    public PositionAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.modify, R.id.premission);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ClerkEntity.ListBean item) {
        viewHolder.setText(R.id.name, item.getName());
    }


}
