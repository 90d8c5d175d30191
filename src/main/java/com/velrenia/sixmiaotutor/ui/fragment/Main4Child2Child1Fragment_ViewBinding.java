/*
 * Assigns Main4Child2Child1Fragment's chart1 as a ChartView and smart as a LinearLayout from the
 * inflated layout, throwing if either is missing or of another class. unbind() nulls both and
 * throws if called a second time.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.ChartView;

public class Main4Child2Child1Fragment_ViewBinding implements Unbinder {
  private Main4Child2Child1Fragment target;

  @UiThread
  public Main4Child2Child1Fragment_ViewBinding(Main4Child2Child1Fragment target, View source) {
    this.target = target;

    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", ChartView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main4Child2Child1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fragment's fields are released.
    this.target = null;

    target.chart1 = null;
    target.smart = null;
  }
}
