/*
 * Binds a notice's title, content and time text into a row, and shows the new-message marker only
 * for status 1.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.NoticeEntity;

public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity.ListBean, BaseViewHolder> {

    public NoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, NoticeEntity.ListBean item) {
        viewHolder.setText(R.id.title, item.getTitle());
        viewHolder.setText(R.id.content, item.getContent());
        viewHolder.setText(R.id.date, item.getCtime());
        // setGone(id, false) shows the marker, and any status other than 1 removes it with GONE.
        // Both branches are needed so that recycled rows reset.
        if (item.getStatus() == 1) {
            viewHolder.setGone(R.id.newMsg, false);
        } else {
            viewHolder.setGone(R.id.newMsg, true);
        }
    }
}
