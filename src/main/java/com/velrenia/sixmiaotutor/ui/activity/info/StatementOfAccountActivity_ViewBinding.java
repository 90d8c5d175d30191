/*
 * Connects StatementOfAccountActivity to its layout by finding the recycle and smart views by id
 * under the given root and assigning them to the activity. unbind clears those fields and throws
 * if it is called again after the first time. The one-argument constructor takes the window's
 * decor view as the root, so it works only once the content view is set.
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

public class StatementOfAccountActivity_ViewBinding implements Unbinder {
  private StatementOfAccountActivity target;

  @UiThread
  public StatementOfAccountActivity_ViewBinding(StatementOfAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementOfAccountActivity_ViewBinding(StatementOfAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementOfAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
