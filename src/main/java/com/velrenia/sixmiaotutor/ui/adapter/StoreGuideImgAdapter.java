/*
 * Registers R.id.del as a child-click view for store entries. convert sets nothing, so each row
 * shows its layout as inflated and only relays delete clicks.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;

public class StoreGuideImgAdapter extends BaseQuickAdapter<StoreInfoEntity, BaseViewHolder> {

    public StoreGuideImgAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.del);
    }


    @Override
    protected void convert(BaseViewHolder holder, StoreInfoEntity item) {
    }
}
