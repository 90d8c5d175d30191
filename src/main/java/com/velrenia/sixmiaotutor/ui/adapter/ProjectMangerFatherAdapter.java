/*
 * Binds a category row in a side list: its name, a select icon switched between two drawables by
 * the select flag, and a white or grey f4f4f4 background set by the check flag. The select icon is
 * registered as a child click so the host can toggle it.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectMangerEntity;

public class ProjectMangerFatherAdapter extends BaseQuickAdapter<ProjectMangerEntity, BaseViewHolder> {
    public ProjectMangerFatherAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.checkbox);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProjectMangerEntity item) {
        viewHolder.setText(R.id.text, item.getCat_name());
        // Select and check are separate flags: select drives the icon, and check marks the
        // highlighted row.
        if (item.isSelect()) {
            viewHolder.setImageResource(R.id.checkbox, R.mipmap.ic_mangerselect_s);
        } else {
            viewHolder.setImageResource(R.id.checkbox, R.mipmap.ic_mangerselect);
        }
        if (item.isCheck()) {
            viewHolder.setBackgroundColor(R.id.line, getContext().getColor(R.color.white));
        } else {
            viewHolder.setBackgroundColor(R.id.line, getContext().getColor(R.color.colorf4f4f4));
        }
    }
}
