/*
 * Binds LoginByCodeNextActivity's fields to views under a root view, checking each view's class.
 * It routes clicks on back, loginbBtn and agree to the activity's onClick, whose id switch handles
 * those same three views. unbind clears the fields and detaches the three listeners, and a second
 * call throws.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.jyn.vcview.VerificationCodeView;
import com.velrenia.sixmiaotutor.R;

public class LoginByCodeNextActivity_ViewBinding implements Unbinder {
  private LoginByCodeNextActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0900af;

  private View view7f090322;

  private View view7f090069;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public LoginByCodeNextActivity_ViewBinding(LoginByCodeNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByCodeNextActivity_ViewBinding(final LoginByCodeNextActivity target, View source) {
    this.target = target;

    View view;
    // If the back id is not found, findRequiredView throws with the given description, and binding
    // stops there.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeLogin = Utils.findRequiredViewAsType(source, R.id.codeLogin, "field 'codeLogin'", TextView.class);
    // codeView is checked as a VerificationCodeView, because the activity registers its
    // code-finish listener on that type.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.loginbBtn, "field 'loginbBtn' and method 'onClick'");
    target.loginbBtn = Utils.castView(view, R.id.loginbBtn, "field 'loginbBtn'", ShapeButton.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agreeLine = Utils.findRequiredViewAsType(source, R.id.agreeLine, "field 'agreeLine'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LoginByCodeNextActivity target = this.target;
    // Throws if unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.codeLogin = null;
    target.codeView = null;
    target.loginbBtn = null;
    target.checkbox = null;
    target.agree = null;
    target.agreeLine = null;

    // Detaching each listener drops the reference that its anonymous class holds to the activity
    // before the field is nulled.
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
