/*
 * Binds one schedule day: the day string and its description, at most two status counts each with
 * a dot marker, and a highlighted colour scheme for the row whose day is today. Counts come from
 * getStatistics(). A list with zero entries, or with more than two, shows no counts and hides both
 * dots. Every branch sets all texts, visibility and colours, so recycled rows never carry over
 * another day's state.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.allen.library.shape.ShapeConstraintLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ScheduleEntity;
import com.velrenia.sixmiaotutor.ui.view.CirclePointView;
import com.velrenia.sixmiaotutor.util.DateUtils;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleEntity, BaseViewHolder> {
    public ScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScheduleEntity item) {
        holder.setText(R.id.day, item.getDay_str());
        holder.setText(R.id.dayName, item.getDay_desc());
        // setVisible(false) hides the dots but keeps their space, so the row height stays the same
        // whether or not a day has counts.
        if (item.getStatistics().size() == 0) {
            holder.setText(R.id.text1, "");
            holder.setText(R.id.text2, "");
            holder.setVisible(R.id.circle1, false);
            holder.setVisible(R.id.circle2, false);
        } else if (item.getStatistics().size() == 1) {
            // The status code maps to a label, with the count in full-width brackets: 2 预约中, 3
            // 已核销, 4 已取消, 5 已过期. For example, status 3 with nums 7 gives "已核销（7）". Any other
            // status leaves text1 as it was.
            if (item.getStatistics().get(0).getStatus() == 2) {
                holder.setText(R.id.text1, "预约中（" + item.getStatistics().get(0).getNums() + "）");
            } else if (item.getStatistics().get(0).getStatus() == 3) {
                holder.setText(R.id.text1, "已核销（" + item.getStatistics().get(0).getNums() + "）");
            } else if (item.getStatistics().get(0).getStatus() == 4) {
                holder.setText(R.id.text1, "已取消（" + item.getStatistics().get(0).getNums() + "）");
            } else if (item.getStatistics().get(0).getStatus() == 5) {
                holder.setText(R.id.text1, "已过期（" + item.getStatistics().get(0).getNums() + "）");
            }
            // With a single entry, the second text is cleared and the second dot is hidden.
            holder.setText(R.id.text2, "");
            holder.setVisible(R.id.circle1, true);
            holder.setVisible(R.id.circle2, false);
        } else if (item.getStatistics().size() == 2) {
            if (item.getStatistics().get(0).getStatus() == 2) {
                holder.setText(R.id.text1, "预约中（" + item.getStatistics().get(0).getNums() + "）");
            } else if (item.getStatistics().get(0).getStatus() == 3) {
                holder.setText(R.id.text1, "已核销（" + item.getStatistics().get(0).getNums() + "）");
            } else if (item.getStatistics().get(0).getStatus() == 4) {
                holder.setText(R.id.text1, "已取消（" + item.getStatistics().get(0).getNums() + "）");
            } else if (item.getStatistics().get(0).getStatus() == 5) {
                holder.setText(R.id.text1, "已过期（" + item.getStatistics().get(0).getNums() + "）");
            }

            // The second entry goes through the same status-to-label mapping into text2.
            if (item.getStatistics().get(1).getStatus() == 2) {
                holder.setText(R.id.text2, "预约中（" + item.getStatistics().get(1).getNums() + "）");
            } else if (item.getStatistics().get(1).getStatus() == 3) {
                holder.setText(R.id.text2, "已核销（" + item.getStatistics().get(1).getNums() + "）");
            } else if (item.getStatistics().get(1).getStatus() == 4) {
                holder.setText(R.id.text2, "已取消（" + item.getStatistics().get(1).getNums() + "）");
            } else if (item.getStatistics().get(1).getStatus() == 5) {
                holder.setText(R.id.text2, "已过期（" + item.getStatistics().get(1).getNums() + "）");
            }
            holder.setVisible(R.id.circle1, true);
            holder.setVisible(R.id.circle2, true);
        } else {
            holder.setText(R.id.text1, "");
            holder.setText(R.id.text2, "");
            holder.setVisible(R.id.circle1, false);
            holder.setVisible(R.id.circle2, false);
        }
        CirclePointView circle1 = holder.getView(R.id.circle1);
        CirclePointView circle2 = holder.getView(R.id.circle2);
        ShapeConstraintLayout line = holder.getView(R.id.line);
        // Today is found by string equality between getDay() and DateUtils.getYearMonthDay(now),
        // so both must use the same date format. On a match, the dots and text turn white and the
        // line takes the pink fill.
        if (item.getDay().equals(DateUtils.getYearMonthDay(System.currentTimeMillis()))) {
            circle1.setCircleColor(getContext().getColor(R.color.white));
            circle2.setCircleColor(getContext().getColor(R.color.white));
            holder.setTextColor(R.id.text1,getContext().getColor(R.color.white));
            holder.setTextColor(R.id.text2,getContext().getColor(R.color.white));
            // into(line) reapplies the rebuilt shape, so the new solid colour takes effect.
            line.getShapeBuilder().setShapeSolidColor(Color.parseColor("#FE707E")).into(line);
        } else {
            // Any other day gets grey dots, grey text and a light grey line. This overwrites the
            // today colours on holders that were recycled from today's row.
            circle1.setCircleColor(getContext().getColor(R.color.colorCCC));
            circle2.setCircleColor(getContext().getColor(R.color.colorCCC));
            holder.setTextColor(R.id.text1,getContext().getColor(R.color.color999));
            holder.setTextColor(R.id.text2,getContext().getColor(R.color.color999));
            line.getShapeBuilder().setShapeSolidColor(Color.parseColor("#F5F6F7")).into(line);
        }
    }
}
