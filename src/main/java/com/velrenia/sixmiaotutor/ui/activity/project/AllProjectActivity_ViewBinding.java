/*
 * Connects AllProjectActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds the search box, the three RecyclerViews and the refresh layout and writes them
 * into the activity's fields. It also routes clicks on the back and search views to the activity's
 * onClick(View). unbind reverses all of this and may run only once per binding instance.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class AllProjectActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is null once unbinding has happened.
   */
  private AllProjectActivity target;

  /**
   * This field and the next one keep the back and search views, so unbind can remove the listeners
   * attached to them.
   */
  private View view7f0900af;

  private View view7f0905be;

  public AllProjectActivity_ViewBinding(AllProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllProjectActivity_ViewBinding(final AllProjectActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.recycleDate = Utils.findRequiredViewAsType(source, R.id.recycleDate, "field 'recycleDate'", RecyclerView.class);
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // findRequiredView throws when the id is absent, so a layout without the back or search view
    // makes construction fail instead of leaving a button with no handler.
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
  }

  @Override
  public void unbind() {
    AllProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.recycleDate = null;
    target.recycleType = null;
    target.recycle = null;
    target.smart = null;

    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
  }
}
