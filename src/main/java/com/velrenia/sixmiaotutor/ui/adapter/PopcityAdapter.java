/*
 * Binds a city row for a popup list. A selected row gets a white background and a visible
 * indicator; any other row gets a grey f4f4f4 background and a hidden indicator.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreCityEntity;

public class PopcityAdapter extends BaseQuickAdapter<StoreCityEntity, BaseViewHolder> {

    public PopcityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StoreCityEntity item) {
        viewHolder.setText(R.id.cityName, item.getLabel());
        if (item.isSelect()) {
            viewHolder.setBackgroundColor(R.id.cityLine, getContext().getColor(R.color.white));
            // setVisible hides with INVISIBLE rather than GONE, so the indicator keeps its space
            // and the row does not shift between states.
            viewHolder.setVisible(R.id.cityView, true);
        } else {
            viewHolder.setBackgroundColor(R.id.cityLine, getContext().getColor(R.color.colorf4f4f4));
            viewHolder.setVisible(R.id.cityView, false);
        }
    }
}
