/*
 * Binds ProjectSendActivity's tab layout and ViewPager2 from the layout by id and sets both fields
 * to null in unbind; no click handlers are attached.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.sixmiaotutor.R;

public class ProjectSendActivity_ViewBinding implements Unbinder {
    private ProjectSendActivity target;

    public ProjectSendActivity_ViewBinding(ProjectSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from source or the view is of another type. The
     * one-argument form passes the activity window's decor view.
     */
    public ProjectSendActivity_ViewBinding(ProjectSendActivity target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpage2, "field 'viewpager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        ProjectSendActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpager2 = null;
    }
}
