/*
 * Butter Knife binding for ReviseActivity: it fills the three password EditTexts, their three
 * visibility CheckBoxes and the submit button from the layout, and sends button clicks to the
 * no-argument onClick. unbind clears the fields and the listener, and it can run only once.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class ReviseActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private ReviseActivity target;

  /**
   * Kept so that unbind can detach the click listener after target.loginbBtn has been set to null.
   */
  private View loginbBtnView;

  public ReviseActivity_ViewBinding(ReviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviseActivity_ViewBinding(ReviseActivity target, View source) {
    this.target = target;

    target.editOldPwd = Utils.findRequiredViewAsType(source, R.id.editOldPwd, "field 'editOldPwd'", EditText.class);
    target.eyes1 = Utils.findRequiredViewAsType(source, R.id.eyes1, "field 'eyes1'", CheckBox.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.editNewPwd, "field 'editNewPwd'", EditText.class);
    target.eyes2 = Utils.findRequiredViewAsType(source, R.id.eyes2, "field 'eyes2'", CheckBox.class);
    target.editNewPwd2 = Utils.findRequiredViewAsType(source, R.id.editNewPwd2, "field 'editNewPwd2'", EditText.class);
    target.eyes3 = Utils.findRequiredViewAsType(source, R.id.eyes3, "field 'eyes3'", CheckBox.class);
    View view;
    // The raw view is kept apart from the cast so that the listener goes on that same view.
    view = Utils.findRequiredView(source, R.id.loginbBtn, "field 'loginbBtn' and method 'onClick'");
    target.loginbBtn = Utils.castView(view, R.id.loginbBtn, "field 'loginbBtn'", ShapeButton.class);
    loginbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReviseActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPwd = null;
    target.eyes1 = null;
    target.editNewPwd = null;
    target.eyes2 = null;
    target.editNewPwd2 = null;
    target.eyes3 = null;
    target.loginbBtn = null;

    loginbBtnView.setOnClickListener(null);
    loginbBtnView = null;
  }
}
