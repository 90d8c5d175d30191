/*
 * Feeds banner entries into the youth banner carousel. Each page is a full-size ImageView whose
 * picture Glide loads from the entry's image address. The constructor hands the list to the
 * BannerAdapter base, which keeps it as mDatas. updateData refills that same list and then asks
 * for a full rebind.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.velrenia.sixmiaotutor.entity.IndexEntity;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<IndexEntity.BannerBean, MainBannerAdapter.BannerViewHolder> {
    /**
     * Set once in the constructor; every Glide load in onBindView is bound to this context.
     */
    Context context;

    public MainBannerAdapter(List<IndexEntity.BannerBean> data, Context context) {
        super(data);
        this.context = context;

    }

    //更新数据
    public void updateData(List<IndexEntity.BannerBean> data) {
        // Clears and refills the base class's own list instead of swapping the reference, so the
        // base keeps the same list object; passing mDatas itself in would empty it before the
        // copy, leaving no pages.
        mDatas.clear();
        mDatas.addAll(data);
        // Without a full refresh the carousel would keep drawing the old pages.
        notifyDataSetChanged();
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Sets the view's own scale type; the bitmap Glide delivers is additionally shaped by the
        // fitCenter request in onBindView.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(MainBannerAdapter.BannerViewHolder holder, IndexEntity.BannerBean entity, int position, int size) {
        // The position and size arguments are unused, so each page is drawn from its entity alone.
        Glide.with(context).load(entity.getImage()).fitCenter().into(holder.imageView);
    }

    /**
     * Keeps a typed reference to the ImageView built in onCreateHolder, so binding needs no view
     * lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
