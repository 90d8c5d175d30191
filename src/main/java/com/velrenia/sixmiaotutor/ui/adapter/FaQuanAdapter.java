/*
 * Renders a feed of posts: a logo, title, time and foldable brief, plus media chosen by quan_type,
 * which is an image grid, a video cover, or text only. For image posts, a nested FaQuanImgAdapter
 * passes photo taps to the OnChildListener as the post's position and the photo's index. Taps on
 * the video cover, download and copy views go to the item-child click listener. The copy view is
 * hidden when the brief is empty, and a pin marker follows top.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.link.foldtextviewlibrary.FoldTextView;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.FaQuanEntity;

import java.util.List;

public class FaQuanAdapter extends BaseQuickAdapter<FaQuanEntity.ListBean, BaseViewHolder> {

    /**
     * Gets photo taps from the nested grids, and it must be set through setOnChildListener before
     * a grid photo is tapped, because the click handler calls it directly.
     */
    OnChildListener listener;

    public FaQuanAdapter(int position, @Nullable List<FaQuanEntity.ListBean> data) {
        super(position, data);
        addChildClickViewIds(R.id.videocover, R.id.download,R.id.copy);
    }

    /**
     * Holds only the most recently built nested adapter and is overwritten on every image-post
     * bind, while each row's grid keeps its own instance through setAdapter.
     */
    private FaQuanImgAdapter faQuanImgAdapter;

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FaQuanEntity.ListBean item) {
        Glide.with(getContext()).load(item.getLogo()).into((ImageView) baseViewHolder.getView(R.id.avatar));
        baseViewHolder.setText(R.id.name, item.getTitle())
                .setText(R.id.date, item.getCtime());
        FoldTextView foldTextView = baseViewHolder.getView(R.id.content);
        foldTextView.setText(item.getBrief());
        // quan_type 1 shows the photo grid, 2 shows the video cover, and 3 shows neither and also
        // hides download. Any other value leaves these views as the row's previous binding set
        // them.
        switch (item.getQuan_type()) {
            case 1:
                faQuanImgAdapter = new FaQuanImgAdapter(R.layout.item_faquanimg, item.getCover_arr());
                RecyclerView imgRecycle = baseViewHolder.getView(R.id.recycle);
                imgRecycle.setVisibility(View.VISIBLE);
                baseViewHolder.setGone(R.id.videocover, true);
                imgRecycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
                imgRecycle.setAdapter(faQuanImgAdapter);
                faQuanImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // getItemPosition(item) looks up the post's index at tap time, so the
                        // parent index stays right after earlier posts are added or removed. For
                        // example, the third photo of the second post reports (1, 2).
                        listener.postion(getItemPosition(item), position);
                    }
                });
                baseViewHolder.setGone(R.id.download, false);
                break;
            case 2:
                baseViewHolder.setGone(R.id.videocover, false);
                baseViewHolder.setGone(R.id.recycle, true);
                baseViewHolder.setGone(R.id.download, false);
                Glide.with(getContext()).load(item.getVideo_cover())
                        .error(R.mipmap.icon_sourcelplace)
                        .into((ImageView) baseViewHolder.getView(R.id.videocover));
                break;
            case 3:
                baseViewHolder.setGone(R.id.videocover, true);
                baseViewHolder.setGone(R.id.recycle, true);
                baseViewHolder.setGone(R.id.download, true);
                break;
        }
        // Only top == 1 shows the zhiding marker, and every other value hides it.
        if (item.getTop() == 1) {
            baseViewHolder.setGone(R.id.zhiding, false);
        } else {
            baseViewHolder.setGone(R.id.zhiding, true);
        }
        if (TextUtils.isEmpty(item.getBrief())) {
            baseViewHolder.setGone(R.id.copy, true);
        } else {
            baseViewHolder.setGone(R.id.copy, false);
        }
    }

    public interface OnChildListener {
        void postion(int parentPosition, int childPosition);
    }

    public void setOnChildListener(OnChildListener listener) {
        this.listener = listener;
    }
}
