/*
 * Shows a searchable, category-filtered, paged list of listed projects and links to the project
 * management screen. initView wires three lists: a horizontal row of top categories, a horizontal
 * row of sub-categories for the chosen category, and the vertical project list inside a
 * pull-to-refresh layout. setEvent loads the categories and the first project page at the same
 * time. Choosing a category, choosing a sub-category or pulling to refresh all share one sequence:
 * reset page to 1, empty the project list, then call getData. page, catid and keywords are the
 * request state shared between these callers and getData.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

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
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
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
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MainProjectTypeAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MainProjectTypeChildAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.StoreRecommendProjectAdapter;

import java.util.List;

/**
 * 上架项目
 */

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_grouding_project)
@NavigationBarBackgroundColor(r = 255, b = 255, g = 255)
public class GroudingProjectActivity extends BActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.searchLine)
    ShapeConstraintLayout searchLine;
    @BindView(R.id.manger)
    TextView manger;
    @BindView(R.id.recycleType)
    RecyclerView recycleType;
    @BindView(R.id.recycleChild)
    RecyclerView recycleChild;
    @BindView(R.id.childLine)
    LinearLayout childLine;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MainProjectTypeAdapter mainProjectTypeAdapter;
    private StoreRecommendProjectAdapter storeRecommendProjectAdapter;
    private MainProjectTypeChildAdapter mainProjectTypeChildAdapter;
    /**
     * Next page to request; getData advances it only when the server reports more pages.
     */
    private int page = 1;
    /**
     * Category id sent as cat_id; it stays 0 until a category or sub-category is tapped, so the
     * first request from setEvent uses 0.
     */
    private int catid;
    private String keywords;

    /**
     * Creates the three adapters and their layout managers, and registers this activity for
     * refresh and load-more events.
     */
    @Override
    public void initView() {
        initToolBar("上架的项目");

        smart.setOnRefreshLoadMoreListener(this);
        storeRecommendProjectAdapter = new StoreRecommendProjectAdapter(R.layout.item_storerecommendproject);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(storeRecommendProjectAdapter);

        mainProjectTypeAdapter = new MainProjectTypeAdapter(R.layout.item_mainprojecttype);
        recycleType.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycleType.setAdapter(mainProjectTypeAdapter);

        mainProjectTypeChildAdapter = new MainProjectTypeChildAdapter(R.layout.item_mainprojecttypechild);
        recycleChild.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycleChild.setAdapter(mainProjectTypeChildAdapter);

        // Sub-category tap: keeps a single selected chip and reloads the projects from page 1 for
        // that sub-category's id.
        mainProjectTypeChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < mainProjectTypeChildAdapter.getData().size(); i++) {
                    mainProjectTypeChildAdapter.getData().get(i).setSelect(false);
                }
                // A sub-category id replaces catid, so the parent category's id is no longer sent.
                catid = mainProjectTypeChildAdapter.getData().get(position).getId();
                mainProjectTypeChildAdapter.getData().get(position).setSelect(true);
                mainProjectTypeChildAdapter.notifyDataSetChanged();
                // getData appends with addData, so the old rows must be cleared here or the new
                // category's results would follow the old ones.
                page = 1;
                storeRecommendProjectAdapter.getData().clear();
                storeRecommendProjectAdapter.notifyDataSetChanged();
                getData();
            }
        });

        // Top-category tap: follows the same reset-and-reload steps as the sub-category tap, and
        // also swaps in the tapped category's sub-categories.
        mainProjectTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < mainProjectTypeAdapter.getData().size(); i++) {
                    mainProjectTypeAdapter.getData().get(i).setSelect(false);
                }
                catid = mainProjectTypeAdapter.getData().get(position).getId();
                mainProjectTypeAdapter.getData().get(position).setSelect(true);
                mainProjectTypeAdapter.notifyDataSetChanged();
                page = 1;
                storeRecommendProjectAdapter.getData().clear();
                storeRecommendProjectAdapter.notifyDataSetChanged();

                // The sub-category row is shown only when the category has a non-null child list;
                // an empty but non-null list still shows it.
                if (mainProjectTypeAdapter.getData().get(position).getChild_list() != null) {
                    childLine.setVisibility(View.VISIBLE);
                } else {
                    childLine.setVisibility(View.GONE);
                }
                // Passed even when null, which clears the sub-category row left over from the
                // previous category.
                mainProjectTypeChildAdapter.setNewInstance(mainProjectTypeAdapter.getData().get(position).getChild_list());

                getData();
            }
        });

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // The two requests run independently, so the project list does not wait for the categories
        // to arrive.
        getTypeData();
        getData();
    }

    /**
     * Posts one page of 10 projects filtered by keywords and cat_id, and appends the result to the
     * list.
     */
    private void getData() {
        OkGo.<JddResponse<GroundingProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.marketableProject")
                .params("page", page)
                .params("limit", 10)
                .params("keywords", keywords)
                .params("cat_id", catid)
                .execute(new JsonCallback<JddResponse<GroundingProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroundingProjectEntity>> response) {
                        // Called on every success so that a pull-to-refresh spinner stops whether
                        // or not the status is true.
                        smart.finishRefresh();
                        if (response.body().status) {
                            // With total_page 3 and page 1, page becomes 2 and more loading stays
                            // allowed; once page 3 is loaded, 3 > 3 is false and load-more is
                            // closed.
                            if (response.body().data.getTotal_page() > page) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            // Appends rather than replaces, which is what lets load-more build one
                            // growing list.
                            storeRecommendProjectAdapter.addData(response.body().data.getList());
                        } else {
                            // A false status ends the load-more spinner without changing page, so
                            // the next load-more retries the same page.
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Fetches the category tree and preselects the first category in the UI.
     */
    private void getTypeData() {
        OkGo.<JddResponse<List<ProjectTypeEntity>>>post(HttpUrls.BASEURL)
                .params("method", "project.projectCat")
                .execute(new JsonCallback<JddResponse<List<ProjectTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ProjectTypeEntity>>> response) {
                        mainProjectTypeAdapter.setNewInstance(response.body().data);
                        // Marks the first category as selected, but catid is not changed here.
                        if (mainProjectTypeAdapter.getData().size() > 0) {
                            mainProjectTypeAdapter.getData().get(0).setSelect(true);
                            mainProjectTypeAdapter.notifyDataSetChanged();
                        }
                        // Shows the first category's sub-categories only when there is a first
                        // category and its child list is non-null; otherwise the row is hidden.
                        if (mainProjectTypeAdapter.getData().size() > 0
                                && mainProjectTypeAdapter.getData().get(0).getChild_list() != null) {
                            childLine.setVisibility(View.VISIBLE);
                            mainProjectTypeChildAdapter.setNewInstance(response.body().data.get(0).getChild_list());
                        } else {
                            childLine.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Keeps page as it is, because the previous successful getData already advanced it to the next
     * page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Restarts from page 1 with an empty list, keeping the current catid and keywords.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        storeRecommendProjectAdapter.getData().clear();
        storeRecommendProjectAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Opens ProjectMangerActivity when the manage text is tapped.
     */
    @OnClick(R.id.manger)
    public void onClick() {
        jump(ProjectMangerActivity.class);
    }
}
