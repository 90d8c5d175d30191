/*
 * Connects ProjectOrderListActivity's annotated fields to views in its layout and routes clicks on
 * the search and screen views to the activity's onClick; unbind undoes both. Required-view lookups
 * fail with the quoted field description if an id is missing from the layout. The two clickable
 * views are kept in fields so unbind can remove their listeners. unbind may run only once and
 * throws if the bindings are already cleared.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeConstraintLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class ProjectOrderListActivity_ViewBinding implements Unbinder {
  private ProjectOrderListActivity target;

  private View view7f0905be;

  private View view7f0905b8;

  /**
   * Binds against the activity's window decor view, so the activity's layout must already be set.
   */
  public ProjectOrderListActivity_ViewBinding(ProjectOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectOrderListActivity_ViewBinding(final ProjectOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f0905be = view;
    // Debounced listener that forwards to the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.searchLine, "field 'searchLine'", ShapeConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onClick'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", TextView.class);
    view7f0905b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.saleText = Utils.findRequiredViewAsType(source, R.id.saleText, "field 'saleText'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the target's view fields and detaches both click listeners, so the views no longer call
   * into the activity.
   */
  @Override
  public void unbind() {
    ProjectOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.search = null;
    target.searchLine = null;
    target.screen = null;
    target.saleText = null;
    target.sale = null;
    target.tablayout = null;
    target.recycle = null;
    target.smart = null;

    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
  }
}
