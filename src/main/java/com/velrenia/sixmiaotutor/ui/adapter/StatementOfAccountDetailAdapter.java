/*
 * Binds one statement detail line: project name, customer, time, order number and project value,
 * each with a Chinese prefix, followed by the prize amount.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StatementOfAccountListDetailEntity;

public class StatementOfAccountDetailAdapter extends BaseQuickAdapter<StatementOfAccountListDetailEntity.ListBean, BaseViewHolder> {
    public StatementOfAccountDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StatementOfAccountListDetailEntity.ListBean item) {
        holder.setText(R.id.title,item.getProject_name())
                .setText(R.id.user,"客户："+item.getNickname())
                .setText(R.id.date,"时间："+item.getEtime())
                .setText(R.id.orderId,"订单编号："+item.getOrder_id())
                .setText(R.id.jiazhi,"项目价值：¥"+item.getAmount())
                .setText(R.id.price,""+item.getPrize());


    }
}
