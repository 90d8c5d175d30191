/*
 * Attaches a click listener to CalenderActivity's tv_month_day view that calls the activity's
 * no-argument onClick, and removes it again in unbind; no fields are bound.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class CalenderActivity_ViewBinding implements Unbinder {
  private CalenderActivity target;

  private View view7f090702;

  public CalenderActivity_ViewBinding(CalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalenderActivity_ViewBinding(final CalenderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_month_day, "method 'onClick'");
    view7f090702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Throws on a second call, because the first call clears target; it then detaches the listener
   * and drops the view reference.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090702.setOnClickListener(null);
    view7f090702 = null;
  }
}
