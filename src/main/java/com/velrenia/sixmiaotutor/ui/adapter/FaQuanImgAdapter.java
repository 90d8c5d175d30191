/*
 * Displays a list of image URLs, each loaded by Glide into the img view of the given layout.
 * Unlike the review photo adapter, it takes its data in the constructor and does no corner
 * rounding.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;

import java.util.List;

public class FaQuanImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public FaQuanImgAdapter(int layoutResId,@Nullable List<String> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        Glide.with(getContext()).load(s).into((ImageView) baseViewHolder.getView(R.id.img));
    }
}
