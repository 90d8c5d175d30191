/*
 * Renders one colored label chip per entry, filled or outlined depending on the label type. Other
 * adapters in this package nest it inside horizontal lists.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;

import com.allen.library.shape.ShapeRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.LabelsEntity;

public class StoreLableAdapter extends BaseQuickAdapter<LabelsEntity, BaseViewHolder> {
    public StoreLableAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, LabelsEntity item) {
        String color;
        // getColor must be non-null. "FE707E" becomes "#FE707E" and "#FE707E" is kept as is, so
        // both forms reach Color.parseColor with the leading "#" it needs.
        if (item.getColor().startsWith("#")) {
            color = item.getColor();
        } else {
            color = "#" + item.getColor();
        }
        // Comparing from the constant side treats a null type like any other non-"1" value, which
        // gives the outlined chip.
        if ("1".equals(item.getType())) {
            ShapeRelativeLayout container = holder.getView(R.id.father);
            container.getShapeBuilder()
                    .setShapeCornersRadius(2)
                    .setShapeSolidColor(Color.parseColor(color)).into(container);
            holder.setText(R.id.label, item.getName());
            holder.setTextColor(R.id.label, Color.parseColor("#FFFFFF"));
        } else {
            ShapeRelativeLayout container = holder.getView(R.id.father);
            // Outlined chips use the label color for both the 1-width stroke and the text, while
            // filled chips put white text on that color.
            container.getShapeBuilder()
                    .setShapeStrokeWidth(1)
                    .setShapeCornersRadius(2)
                    .setShapeStrokeColor(Color.parseColor(color)).into(container);
            holder.setText(R.id.label, item.getName());
            holder.setTextColor(R.id.label, Color.parseColor(color));
        }
    }
}
