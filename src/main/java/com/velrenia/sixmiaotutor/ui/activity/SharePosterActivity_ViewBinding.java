/*
 * Assigns the banner and the three action TextViews of SharePosterActivity and forwards clicks on
 * save, weChat and circle to its onClick(View). The three clickable views are kept here so
 * unbind() can remove their listeners after clearing the four activity fields.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;
import com.youth.banner.Banner;

public class SharePosterActivity_ViewBinding implements Unbinder {
  private SharePosterActivity target;

  private View saveView;

  private View weChatView;

  private View circleView;

  @UiThread
  public SharePosterActivity_ViewBinding(SharePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    View view;
    // banner is only looked up by type; it gets no click handler.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one,
    // which makes it less likely that a quick double tap starts two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat, "field 'weChat' and method 'onClick'");
    target.weChat = Utils.castView(view, R.id.weChat, "field 'weChat'", TextView.class);
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle, "field 'circle' and method 'onClick'");
    target.circle = Utils.castView(view, R.id.circle, "field 'circle'", TextView.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SharePosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.save = null;
    target.weChat = null;
    target.circle = null;

    saveView.setOnClickListener(null);
    saveView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    circleView.setOnClickListener(null);
    circleView = null;
  }
}
