/*
 * Binds SystemSettingActivity's cache and version labels and sends clicks on the clear-cache row
 * to its onClick. unbind undoes both the field bindings and the click listener.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Keeps the row that got a click listener, so unbind can detach it. Without this reference, the
   * listener, and the activity it points to, would stay attached to the row.
   */
  private View view7f090153;

  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearCacheLine, "method 'onClick'");
    view7f090153 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run. A burst of taps in one frame therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cache = null;
    target.version = null;

    // Removing the listener drops the row's last link to the activity after its fields are
    // cleared.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
