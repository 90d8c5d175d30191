/*
 * Finds the tab layout and the ViewPager2 in CouponSendActivity's view tree and assigns them to
 * its fields; unbind sets both fields to null and throws if called a second time.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.sixmiaotutor.R;

public class CouponSendActivity_ViewBinding implements Unbinder {
  private CouponSendActivity target;

  public CouponSendActivity_ViewBinding(CouponSendActivity target) {
    // When only the activity is given, the window's decor view is the root searched for both
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public CouponSendActivity_ViewBinding(CouponSendActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpage2, "field 'viewpager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CouponSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager2 = null;
  }
}
