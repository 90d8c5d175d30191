/*
 * Renders store entries for a chart list: a logo loaded through Glide, the shop name, the duration
 * with an "h" suffix, and a progress bar.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ChartTurorEntity;

public class ChartStoreAdapter extends BaseQuickAdapter<ChartTurorEntity.ShopListBean, BaseViewHolder> {
    public ChartStoreAdapter(int position) {
        super(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ChartTurorEntity.ShopListBean s) {
        Glide.with(getContext()).load(s.getShop_logo()).into((ImageView) baseViewHolder.getView(R.id.img));
        baseViewHolder.setText(R.id.name, s.getShop_name());
        // The duration is appended to "h" as it comes, so a duration of 3 shows as "3h".
        baseViewHolder.setText(R.id.hour, s.getDuration() + "h");
        ProgressBar progressBar = baseViewHolder.getView(R.id.progress);
        // The bar's range is fixed at 0 to 100, and its value is set to 90 for every row whatever
        // the item holds.
        progressBar.setMax(100);
        progressBar.setProgress(90);
    }
}
