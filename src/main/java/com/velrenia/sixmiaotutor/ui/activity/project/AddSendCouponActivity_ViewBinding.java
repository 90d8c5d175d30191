/*
 * Looks up AddSendCouponActivity's eight form and list views by id and stores them in the
 * activity's fields. It then attaches debounced click listeners to the projectLine, dateLine,
 * cancel and submit views, and each listener forwards to the single onClick method, which branches
 * on the view id. A missing or wrongly typed view makes the constructor throw, because every
 * lookup uses the required form. unbind must follow exactly one successful bind: it nulls the
 * fields, detaches the four listeners and rejects a second call.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class AddSendCouponActivity_ViewBinding implements Unbinder {
    private AddSendCouponActivity target;

    /**
     * These four views are kept only for unbind; they are the click targets that have no matching
     * field in the activity.
     */
    private View view7f09051d;
    private View view7f0901aa;
    private View view7f090124;
    private View view7f090661;

    public AddSendCouponActivity_ViewBinding(AddSendCouponActivity target) {
        // Binding an activity uses its window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AddSendCouponActivity_ViewBinding(final AddSendCouponActivity target, View source) {
        this.target = target;

        View view;
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", EditText.class);
        target.editCost = Utils.findRequiredViewAsType(source, R.id.editCost, "field 'editCost'", EditText.class);
        target.editMan = Utils.findRequiredViewAsType(source, R.id.editMan, "field 'editMan'", EditText.class);
        target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // Click-only views are found with findRequiredView rather than the typed variant, because
        // no field receives them.
        view = Utils.findRequiredView(source, R.id.projectLine, "method 'onClick'");
        view7f09051d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dateLine, "method 'onClick'");
        view7f0901aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view7f090661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddSendCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.editName = null;
        target.editTitle = null;
        target.editCost = null;
        target.editMan = null;
        target.project = null;
        target.date = null;
        target.editContent = null;
        target.recycle = null;

        // Detaching each listener also drops the anonymous listener's reference to the activity.
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;
        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f090661.setOnClickListener(null);
        view7f090661 = null;
    }
}
