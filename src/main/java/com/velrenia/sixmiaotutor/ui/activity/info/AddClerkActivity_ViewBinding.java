/*
 * Connects AddClerkActivity's role label and four input fields to the views in its layout. It
 * routes clicks on the role row and the add button to the activity's onClick. The constructor
 * finds every view by id and throws if one is missing. unbind nulls the fields and detaches both
 * click listeners.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class AddClerkActivity_ViewBinding implements Unbinder {
    private AddClerkActivity target;

    /**
     * These two views are not fields of the activity. They are kept only so unbind can remove
     * their listeners.
     */
    private View premissionLineView;
    private View addView;

    public AddClerkActivity_ViewBinding(AddClerkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddClerkActivity_ViewBinding(final AddClerkActivity target, View source) {
        this.target = target;

        View view;
        target.premission = Utils.findRequiredViewAsType(source, R.id.premission, "field 'premission'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
        target.editpwd1 = Utils.findRequiredViewAsType(source, R.id.editpwd1, "field 'editpwd1'", EditText.class);
        target.editpwd2 = Utils.findRequiredViewAsType(source, R.id.editpwd2, "field 'editpwd2'", EditText.class);
        // The description names the onClick method in the exception message if the role row is
        // absent.
        view = Utils.findRequiredView(source, R.id.premissionLine, "method 'onClick'");
        premissionLineView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released on the main thread, which stops a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        addView = view;
        // Both listeners call the same onClick, which tells the role row and the add button apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddClerkActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.premission = null;
        target.editName = null;
        target.editMobile = null;
        target.editpwd1 = null;
        target.editpwd2 = null;

        // Clearing the listeners lets the views drop the anonymous listeners that hold the
        // activity.
        premissionLineView.setOnClickListener(null);
        premissionLineView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
