/*
 * Binds one tab of a reservation status filter. A selected tab gets dark text and a visible
 * underline view; others get lighter text and a hidden one. The label is built from the status
 * code and its count.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;

public class ProjectTypeAdapter extends BaseQuickAdapter<ReservationListEntity.StatisticsBean, BaseViewHolder> {


    public ProjectTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReservationListEntity.StatisticsBean item) {
        if (item.isSelect()) {
            viewHolder.setTextColor(R.id.text, getContext().getColor(R.color.color333));
            viewHolder.setVisible(R.id.view, true);
        } else {
            viewHolder.setTextColor(R.id.text, getContext().getColor(R.color.color666));
            viewHolder.setVisible(R.id.view, false);
        }
        // Codes 0, 2, 3, 4 and 5 map to labels with the count in full-width brackets, so status 2
        // with nums 7 gives "预约中（7）". Any other code, such as 1, sets no text and leaves what the
        // holder last showed.
        switch (item.getStatus()) {
            case 0:
                viewHolder.setText(R.id.text, "全部（" + item.getNums() + "）");
                break;
            case 2:
                viewHolder.setText(R.id.text, "预约中（" + item.getNums() + "）");
                break;
            case 3:
                viewHolder.setText(R.id.text, "已核销（" + item.getNums() + "）");
                break;
            case 4:
                viewHolder.setText(R.id.text, "已取消（" + item.getNums() + "）");
                break;
            case 5:
                viewHolder.setText(R.id.text, "已过期（" + item.getNums() + "）");
                break;
        }
    }
}
