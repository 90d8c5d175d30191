/*
 * Binds VIP card options, showing the card type name, the duration in days, and a price split
 * across the price and wan views. Each entry's isSelect flag picks the selected or unselected
 * background drawable.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.allen.library.shape.ShapeConstraintLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberOpenVipEntity;

public class MemberVipAdapter extends BaseQuickAdapter<MemberOpenVipEntity, BaseViewHolder> {

    public MemberVipAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberOpenVipEntity memberVipEntity) {
        holder.setText(R.id.name, memberVipEntity.getCard_type_str())
                .setText(R.id.time, memberVipEntity.getDays() + "天时长");
        // The price string must parse as a number, or Double.parseDouble throws
        // NumberFormatException.
        double price = Double.parseDouble(memberVipEntity.getPrice());

        // At or above 10000 the price shows in ten-thousands: "25000.00" becomes 2.5 with the 万
        // suffix, and "10000.00" becomes 1.0.
        if (price >= 10000) {
            holder.setText(R.id.price, price / 10000 + "");
            holder.setText(R.id.wan, "万");
        } else {
            // Below that, the string splits before its last three characters, so "199.00" shows
            // 199 in price and .00 in the wan view; the price string needs a two-digit decimal
            // part for this.
            holder.setText(R.id.price, memberVipEntity.getPrice().substring(0, memberVipEntity.getPrice().length() - 3));
            holder.setText(R.id.wan,  memberVipEntity.getPrice().substring( memberVipEntity.getPrice().length() - 3));
        }
        ShapeConstraintLayout select = holder.getView(R.id.fatherLine);
        // Both branches set the background so a recycled row never keeps another row's selection.
        if (memberVipEntity.isSelect()) {
            select.setBackground(getContext().getDrawable(R.drawable.memberselect_s));
        } else {
            select.setBackground(getContext().getDrawable(R.drawable.memberselect));
        }
    }
}
