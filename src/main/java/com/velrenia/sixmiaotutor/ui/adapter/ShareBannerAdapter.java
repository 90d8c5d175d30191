/*
 * Supplies image pages to a Banner from a list of image URL strings. Each page is a full-size
 * ImageView created in code. Each bind loads that page's URL with Glide, using the context given
 * at construction. updateData replaces the list contents in place and redraws every page.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ShareBannerAdapter  extends BannerAdapter<String, ShareBannerAdapter.BannerViewHolder> {

        /**
         * Glide requests use this context, which is held for the adapter's whole lifetime.
         */
        Context context;

        //通过构造方法，把数据源传递进来
        public ShareBannerAdapter(List<String> datas,Context context) {
            //数据源通过BannerAdapter的构造方法传进来
            super(datas);
            this.context=context;
        }

        /**
         * A null list leaves the current pages unchanged. An empty list clears all pages.
         */
        public void updateData(List<String> banners) {
            if (banners != null) {
                mDatas.clear();
                mDatas.addAll(banners);
                notifyDataSetChanged();
            }
        }

        //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide's fitCenter reshapes the loaded bitmap first; FIT_XY then stretches the result
            // to fill the page.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, String data, int position, int size) {
            Glide.with(context)
                    .load(data)
                    .fitCenter()
                    .into(holder.imageView);
        }


        /**
         * Keeps the page's ImageView typed, so onBindView can load into it without a lookup.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }

    }
