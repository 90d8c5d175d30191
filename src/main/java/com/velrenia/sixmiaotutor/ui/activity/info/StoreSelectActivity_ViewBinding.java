/*
 * Looks up each view the activity declares by id, stores it in the activity's fields, and routes
 * clicks on city, brand, back, search and dingwei to the activity's single onClick through a
 * debouncing listener. The five clicked views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind clears the activity's fields and those listeners, and works
 * only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class StoreSelectActivity_ViewBinding implements Unbinder {
  private StoreSelectActivity target;

  /**
   * Each of these five fields holds one view that was given a click listener, kept only so unbind
   * can remove it.
   */
  private View view7f09014d;

  private View view7f0900f6;

  private View view7f0900af;

  private View view7f0905be;

  private View view7f0901cd;

  @UiThread
  public StoreSelectActivity_ViewBinding(StoreSelectActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSelectActivity_ViewBinding(final StoreSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type, so a layout change that drops one of these ids fails at binding time.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // city and brand are both fields and click targets: each is found once, cast to TextView,
    // stored, then given a listener.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand, "field 'brand' and method 'onClick'");
    target.brand = Utils.castView(view, R.id.brand, "field 'brand'", TextView.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back, search and dingwei are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingwei, "method 'onClick'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSelectActivity target = this.target;
    // target is cleared before anything else, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.recycleType = null;
    target.recycle = null;
    target.smart = null;
    target.city = null;
    target.brand = null;

    // Removing the listeners drops the views' references back to the activity through this
    // binding.
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
