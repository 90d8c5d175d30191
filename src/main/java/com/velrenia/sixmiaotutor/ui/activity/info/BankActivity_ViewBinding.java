/*
 * ButterKnife binding for BankActivity: finds the required RecyclerView for recycle and gives the
 * add view a debouncing click listener that calls onViewClicked; unbind clears both.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  /**
   * Kept only so unbind can detach the add view's listener.
   */
  private View view7f090061;

  public BankActivity_ViewBinding(BankActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
