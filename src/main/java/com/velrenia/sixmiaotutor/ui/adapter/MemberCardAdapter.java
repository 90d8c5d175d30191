/*
 * Binds member card entries: card name, an icon with 4-pixel rounded corners, a badge image, and a
 * shangjia button whose label follows the card status. Text colors come from each card's own
 * text_color string. The store line on every row uses a single name set through setStoreName, not
 * a value from the entries, so it should be set before rows bind.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberCardListEntity;

public class MemberCardAdapter extends BaseQuickAdapter<MemberCardListEntity.ListBean, BaseViewHolder> {
    /**
     * One value shared by every row; after it changes, rows already on screen show the old name
     * until rebound.
     */
    private String name;

    public MemberCardAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.shangjia);
    }
    public void setStoreName(String name){
        this.name=name;
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCardListEntity.ListBean listBean) {
        // Until setStoreName has been called, name is null and the concatenation shows the prefix
        // followed by "null".
        holder.setText(R.id.storeUseNums,"适用门店："+name);
        holder.setText(R.id.storeName,listBean.getCard_name());
        RequestBuilder requestBuilder
                = Glide
                .with(getContext())
                .load(listBean.getIcon())
                .transform(new RoundedCorners(4));

        requestBuilder.into((ImageView) holder.getView(R.id.img));

        Glide.with(getContext()).load(listBean.getBadge()).into((ImageView) holder.getView(R.id.logo));
        // Status 1 shows 下架; any other status shows 上架.
        if (listBean.getStatus() ==1){
            holder.setText(R.id.shangjia,"下架");
        }else {
            holder.setText(R.id.shangjia,"上架");
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // card's text_color must be a valid color such as #RRGGBB or #AARRGGBB. The same color
        // goes to the card name, vipName and store line.
        holder.setTextColor(R.id.storeName, Color.parseColor(listBean.getText_color()));
        holder.setTextColor(R.id.vipName, Color.parseColor(listBean.getText_color()));
        holder.setTextColor(R.id.storeUseNums, Color.parseColor(listBean.getText_color()));
    }
}
