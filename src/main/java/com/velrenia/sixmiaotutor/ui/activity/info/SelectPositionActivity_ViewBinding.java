/*
 * Connects SelectPositionActivity to its layout: the recycle field is found by id, and the add
 * view's clicks are routed to the activity's onClick. unbind undoes both. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class SelectPositionActivity_ViewBinding implements Unbinder {
  private SelectPositionActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View addView;

  @UiThread
  public SelectPositionActivity_ViewBinding(SelectPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPositionActivity_ViewBinding(final SelectPositionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView; the
    // quoted text names the field in that error.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPositionActivity target = this.target;
    // target is cleared on the first call, so a second unbind is caught here and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
