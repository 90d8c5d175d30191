/*
 * Shows store album photos plus an add tile (add == 1), in a view mode or an edit mode chosen by
 * setEdit. In edit mode the add tile shows the ic_addalbum icon and each photo shows a delete
 * button whose taps reach the child click listener. In view mode the add tile is hidden and no
 * delete buttons appear.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.AlbumEntity;

public class StoreAlbumAdapter extends BaseQuickAdapter<AlbumEntity.XiangceImgArrBean, BaseViewHolder> {
    /**
     * Starts false, so rows draw in view mode until setEdit(true) is called.
     */
    private boolean isEdit = false;

    public StoreAlbumAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.del);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AlbumEntity.XiangceImgArrBean item) {
        if (isEdit) {
            holder.setGone(R.id.img, false);
            // The add tile never shows a delete button; its icon is a local resource, not a URL.
            if (item.getAdd()==1) {
                holder.setGone(R.id.del, true);
                holder.setImageResource(R.id.img, R.mipmap.ic_addalbum);
            } else {
                holder.setGone(R.id.del, false);
                // RoundedCorners(20) gives a 20-pixel corner radius on album photos.
                Glide.with(getContext()).
                        load(item.getImage_url())
                        .transform(new RoundedCorners(20))
                        .into((ImageView) holder.getView(R.id.img));
            }

        } else {
            if (item.getAdd()==1) {
                // In view mode the add tile is hidden entirely, but its icon is still set, so it
                // is ready when edit mode shows it.
                holder.setGone(R.id.img, true);
                holder.setGone(R.id.del, true);
                holder.setImageResource(R.id.img, R.mipmap.ic_addalbum);
            } else {
                holder.setGone(R.id.del, true);
                holder.setGone(R.id.img, false);
                Glide.with(getContext()).
                        load(item.getImage_url())
                        .transform(new RoundedCorners(20))
                        .into((ImageView) holder.getView(R.id.img));
            }
        }
    }

    /**
     * Every row's look depends on the mode, so the whole list is rebound after a change.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
}
