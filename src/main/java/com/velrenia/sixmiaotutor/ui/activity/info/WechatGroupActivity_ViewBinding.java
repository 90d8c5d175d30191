/*
 * Binds WechatGroupActivity's title button, preview image and delete icon by id under a root view.
 * Clicks on the title, the delete icon and the code row are forwarded to the activity's
 * onClick(View). unbind() clears both the fields and the listeners and may run only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class WechatGroupActivity_ViewBinding implements Unbinder {
  private WechatGroupActivity target;

  private View rightTitleClickView;
  private View delClickView;
  /**
   * codeLine has no activity field, so this reference is the only handle unbind() has for removing
   * its listener.
   */
  private View codeLineClickView;

  public WechatGroupActivity_ViewBinding(WechatGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WechatGroupActivity_ViewBinding(final WechatGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found only as a click target, but a missing codeLine id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.codeLine, "method 'onClick'");
    codeLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatGroupActivity target = this.target;
    // Throws on a second call before the click views, already nulled, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.img = null;
    target.del = null;

    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    codeLineClickView.setOnClickListener(null);
    codeLineClickView = null;
  }
}
