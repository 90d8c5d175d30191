/*
 * Shows one image per study entry with 20-pixel rounded corners and binds no text.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StudyEntiy;

public class StudyAdapter extends BaseQuickAdapter<StudyEntiy, BaseViewHolder> {
    public StudyAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, StudyEntiy item) {
        // Loading into the same ImageView on a rebind replaces Glide's earlier request for that
        // view, so a recycled row does not end up with another item's image.
        Glide.with(getContext())
                .load(item.getImage())
                .transform(new RoundedCorners(20))
                .into((ImageView) holder.getView(R.id.img));
    }

}
