/*
 * Binds MemberSendprojectEntity rows: name, brief text, a badge from the first image label, and a
 * cover image with 20-pixel rounded corners. Each row also gets a horizontal nested list of brief
 * labels, backed by a fresh StoreLableAdapter on every bind. There is no mode switch; every row is
 * laid out the same way.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberSendprojectEntity;

public class MemberSendProjectAdapter extends BaseQuickAdapter<MemberSendprojectEntity, BaseViewHolder> {
    private int type;
    public MemberSendProjectAdapter(int layoutResId) {
        super(layoutResId);
    }
    public MemberSendProjectAdapter(int layoutResId,int type) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, MemberSendprojectEntity memberSendprojectEntity) {
        holder.setText(R.id.name,memberSendprojectEntity.getName()).setText(R.id.tag,memberSendprojectEntity.getBrief());
        ShapeTextView storeStatus = holder.getView(R.id.storeStatus);
        // The entity must supply a non-null label list here; an empty list only clears the badge
        // text.
        if (memberSendprojectEntity.getImg_labels().size()>0){
            // Only the first label is used, and its color must be a string Color.parseColor
            // accepts.
            storeStatus.getShapeBuilder().setShapeSolidColor(Color.parseColor(memberSendprojectEntity.getImg_labels().get(0).getColor()) );
            storeStatus.setText(memberSendprojectEntity.getImg_labels().get(0).getName());
        }else {
            // The badge stays visible in this branch, just with no text.
            storeStatus.setText("");
        }



        RequestBuilder requestBuilder
                = Glide
                .with(getContext())
                .load(memberSendprojectEntity.getImage_url())
                .transform(new RoundedCorners(20));

        requestBuilder.into((ImageView) holder.getView(R.id.img));

        StoreLableAdapter mStoreLableAdapter = new StoreLableAdapter(R.layout.item_storelable);
        RecyclerView storelable = holder.getView(R.id.recycleLabel);
        // Horizontal, so the labels run in one row, unlike the vertical nested lists in
        // MemberProjectAdapter.
        storelable.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        storelable.setAdapter(mStoreLableAdapter);
        // The nested adapter takes the entity's brief label list as its data, rebuilt each time
        // the row binds.
        mStoreLableAdapter.setNewInstance(memberSendprojectEntity.getBrief_labels());

    }
}
