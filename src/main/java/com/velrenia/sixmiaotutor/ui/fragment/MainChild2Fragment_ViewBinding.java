/*
 * Binds the schedule fragment's list, header views and top layout by id from the given root, and
 * forwards clicks on the day, week and year-month views to the fragment's onClick through
 * debouncing listeners. Those three views are kept in fields so that unbind can remove their
 * listeners after clearing the fragment's fields; a second unbind throws IllegalStateException.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class MainChild2Fragment_ViewBinding implements Unbinder {
  private MainChild2Fragment target;

  /**
   * Held only so unbind can detach the listener from the day view; the two fields after it serve
   * the week and year-month views.
   */
  private View view7f0901ae;

  private View view7f09075e;

  private View view7f090795;

  public MainChild2Fragment_ViewBinding(final MainChild2Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has the wrong type, so
    // binding fails when the binder is constructed rather than at first use.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onClick'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    view7f09075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearMonth, "field 'yearMonth' and method 'onClick'");
    target.yearMonth = Utils.castView(view, R.id.yearMonth, "field 'yearMonth'", TextView.class);
    view7f090795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topLine = Utils.findRequiredViewAsType(source, R.id.topLine, "field 'topLine'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainChild2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any later unbind call fail the check above.
    this.target = null;

    target.recycle = null;
    target.day = null;
    target.week = null;
    target.yearMonth = null;
    target.topLine = null;

    // Removing the listeners stops the views from calling into the fragment once its fields are
    // cleared.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
    view7f090795.setOnClickListener(null);
    view7f090795 = null;
  }
}
