/*
 * Holds StudyEntiy items in rows inflated from the given layout, and convert writes nothing to the
 * views, so each row shows only the layout's static content.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.entity.StudyEntiy;

public class BAdapter extends BaseQuickAdapter<StudyEntiy, BaseViewHolder> {
    public BAdapter(int position) {
        super(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StudyEntiy s) {

    }
}
