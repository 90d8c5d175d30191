/*
 * Binds the fifteen views of a member order detail screen to the same-named fields of
 * MemberOrderDetailActivity, and later releases them. The constructor looks up each view by
 * resource id under a root view and checks its type. A missing view or a wrong type throws, so the
 * layout must contain every id. unbind sets those fields back to null. The calls must come in
 * order: one construction, then at most one unbind.
 */
package com.velrenia.sixmiaotutor.ui.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class MemberOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity. It is set to null by unbind, which is how a second
     * call is detected.
     */
    private MemberOrderDetailActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs, or every required lookup fails.
     */
    public MemberOrderDetailActivity_ViewBinding(MemberOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each description string is used in the exception message to name the field whose view could
     * not be found or cast.
     */
    public MemberOrderDetailActivity_ViewBinding(MemberOrderDetailActivity target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'userMobile'", TextView.class);
        target.memBg = Utils.findRequiredViewAsType(source, R.id.memBg, "field 'memBg'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.memName = Utils.findRequiredViewAsType(source, R.id.memName, "field 'memName'", TextView.class);
        target.memProject = Utils.findRequiredViewAsType(source, R.id.memProject, "field 'memProject'", TextView.class);
        target.memStore = Utils.findRequiredViewAsType(source, R.id.memStore, "field 'memStore'", TextView.class);
        target.hasDay = Utils.findRequiredViewAsType(source, R.id.hasDay, "field 'hasDay'", TextView.class);
        // menLine is checked as a ConstraintLayout, so the view with this id must be one or a
        // subclass of it.
        target.menLine = Utils.findRequiredViewAsType(source, R.id.menLine, "field 'menLine'", ConstraintLayout.class);
        target.memText = Utils.findRequiredViewAsType(source, R.id.memText, "field 'memText'", TextView.class);
        target.recycleTab = Utils.findRequiredViewAsType(source, R.id.recycleTab, "field 'recycleTab'", RecyclerView.class);
        target.recycleProject = Utils.findRequiredViewAsType(source, R.id.recycleProject, "field 'recycleProject'", RecyclerView.class);
        target.recyclex = Utils.findRequiredViewAsType(source, R.id.recyclex, "field 'recyclex'", RecyclerView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        MemberOrderDetailActivity target = this.target;
        // A repeated unbind throws rather than passing silently, because the target reference is
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views.
        target.img = null;
        target.userName = null;
        target.userMobile = null;
        target.memBg = null;
        target.logo = null;
        target.memName = null;
        target.memProject = null;
        target.memStore = null;
        target.hasDay = null;
        target.menLine = null;
        target.memText = null;
        target.recycleTab = null;
        target.recycleProject = null;
        target.recyclex = null;
        target.back = null;
    }
}
