/*
 * Connects the views of ForgetPwdActivity. It looks up the back icon, password field, eye
 * checkbox, delete icon and confirm button by ID, checks that each exists with the expected type,
 * and stores it in the activity's field. The back, delete and confirm views also get debounced
 * click listeners that forward to the activity's onClick, where the view ID picks the action.
 * unbind clears every field and detaches the three listeners, and calling it a second time throws.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * References to the three clickable views, kept only so unbind can detach their listeners.
   */
  private View view7f0900af;

  private View view7f0901bb;

  private View view7f090322;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // When no root view is given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // If the ID is missing from the layout, findRequiredView throws with this description, which
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field and the eye checkbox get no click listener here, because the activity
    // attaches its own text watcher and checked-change listener to them.
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.eyes, "field 'eyes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginbBtn, "field 'loginbBtn' and method 'onClick'");
    target.loginbBtn = Utils.castView(view, R.id.loginbBtn, "field 'loginbBtn'", ShapeButton.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Guards against a second unbind: after the first call target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editPwd = null;
    target.eyes = null;
    target.delete = null;
    target.loginbBtn = null;

    // Detaching each listener drops that view's reference to the activity.
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
  }
}
