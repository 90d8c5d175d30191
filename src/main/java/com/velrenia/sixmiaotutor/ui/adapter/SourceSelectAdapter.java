/*
 * Binds each source item as a circular cover thumbnail, a checkbox that mirrors isSelect, and a
 * video marker shown only when type is 2. The initial list is passed to the constructor rather
 * than set later.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.SourceDetailEntity;

import java.util.List;

public class SourceSelectAdapter extends BaseQuickAdapter<SourceDetailEntity.DownArrBean, BaseViewHolder> {
public SourceSelectAdapter(int layoutResId,List<SourceDetailEntity.DownArrBean> data){
    super(layoutResId,data);

}

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SourceDetailEntity.DownArrBean item) {
        Glide.with(getContext()).load(item.getUrl())
                .circleCrop()
                .into((ImageView) holder.getView(R.id.cover));
        CheckBox checkbox=holder.getView(R.id.checkbox);
        checkbox.setChecked(item.isSelect());
        // setVisible keeps the marker's space when it is hidden, so the thumbnails stay the same
        // size whether or not the marker shows.
        if(item.getType()==2){
            holder.setVisible(R.id.video,true);
        }else {
            holder.setVisible(R.id.video,false);
        }
    }
}
