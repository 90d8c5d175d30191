/*
 * Binds the list and the refresh layout of BalanceOrderActivity. No listeners are set here,
 * because the activity registers itself for refresh events, so unbind only clears the two fields
 * and throws if they were already cleared.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class BalanceOrderActivity_ViewBinding implements Unbinder {
  private BalanceOrderActivity target;

  @UiThread
  public BalanceOrderActivity_ViewBinding(BalanceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceOrderActivity_ViewBinding(BalanceOrderActivity target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has a different type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
