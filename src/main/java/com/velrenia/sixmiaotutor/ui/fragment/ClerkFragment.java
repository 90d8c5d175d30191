/*
 * Shows a paged, searchable list of clerks from the server, with row buttons that open the
 * position and edit screens. Refresh, resume and search all reset to page one, empty the adapter
 * and fetch again, while load-more fetches the next page into the same adapter. The page counter
 * and keyword field are shared by these paths, so getData always sends whatever page and keyword
 * were last set.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.info.AddClerkActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.SelectPositionActivity;
import com.velrenia.sixmiaotutor.ui.adapter.CLerkAdapter;

@Layout(R.layout.fragment_clerk)
public class ClerkFragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private CLerkAdapter cLerkAdapter;
    /**
     * Null until the search button is pressed; after that it is sent as the keywords parameter on
     * every later request, including refreshes and load-more.
     */
    private String keywords;
    /**
     * One-based page to request next; it advances only after a successful response shows that more
     * rows remain.
     */
    private int page=1;
    @BindView(R.id.edit)
    EditText edit;

    @Override
    public void initView() {
        smart.setOnRefreshLoadMoreListener(this);
        cLerkAdapter=new CLerkAdapter(R.layout.item_clerk);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(cLerkAdapter);
        cLerkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.premission:
                        // Both row buttons pass the tapped row object with isModify set to true,
                        // so the opened screen works on that existing clerk.
                        jump(SelectPositionActivity.class,new JumpParameter().put("data",cLerkAdapter.getData().get(position)).put("isModify", true));
                        break;
                    case R.id.modify:
                        jump(AddClerkActivity.class,new JumpParameter().put("data",cLerkAdapter.getData().get(position)).put("isModify", true));
                        break;
                }
            }
        });
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // The list must be emptied here because getData appends with addData; without the clear, a
        // refresh would duplicate rows.
        cLerkAdapter.getData().clear();
        cLerkAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData(){
        OkGo.<JddResponse<ClerkEntity>>post(HttpUrls.BASEURL)
                .params("method", "clerk.clerkList")
                .params("page", page)
                .params("keywords", keywords)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<ClerkEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ClerkEntity>> response) {
                        smart.finishRefresh();
                        if (response.body().status){
                            cLerkAdapter.addData(response.body().data.getList());
                            // Page size is fixed at 10, so more rows remain while total exceeds
                            // page*10; with total 25, page 1 (25>10) moves to 2, page 2 (25>20)
                            // moves to 3, and page 3 (25>30 fails) ends with no more data.
                            if (response.body().data.getTotal()>page*10){
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        }else {
                            // On a failed status the page is not advanced, so the next load-more
                            // asks for the same page again.
                            smart.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting on every resume reloads the list after returning from the add or edit screens,
        // so changes made there appear.
        page=1;
        cLerkAdapter.getData().clear();
        cLerkAdapter.notifyDataSetChanged();
        getData();
    }

    @OnClick({R.id.search,R.id.add})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.search:
                keywords=edit.getText().toString();
                // autoRefresh triggers onRefresh, which resets the page and clears the list before
                // fetching with the new keyword.
                smart.autoRefresh();
                break;
            case R.id.add:
                jump(AddClerkActivity.class);
                break;
        }
    }
}
