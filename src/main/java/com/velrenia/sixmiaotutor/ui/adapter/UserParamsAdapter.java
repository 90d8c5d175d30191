/*
 * Binds selectable option rows that show a name and a checkbox mirroring each item's select flag.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.UserParamsEntity;

public class UserParamsAdapter extends BaseQuickAdapter<UserParamsEntity.MarriageBean, BaseViewHolder> {
    public UserParamsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, UserParamsEntity.MarriageBean item) {
        holder.setText(R.id.title, item.getName());
        CheckBox checkBox = holder.getView(R.id.checkbox);
        // Set on every bind so a recycled checkbox shows this item's state. The adapter never
        // writes the selection back to the item.
        checkBox.setChecked(item.isSelect());
    }
}
