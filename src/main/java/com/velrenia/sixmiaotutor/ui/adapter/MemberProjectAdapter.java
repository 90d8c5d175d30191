/*
 * Binds member card project rows in one of two modes chosen by the type field. Mode 1 shows the
 * cost price and a remaining-count line. Any other value shows the sale price, a usable-times line
 * and the button. Every row also gets a struck-through market price, an optional badge from the
 * first image label, a rounded cover, and two nested label lists, each backed by a fresh
 * StoreLableAdapter. type comes from the constructor or setType, and existing rows change only
 * after the adapter is refreshed.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberCardprojectEntity;

public class MemberProjectAdapter extends BaseQuickAdapter<MemberCardprojectEntity, BaseViewHolder> {
     /**
      * Stays 0 when the one-argument constructor is used, which takes the else branch in convert.
      */
     private int type;
    public MemberProjectAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type = type;
    }

    public MemberProjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Does not rebind anything itself; rows already shown keep their mode until the adapter is
     * notified.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCardprojectEntity memberCardprojectEntity) {
        holder.setText(R.id.name, memberCardprojectEntity.getName());
        ((TextView) holder.getView(R.id.oldPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ShapeTextView storeStatus = holder.getView(R.id.storeStatus);
        // Entries with a null or empty label list hide the badge; otherwise only the first label
        // is used, and its color string must parse.
        if (memberCardprojectEntity.getImg_labels() != null && memberCardprojectEntity.getImg_labels().size() > 0) {
            storeStatus.getShapeBuilder().setShapeSolidColor(Color.parseColor(memberCardprojectEntity.getImg_labels().get(0).getColor()));
            storeStatus.setText(memberCardprojectEntity.getImg_labels().get(0).getName());
            // Visibility is set back explicitly because a recycled row may have hidden the badge.
            storeStatus.setVisibility(View.VISIBLE);
        } else {
            storeStatus.setVisibility(View.GONE);
            storeStatus.setText("");
        }

        //类型 0 未购，1已购
        if (type == 1) {
            //已购还剩
            holder.setGone(R.id.times, true);
            holder.setGone(R.id.button, false);
            holder.setGone(R.id.hastimes, false);
            String haxTimes = "";
            // With remaining_nums 3 and nums 10 this reads 还剩3/10; zero or less switches to the
            // 已约完 label.
            if (memberCardprojectEntity.getRemaining_nums() > 0) {
                haxTimes = "还剩" + memberCardprojectEntity.getRemaining_nums() + "/" + memberCardprojectEntity.getNums();
            } else {
                haxTimes = "已约完";
            }
            // This mode shows costprice as the main price, while the other shows price; both
            // prefix the market price with the yuan sign.
            holder.setText(R.id.rmb, "¥").setText(R.id.price, memberCardprojectEntity.getCostprice()).setText(R.id.oldPrice, "¥" + memberCardprojectEntity.getMktprice());
            holder.setText(R.id.hastimes, haxTimes);
        } else {
            //判断什么显示
            holder.setGone(R.id.times, false);
            holder.setGone(R.id.button, true);
            holder.setGone(R.id.hastimes, true);
            holder.setText(R.id.times, "可做" + memberCardprojectEntity.getNums() + "次");
            holder.setText(R.id.rmb, "¥").setText(R.id.price, memberCardprojectEntity.getPrice()).setText(R.id.oldPrice, "¥" + memberCardprojectEntity.getMktprice());
        }
        RequestBuilder requestBuilder
                = Glide
                .with(getContext())
                .load(memberCardprojectEntity.getImage_url())
                .transform(new RoundedCorners(20));

        requestBuilder.into((ImageView) holder.getView(R.id.img));

        // A new adapter and vertical LinearLayoutManager are created on every bind, so the nested
        // list is rebuilt from scratch for each row.
        StoreLableAdapter mStoreLableAdapter = new StoreLableAdapter(R.layout.item_storelable);
        RecyclerView storelable = holder.getView(R.id.recycleLabel);
        storelable.setLayoutManager(new LinearLayoutManager(getContext()));
        storelable.setAdapter(mStoreLableAdapter);
        // Uses the entity's brief label list as the nested adapter's data; the list below does the
        // same with the name labels.
        mStoreLableAdapter.setNewInstance(memberCardprojectEntity.getBrief_labels());
        //名称右侧
        StoreLableAdapter mStoreLableAdapter2 = new StoreLableAdapter(R.layout.item_storelable);
        RecyclerView nameLabel = holder.getView(R.id.nameLabel);
        nameLabel.setLayoutManager(new LinearLayoutManager(getContext()));
        nameLabel.setAdapter(mStoreLableAdapter2);
        mStoreLableAdapter2.setNewInstance(memberCardprojectEntity.getName_labels());

    }
}
