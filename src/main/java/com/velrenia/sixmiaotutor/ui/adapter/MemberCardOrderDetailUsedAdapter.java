/*
 * Binds the used entries of a member order detail as rows with project, shop, tutor name and a
 * date. Only text is set, so each row is fully redrawn from its entry.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberOrderDetailEntity;

public class MemberCardOrderDetailUsedAdapter extends BaseQuickAdapter<MemberOrderDetailEntity.OrderListBean, BaseViewHolder> {

    public MemberCardOrderDetailUsedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberOrderDetailEntity.OrderListBean orderListBean) {
        // The empty-string prefix turns etime into text whatever its type; a null value shows as
        // "null".
        holder.setText(R.id.name,orderListBean.getProject_name())
                .setText(R.id.mendianName,orderListBean.getShop_name())
                .setText(R.id.teacherName,orderListBean.getTutor_name())
                .setText(R.id.date,""+orderListBean.getEtime());
    }
}
