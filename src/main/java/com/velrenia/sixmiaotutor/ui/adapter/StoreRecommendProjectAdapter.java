/*
 * Binds recommended project cards with name, price, a struck-through market price, a badge from
 * the first image label, two nested label chip lists and an optional checkbox. The type passed at
 * construction stays fixed for the adapter's life. Only the value 10 shows the checkbox, whose
 * checked state is copied from each item on every bind.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectsListEntity;

public class StoreRecommendProjectAdapter extends BaseQuickAdapter<ProjectsListEntity, BaseViewHolder> {


    /**
     * Stays 0 with the one-argument constructor, which hides the checkbox.
     */
    private int type = 0;

    public StoreRecommendProjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public StoreRecommendProjectAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder holder, ProjectsListEntity item) {
        holder.setText(R.id.name, item.getName())
                .setText(R.id.project, item.getBrief())
                .setText(R.id.price, item.getPrice())
                .setText(R.id.oldPrice, "¥" + item.getMktprice())
                .setText(R.id.project, "累计经验" + item.getBuy_count() + "次");
        TextView textView = holder.getView(R.id.oldPrice);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again alongside
        // the strike-through.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ShapeTextView shapeTextView = holder.getView(R.id.storeStatus);
        // Only the first image label is used. Its color gets a "#" prepended when missing, as in
        // StoreLableAdapter. Type "1" fills; others outline with matching text.
        if (item.getImg_labels().size() > 0) {
            // The else branch hides the badge with INVISIBLE, keeping its space, and clears its
            // text so a recycled row shows no earlier name.
            holder.setVisible(R.id.storeStatus, true);
            String color = item.getImg_labels().get(0).getColor();
            // For example, "FE707E" parses as "#FE707E". A null color throws at startsWith before
            // any parsing.
            int labelColor = Color.parseColor(color.startsWith("#") ? color : "#" + color);
            if ("1".equals(item.getImg_labels().get(0).getType())) {
                shapeTextView.getShapeBuilder().setShapeSolidColor(labelColor).into(shapeTextView);
                holder.setTextColor(R.id.storeStatus, Color.parseColor("#FFFFFF"));
            } else {
                shapeTextView.getShapeBuilder().setShapeStrokeWidth(1).setShapeStrokeColor(labelColor).into(shapeTextView);
                holder.setTextColor(R.id.storeStatus, labelColor);
            }
            shapeTextView.setText(item.getImg_labels().get(0).getName());
        } else {
            holder.setVisible(R.id.storeStatus, false);
            shapeTextView.setText("");
        }

        Glide.with(getContext())
                .load(item.getImage_url())
                .transform(new RoundedCorners(20))
                .into((ImageView) holder.getView(R.id.img));

        // New StoreLableAdapter instances are created on every bind, one for brief labels and one
        // for name labels, so each nested list shows only the current item's lists.
        StoreLableAdapter adapter = new StoreLableAdapter(R.layout.item_storelable);
        RecyclerView recyclerView = holder.getView(R.id.recycleLabel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(item.getBrief_labels());

        StoreLableAdapter nameAdapter = new StoreLableAdapter(R.layout.item_storelable);
        RecyclerView nameRecyclerView = holder.getView(R.id.nameLabel);
        nameRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        nameRecyclerView.setAdapter(nameAdapter);
        nameAdapter.setNewInstance(item.getName_labels());

        if (type == 10) {
            holder.setVisible(R.id.checkbox, true);
        } else {
            holder.setVisible(R.id.checkbox, false);
        }
        ((CheckBox)holder.getView(R.id.checkbox)).setChecked(item.isSelect());
    }
}
