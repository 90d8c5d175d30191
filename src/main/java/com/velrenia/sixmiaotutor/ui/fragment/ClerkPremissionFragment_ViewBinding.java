/*
 * Binds ClerkPremissionFragment's recycler, refresh layout and search row from the layout and
 * sends add-button taps to its no-argument onClick. unbind clears these fields and the listener,
 * and throws if called a second time.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class ClerkPremissionFragment_ViewBinding implements Unbinder {
  private ClerkPremissionFragment target;

  private View view7f080036;

  public ClerkPremissionFragment_ViewBinding(final ClerkPremissionFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.searchLine, "field 'searchLine'", ConstraintLayout.class);
    // The listener drops the tapped view because the target's onClick takes no argument.
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view7f080036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClerkPremissionFragment target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
    target.searchLine = null;

    // Detaching the listener stops the add button from calling into a fragment whose views are
    // gone.
    view7f080036.setOnClickListener(null);
    view7f080036 = null;
  }
}
