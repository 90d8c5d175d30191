/*
 * Shows each store certificate as its name plus an image that Glide loads from the certificate's
 * URL into the row's img view. No child views are registered for clicks.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;

public class CertificateAdapter extends BaseQuickAdapter<StoreInfoEntity.CertificateBean, BaseViewHolder> {
    public CertificateAdapter(int position) {
        super(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StoreInfoEntity.CertificateBean s) {
        baseViewHolder.setText(R.id.name, s.getName());
        // Glide binds the load to the adapter's context and clears any earlier request on the same
        // recycled ImageView before starting this one.
        Glide.with(getContext()).load(s.getImage_url()).
                into((ImageView) baseViewHolder.getView(R.id.img));
    }
}
