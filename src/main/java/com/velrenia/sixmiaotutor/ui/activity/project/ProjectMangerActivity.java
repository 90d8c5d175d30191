/*
 * Shows a tutor's projects as a tree of categories, sub-groups and projects, and lets the user
 * mark projects as marketable or recommended. getData() loads the tree on every resume, and
 * getTheSmall() derives each sub-group's and category's select flag from the projects'
 * is_tutor_marketable values before the first category's sub-groups are shown. Clicks on a
 * category checkbox or a sub-group push select and is_tutor_marketable (1 on, 2 off) down the tree
 * and recompute the flag above, with mPosition as the shared index of the shown category. The
 * button posts the ids of all marketable projects, and a per-project recommend toggle posts a
 * single id.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectMangerEntity;
import com.velrenia.sixmiaotutor.entity.ProjectTypeEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ProjectMangerAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.ProjectMangerFatherAdapter;

import java.util.List;

/**
 * Annotations set the layout, a dark status bar theme and a white navigation bar.
 */
@Layout(R.layout.activity_project_manger)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ProjectMangerActivity extends BActivity {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycleFather)
    RecyclerView recycleFather;
    private String catid;
    private String keywords;


    /**
     * Shows the sub-groups of the category at mPosition; it is refilled from that category's
     * getChild() list.
     */
    private ProjectMangerAdapter projectMangerAdapter;
    /**
     * Holds the whole category tree that every cascade and grouding() walk.
     */
    private ProjectMangerFatherAdapter projectMangerFatherAdapter;
    /**
     * A category click and getData() set this. The child click, refresh and recommend paths all
     * use it to reach the category whose children are displayed.
     */
    private int mPosition = 0;// 父Adapter当前选中位置


    @Override
    public void initView() {
        initToolBar("项目管理");
        projectMangerFatherAdapter = new ProjectMangerFatherAdapter(R.layout.item_projectmangertype);
        recycleFather.setLayoutManager(new LinearLayoutManager(me));
        recycleFather.setAdapter(projectMangerFatherAdapter);


        projectMangerAdapter = new ProjectMangerAdapter(R.layout.item_projectmanger);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(projectMangerAdapter);
        //点击子类
        projectMangerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggling a child flips its own select and every project's select and
                // is_tutor_marketable in its list.
                if (projectMangerAdapter.getData().get(position).isSelect()) {
                    projectMangerAdapter.getData().get(position).setSelect(false);
                    for (int i = 0; i < projectMangerAdapter.getData().get(position).getList().size(); i++) {
                        projectMangerAdapter.getData().get(position).getList().get(i).setSelect(false);
                        projectMangerAdapter.getData().get(position).getList().get(i).setIs_tutor_marketable(2);
                    }
                } else {
                    projectMangerAdapter.getData().get(position).setSelect(true);
                    for (int j = 0; j < projectMangerAdapter.getData().get(position).getList().size(); j++) {
                        projectMangerAdapter.getData().get(position).getList().get(j).setSelect(true);
                        projectMangerAdapter.getData().get(position).getList().get(j).setIs_tutor_marketable(1);
                    }

                }

                // The category's checkbox follows the shown sub-groups: getStatus is true only
                // when each one is selected, so three sub-groups with one unselected leave the
                // category unselected.
                projectMangerFatherAdapter.getData().get(mPosition).setSelect(getStatus(projectMangerAdapter.getData()));
                projectMangerFatherAdapter.notifyDataSetChanged();
                projectMangerAdapter.notifyDataSetChanged();

            }
        });

        //子类状态刷新与推荐
        projectMangerAdapter.setListener(new ProjectMangerAdapter.Refresh() {
            @Override
            public void refresh() {
                // Called by the child adapter after it changes a sub-group, and applies the same
                // all-selected rule to the category's own child list.
                if (getStatus(projectMangerFatherAdapter.getData().get(mPosition).getChild())) {
                    projectMangerFatherAdapter.getData().get(mPosition).setSelect(true);
                    projectMangerFatherAdapter.notifyDataSetChanged();
                } else {
                    projectMangerFatherAdapter.getData().get(mPosition).setSelect(false);
                    projectMangerFatherAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void recommend(int position, int childPosition) {
                recommendProject(position, childPosition);
            }
        });
        //点击父类
        projectMangerFatherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // mPosition must change before the child list is swapped, because the child click,
                // refresh and recommend paths reach the category through it.
                mPosition = position;
                // check marks the highlighted category and is separate from select, the checkbox
                // state; all are cleared first so only the clicked one stays checked.
                for (int i = 0; i < projectMangerFatherAdapter.getData().size(); i++) {
                    projectMangerFatherAdapter.getData().get(i).setCheck(false);
                }
                projectMangerFatherAdapter.getData().get(position).setCheck(true);
                projectMangerFatherAdapter.notifyDataSetChanged();
                projectMangerAdapter.setNewInstance(projectMangerFatherAdapter.getData().get(position).getChild());
            }
        });

        // 父类点击按钮
        projectMangerFatherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the checkbox reacts; the cascade gives the category, each sub-group and
                // each project the same state, with is_tutor_marketable 1 when selected and 2 when
                // not.
                if (view.getId() == R.id.checkbox) {
                    if (projectMangerFatherAdapter.getData().get(position).isSelect()) {
                        projectMangerFatherAdapter.getData().get(position).setSelect(false);
                        for (int i = 0; i < projectMangerFatherAdapter.getData().get(position).getChild().size(); i++) {
                            projectMangerFatherAdapter.getData().get(position).getChild().get(i).setSelect(false);
                            for (int j = 0; j < projectMangerFatherAdapter.getData().get(position).getChild().get(i).getList().size(); j++) {
                                projectMangerFatherAdapter.getData().get(position).getChild().get(i).getList().get(j).setSelect(false);
                                projectMangerFatherAdapter.getData().get(position).getChild().get(i).getList().get(j).setIs_tutor_marketable(2);
                            }
                        }
                    } else {
                        projectMangerFatherAdapter.getData().get(position).setSelect(true);
                        for (int i = 0; i < projectMangerFatherAdapter.getData().get(position).getChild().size(); i++) {
                            projectMangerFatherAdapter.getData().get(position).getChild().get(i).setSelect(true);
                            for (int j = 0; j < projectMangerFatherAdapter.getData().get(position).getChild().get(i).getList().size(); j++) {
                                projectMangerFatherAdapter.getData().get(position).getChild().get(i).getList().get(j).setSelect(true);
                                projectMangerFatherAdapter.getData().get(position).getChild().get(i).getList().get(j).setIs_tutor_marketable(1);
                            }
                        }
                    }
                    // Both adapters are redrawn because the child list may be showing this
                    // category's sub-groups.
                    projectMangerFatherAdapter.notifyDataSetChanged();
                    projectMangerAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the tree each time the screen comes back to the front, for
        // example after the search screen, and resets the shown category to the first.
        getData();
    }

    private void recommendProject(int pos, int childpos) {
        // is_rtype is the value stored after the server accepts: a recommended project (1) becomes
        // 2, any other value becomes 1.
        final int is_rtype;
        if (projectMangerFatherAdapter.getData().get(mPosition).getChild().get(pos).getList().get(childpos).getIs_recommend() == 1) {
            is_rtype = 2;
        } else {
            is_rtype = 1;
        }
        // Captured before the request so the reply updates the sub-group that was clicked even if
        // mPosition changes while the request is pending.
        final ProjectMangerEntity.ChildBean recommendChild = projectMangerFatherAdapter.getData().get(mPosition).getChild().get(pos);
        OkGo.<JddResponse<List<ProjectTypeEntity>>>post("http://tutor-api.example/tutor.html")
                .params("method", "project.recommendProject")
                .params("project_id", projectMangerFatherAdapter.getData().get(mPosition).getChild().get(pos).getList().get(childpos).getId().intValue())
                .execute(new JsonCallback<JddResponse<List<ProjectTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ProjectTypeEntity>>> response) {
                        // The server message is shown either way; the local flag changes only when
                        // status is true, so a refused request leaves it as it was.
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            recommendChild.getList().get(childpos).setIs_recommend(is_rtype);
                            projectMangerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Collects the id of every project in all categories whose is_tutor_marketable is 1 into a
     * comma-separated string; ids 3 and 7 give "3,7," and then "3,7" once the trailing comma is
     * cut.
     */
    private void grouding() {
        String is_tutor_marketable = "";
        String arr = "";
        for (int i = 0; i < projectMangerFatherAdapter.getData().size(); i++) {
            for (int j = 0; j < projectMangerFatherAdapter.getData().get(i).getChild().size(); j++) {
                for (int k = 0; k < projectMangerFatherAdapter.getData().get(i).getChild().get(j).getList().size(); k++) {
                    if (projectMangerFatherAdapter.getData().get(i).getChild().get(j).getList().get(k).getIs_tutor_marketable() == 1) {
                        arr += projectMangerFatherAdapter.getData().get(i).getChild().get(j).getList().get(k).getId() + ",";
                    }
                }
            }
        }

        // The trailing comma is cut only when isNull does not report arr as empty; otherwise
        // is_tutor_marketable keeps its initial value and that is sent as project_ids.
        if (!isNull(arr)) {
            is_tutor_marketable = arr.substring(0, arr.length() - 1);
        }
        Log.e("1111", "grouding: " + is_tutor_marketable);
        OkGo.<JddResponse<List<ProjectTypeEntity>>>post("http://tutor-api.example/tutor.html")
                .params("method", "project.marketable")
                .params("project_ids", is_tutor_marketable)
                .execute(new JsonCallback<JddResponse<List<ProjectTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ProjectTypeEntity>>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {

                        }
                    }
                });
    }


    /**
     * Requests the project tree for catid; on success the flags are derived by getTheSmall before
     * the category adapter gets the list, and a non-empty list shows the first category's
     * sub-groups with mPosition back at 0.
     */
    private void getData() {

        OkGo.<JddResponse<List<ProjectMangerEntity>>>post("http://tutor-api.example/tutor.html")
                .params("method", "project.projectList")
                .params("cat_id", catid)
                .execute(new JsonCallback<JddResponse<List<ProjectMangerEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ProjectMangerEntity>>> response) {
                        if (response.body().status) {
                            projectMangerFatherAdapter.setNewInstance(getTheSmall(response.body().data));
                            if (projectMangerFatherAdapter.getData() != null && !projectMangerFatherAdapter.getData().isEmpty()) {
                                mPosition = 0;
                                projectMangerAdapter.setNewInstance(projectMangerFatherAdapter.getData().get(0).getChild());
                            }

                        }
                    }
                });
    }

    /**
     * Returns true only for a non-empty list whose every sub-group is selected; it stops at the
     * first unselected one. [true, true] gives true, [true, false, true] gives false after two
     * checks, and an empty list gives false.
     */
    private boolean getStatus(List<ProjectMangerEntity.ChildBean> listBean) {
        boolean isAllTrue = false;
        for (int i = 0; i < listBean.size(); i++) {
            if (listBean.get(i).isSelect()) {
                isAllTrue = true;
            } else {
                isAllTrue = false;
                break;
            }
        }
        return isAllTrue;
    }

    // 根据上架状态初始化子类和父类的选中状态，并默认选中第一个父类
    private List<ProjectMangerEntity> getTheSmall(List<ProjectMangerEntity> projectMangerEntities) {

        // A sub-group is selected when every project in it has is_tutor_marketable 1; the inner
        // loop stops at the first other value, and a sub-group with no projects keeps the select
        // it already had.
        for (int i = 0; i < projectMangerEntities.size(); i++) {
            // Only the first category is checked, which matches getData showing its sub-groups.
            if (i == 0) {
                projectMangerEntities.get(0).setCheck(true);
            }
            for (int j = 0; j < projectMangerEntities.get(i).getChild().size(); j++) {
                for (int k = 0; k < projectMangerEntities.get(i).getChild().get(j).getList().size(); k++) {
                    if (projectMangerEntities.get(i).getChild().get(j).getList().get(k).getIs_tutor_marketable() != 1) {
                        projectMangerEntities.get(i).getChild().get(j).setSelect(false);
                        break;
                    } else {
                        projectMangerEntities.get(i).getChild().get(j).setSelect(true);
                    }
                }
            }
        }

        // Runs as a second pass because a category's select depends on the sub-group flags set
        // above: true only when all its sub-groups are selected, and unchanged when it has none.
        for (int i = 0; i < projectMangerEntities.size(); i++) {
            for (int j = 0; j < projectMangerEntities.get(i).getChild().size(); j++) {
                if (!projectMangerEntities.get(i).getChild().get(j).isSelect()) {
                    projectMangerEntities.get(i).setSelect(false);
                    break;
                } else {
                    projectMangerEntities.get(i).setSelect(true);
                }
            }
        }

        return projectMangerEntities;

    }
    // 有未选中的子类时取消父类的选中状态
    private List<ProjectMangerEntity> getTheBig(List<ProjectMangerEntity> projectMangerEntities) {
        // Only clears a category's select when some sub-group is unselected; unlike the second
        // pass of getTheSmall it never sets select to true.
        for (int i = 0; i < projectMangerEntities.size(); i++) {
            for (int j = 0; j < projectMangerEntities.get(i).getChild().size(); j++) {
                if (!projectMangerEntities.get(i).getChild().get(j).isSelect()) {
                    projectMangerEntities.get(i).setSelect(false);
                    break;
                }

            }
        }
        return projectMangerEntities;

    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }

    /**
     * The search view opens ProjectMangerSearchActivity; the button submits the marketable project
     * ids through grouding.
     */
    @OnClick({R.id.search, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                jump(ProjectMangerSearchActivity.class);
                break;
            case R.id.button:
                grouding();
                break;
        }
    }
}
