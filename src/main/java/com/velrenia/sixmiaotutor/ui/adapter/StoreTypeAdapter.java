/*
 * Binds store type chips whose selection sets both colors. Selected items get white text on a
 * #FE707E fill, others get color66 text on white, both with corner radius 12.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreTypeEntity;

public class StoreTypeAdapter extends BaseQuickAdapter<StoreTypeEntity, BaseViewHolder> {

    public StoreTypeAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, StoreTypeEntity item) {
        ShapeTextView textView = holder.getView(R.id.text);
        // Both branches set the radius and fill again, so a recycled chip drops the previous
        // item's fill when its selection differs.
        if (item.isSelect()) {
            holder.setTextColor(R.id.text, getContext().getColor(R.color.white));
            textView.getShapeBuilder().setShapeCornersRadius(12).setShapeSolidColor(Color.parseColor("#FE707E")).into(textView);
        } else {
            holder.setTextColor(R.id.text, getContext().getColor(R.color.color66));
            textView.getShapeBuilder().setShapeCornersRadius(12).setShapeSolidColor(Color.parseColor("#FFFFFF")).into(textView);
        }
        holder.setText(R.id.text, item.getName());
    }
}
