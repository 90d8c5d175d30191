/*
 * Connects the statement list screen's layout to its fields. The constructor finds the right-hand
 * title, the list and the refresh layout under the source view; taps on the title go through a
 * debounced listener to the no-argument onClick. unbind clears the three fields and detaches that
 * listener, and a second call throws.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class StatementOfAccountDetailListActivity_ViewBinding implements Unbinder {
  private StatementOfAccountDetailListActivity target;

  /**
   * Kept only so that unbind can detach the title's click listener.
   */
  private View view7f090577;

  public StatementOfAccountDetailListActivity_ViewBinding(
      StatementOfAccountDetailListActivity target) {
    // The search starts at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatementOfAccountDetailListActivity_ViewBinding(
      final StatementOfAccountDetailListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The list and the refresh layout are bound as fields only, with no click handling.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StatementOfAccountDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.recycle = null;
    target.smart = null;

    view7f090577.setOnClickListener(null);
    view7f090577 = null;
  }
}
