/*
 * Binds store list cards with title, address, rating, distance, status badges, a default-shop
 * marker, label chips and images. Each bind builds fresh StoreLableAdapter instances for the two
 * nested horizontal lists, so no label state carries over between rows. Opening status and
 * business status are chosen by integer codes, and R.id.selectLine is the only child view that
 * reports clicks.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.LabelsEntity;
import com.velrenia.sixmiaotutor.entity.StoreListEntity;
import com.velrenia.sixmiaotutor.ui.view.SimpleRatingBar;
import com.velrenia.sixmiaotutor.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StoreIndexAdapter extends BaseQuickAdapter<StoreListEntity, BaseViewHolder> {
    public StoreIndexAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.selectLine);
    }


    @Override
    protected void convert(BaseViewHolder holder, StoreListEntity item) {
        // Kept as a ShapeTextView so each status case can redraw the badge fill through its shape
        // builder.
        ShapeTextView textView = holder.getView(R.id.storeStatus);
        // Only the first right label is shown. An empty list clears R.id.label.
        if (item.getRight_labels().size() > 0) {
            RecyclerView recyclerView_label = holder.getView(R.id.label);
            StoreLableAdapter adapter = new StoreLableAdapter(R.layout.item_storelable);
            recyclerView_label.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView_label.setAdapter(adapter);
            // Copying only the first element into a fresh list leaves the item's own list
            // untouched. With three right labels, only index 0 appears.
            List<LabelsEntity> list = new ArrayList<>();
            list.add(item.getRight_labels().get(0));
            adapter.setNewInstance(list);
        } else {
            ((RecyclerView) holder.getView(R.id.label)).setAdapter(null);
        }
        // Code 1 hides the badge with INVISIBLE, so it keeps its space, and blanks it. Codes 2 and
        // 3 show fixed text on #FFB53F and #FE707E fills. Other codes change nothing here.
        switch (item.getStatus()) {
            case 1:
                holder.setVisible(R.id.storeStatus, false);
                textView.setText("");
                textView.getShapeBuilder().setShapeSolidColor(Color.parseColor("#FFFFFFFF")).into(textView);
                break;
            case 2:
                holder.setVisible(R.id.storeStatus, true);
                textView.setText("试营业");
                textView.getShapeBuilder().setShapeSolidColor(Color.parseColor("#FFB53F")).into(textView);
                break;
            case 3:
                holder.setVisible(R.id.storeStatus, true);
                textView.setText("装修中");
                textView.getShapeBuilder().setShapeSolidColor(Color.parseColor("#FE707E")).into(textView);
                break;
        }
        // Grade count and grade each get a fixed unit suffix appended, so a grade count of 12
        // shows 12 followed by its suffix. Distance passes through Utils.getMeter for display.
        holder.setText(R.id.name, item.getTitle())
                .setText(R.id.address, item.getAddress())
                .setText(R.id.comment, item.getGrade_cnt() + "条")
                .setText(R.id.grade, item.getGrade() + "分")
                .setText(R.id.special, item.getMemo())
                .setText(R.id.metre, Utils.getMeter(item.getDistance()));
        // A non-empty memo color goes to Color.parseColor as given, with no "#" added. It must
        // already be a full color string such as "#FF0000", or parsing throws.
        if (!TextUtils.isEmpty(item.getMemo_color())) {
            holder.setTextColor(R.id.special, Color.parseColor(item.getMemo_color()));
        }

        ShapeConstraintLayout container = holder.getView(R.id.father);
        // The value 1 marks the default shop: the check image replaces the select text, and the
        // card gets a 1-width stroke in the primary color. Any other value draws a white stroke of
        // the same width.
        if (item.getIs_default_shop() == 1) {
            holder.setVisible(R.id.selectImg, true).setVisible(R.id.selectText, false);
            container.getShapeBuilder().setShapeStrokeWidth(1).setShapeStrokeColor(getContext().getColor(R.color.colorPrimary)).into(container);
        } else {
            holder.setVisible(R.id.selectImg, false).setVisible(R.id.selectText, true);
            container.getShapeBuilder().setShapeStrokeWidth(1).setShapeStrokeColor(getContext().getColor(R.color.white)).into(container);
        }

        // Unlike the right labels, the full labels list is shown in its entirety.
        RecyclerView recyclerView = holder.getView(R.id.recycleLabel);
        StoreLableAdapter adapter = new StoreLableAdapter(R.layout.item_storelable);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(item.getLabels());

        switch (item.getBusiness_status()) {
            case 1:
                holder.setText(R.id.status, "营业中");
                holder.setTextColor(R.id.status, getContext().getColor(R.color.colorPrimary));
                break;
            case 2:
                holder.setText(R.id.status, "已休息");
                holder.setTextColor(R.id.status, getContext().getColor(R.color.color66));
                break;
        }

        SimpleRatingBar simpleRatingBar = holder.getView(R.id.starBar);
        // Disabled so the stars only display the score that Utils.getStar derives from the grade.
        simpleRatingBar.setEnabled(false);
        simpleRatingBar.setGrade(Utils.getStar(item.getGrade()));
        Glide.with(getContext())
                .load(item.getImage())
                .transform(new RoundedCorners(20))
                .into((ImageView) holder.getView(R.id.img));
        Glide.with(getContext())
                .load(item.getShop_type_logo())
                .into((ImageView) holder.getView(R.id.logo));
    }
}
