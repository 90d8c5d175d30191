/*
 * Binds one category row holding a title, a category checkbox and a nested vertical list of its
 * projects. A tap on a project image toggles that project's on-shelf state, recomputes whether the
 * whole category is selected, rebinds every row and calls the host's refresh. Taps on the
 * recommend icon or text pass the parent and child positions to the host. setListener must be
 * called before any tap reaches a child row.
 */
package com.velrenia.sixmiaotutor.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectListEntity;
import com.velrenia.sixmiaotutor.entity.ProjectMangerEntity;

public class ProjectMangerAdapter extends BaseQuickAdapter<ProjectMangerEntity.ChildBean, BaseViewHolder> {
    /**
     * Receives both toggle and recommend taps; it stays null until assigned.
     */
    public Refresh listener;
    public ProjectMangerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProjectMangerEntity.ChildBean item) {
        viewHolder.setText(R.id.title, item.getCat_name());
        RecyclerView recycle = (RecyclerView) viewHolder.getView(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built with the one-argument constructor, so its type stays 0 and its checkboxes follow
        // is_tutor_marketable, which the handler below flips.
        ProjectMangerChildAdapter projectMangerChildAdapter = new ProjectMangerChildAdapter(R.layout.item_projectmangerchild);
        recycle.setAdapter(projectMangerChildAdapter);
        projectMangerChildAdapter.setNewInstance(item.getList());
        projectMangerChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        // Keeps is_tutor_marketable in step with select: selecting sets it to 1,
                        // deselecting sets it to 2.
                        if (projectMangerChildAdapter.getData().get(position).isSelect()) {
                            projectMangerChildAdapter.getData().get(position).setSelect(false);
                            projectMangerChildAdapter.getData().get(position).setIs_tutor_marketable(2);
                        } else {
                            projectMangerChildAdapter.getData().get(position).setSelect(true);
                            projectMangerChildAdapter.getData().get(position).setIs_tutor_marketable(1);
                        }
                        projectMangerChildAdapter.notifyDataSetChanged();
                        item.setSelect(getStatus(item));
                        // Rebinding the outer list redraws the category checkbox from the new
                        // select value. It also recreates every nested adapter, because convert
                        // builds them anew.
                        notifyDataSetChanged();
                        listener.refresh();
                        break;
                    case R.id.tuijianImg:
                    case R.id.tuijianText:
                        listener.recommend(getItemPosition(item),position);
                        break;
                }
            }
        });
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.checkbox);
        checkBox.setChecked(item.isSelect());
    }

    /**
     * Returns true only when every child is selected, stopping at the first unselected one. For
     * example, children selected, unselected, selected give false at index 1. An empty list
     * returns false.
     */
    private boolean getStatus(ProjectMangerEntity.ChildBean item) {
        boolean status = false;
        for (int i = 0; i < item.getList().size(); i++) {
            if (item.getList().get(i).isSelect()) {
                status = true;
            } else {
                status = false;
                break;
            }
        }
        return status;
    }

    public void setListener(Refresh listener) {
        this.listener = listener;
    }

    public interface Refresh {
        void refresh();
        void recommend(int parentPosition,int childPosition);
    }
}
