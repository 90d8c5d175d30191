/*
 * Connects LoginNoPurviewActivity's fields and click handler to views found under a root view. It
 * looks up content, shrz and user by id, keeps the two clickable views, and routes their clicks to
 * target.onClick through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class LoginNoPurviewActivity_ViewBinding implements Unbinder {
  private LoginNoPurviewActivity target;

  private View shrzClickView;

  private View joinClickView;

  @UiThread
  public LoginNoPurviewActivity_ViewBinding(LoginNoPurviewActivity target) {
    // The window's decor view is the root, so ids are searched across the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNoPurviewActivity_ViewBinding(final LoginNoPurviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain every bound id.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.shrz, "field 'shrz' and method 'onClick'");
    target.shrz = Utils.castView(view, R.id.shrz, "field 'shrz'", TextView.class);
    shrzClickView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not trigger two
    // jumps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.join, "method 'onClick'");
    joinClickView = view;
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
    LoginNoPurviewActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.shrz = null;
    target.user = null;

    // Removing the listeners stops the views from holding references back to the activity.
    shrzClickView.setOnClickListener(null);
    shrzClickView = null;
    joinClickView.setOnClickListener(null);
    joinClickView = null;
  }
}
