/*
 * Connects LogOffActivity for ButterKnife. It finds the content text view and attaches debounced
 * click listeners to okBtn and backBtn, both calling target.onClick. It holds those two views so
 * that unbind() can later detach the listeners and clear every reference, which is allowed only
 * once.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View view7f0904de;

  private View view7f0900b0;

  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // The decor view is the root, so the activity's content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'onClick'");
    view7f0904de = view;
    // The debouncing listener drops a rapid second tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    // A repeated unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
