/*
 * Looks up every view LoginByCodeActivity needs from a root view, stores each in the activity's
 * fields, and attaches click listeners that forward to the activity's single onClick method. The
 * constructor does all lookups at once, so the layout must already be in place when it runs.
 * unbind reverses the work by clearing the activity's fields and detaching each listener. The
 * view7f fields keep their own reference to each clickable view because three of them
 * (weChatLogin, oneKey and back) have no field on the activity, and unbind needs all ten to remove
 * their listeners.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class LoginByCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and treats that null as the sign that the
   * bindings were already cleared.
   */
  private LoginByCodeActivity target;

  /**
   * Each of the ten view7f fields holds one view that was given a click listener, so unbind can
   * detach it even when the activity has no field for that view.
   */
  private View view7f090162;

  private View view7f09054c;

  private View view7f090322;

  private View view7f090247;

  private View view7f090069;

  private View view7f090369;

  private View view7f09054a;

  private View view7f09075b;

  private View view7f0904e4;

  private View view7f0900af;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content, which must already be inflated.
   */
  public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: each view is found once, cast into the activity
    // field, saved in its view7f field and then given the listener.
    View view;
    // findRequiredView fails with an exception whose message includes the description string if
    // the id is not in the layout. A missing view therefore stops binding at once instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.codeLogin, "field 'codeLogin' and method 'onClick'");
    // castView checks that the found view really is a TextView and fails with the field
    // description otherwise.
    target.codeLogin = Utils.castView(view, R.id.codeLogin, "field 'codeLogin'", TextView.class);
    view7f090162 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs. Every
    // listener here forwards the clicked view to the same onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // codeView, pwdView and view1 are bound as plain View with no class check, unlike the AsType
    // lookups, which also verify the type.
    target.codeView = Utils.findRequiredView(source, R.id.codeView, "field 'codeView'");
    view = Utils.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'onClick'");
    target.pwdLogin = Utils.castView(view, R.id.pwdLogin, "field 'pwdLogin'", TextView.class);
    view7f09054c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwdView = Utils.findRequiredView(source, R.id.pwdView, "field 'pwdView'");
    target.typeLine = Utils.findRequiredViewAsType(source, R.id.typeLine, "field 'typeLine'", ConstraintLayout.class);
    target.nums86 = Utils.findRequiredViewAsType(source, R.id.nums86, "field 'nums86'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.mobileLine = Utils.findRequiredViewAsType(source, R.id.mobileLine, "field 'mobileLine'", ConstraintLayout.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.eyes, "field 'eyes'", CheckBox.class);
    target.pwdLine = Utils.findRequiredViewAsType(source, R.id.pwdLine, "field 'pwdLine'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.loginbBtn, "field 'loginbBtn' and method 'onClick'");
    target.loginbBtn = Utils.castView(view, R.id.loginbBtn, "field 'loginbBtn'", ShapeButton.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forgetPwd, "field 'forgetPwd'", TextView.class);
    view7f090247 = view;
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
    target.agreeLine = Utils.findRequiredViewAsType(source, R.id.agreeLine, "field 'agreeLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mobileDel, "field 'mobileDel' and method 'onClick'");
    target.mobileDel = Utils.castView(view, R.id.mobileDel, "field 'mobileDel'", ImageView.class);
    view7f090369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdDelete, "field 'pwdDelete' and method 'onClick'");
    target.pwdDelete = Utils.castView(view, R.id.pwdDelete, "field 'pwdDelete'", ImageView.class);
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // weChatLogin, oneKey and back are looked up only to attach listeners; the description names
    // no field and nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.weChatLogin, "method 'onClick'");
    view7f09075b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneKey, "method 'onClick'");
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method use it,
    // while any later call sees null.
    LoginByCodeActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so any later use of these
    // fields in the activity would hit null.
    target.codeLogin = null;
    target.codeView = null;
    target.pwdLogin = null;
    target.pwdView = null;
    target.typeLine = null;
    target.nums86 = null;
    target.view1 = null;
    target.editMobile = null;
    target.mobileLine = null;
    target.editPwd = null;
    target.eyes = null;
    target.pwdLine = null;
    target.loginbBtn = null;
    target.forgetPwd = null;
    target.checkbox = null;
    target.agree = null;
    target.agreeLine = null;
    target.mobileDel = null;
    target.pwdDelete = null;

    // Removing each listener detaches the anonymous listener, which captures target, from the
    // view; the matching view7f field is then cleared as well.
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f09054c.setOnClickListener(null);
    view7f09054c = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f09075b.setOnClickListener(null);
    view7f09075b = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
