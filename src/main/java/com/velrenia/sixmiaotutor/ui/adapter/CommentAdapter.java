/*
 * Renders user reviews: the author's nickname, level, avatar and badge, the review text and date,
 * a read-only star rating, a grid of review photos, a listing toggle button and an optional tutor
 * reply. The type given to the two-argument constructor picks which score feeds the stars. With
 * the one-argument constructor, type stays 0, no case matches, and the display button's clicks are
 * never registered.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.CommentEntity;
import com.velrenia.sixmiaotutor.ui.view.SimpleRatingBar;
import com.velrenia.sixmiaotutor.util.MMKVUtil;
import com.velrenia.sixmiaotutor.util.Utils;

public class CommentAdapter extends BaseQuickAdapter<CommentEntity.ListBean, BaseViewHolder> {
    /**
     * Picks the score shown by the stars (1 shop, 2 project, 3 tutor), and only the two-argument
     * constructor sets it.
     */
    private int type;

    public CommentAdapter(int position) {
        super(position);
    }

    public CommentAdapter(int position, int type) {
        super(position);
        this.type = type;
        // Only this constructor registers display, so taps on the listing button reach the
        // item-child click listener.
        addChildClickViewIds(R.id.display);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CommentEntity.ListBean s) {
        baseViewHolder.setText(R.id.nickName, s.getUser().getNickname())
                .setText(R.id.content, s.getContent())
                .setText(R.id.date, s.getCtime())
                .setText(R.id.level, s.getUser().getLevel_name());
        SimpleRatingBar simpleRatingBar = baseViewHolder.getView(R.id.starBar);

        switch (type) {
            case 1:
                simpleRatingBar.setGrade(Utils.getStar(s.getShop_score()));
                break;
            case 2:
                simpleRatingBar.setGrade(Utils.getStar(s.getProject_score()));
                break;
            case 3:
                simpleRatingBar.setGrade(Utils.getStar(s.getTutor_score()));
                break;
        }
        // User grade 1 hides the bigV badge, and grades 2 and 3 show it with different icons. Any
        // other grade leaves the badge as the recycled view last had it.
        switch (s.getUser().getGrade()) {
            case 1:
                baseViewHolder.setGone(R.id.bigV, true);
                break;
            case 2:
                baseViewHolder.setGone(R.id.bigV, false);
                baseViewHolder.setImageResource(R.id.bigV, R.mipmap.ic_bigv);
                break;
            case 3:
                baseViewHolder.setGone(R.id.bigV, false);
                baseViewHolder.setImageResource(R.id.bigV, R.mipmap.ic_bigv2);
                break;
        }
        simpleRatingBar.setEnabled(false);
        Glide.with(getContext()).load(s.getUser().getAvatar())
                .circleCrop()
                .into((ImageView) baseViewHolder.getView(R.id.avavter));
        RecyclerView imgRecycle = baseViewHolder.getView(R.id.recycleImg);
        // A new three-column grid and a new CommentImgAdapter are attached on every bind, so a
        // recycled row never shows the previous review's photos.
        CommentImgAdapter commentImgAdapter = new CommentImgAdapter(R.layout.item_commentimg);
        imgRecycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imgRecycle.setAdapter(commentImgAdapter);
        commentImgAdapter.setNewInstance(s.getImages_url());
        //是否显示上下架
        ShapeButton shapeButton = baseViewHolder.getView(R.id.display);
        // display 1 makes the button offer "下架" in neutral colors, and any other value makes it
        // offer "上架" in the primary color.
        if (s.getDisplay() == 1) {
            baseViewHolder.setText(R.id.display, "下架");
            baseViewHolder.setTextColor(R.id.display, getContext().getColor(R.color.color333));
            shapeButton.getShapeBuilder().setShapeStrokeColor(getContext().getColor(R.color.colorCCC))
                    .into(shapeButton);
        } else {
            baseViewHolder.setTextColor(R.id.display, getContext().getColor(R.color.colorPrimary));
            shapeButton.getShapeBuilder().setShapeStrokeColor(getContext().getColor(R.color.colorPrimary))
                    .into(shapeButton);
            baseViewHolder.setText(R.id.display, "上架");
        }
        // A null or empty tutor reply hides the shopLine block. Otherwise the reply is shown with
        // the name stored in MMKV under "nick".
        if (TextUtils.isEmpty(s.getTutor_content())) {
            baseViewHolder.setGone(R.id.shopLine, true);
        } else {
            baseViewHolder.setGone(R.id.shopLine, false);
            baseViewHolder.setText(R.id.shopContent, s.getTutor_content());
            baseViewHolder.setText(R.id.tutorName, MMKVUtil.get().getString("nick"));
        }
    }
}
