/*
 * Generated ButterKnife binder for LoginByPhoneActivity. The constructor looks up each required
 * view under the source view and assigns the mobile, loginbBtn, otherLogin and checkbox fields. It
 * routes clicks on loginbBtn, otherLogin, back, agree and agree2 to target.onClick through
 * debouncing listeners. It keeps the clickable views so that unbind() can detach their listeners
 * and null every field it set.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind uses it to detect a second call.
   */
  private LoginByPhoneActivity target;

  private View loginbBtnView;

  private View otherLoginView;

  private View backView;

  private View agreeView;

  private View agree2View;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description appears in the message.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginbBtn, "field 'loginbBtn' and method 'onClick'");
    target.loginbBtn = Utils.castView(view, R.id.loginbBtn, "field 'loginbBtn'", ShapeButton.class);
    loginbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherLogin, "field 'otherLogin' and method 'onClick'");
    target.otherLogin = Utils.castView(view, R.id.otherLogin, "field 'otherLogin'", TextView.class);
    otherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is bound as a field only; it gets no click listener.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // back, agree and agree2 have no fields in the activity, so only their listeners are set and
    // their views are kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree2, "method 'onClick'");
    agree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPhoneActivity target = this.target;
    // A second call to unbind throws instead of working on the views that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.loginbBtn = null;
    target.otherLogin = null;
    target.checkbox = null;

    loginbBtnView.setOnClickListener(null);
    loginbBtnView = null;
    otherLoginView.setOnClickListener(null);
    otherLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    agree2View.setOnClickListener(null);
    agree2View = null;
  }
}
