/*
 * Connects Main2Child2Fragment's view fields and click handling to a given root view, and undoes
 * that on unbind. The constructor looks up each required id in source, casts it to the field's
 * type and stores it on the target. The search and manger views also get debounced click listeners
 * that forward to target.onClick. unbind nulls the fields and detaches those listeners, and it may
 * run only once.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class Main2Child2Fragment_ViewBinding implements Unbinder {
  private Main2Child2Fragment target;

  /**
   * Kept so that unbind can remove the click listeners it attached.
   */
  private View searchView;
  private View mangerView;

  public Main2Child2Fragment_ViewBinding(final Main2Child2Fragment target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap on search does not start
    // two back-to-back reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.searchLine, "field 'searchLine'", ShapeConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.manger, "field 'manger' and method 'onClick'");
    target.manger = Utils.castView(view, R.id.manger, "field 'manger'", TextView.class);
    mangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.recycleChild = Utils.findRequiredViewAsType(source, R.id.recycleChild, "field 'recycleChild'", RecyclerView.class);
    target.childLine = Utils.findRequiredViewAsType(source, R.id.childLine, "field 'childLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Main2Child2Fragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.search = null;
    target.searchLine = null;
    target.manger = null;
    target.recycle = null;
    target.smart = null;
    target.recycleType = null;
    target.recycleChild = null;
    target.childLine = null;

    // Detaching the listeners stops the views from holding a reference to the fragment after
    // unbind.
    searchView.setOnClickListener(null);
    searchView = null;
    mangerView.setOnClickListener(null);
    mangerView = null;
  }
}
