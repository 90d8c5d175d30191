/*
 * Connects the fragment's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, and unbind releases those references. The search
 * and screen views both forward clicks to the fragment's onClick, which tells them apart by view
 * id. Both views are kept in fields so unbind can remove their listeners.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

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

public class Main2Child1Fragment_ViewBinding implements Unbinder {
  private Main2Child1Fragment target;

  /**
   * Held only so unbind can detach the search click listener.
   */
  private View view7f0905be;

  /**
   * Held only so unbind can detach the screen click listener.
   */
  private View view7f0905b8;

  public Main2Child1Fragment_ViewBinding(final Main2Child1Fragment target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f0905be = view;
    // DebouncingOnClickListener wraps the call, so this click is passed on to the fragment's
    // onClick only through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.searchLine, "field 'searchLine'", ShapeConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onClick'");
    target.screen = Utils.castView(view, R.id.screen, "field 'screen'", TextView.class);
    view7f0905b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.saleText = Utils.findRequiredViewAsType(source, R.id.saleText, "field 'saleText'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    Main2Child1Fragment target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.search = null;
    target.searchLine = null;
    target.screen = null;
    target.saleText = null;
    target.sale = null;
    target.recycle = null;
    target.smart = null;
    target.tablayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // handlers that point at the fragment.
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
  }
}
