/*
 * Binds one row per followed entry. Each row shows the nickname, level, shop score, service and
 * review counts, a star rating taken from the score, a round-cropped avatar, and a follow button
 * whose colour and label depend on the follow flag. Taps on that button reach the host through the
 * adapter's child-click listener.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import com.allen.library.shape.ShapeButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MyCustomEntity;
import com.velrenia.sixmiaotutor.ui.view.SimpleRatingBar;

public class MyCustomAdapter extends BaseQuickAdapter<MyCustomEntity.ListBean, BaseViewHolder> {

    public MyCustomAdapter(int layoutResId) {
        super(layoutResId);
        // Registering the follow button here routes its taps to setOnItemChildClickListener rather
        // than to the row click.
        addChildClickViewIds(R.id.guanzhu);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MyCustomEntity.ListBean item) {
        viewHolder.setText(R.id.name, item.getNickname())
                .setText(R.id.level, item.getLevel_name() + "")
                .setText(R.id.grade, item.getShop_score() + "分")
                .setText(R.id.times, "服务项目次数：" + item.getServer_nums() + "次")
                .setText(R.id.pingjia, "评价次数：" + item.getComment_cnt() + "次");
        SimpleRatingBar starBar = (SimpleRatingBar) viewHolder.getView(R.id.starBar);
        // The score string must parse as a float, so "4.5" gives 4.5 stars and the label "4.5分";
        // otherwise Float.parseFloat throws NumberFormatException.
        starBar.setGrade(Float.parseFloat(item.getShop_score()));
        starBar.setFocusable(false);
        ShapeButton guanzhu = (ShapeButton) viewHolder.getView(R.id.guanzhu);
        Glide.with(getContext()).load(item.getAvatar()).circleCrop()
                .into((ImageView) viewHolder.getView(R.id.img));
        // Only is_follow of 1 counts as followed, and both branches set colour and text, so a
        // recycled row never keeps the other state.
        if (item.getIs_follow() == 1) {
            guanzhu.getShapeBuilder().setShapeSolidColor(getContext().getColor(R.color.colorCCC)).into(guanzhu);
            viewHolder.setText(R.id.guanzhu, "已关注");
        } else {
            guanzhu.getShapeBuilder().setShapeSolidColor(getContext().getColor(R.color.colorPrimary)).into(guanzhu);
            viewHolder.setText(R.id.guanzhu, "关注");
        }
    }
}
