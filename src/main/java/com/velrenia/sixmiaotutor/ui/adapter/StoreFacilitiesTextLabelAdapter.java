/*
 * Binds facility category names into a row list where the selected item gets a white underline.
 * Every delete view follows one shared edit flag set through setEdit.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.FacilitiesEntity;

public class StoreFacilitiesTextLabelAdapter extends BaseQuickAdapter<FacilitiesEntity, BaseViewHolder> {

    private boolean isEdit = false;

    public StoreFacilitiesTextLabelAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.del);
    }


    @Override
    protected void convert(BaseViewHolder holder, FacilitiesEntity item) {
        holder.setText(R.id.text, item.getCat_name());
        // Only the line color changes with selection here. The text color is not set in this
        // adapter.
        if (item.isSelect()) {
            holder.setBackgroundColor(R.id.line, getContext().getColor(R.color.white));
        } else {
                holder.setBackgroundColor(R.id.line, getContext().getColor(R.color.colorf4f4f4));
        }
        if (isEdit) {
            holder.setGone(R.id.del, false);
        } else {
            holder.setGone(R.id.del, true);
        }
    }

    /**
     * Rebinds all rows so the new flag reaches each delete view.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

}
