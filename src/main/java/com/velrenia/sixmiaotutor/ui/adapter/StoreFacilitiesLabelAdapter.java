/*
 * Binds facility entries as "name X count" chips, with type 2 items acting as an add slot. The
 * isEdit flag, changed through setEdit, decides which of the text, add and delete views each row
 * shows.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.FacilitiesEntity;

public class StoreFacilitiesLabelAdapter extends BaseQuickAdapter<FacilitiesEntity.ListBean, BaseViewHolder> {

    private boolean isEdit = false;

    public StoreFacilitiesLabelAdapter(int layoutResId) {
        super(layoutResId);
        // Both del and add feed the same item-child click listener, so the caller tells them apart
        // by view id.
        addChildClickViewIds(R.id.del);
        addChildClickViewIds(R.id.add);
    }


    @Override
    protected void convert(BaseViewHolder holder, FacilitiesEntity.ListBean item) {
        // A name of "Desk" with nums 3 shows "DeskX3". The text is set even on type 2 rows, where
        // it is then hidden.
        holder.setText(R.id.text, item.getName() + "X" + item.getNums());
        // Type 2 shows only the add button, and only in edit mode. Other items always show their
        // text, and their delete view in edit mode.
        if (isEdit) {
            if (item.getType() == 2) {
                holder.setGone(R.id.text, true);
                holder.setGone(R.id.add, false);
                holder.setGone(R.id.del, true);
            } else {
                holder.setGone(R.id.text, false);
                holder.setGone(R.id.add, true);
                holder.setGone(R.id.del, false);
            }
        } else {
            if (item.getType() == 2) {
                holder.setGone(R.id.text, true);
                holder.setGone(R.id.add, true);
                holder.setGone(R.id.del, true);
            } else {
                holder.setGone(R.id.text, false);
                holder.setGone(R.id.add, true);
                holder.setGone(R.id.del, true);
            }
        }
    }

    /**
     * Each row reads isEdit only in convert, so without this notify the visible rows would keep
     * their old buttons until they were rebound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

}
