/*
 * Binds one project row: name, price, struck-through market price, a rounded image, and two
 * horizontal label lists built from the brief and name labels. The checkbox shows either the
 * select flag or the on-shelf flag, depending on the type given at construction. Taps on the image
 * and on the recommend icon and text are registered as child clicks for the parent to handle.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectListEntity;

public class ProjectMangerChildAdapter extends BaseQuickAdapter<ProjectListEntity, BaseViewHolder> {
    /**
     * Stays 0 with the one-argument constructor, which chooses the on-shelf display.
     */
    private int type; //type = 2 多选状态单独标识，否则按是否可上架显示

    public ProjectMangerChildAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.img, R.id.tuijianImg, R.id.tuijianText);
    }

    public ProjectMangerChildAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
        addChildClickViewIds(R.id.img, R.id.tuijianImg, R.id.tuijianText);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProjectListEntity item) {
        // The market price gets a ¥ prefix and, in the next statement, a strike-through. setFlags
        // replaces the paint's flags with only strike-through and anti-alias.
        viewHolder.setText(R.id.name, item.getName())
                .setText(R.id.price, item.getPrice())
                .setText(R.id.oldPrice, "¥" + item.getMktprice());
        ((TextView) viewHolder.getView(R.id.oldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        Glide.with(getContext()).load(item.getImage_url())
                .transform(new RoundedCorners(20))
                .into((ImageView) viewHolder.getView(R.id.img));
        // New adapters and layout managers for both label lists are created on each bind, so a
        // recycled row never shows another item's labels.
        StoreLableAdapter storeLableAdapter = new StoreLableAdapter(R.layout.item_storelable);
        RecyclerView recyclelabel = (RecyclerView) viewHolder.getView(R.id.recycleLabel);
        recyclelabel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclelabel.setAdapter(storeLableAdapter);
        storeLableAdapter.setNewInstance(item.getBrief_labels());
        StoreLableAdapter storeLableAdapter1 = new StoreLableAdapter(R.layout.item_storelable);
        RecyclerView recycleName = (RecyclerView) viewHolder.getView(R.id.nameLabel);
        recycleName.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycleName.setAdapter(storeLableAdapter1);
        storeLableAdapter1.setNewInstance(item.getName_labels());
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.checkbox);
        if (type == 2) {
            checkBox.setChecked(item.isSelect());
        } else {
            // Only is_tutor_marketable of 1 ticks the box; 2 or any other value clears it.
            if (item.getIs_tutor_marketable() == 1) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }
}
