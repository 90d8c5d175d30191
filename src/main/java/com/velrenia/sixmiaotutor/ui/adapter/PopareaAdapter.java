/*
 * Binds an area option row for a popup: the child entry's label and a checkbox that mirrors its
 * select flag.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreCityEntity;

public class PopareaAdapter extends BaseQuickAdapter<StoreCityEntity.ChildrenBean, BaseViewHolder> {

    public PopareaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StoreCityEntity.ChildrenBean item) {
        viewHolder.setText(R.id.areaName, item.getLabel());
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.checkbox);
        // Both branches write the checkbox, so a reused row drops the previous entry's tick.
        // Selection lives in the data and is changed before rebinding.
        if (item.isSelect()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
