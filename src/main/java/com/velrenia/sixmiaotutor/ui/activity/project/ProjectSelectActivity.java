/*
 * Shows a paged, pull-to-refresh list of projects fetched from the project.searchProjectList
 * method ten rows at a time. The user toggles a selection flag on each row, and the add button
 * returns the selected rows under the key "list" and closes the screen. The page counter and the
 * adapter's data list are shared state: getData reads page, its success callback advances page and
 * appends rows, and onRefresh resets both before fetching again. initView must run before
 * setEvent, because the first fetch uses the refresh layout and adapter that initView sets up.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.velrenia.sixmiaotutor.entity.ProjectListEntity;
import com.velrenia.sixmiaotutor.entity.ProjectMangerSearchEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ProjectMangerChildAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_project_select)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ProjectSelectActivity extends BActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh, and grows by one after each
     * successful load that still has more to fetch.
     */
    private int page = 1;
    private ProjectMangerChildAdapter projectMangerChildAdapter;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        smart.setOnRefreshLoadMoreListener(this);
        projectMangerChildAdapter = new ProjectMangerChildAdapter(R.layout.item_sendcouponselectproject, 2);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(projectMangerChildAdapter);
        // Tapping a row flips that row's isSelect flag in place. onClick later filters on these
        // flags, and onRefresh discards them when it clears the list.
        projectMangerChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (projectMangerChildAdapter.getData().get(position).isSelect()) {
                    projectMangerChildAdapter.getData().get(position).setSelect(false);
                } else {
                    projectMangerChildAdapter.getData().get(position).setSelect(true);
                }
                projectMangerChildAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<ProjectMangerSearchEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "project.searchProjectList")
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<ProjectMangerSearchEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<ProjectMangerSearchEntity>> response) {
                // The refresh indicator stops on every success callback, whether it came from a
                // refresh or a load-more.
                smart.finishRefresh();
                if (response.body().status) {
                    // Compares total with the page just requested. With total 3, the call for page
                    // 1 moves page to 2 and keeps load-more open; the call for page 3 finds 3 > 3
                    // false, marks no more data and leaves page at 3.
                    if (response.body().data.getTotal() > page) {
                        page++;
                        smart.finishLoadMore();
                    } else {
                        smart.finishLoadMoreWithNoMoreData();
                    }
                    // Rows are appended, never replaced, so onRefresh has to clear the adapter
                    // first.
                    projectMangerChildAdapter.addData(response.body().data.getList());

                } else {
                    // A false status ends the load-more as failed and leaves page unchanged, so
                    // the next load-more asks for the same page again.
                    smart.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without this reset and clear, page 1 would be appended after the rows already shown, and
        // page would point past it.
        page = 1;
        projectMangerChildAdapter.getData().clear();
        projectMangerChildAdapter.notifyDataSetChanged();
        getData();

    }

    @OnClick(R.id.add)
    public void onClick() {
        // Collects the selected rows in list order. If nothing is selected, an empty list is still
        // returned.
        List<ProjectListEntity> list = new ArrayList<>();
        for (int i = 0; i < projectMangerChildAdapter.getData().size(); i++) {
            if (projectMangerChildAdapter.getData().get(i).isSelect()) {
                list.add(projectMangerChildAdapter.getData().get(i));
            }
        }
        setResponse(new JumpParameter().put("list", list));
        finish();
    }
}
