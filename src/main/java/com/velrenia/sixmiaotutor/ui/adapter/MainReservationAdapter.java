/*
 * Renders reservation rows: project name, customer nickname, shop name, a half-day label and a
 * status badge. The badge is a ShapeButton whose fill, text and text color come from the status
 * code. Code 2 gets primary-color text on its own fill. Codes 3, 4 and 5 share a grey fill with
 * white text and differ only in the label.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;

import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;

public class MainReservationAdapter extends BaseQuickAdapter<ReservationListEntity.ListBean, BaseViewHolder> {

    public MainReservationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReservationListEntity.ListBean listBean) {
        // appointment_type 1 gives the morning label; every other value falls to the afternoon
        // label.
        String text = "";
        if (listBean.getAppointment_type() == 1) {
            text = "上午";
        } else text = "下午";
        ShapeButton shapeButton = holder.getView(R.id.status);
        // The customer and shop lines carry fixed prefixes, so a null nickname or shop name shows
        // as the prefix followed by "null".
        holder.setText(R.id.name, listBean.getProject_name())
                .setText(R.id.userName, "客户：" + listBean.getNickname())
                .setText(R.id.teacherName, "门店：" + listBean.getShop_name())
                .setText(R.id.time, text);
        // Status codes other than 2 to 5 match no case, so the badge keeps the text and colors it
        // was last given.
        switch (listBean.getStatus()) {
            case 2:
                //2.预约中
                shapeButton.getShapeBuilder()
                        .setShapeSolidColor(Color.parseColor("#14FE707E"))
                        .into(shapeButton);
                holder.setText(R.id.status, "预约中");
                holder.setTextColor(R.id.status, getContext().getColor(R.color.colorPrimary));
                break;
            // Cases 3, 4 and 5 build the same grey badge with white text; only the label string
            // differs.
            case 3:
                //3.已核销
                holder.setText(R.id.status, "已核销");
                shapeButton.getShapeBuilder()
                        .setShapeSolidColor(Color.parseColor("#CCCCCC"))
                        .into(shapeButton);
                holder.setTextColor(R.id.status, getContext().getColor(R.color.white));
                break;
            case 4:
                holder.setText(R.id.status, "已取消");
                shapeButton.getShapeBuilder()
                        .setShapeSolidColor(Color.parseColor("#CCCCCC"))
                        .into(shapeButton);
                holder.setTextColor(R.id.status, getContext().getColor(R.color.white));
                break;
            case 5:
                holder.setText(R.id.status, "已过期");
                shapeButton.getShapeBuilder()
                        .setShapeSolidColor(Color.parseColor("#CCCCCC"))
                        .into(shapeButton);
                holder.setTextColor(R.id.status, getContext().getColor(R.color.white));
                break;
        }
    }
}
