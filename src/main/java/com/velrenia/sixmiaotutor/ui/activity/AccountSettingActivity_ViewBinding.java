/*
 * Connects AccountSettingActivity's views to its fields and click handler. The constructor looks
 * up each view by id, assigns the mobile and pwd text views, and attaches a debouncing click
 * listener to all four views. Every listener calls the activity's single onClick. unbind reverses
 * this by clearing the fields and listeners, and it may run only once.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener later.
   */
  private View mobileView;

  private View pwdView;

  private View logoutView;

  private View logoffView;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.mobile, "field 'mobile' and method 'onClick'");
    target.mobile = Utils.castView(view, R.id.mobile, "field 'mobile'", TextView.class);
    mobileView = view;
    // The debouncing listener swallows a second tap that arrives right after the first, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd, "field 'pwd' and method 'onClick'");
    target.pwd = Utils.castView(view, R.id.pwd, "field 'pwd'", TextView.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logout and log-off have only a click handler, with no field on the activity, so they are
    // just stored locally for unbinding.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoff, "method 'onClick'");
    logoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.pwd = null;

    // Removing the listeners drops their references to the activity, and then the local view
    // references are cleared.
    mobileView.setOnClickListener(null);
    mobileView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    logoffView.setOnClickListener(null);
    logoffView = null;
  }
}
