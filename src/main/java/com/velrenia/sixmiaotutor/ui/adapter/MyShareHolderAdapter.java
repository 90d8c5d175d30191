/*
 * Binds each entry's nickname, an "ID:"-prefixed user id and a circle-cropped Glide avatar into a
 * row of the given layout, with no child clicks registered.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MyShareHolderEntity;

public class MyShareHolderAdapter extends BaseQuickAdapter<MyShareHolderEntity, BaseViewHolder> {

    public MyShareHolderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MyShareHolderEntity item) {
        viewHolder.setText(R.id.name, item.getNickname());
        // The id is concatenated into the string, so a numeric id such as 42 shows as "ID:42".
        viewHolder.setText(R.id.userid, "ID:" + item.getUser_id());
        Glide.with(getContext()).load(item.getAvatar()).circleCrop()
                .into((ImageView) viewHolder.getView(R.id.img));
    }
}
