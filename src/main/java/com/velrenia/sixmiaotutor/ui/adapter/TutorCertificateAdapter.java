/*
 * Lists certificate names as plain strings, one text view per row, with no click views registered.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;

public class TutorCertificateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TutorCertificateAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }
}
