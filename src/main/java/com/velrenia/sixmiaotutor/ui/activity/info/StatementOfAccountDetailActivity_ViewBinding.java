/*
 * Connects the statement screen's layout to its fields and its click handler. The constructor
 * looks up each required view under the source view, casts it and stores it in the activity's
 * package-visible field. Clicks on month, totalSales and storeSales all go to the single
 * onClick(View), which switches on the view id. unbind clears every field and detaches every
 * listener it set, and a second call throws.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class StatementOfAccountDetailActivity_ViewBinding implements Unbinder {
  private StatementOfAccountDetailActivity target;

  /**
   * These three views are kept only so that unbind can remove the listeners it attached.
   */
  private View view7f090375;

  private View view7f0906d7;

  private View view7f09065b;

  /**
   * With no source given, the search starts at the window's decor view, so the activity's content
   * view must already be set.
   */
  public StatementOfAccountDetailActivity_ViewBinding(StatementOfAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatementOfAccountDetailActivity_ViewBinding(final StatementOfAccountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    view7f090375 = view;
    // The debounced listener drops rapid repeat taps before it forwards the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.totalSales, "field 'totalSales' and method 'onClick'");
    target.totalSales = Utils.castView(view, R.id.totalSales, "field 'totalSales'", TextView.class);
    view7f0906d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeSales, "field 'storeSales' and method 'onClick'");
    target.storeSales = Utils.castView(view, R.id.storeSales, "field 'storeSales'", TextView.class);
    view7f09065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are bound only as fields and get no click listener.
    target.storeExpenditure = Utils.findRequiredViewAsType(source, R.id.storeExpenditure, "field 'storeExpenditure'", TextView.class);
    target.recycleShareholder = Utils.findRequiredViewAsType(source, R.id.recycleShareholder, "field 'recycleShareholder'", RecyclerView.class);
    target.recycleZd = Utils.findRequiredViewAsType(source, R.id.recycleZd, "field 'recycleZd'", RecyclerView.class);
  }

  /**
   * The target reference is cleared first, so a repeated unbind hits the null check and throws
   * instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    StatementOfAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month = null;
    target.totalSales = null;
    target.storeSales = null;
    target.storeExpenditure = null;
    target.recycleShareholder = null;
    target.recycleZd = null;

    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
    view7f09065b.setOnClickListener(null);
    view7f09065b = null;
  }
}
