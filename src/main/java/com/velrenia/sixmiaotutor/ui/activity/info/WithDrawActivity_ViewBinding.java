/*
 * Binds the withdrawal screen's views into the activity's fields, and sends clicks on the
 * bank-selection row and the submit button to the activity's onViewClicked. The constructor finds
 * each required view under a root view and casts it to the field's type. It keeps the two clicked
 * views so that unbind can later detach their listeners. unbind is meant to run once: it nulls the
 * target's fields and both listeners, and a second call throws.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; btnClickedView serves the same
   * purpose for the submit button.
   */
  private View bankselectClickedView;

  private View btnClickedView;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", TextView.class);
    View view;
    // The view is fetched and then cast separately, so the same View object can fill the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.bankselect, "field 'bankselect' and method 'onViewClicked'");
    target.bankselect = Utils.castView(view, R.id.bankselect, "field 'bankselect'", LinearLayout.class);
    bankselectClickedView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to onViewClicked,
    // which receives the clicked view so it can tell the two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.overstep = Utils.findRequiredViewAsType(source, R.id.overstep, "field 'overstep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", ShapeButton.class);
    btnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank = null;
    target.low = null;
    target.bankselect = null;
    target.edit = null;
    target.balance = null;
    target.overstep = null;
    target.btn = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // views.
    bankselectClickedView.setOnClickListener(null);
    bankselectClickedView = null;
    btnClickedView.setOnClickListener(null);
    btnClickedView = null;
  }
}
