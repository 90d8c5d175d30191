/*
 * Binds album names into a row list with a selected style and an edit mode. setEdit flips one flag
 * shared by all rows and rebinds them, so every delete view shows or hides together.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.AlbumEntity;

public class StoreAlbumTextLabelAdapter extends BaseQuickAdapter<AlbumEntity, BaseViewHolder> {

    /**
     * Shared by every row and false until setEdit(true) is called, so delete views start hidden.
     */
    private boolean isEdit = false;

    public StoreAlbumTextLabelAdapter(int layoutResId) {
        super(layoutResId);
        // Clicks on R.id.del go to the item-child click listener, not the row click listener.
        addChildClickViewIds(R.id.del);
    }


    @Override
    protected void convert(BaseViewHolder holder, AlbumEntity item) {
        holder.setText(R.id.text, item.getXiangce_name());
        // Both branches set the text and underline colors, so a recycled row never keeps the last
        // item's selected look.
        if (item.isSelect()) {
            holder.setTextColor(R.id.text, getContext().getColor(R.color.color333));
            holder.setBackgroundColor(R.id.line, getContext().getColor(R.color.white));
        } else {
            holder.setTextColor(R.id.text, getContext().getColor(R.color.color666));
            holder.setBackgroundColor(R.id.line, getContext().getColor(R.color.colorf4f4f4));
        }
        if (isEdit) {
            holder.setGone(R.id.del, false);
        } else {
            holder.setGone(R.id.del, true);
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

}
