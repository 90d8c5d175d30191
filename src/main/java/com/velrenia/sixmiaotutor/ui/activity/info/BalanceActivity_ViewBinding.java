/*
 * Binds BalanceActivity's balance text and wires the withdraw, detail, bank card and statement
 * views to its onClick method. Only balance becomes a field of the activity; the four clickable
 * views are kept here so that unbind can detach their listeners. unbind clears everything and
 * throws if called a second time.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View withdrawView;
  private View orderView;
  private View bankCardView;
  private View duizhangdanView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // Throws if the view is missing from the layout, with a message naming the onClick method that
    // needs it.
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onClick'");
    withdrawView = view;
    // Ignores clicks that arrive before the previous one has been handled, then passes the tapped
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCard, "method 'onClick'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duizhangdan, "method 'onClick'");
    duizhangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;

    // Removing the four listeners drops the references they hold to the activity.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    duizhangdanView.setOnClickListener(null);
    duizhangdanView = null;
  }
}
