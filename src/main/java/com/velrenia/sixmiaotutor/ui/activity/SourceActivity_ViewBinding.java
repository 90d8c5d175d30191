/*
 * Finds SourceActivity's tab bar and ViewPager2 by id and type. There are no click bindings, so
 * unbind() only clears the two fields and throws if called a second time.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.sixmiaotutor.R;

public class SourceActivity_ViewBinding implements Unbinder {
  private SourceActivity target;

  @UiThread
  public SourceActivity_ViewBinding(SourceActivity target) {
    // The root is the window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceActivity_ViewBinding(SourceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager2 = null;
  }
}
