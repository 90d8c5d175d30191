/*
 * Binds one shared user row: nickname, level, service count, time, a circular avatar, and a follow
 * button whose colour and label reflect is_follow. Taps on the follow button reach the screen's
 * child click listener.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.allen.library.shape.ShapeButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ShareUserListEntity;

public class ShareUserAdapter extends BaseQuickAdapter<ShareUserListEntity, BaseViewHolder> {
    public ShareUserAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.guanzhu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShareUserListEntity item) {
        // Appending "" makes the level a string, so setText does not read the number as a string
        // resource id.
        holder.setText(R.id.name,item.getNickname())
                .setText(R.id.level,item.getLevel()+"")
                .setText(R.id.times,"服务项目次数："+item.getService_cnt()+"次")
                .setText(R.id.date,item.getCtime());
        Glide.with(getContext()).load(item.getAvatar())
                .circleCrop()
                .into((ImageView) holder.getView(R.id.img));
        ShapeButton shapeButton = holder.getView(R.id.guanzhu);
        // An is_follow of 1 gives a grey "已关注" button; any other value gives a primary-colour "关注"
        // button. Both branches set colour and text, so recycled rows never show stale follow
        // state.
        if(item.getIs_follow()==1){
            shapeButton.getShapeBuilder().setShapeSolidColor(getContext().getColor(R.color.colorCCC)).into(shapeButton);
            holder.setText(R.id.guanzhu,"已关注");
        }else {
            shapeButton.getShapeBuilder().setShapeSolidColor(getContext().getColor(R.color.colorPrimary)).into(shapeButton);
            holder.setText(R.id.guanzhu,"关注");

        }


    }
}
