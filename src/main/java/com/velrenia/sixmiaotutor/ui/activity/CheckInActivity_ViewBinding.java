/*
 * Finds the mobile TextView for CheckInActivity and sends clicks on join to its onClick().
 * unbind() clears the field and the listener and may only run once.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  private View joinView;

  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // join gets no field; only its click is bound, and the view is kept in joinView so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.join, "method 'onClick'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;

    joinView.setOnClickListener(null);
    joinView = null;
  }
}
