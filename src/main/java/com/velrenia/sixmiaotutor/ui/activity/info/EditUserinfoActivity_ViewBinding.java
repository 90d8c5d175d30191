/*
 * Attaches EditUserinfoActivity's edit and rightTitle fields under a root view, which is the decor
 * view by default. A DebouncingOnClickListener on rightTitle calls the activity's no-argument
 * onClick. unbind nulls both fields and detaches that listener, and allows only one call.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class EditUserinfoActivity_ViewBinding implements Unbinder {
  private EditUserinfoActivity target;

  private View view7f090577;

  public EditUserinfoActivity_ViewBinding(EditUserinfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserinfoActivity_ViewBinding(final EditUserinfoActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the target handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditUserinfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.rightTitle = null;

    view7f090577.setOnClickListener(null);
    view7f090577 = null;
  }
}
