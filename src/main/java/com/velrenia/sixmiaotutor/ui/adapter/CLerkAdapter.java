/*
 * Lists staff members with nickname, role name, mobile and an avatar that Glide loads and crops to
 * a circle. Taps on the modify and premission views go to the adapter's item-child click listener,
 * so the screen can act on that member.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;

public class CLerkAdapter extends BaseQuickAdapter<ClerkEntity.ListBean, BaseViewHolder> {
    public CLerkAdapter(int position) {
        super(position);
        addChildClickViewIds(R.id.modify,R.id.premission);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ClerkEntity.ListBean s) {
        // Each setter returns the holder, so all the row's text fields are filled in one chain.
        baseViewHolder.setText(R.id.name,s.getNickname())
                .setText(R.id.cherkName,s.getRole_name())
                .setText(R.id.mobile,s.getMobile())
                .setText(R.id.name,s.getNickname());
        Glide.with(getContext()).load(s.getAvatar()).circleCrop()
                .into((ImageView) baseViewHolder.getView(R.id.img));
    }
}
