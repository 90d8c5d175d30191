/*
 * Binds project rows for sending: name, spec text, four usage counts, price, a nested chip list of
 * name labels and a rounded image. Clicks on R.id.send and R.id.toufang reach the item-child click
 * listener. Unlike the coupon rows, there is no delete or modify action.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.SendProjectEntity;

public class StoreSendProjectAdapter extends BaseQuickAdapter<SendProjectEntity.ListBean, BaseViewHolder> {
    public StoreSendProjectAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.send, R.id.toufang);
    }


    @Override
    protected void convert(BaseViewHolder holder, SendProjectEntity.ListBean item) {
        holder.setText(R.id.name, item.getName())
                .setText(R.id.guige, item.getBrief())
                .setText(R.id.ysy, item.getUsed_nums() + "")
                .setText(R.id.yzs, item.getSend_nums() + "")
                .setText(R.id.ygq, item.getExpire_nums() + "")
                .setText(R.id.dlq, item.getRemaining_nums() + "")
                .setText(R.id.price, item.getPrice() + "");

        // findView returns null when the layout lacks R.id.recycleLabel, so the layout must
        // contain it or the calls that follow throw.
        RecyclerView recyclerView = holder.findView(R.id.recycleLabel);
        // A fresh chip adapter per bind means the nested list shows only this item's name labels.
        StoreLableAdapter adapter = new StoreLableAdapter(R.layout.item_storelable);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(item.getName_labels());

        Glide.with(getContext())
                .load(item.getImage_url())
                .transform(new RoundedCorners(4))
                .into((ImageView) holder.getView(R.id.img));
    }
}
