/*
 * Binds TestActivity's single chart field to its layout id and clears it on unbind.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.ChartView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // If no view has this id, or it is not a ChartView, binding fails at once with an exception
    // naming chart1, so the field is never left null.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", ChartView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart1 = null;
  }
}
