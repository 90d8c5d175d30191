/*
 * Binds ProjectSelectActivity's recycler and refresh views from the layout and routes clicks on
 * the add view to onClick; unbind undoes both.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class ProjectSelectActivity_ViewBinding implements Unbinder {
    private ProjectSelectActivity target;

    /**
     * Keeps the add view so that unbind can detach its click listener.
     */
    private View view7f090061;

    public ProjectSelectActivity_ViewBinding(ProjectSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an error naming the field or method if the id is missing from source. The
     * one-argument constructor passes the window's decor view as source.
     */
    public ProjectSelectActivity_ViewBinding(final ProjectSelectActivity target, View source) {
        this.target = target;

        View view;
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        view7f090061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProjectSelectActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.smart = null;

        view7f090061.setOnClickListener(null);
        view7f090061 = null;
    }
}
