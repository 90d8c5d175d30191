/*
 * Binds navigation-bar entries from the index data, each cell showing a name and an icon that
 * Glide loads from the entry's img address.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.IndexEntity;

public class MainTabAdapter extends BaseQuickAdapter<IndexEntity.NavbarBean, BaseViewHolder> {

    public MainTabAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, IndexEntity.NavbarBean navbarBean) {

        holder.setText(R.id.text, navbarBean.getName());
        ImageView img = holder.getView(R.id.img);
        // Loading into the same ImageView replaces any earlier Glide request on it, so a recycled
        // cell does not end up with another entry's icon.
        Glide.with(getContext()).load(navbarBean.getImg()).into(img);
    }
}
