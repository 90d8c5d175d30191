/*
 * Connects AddPermissionActivity's two RecyclerView fields and its button to views found by id,
 * routes button clicks to onClick(), and undoes all of this in unbind.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class AddPermissionActivity_ViewBinding implements Unbinder {
  private AddPermissionActivity target;

  private View buttonView;

  @UiThread
  public AddPermissionActivity_ViewBinding(AddPermissionActivity target) {
    // The window's decor view is used as the search root, so ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPermissionActivity_ViewBinding(final AddPermissionActivity target, View source) {
    this.target = target;

    View view;
    target.recycleFather = Utils.findRequiredViewAsType(source, R.id.recycleFather, "field 'recycleFather'", RecyclerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    // Clicks pass through a debouncing listener, so rapid repeats are filtered before onClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPermissionActivity target = this.target;
    // Unbinding is one-shot: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleFather = null;
    target.recycle = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
