/*
 * Links SettingActivity's switchMessage field to its SwitchButton and routes clicks on eight views
 * (switchMessage, accountSetting, systemSetting, userAgree, aboutMiao, notice, bankcard and
 * status) to a single onClick(View), which tells them apart by view id. Each clicked view is kept
 * in its own field so unbind() can detach every listener. Only switchMessage is also written into
 * the activity.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View switchMessageView;

  private View accountSettingView;

  private View systemSettingView;

  private View userAgreeView;

  private View aboutMiaoView;

  private View noticeView;

  private View bankcardView;

  private View statusView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The root is the window decor view, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // switchMessage is both a field and a click source: findRequiredView then castView, so a view
    // at that id that is not a SwitchButton throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.switchMessage, "field 'switchMessage' and method 'onClick'");
    target.switchMessage = Utils.castView(view, R.id.switchMessage, "field 'switchMessage'", SwitchButton.class);
    switchMessageView = view;
    // Each listener passes the clicked view to onClick, so the activity's branch on the id decides
    // what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a field are looked up only to attach the click, but they must still exist in
    // the layout or the constructor throws.
    view = Utils.findRequiredView(source, R.id.accountSetting, "method 'onClick'");
    accountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemSetting, "method 'onClick'");
    systemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgree, "method 'onClick'");
    userAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutMiao, "method 'onClick'");
    aboutMiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "method 'onClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankcard, "method 'onClick'");
    bankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // To add another clickable view, add a view field here and the matching pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.status, "method 'onClick'");
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Copying target into a local lets the field be nulled before the views are released. A second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // switchMessage is the only activity field; the other views were never assigned to the
    // activity.
    target.switchMessage = null;

    switchMessageView.setOnClickListener(null);
    switchMessageView = null;
    accountSettingView.setOnClickListener(null);
    accountSettingView = null;
    systemSettingView.setOnClickListener(null);
    systemSettingView = null;
    userAgreeView.setOnClickListener(null);
    userAgreeView = null;
    aboutMiaoView.setOnClickListener(null);
    aboutMiaoView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    bankcardView.setOnClickListener(null);
    bankcardView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
