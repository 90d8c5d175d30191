/*
 * Binds a clerk entry's name and a checkbox whose checked state comes only from the item's
 * isSelect flag.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;

public class SelectPositionAdapter extends BaseQuickAdapter<ClerkEntity.ListBean, BaseViewHolder> {
    public SelectPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClerkEntity.ListBean item) {
        holder.setText(R.id.name, item.getName());
        CheckBox view = (CheckBox)holder.getView(R.id.checkbox);
        // The checkbox is reset from the item on every bind. To toggle a selection, update
        // isSelect and notify the adapter, or the change is lost when the row is recycled.
        view.setChecked(item.isSelect());
    }
}
