/*
 * Binds a project type's child entries as shaped text chips. Each entry's isSelect flag picks one
 * fixed fill with white text, or another fixed fill with color66 text. To move the highlight, the
 * caller changes the flags and refreshes the adapter.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectTypeEntity;

public class MainProjectTypeChildAdapter extends BaseQuickAdapter<ProjectTypeEntity.ChildListBean, BaseViewHolder> {

    public MainProjectTypeChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProjectTypeEntity.ChildListBean childListBean) {
        // Fetched directly so its shape builder can repaint the fill; the holder's setters cover
        // only text and text color.
        ShapeTextView shapeTextView = holder.getView(R.id.text);
        holder.setText(R.id.text, childListBean.getName());
        if (childListBean.isSelect()) {
            // into(shapeTextView) pushes the rebuilt shape back onto the view after the fill color
            // changes.
            shapeTextView.getShapeBuilder().setShapeSolidColor(Color.parseColor("#FE707E")).into(shapeTextView);
            holder.setTextColor(R.id.text, getContext().getColor(R.color.white));
        } else {
            // The unselected branch also repaints fill and text, so a recycled chip drops a
            // previous selected look.
            holder.setTextColor(R.id.text, getContext().getColor(R.color.color66));
            shapeTextView.getShapeBuilder().setShapeSolidColor(Color.parseColor("#FFFFFF")).into(shapeTextView);
        }
    }
}
