/*
 * Holds a recycler and a refresh layout and registers itself as the refresh and load-more
 * listener, but both callbacks are empty and no adapter is set, so the gestures start no loading.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BFragment;

@Layout(R.layout.fragment_list)
public class ListFragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    @Override
    public void initView() {
        // Without this registration the refresh layout would not call onRefresh or onLoadMore.
        smart.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
