/*
 * Renders top-level permission groups with a name, a checkbox image and a line view whose
 * background marks the group now selected. Two separate flags drive the row: isChecked for the
 * checkbox icon and isSelect for the highlight.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.PermissionEntity;

public class AddPermissionFatherAdapter extends BaseQuickAdapter<PermissionEntity, BaseViewHolder> {
    public AddPermissionFatherAdapter(int position) {
        super(position);
        addChildClickViewIds(R.id.checkbox);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PermissionEntity s) {
        baseViewHolder.setText(R.id.text,s.getName());
        // As in the child list, only the string "1" shows the selected icon, and anything else,
        // null included, shows the plain one.
        if("1".equals(s.getIsChecked())){
            baseViewHolder.setImageResource(R.id.checkbox,R.mipmap.ic_mangerselect_s);
        }else{
            baseViewHolder.setImageResource(R.id.checkbox,R.mipmap.ic_mangerselect);
        }
        // A selected group gets a white line background and every other group gets the light grey
        // one.
        if(s.isSelect()){
            baseViewHolder.setBackgroundColor(R.id.line,getContext().getColor(R.color.white));
        }else{
            baseViewHolder.setBackgroundColor(R.id.line,getContext().getColor(R.color.colorf4f4f4));
        }
    }
}
