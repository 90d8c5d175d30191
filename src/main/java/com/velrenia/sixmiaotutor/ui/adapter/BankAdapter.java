package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.BankEntity;

public class BankAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {
    public BankAdapter(int position) {
        super(position);
        // Default, delete and content views report through the child-click listener.
        addChildClickViewIds(R.id.tv_defult,R.id.tv_delete,R.id.content);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BankEntity s) {
        baseViewHolder.setText(R.id.card, s.getCard_number() + "  " + s.getCard_type());
        Glide.with(getContext()).load(s.getBank_logo()).into((ImageView) baseViewHolder.getView(R.id.img));
        // Only is_default == 1 counts as default. It shows the defult marker and hides the
        // tv_defult (set as default) view, and any other value does the reverse.
        if (s.getIs_default() == 1) {
            baseViewHolder.setGone(R.id.tv_defult, true);
            baseViewHolder.setGone(R.id.defult, false);
        } else {
            baseViewHolder.setGone(R.id.tv_defult, false);
            baseViewHolder.setGone(R.id.defult, true);
        }
    }
}
