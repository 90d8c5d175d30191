/*
 * Wires Main4Fragment's tablayout and viewpager2 fields to the views with those ids under the
 * given source view; unbind() sets them back to null and may run only once per binding.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.sixmiaotutor.R;

public class Main4Fragment_ViewBinding implements Unbinder {
  private Main4Fragment target;

  public Main4Fragment_ViewBinding(Main4Fragment target, View source) {
    this.target = target;

    // Butterknife's lookup throws here if either view is missing or has another type, so the
    // fragment never holds a null field after binding.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    Main4Fragment target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager2 = null;
  }
}
