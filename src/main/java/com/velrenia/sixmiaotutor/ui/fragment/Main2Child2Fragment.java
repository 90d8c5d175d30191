/*
 * Shows a paged list of marketable projects, filtered by a search keyword and a two-level category
 * picker, and links to the project management screen. setEvent fetches the category row and the
 * first project page. A category or sub-category tap, a search tap or a pull-to-refresh resets
 * page to 1, empties the list and calls getData; load-more calls getData and keeps the current
 * page. The fields page, catid and keywords make up each query, and requestSeq lets only the
 * newest request's response touch the list and refresh state.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeConstraintLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.GroundingProjectEntity;
import com.velrenia.sixmiaotutor.entity.ProjectTypeEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectMangerActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MainProjectTypeAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MainProjectTypeChildAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.StoreRecommendProjectAdapter;

import java.util.List;

@Layout(R.layout.fragment_main2child2)
public class Main2Child2Fragment extends BFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.searchLine)
    ShapeConstraintLayout searchLine;
    @BindView(R.id.manger)
    TextView manger;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * One-based page of the next request; it advances only after a successful response reports
     * more pages.
     */
    private int page = 1;
    private StoreRecommendProjectAdapter storeRecommendProjectAdapter;
    private MainProjectTypeAdapter mainProjectTypeAdapter;
    @BindView(R.id.recycleType)
    RecyclerView recycleType;
    @BindView(R.id.recycleChild)
    RecyclerView recycleChild;
    @BindView(R.id.childLine)
    LinearLayout childLine;
    private MainProjectTypeChildAdapter mainProjectTypeChildAdapter;
    /**
     * Id of the last tapped category or sub-category, sent as cat_id; it is 0 until a tap sets it.
     */
    private int catid;
    /**
     * Captured from the edit box only when search is tapped, so typing alone changes nothing; it
     * is null until the first search.
     */
    private String keywords;
    /**
     * Counter raised by every getData call; a response whose captured number no longer matches it
     * is ignored.
     */
    private int requestSeq;

    @Override
    public void initView() {
        // This fragment handles both pull-to-refresh and load-more from the same layout.
        smart.setOnRefreshLoadMoreListener(this);
        storeRecommendProjectAdapter = new StoreRecommendProjectAdapter(R.layout.item_storerecommendproject);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(storeRecommendProjectAdapter);

        mainProjectTypeAdapter = new MainProjectTypeAdapter(R.layout.item_mainprojecttype);
        // The category and sub-category rows both scroll horizontally.
        recycleType.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycleType.setAdapter(mainProjectTypeAdapter);

        mainProjectTypeChildAdapter = new MainProjectTypeChildAdapter(R.layout.item_mainprojecttypechild);
        recycleChild.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycleChild.setAdapter(mainProjectTypeChildAdapter);

        // Selecting a sub-category reloads the project list for it
        mainProjectTypeChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // All flags are cleared first so that only the tapped sub-category ends up
                // highlighted.
                for (int j = 0; j < mainProjectTypeChildAdapter.getData().size(); j++) {
                    mainProjectTypeChildAdapter.getData().get(j).setSelect(false);
                }
                // The sub-category id replaces the parent category's id as the filter.
                catid = mainProjectTypeChildAdapter.getData().get(i).getId();
                mainProjectTypeChildAdapter.getData().get(i).setSelect(true);
                mainProjectTypeChildAdapter.notifyDataSetChanged();
                // Resetting the page and emptying the list before fetching keeps the new filter's
                // first page from being appended to the old results.
                page = 1;
                storeRecommendProjectAdapter.getData().clear();
                storeRecommendProjectAdapter.notifyDataSetChanged();
                getData();
            }
        });

        // Selecting a category shows its sub-categories and reloads the project list
        mainProjectTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                for (int j = 0; j < mainProjectTypeAdapter.getData().size(); j++) {
                    mainProjectTypeAdapter.getData().get(j).setSelect(false);
                }
                catid = mainProjectTypeAdapter.getData().get(i).getId();
                mainProjectTypeAdapter.getData().get(i).setSelect(true);
                mainProjectTypeAdapter.notifyDataSetChanged();
                page = 1;
                storeRecommendProjectAdapter.getData().clear();
                storeRecommendProjectAdapter.notifyDataSetChanged();
                // The sub-category strip shows whenever the child list is non-null, even if it is
                // empty.
                if (mainProjectTypeAdapter.getData().get(i).getChild_list() != null) {
                    childLine.setVisibility(View.VISIBLE);
                } else {
                    childLine.setVisibility(View.GONE);
                }
                // Replaces the sub-category items with those of the tapped category.
                mainProjectTypeChildAdapter.setNewInstance(mainProjectTypeAdapter.getData().get(i).getChild_list());
                getData();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getTypeData();
        getData();
    }


    @OnClick({
            R.id.manger,
            R.id.search
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.manger:
                jump(ProjectMangerActivity.class);
                break;
            case R.id.search:
                // The keyword is read at tap time and reused by every later page, refresh and
                // category change.
                keywords = edit.getText().toString();
                page = 1;
                storeRecommendProjectAdapter.getData().clear();
                storeRecommendProjectAdapter.notifyDataSetChanged();
                getData();
                break;
        }
    }

    // Loads the current page of marketable projects for the selected category
    private void getData() {
        // Tags this request. For example, two quick taps give seq 3 and 4; if response 3 arrives
        // after request 4 was sent, requestSeq is 4, so response 3 is dropped.
        final int seq = ++requestSeq;
        OkGo.<JddResponse<GroundingProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.marketableProject")
                .params("page", page)
                .params("limit", 10)
                .params("keywords", keywords)
                .params("cat_id", catid)
                .execute(new JsonCallback<JddResponse<GroundingProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroundingProjectEntity>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The refresh spinner stops for every current response, whether its status
                        // succeeded or not.
                        smart.finishRefresh();
                        if (response.body().status) {
                            // Example: total_page 3 and page 1 gives page 2 and load-more stays
                            // on. At page 3, the check 3 > 3 fails, so the footer shows no more
                            // data.
                            if (response.body().data.getTotal_page() > page) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            // New items are always appended; callers that start over must clear
                            // the list before calling getData.
                            storeRecommendProjectAdapter.addData(response.body().data.getList());
                        } else {
                            // A failed status only stops the load-more spinner; page is unchanged,
                            // so the next load-more asks for the same page again.
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    // Loads the project categories and preselects the first one
    private void getTypeData() {
        OkGo.<JddResponse<List<ProjectTypeEntity>>>post(HttpUrls.BASEURL)
                .params("method", "project.projectCat")
                .execute(new JsonCallback<JddResponse<List<ProjectTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ProjectTypeEntity>>> response) {
                        // The whole category list is replaced by the response data.
                        mainProjectTypeAdapter.setNewInstance(response.body().data);
                        if (mainProjectTypeAdapter.getData().size() > 0) {
                            // Highlights the first category; the project list is not reloaded
                            // here, because setEvent already requested it.
                            mainProjectTypeAdapter.getData().get(0).setSelect(true);
                            mainProjectTypeAdapter.notifyDataSetChanged();
                            if (mainProjectTypeAdapter.getData().get(0).getChild_list() != null) {
                                childLine.setVisibility(View.VISIBLE);
                                mainProjectTypeChildAdapter.setNewInstance(response.body().data.get(0).getChild_list());
                            } else {
                                childLine.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the page value already advanced by the last successful response.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as a filter change: back to page 1 with an empty list before fetching.
        page = 1;
        storeRecommendProjectAdapter.getData().clear();
        storeRecommendProjectAdapter.notifyDataSetChanged();
        getData();
    }
}
