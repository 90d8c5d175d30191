/*
 * Fills five fields of StoreFacilitiesEditActivity (edit, del, nums, sums and rightTitle) from the
 * layout and attaches click listeners to three views. Each listener calls onClick(View), so the
 * activity branches on the view id. The clicked views are held in the *Click fields because line
 * has no activity field, and unbind() must reach all three to detach them.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

/**
 * Binds the views of StoreFacilitiesEditActivity and routes the clicks of rightTitle, del and the
 * count row (line) to onClick; unbind() releases them.
 */
public class StoreFacilitiesEditActivity_ViewBinding implements Unbinder {
  private StoreFacilitiesEditActivity target;

  /**
   * These are kept only for unbind and are never handed to the activity.
   */
  private View rightTitleClick;
  private View delClick;
  private View lineClick;

  public StoreFacilitiesEditActivity_ViewBinding(StoreFacilitiesEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreFacilitiesEditActivity_ViewBinding(final StoreFacilitiesEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws on a missing id or a wrong view class, naming the field in the
    // message.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    delClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nums and sums are display-only: found by type, with no listener.
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    target.sums = Utils.findRequiredViewAsType(source, R.id.sums, "field 'sums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    rightTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line has no field, only the click that opens the count picker.
    view = Utils.findRequiredView(source, R.id.line, "method 'onClick'");
    lineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFacilitiesEditActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.del = null;
    target.nums = null;
    target.sums = null;
    target.rightTitle = null;

    // Listeners are released in a different order from the constructor; each view is released on
    // its own, so the order has no effect.
    rightTitleClick.setOnClickListener(null);
    rightTitleClick = null;
    delClick.setOnClickListener(null);
    delClick = null;
    lineClick.setOnClickListener(null);
    lineClick = null;
  }
}
