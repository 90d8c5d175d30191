/*
 * Shows one review photo URL per row, loaded by Glide into the img view with RoundedCorners(20),
 * which gives a 20-pixel corner radius.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;

public class CommentImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public CommentImgAdapter(int position) {
        super(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        Glide.with(getContext()).load(s).transform(new RoundedCorners(20))
                .into((ImageView) baseViewHolder.getView(R.id.img));
    }
}
