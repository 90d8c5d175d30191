/*
 * Looks up MemberCardActivity's tab layout and ViewPager2 by id in the source view, failing if
 * either is absent or of the wrong type. unbind nulls both fields again.
 */
package com.velrenia.sixmiaotutor.ui.activity.card;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.sixmiaotutor.R;

public class MemberCardActivity_ViewBinding implements Unbinder {
  private MemberCardActivity target;

  public MemberCardActivity_ViewBinding(MemberCardActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCardActivity_ViewBinding(MemberCardActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MemberCardActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager2 = null;
  }
}
