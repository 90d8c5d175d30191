/*
 * Attaches AddMemberExampleActivity's title and content inputs, their two counters, the two image
 * views and the switch to its fields. Clicks on the before image, the after image and the add
 * button go to the activity's onClick. The before and after views serve as both a field and a
 * click source, so each is looked up once and used twice. The add button gets only a listener.
 * unbind reverses all of this: it clears the seven fields, detaches the three listeners and throws
 * on a repeated call.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

public class AddMemberExampleActivity_ViewBinding implements Unbinder {
    private AddMemberExampleActivity target;

    /**
     * References kept only so unbind can detach the listeners. The add view has no field in the
     * activity.
     */
    private View beforeView;
    private View afterView;
    private View addView;

    public AddMemberExampleActivity_ViewBinding(AddMemberExampleActivity target) {
        // Uses the decor view as the lookup root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddMemberExampleActivity_ViewBinding(final AddMemberExampleActivity target, View source) {
        this.target = target;

        View view;
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", EditText.class);
        target.titleNums = Utils.findRequiredViewAsType(source, R.id.titleNums, "field 'titleNums'", TextView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
        target.contentNums = Utils.findRequiredViewAsType(source, R.id.contentNums, "field 'contentNums'", TextView.class);
        // Looked up once. castView then checks that the view is an ImageView before storing it as
        // the field, and the same View object also receives the click listener.
        view = Utils.findRequiredView(source, R.id.before, "field 'before' and method 'onClick'");
        target.before = Utils.castView(view, R.id.before, "field 'before'", ImageView.class);
        beforeView = view;
        // Debounced listener that forwards to onClick, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.after, "field 'after' and method 'onClick'");
        target.after = Utils.castView(view, R.id.after, "field 'after'", ImageView.class);
        afterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The switch has no click binding here. Its checked-change listener is attached in the
        // activity's initView.
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", SwitchButton.class);
        // The add button is only a click source. Its description therefore mentions just the
        // method.
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddMemberExampleActivity target = this.target;
        // Throws on a second unbind, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTitle = null;
        target.titleNums = null;
        target.editContent = null;
        target.contentNums = null;
        target.before = null;
        target.after = null;
        target.switchBtn = null;

        // Detaching each listener before dropping the reference stops the views from keeping the
        // activity reachable through the listeners.
        beforeView.setOnClickListener(null);
        beforeView = null;
        afterView.setOnClickListener(null);
        afterView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
