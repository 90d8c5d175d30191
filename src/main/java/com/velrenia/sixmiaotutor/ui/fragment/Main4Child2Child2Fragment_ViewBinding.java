/*
 * Assigns Main4Child2Child2Fragment's recycle as a RecyclerView and smart as a SmartRefreshLayout
 * from the inflated layout. It fails with an exception naming the field if either is absent or of
 * another class.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class Main4Child2Child2Fragment_ViewBinding implements Unbinder {
  private Main4Child2Child2Fragment target;

  @UiThread
  public Main4Child2Child2Fragment_ViewBinding(Main4Child2Child2Fragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main4Child2Child2Fragment target = this.target;
    // unbind() may run only once: the null check throws on a repeat call, and target is cleared
    // before the fragment's two fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
