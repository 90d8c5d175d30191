/*
 * Lists the names of chosen projects. Each row has a delete control whose taps reach the screen's
 * child click listener.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectListEntity;

public class SelectProjectAdapter extends BaseQuickAdapter<ProjectListEntity, BaseViewHolder> {
    public SelectProjectAdapter(int layoutResId) {
        super(layoutResId);
        // The layout must contain R.id.del; it is the only child view registered for clicks.
        addChildClickViewIds(R.id.del);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProjectListEntity item) {
        holder.setText(R.id.name, item.getName());
    }
}
