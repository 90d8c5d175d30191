/*
 * Binds Main1Fragment's view fields and click handlers to a given view tree and undoes that in
 * unbind. The constructor looks up each required view by id, failing if one is absent or of the
 * wrong type. It keeps the three clickable views in fields so their listeners can be removed
 * later. msgLine routes to the no-argument onClick, while project and history both route to
 * onClick(View) with the clicked view, so its id switch picks the action.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeRelativeLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.velrenia.sixmiaotutor.R;

public class Main1Fragment_ViewBinding implements Unbinder {
    private Main1Fragment target;

    private View view7f090382;

    private View view7f09051c;

    private View view7f090284;

    public Main1Fragment_ViewBinding(final Main1Fragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recycleTab = Utils.findRequiredViewAsType(source, R.id.recycleTab, "field 'recycleTab'", RecyclerView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.msgLine, "field 'msgLine' and method 'onClick'");
        target.msgLine = Utils.castView(view, R.id.msgLine, "field 'msgLine'", ShapeRelativeLayout.class);
        view7f090382 = view;
        // DebouncingOnClickListener suppresses clicks that come in quick succession, so a double
        // tap starts only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.project, "method 'onClick'");
        view7f09051c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
        view7f090284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Main1Fragment target = this.target;
        // unbind may run once per binding; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.banner = null;
        target.recycleTab = null;
        target.tablayout = null;
        target.viewpager2 = null;
        target.msg = null;
        target.msgLine = null;

        // Each listener holds the fragment reference, so detaching the listeners stops the views
        // from calling into the fragment after unbind.
        view7f090382.setOnClickListener(null);
        view7f090382 = null;
        view7f09051c.setOnClickListener(null);
        view7f09051c = null;
        view7f090284.setOnClickListener(null);
        view7f090284 = null;
    }
}
