/*
 * Binds member example entries: title, publisher, creation time, brief text, and a before and an
 * after image. Glide loads both images with 20-pixel rounded corners. The constructor registers
 * shanchu, zhiding and xiajia as child click targets, and the hosting screen receives their taps
 * through the adapter's item-child click listener.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MemberExampleEntity;

public class MemBerExampleAdapter extends BaseQuickAdapter<MemberExampleEntity.ListBean, BaseViewHolder> {

    public MemBerExampleAdapter(int layoutResId) {
        super(layoutResId);
        // Without this registration, taps on these three views would not reach the item-child
        // click listener.
        addChildClickViewIds(R.id.shanchu,R.id.zhiding,R.id.xiajia);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberExampleEntity.ListBean listBean) {
        holder.setText(R.id.title,listBean.getName())
                .setText(R.id.name,"发布人："+listBean.getUsername())
                .setText(R.id.date,"创建时间："+listBean.getCtime())
                .setText(R.id.content,listBean.getBrief());
        ImageView view=holder.getView(R.id.before);

        RequestOptions roundedCornersRequestOptions = new RequestOptions().transform(new RoundedCorners(30));

        // RoundedCorners takes its radius in pixels, so the same value looks smaller on denser
        // screens.
        RequestBuilder requestBuilder
                = Glide
                .with(getContext())
                .load(listBean.getBefore_img())
                .transform(new RoundedCorners(20));

        requestBuilder.into(view);

        RequestBuilder requestBuilder2
                = Glide
                .with(getContext())
                .load(listBean.getAfter_img())

                .transform(new RoundedCorners(20));

        // The after image gets the same 20-pixel rounding, so both pictures share one corner
        // shape.
        requestBuilder2.into((ImageView) holder.getView(R.id.after));
    }
}
