/*
 * Connects GroudingProjectActivity's annotated fields to the views in its layout and routes taps
 * on the manage view to the activity's onClick. The constructor looks up every view by id, casts
 * it to the field's type and stores it on the activity. unbind reverses this by clearing the
 * fields and removing the click listener.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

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

public class GroudingProjectActivity_ViewBinding implements Unbinder {
  private GroudingProjectActivity target;

  /**
   * Kept so unbind can detach the click listener it set on the manage view.
   */
  private View view7f09033c;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public GroudingProjectActivity_ViewBinding(GroudingProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or has the wrong type, and the message names the
   * field.
   */
  public GroudingProjectActivity_ViewBinding(final GroudingProjectActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.searchLine, "field 'searchLine'", ShapeConstraintLayout.class);
    // This view is both stored in manger and given the onClick handler, so it is fetched once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.manger, "field 'manger' and method 'onClick'");
    target.manger = Utils.castView(view, R.id.manger, "field 'manger'", TextView.class);
    view7f09033c = view;
    // The debouncing listener drops rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycleType, "field 'recycleType'", RecyclerView.class);
    target.recycleChild = Utils.findRequiredViewAsType(source, R.id.recycleChild, "field 'recycleChild'", RecyclerView.class);
    target.childLine = Utils.findRequiredViewAsType(source, R.id.childLine, "field 'childLine'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  /**
   * Can run only once per binding, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    GroudingProjectActivity target = this.target;
    // A second call fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.search = null;
    target.searchLine = null;
    target.manger = null;
    target.recycleType = null;
    target.recycleChild = null;
    target.childLine = null;
    target.recycle = null;
    target.smart = null;

    // Removing the listener lets the view stop holding the listener that calls into the activity.
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
  }
}
