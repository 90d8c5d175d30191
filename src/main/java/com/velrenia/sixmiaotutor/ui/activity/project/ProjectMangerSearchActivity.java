/*
 * Searches projects by keyword and lets the user flip each result's listing flag and
 * recommendation flag from the list. Tapping search posts the edit text to
 * project.searchProjectList and replaces the adapter's items with the returned list. Row child
 * clicks are routed by view id to grouding or recommend. Each of those reads the tapped
 * ProjectListEntity, posts a toggle request, and on success writes the flipped flag back into that
 * same item and redraws the list. The adapter's data is the state they all share, so the toggles
 * act on whatever the last search put there.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectListEntity;
import com.velrenia.sixmiaotutor.entity.ProjectMangerSearchEntity;
import com.velrenia.sixmiaotutor.entity.ProjectTypeEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ProjectMangerChildAdapter;

import java.util.List;

@Layout(R.layout.activity_project_manger_search)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ProjectMangerSearchActivity extends BActivity {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ProjectMangerChildAdapter projectMangerChildAdapter;

    /**
     * Bound to the search view. An empty field is still sent as the keywords, and only the first
     * page of up to 10 results is requested.
     */
    @OnClick(R.id.search)
    public void onClick() {
        getData(edit.getText().toString());
    }

    @Override
    public void initView() {
        initToolBar("项目管理");
        recycle.setLayoutManager(new LinearLayoutManager(me));
        projectMangerChildAdapter = new ProjectMangerChildAdapter(R.layout.item_projectmangerchild);
        recycle.setAdapter(projectMangerChildAdapter);

        // One listener serves every row child. tuijianImg and tuijianText both go to recommend,
        // img goes to grouding, and any other child id is ignored.
        projectMangerChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tuijianImg:
                    case R.id.tuijianText:
                        recommend(position);
                        break;
                    case R.id.img:
                        grouding(position);
                        break;
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    /**
     * setNewInstance replaces the adapter contents instead of appending, so each search shows a
     * fresh list. When status is false, the previous results stay on screen.
     */
    private void getData(String keywords) {
        OkGo.<JddResponse<ProjectMangerSearchEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.searchProjectList")
                .params("keywords", keywords)
                .params("page", 1)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<ProjectMangerSearchEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProjectMangerSearchEntity>> response) {
                        if (response.body().status) {
                            projectMangerChildAdapter.setNewInstance(response.body().data.getList());
                        }
                    }
                });
    }

    /**
     * The current getIs_tutor_marketable value picks the target: 1 becomes 2 and anything else
     * becomes 1, so 2 gives 1 and 0 gives 1. The same value is sent as type and, on success,
     * stored back into the item, so the row shows the new state without a refetch.
     */
    private void grouding(int positon) {
        int is_up = ((ProjectListEntity) projectMangerChildAdapter.getData().get(positon)).getIs_tutor_marketable() == 1 ? 2 : 1;

        OkGo.<JddResponse<List<ProjectTypeEntity>>>post(HttpUrls.BASEURL)
                .params("method", "project.SingleMarketable")
                .params("type", is_up)
                .params("project_ids", ((ProjectListEntity) projectMangerChildAdapter.getData().get(positon)).getId().intValue())
                .execute(new JsonCallback<JddResponse<List<ProjectTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ProjectTypeEntity>>> response) {
                        // The server message is shown whether or not the request succeeded.
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            ((ProjectListEntity) projectMangerChildAdapter.getData().get(positon)).setIs_tutor_marketable(is_up);
                            projectMangerChildAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The flipped is_recommend value is worked out the same way (1 gives 2, anything else gives
     * 1), but only the project id is sent. The flipped value is applied to the item only after a
     * successful response.
     */
    private void recommend(int positon) {
        int is_up = ((ProjectListEntity) projectMangerChildAdapter.getData().get(positon)).getIs_recommend() == 1 ? 2 : 1;

        OkGo.<JddResponse<List<ProjectTypeEntity>>>post(HttpUrls.BASEURL)
                .params("method", "project.recommendProject")
                .params("project_id", ((ProjectListEntity) projectMangerChildAdapter.getData().get(positon)).getId().intValue())
                .execute(new JsonCallback<JddResponse<List<ProjectTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ProjectTypeEntity>>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            ((ProjectListEntity) projectMangerChildAdapter.getData().get(positon)).setIs_recommend(is_up);
                            projectMangerChildAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
