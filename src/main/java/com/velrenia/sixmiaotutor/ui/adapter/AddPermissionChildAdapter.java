/*
 * Renders child permission entries as chip-like labels, where the checked state read from
 * isChecked sets the text color, stroke and fill. Taps on the checkbox view are reported to the
 * adapter's item-child click listener, and this adapter itself never changes isChecked.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.PermissionEntity;

public class AddPermissionChildAdapter extends BaseQuickAdapter<PermissionEntity.ChildrenBean, BaseViewHolder> {
    public AddPermissionChildAdapter(int position) {
        super(position);
        // Registering the checkbox id makes taps on it go to the adapter's item-child click
        // listener.
        addChildClickViewIds(R.id.checkbox);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PermissionEntity.ChildrenBean s) {
        baseViewHolder.setText(R.id.text, s.getName());
        ShapeTextView shapeTextView = baseViewHolder.getView(R.id.text);
        // Only the exact string "1" counts as checked, and null, "0" or any other value gets the
        // unchecked style. Both branches set the text color, stroke and fill, so a recycled holder
        // never keeps the previous row's look.
        if ("1".equals(s.getIsChecked())) {
            baseViewHolder.setTextColor(R.id.text,getContext().getColor(R.color.colorPrimary));
                shapeTextView.getShapeBuilder().setShapeStrokeColor(getContext().getColor(R.color.colorPrimary))
                        .setShapeSolidColor(Color.parseColor("#14FE707E")).into(shapeTextView);

        } else {
            baseViewHolder.setTextColor(R.id.text,getContext().getColor(R.color.color333));
            shapeTextView.getShapeBuilder().setShapeStrokeColor(getContext().getColor(R.color.colorf4f4f4))
                    .setShapeSolidColor(getContext().getColor(R.color.colorf4f4f4)).into(shapeTextView);
        }
    }
}
