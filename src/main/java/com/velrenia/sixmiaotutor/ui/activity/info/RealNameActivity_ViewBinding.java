/*
 * Binds RealNameActivity's fields to views by id and routes clicks on sendCode, rx, gh and submit
 * to its onClick. The four clicked views are kept so unbind can detach their listeners after
 * clearing every field. Calling unbind a second time throws.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.velrenia.sixmiaotutor.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call finds it null and throws.
   */
  private RealNameActivity target;

  /**
   * These four fields are kept only so unbind can remove the click listeners.
   */
  private View sendCodeClickView;
  private View rxClickView;
  private View ghClickView;
  private View submitClickView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.editCard, "field 'editCard'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    // The description names both the field and the click method, so a missing view reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", ShapeButton.class);
    sendCodeClickView = view;
    // The debouncing listener drops a click that comes too soon after one already handled, then
    // passes the clicked view to the activity's onClick, whose id switch chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rx, "field 'rx' and method 'onClick'");
    target.rx = Utils.castView(view, R.id.rx, "field 'rx'", ImageView.class);
    rxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label views are only bound as fields and get no click handling.
    target.rxText = Utils.findRequiredViewAsType(source, R.id.rxText, "field 'rxText'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.gh, "field 'gh' and method 'onClick'");
    target.gh = Utils.castView(view, R.id.gh, "field 'gh'", ImageView.class);
    ghClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ghText = Utils.findRequiredViewAsType(source, R.id.ghText, "field 'ghText'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShapeButton.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeText = Utils.findRequiredViewAsType(source, R.id.codeText, "field 'codeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call reaches the exception above.
    this.target = null;

    target.editName = null;
    target.editCard = null;
    target.editMobile = null;
    target.editCode = null;
    target.sendCode = null;
    target.rx = null;
    target.rxText = null;
    target.gh = null;
    target.ghText = null;
    target.submit = null;
    target.codeText = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    rxClickView.setOnClickListener(null);
    rxClickView = null;
    ghClickView.setOnClickListener(null);
    ghClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
