/*
 * Binds member tab entries into cells with a name and an icon that Glide loads from the entry's
 * src address.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberTabEntity;

public class MemberTabAdapter extends BaseQuickAdapter<MemberTabEntity, BaseViewHolder> {

    public MemberTabAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, MemberTabEntity navbarBean) {

        holder.setText(R.id.text, navbarBean.getName());
        ImageView img = holder.getView(R.id.img);
        // Loading into the same ImageView replaces the earlier request, so a recycled cell shows
        // only this entry's icon.
        Glide.with(getContext()).load(navbarBean.getSrc()).into(img);
    }
}
