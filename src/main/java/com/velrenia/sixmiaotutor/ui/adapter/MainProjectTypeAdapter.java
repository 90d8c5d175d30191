/*
 * Binds project-type entries to rows, showing each name and marking the entry whose isSelect flag
 * is set. A selected row reveals the R.id.view indicator and uses color333 text; others hide the
 * indicator and use color666.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectTypeEntity;

public class MainProjectTypeAdapter extends BaseQuickAdapter<ProjectTypeEntity, BaseViewHolder> {

    public MainProjectTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjectTypeEntity projectTypeEntity) {
        holder.setText(R.id.text, projectTypeEntity.getName());
        // Both branches set visibility and text color because recycled rows would otherwise keep
        // the previous item's look.
        if (projectTypeEntity.isSelect()) {
            holder.setGone(R.id.view, false);
            holder.setTextColor(R.id.text, getContext().getColor(R.color.color333));
        } else {
            holder.setGone(R.id.view, true);
            holder.setTextColor(R.id.text, getContext().getColor(R.color.color666));
        }
    }
}
