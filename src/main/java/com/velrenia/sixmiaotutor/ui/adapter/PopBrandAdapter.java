/*
 * Binds a brand option row for a selection popup: the name, a Glide-loaded logo, and a checkbox
 * that mirrors the item's select flag.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreBrandEntity;

public class PopBrandAdapter extends BaseQuickAdapter<StoreBrandEntity, BaseViewHolder> {

    public PopBrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StoreBrandEntity item) {
        viewHolder.setText(R.id.areaName, item.getName());
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.checkbox);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.img);
        Glide.with(getContext()).load(item.getLogo())
                .into(imageView);
        // The checkbox only reflects item state, because no listener is attached here; changing a
        // brand means setting isSelect on the data and rebinding. Writing both true and false
        // clears any state left by a recycled row.
        if (item.isSelect()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
