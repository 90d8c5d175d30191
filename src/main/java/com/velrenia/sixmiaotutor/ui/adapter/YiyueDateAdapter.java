/*
 * Binds each date entry to a list cell that shows its day and weekday, and colours the cell by the
 * entry's state: a selected entry gets a solid pink fill with white text, today's entry gets a
 * light pink tint with primary-colour text, and any other entry gets a grey fill with dark day
 * text and lighter weekday text.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.YuYueDateEntity;

public class YiyueDateAdapter extends BaseQuickAdapter<YuYueDateEntity, BaseViewHolder> {
    public YiyueDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuYueDateEntity item) {
        ShapeLinearLayout line = helper.getView(R.id.line);
        helper.setText(R.id.day, item.getDay());
        helper.setText(R.id.week, item.getWeek());
        TextView day = helper.getView(R.id.day);
        // Selection is checked before today, so a selected entry that is also today shows the
        // selected style. Each branch sets the fill and both text colours, because a reused cell
        // would otherwise keep the colours of the item it showed before.
        if (item.isSelect()) {
            line.getShapeBuilder().setShapeSolidColor(Color.parseColor("#FE707E")).into(line);
            helper.setTextColor(R.id.day, getContext().getColor(R.color.white));
            helper.setTextColor(R.id.week, getContext().getColor(R.color.white));
        } else if (item.isToday()) {
            line.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E")).into(line);
            helper.setTextColor(R.id.day, getContext().getColor(R.color.colorPrimary));
            helper.setTextColor(R.id.week, getContext().getColor(R.color.colorPrimary));
        } else {
            line.getShapeBuilder().setShapeSolidColor(Color.parseColor("#F5F6F7")).into(line);
            helper.setTextColor(R.id.week, getContext().getColor(R.color.color999));
            helper.setTextColor(R.id.day, getContext().getColor(R.color.color333));
        }
    }
}
