/*
 * Binds the activity's code field, submit button and message view, and routes the button's clicks
 * to its onClick. Unbind clears the three fields and detaches the listener. The submit view is
 * kept here so the listener can still be removed after the activity's own field has been nulled.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class WriteOffInputActivity_ViewBinding implements Unbinder {
  private WriteOffInputActivity target;

  private View submitView;

  @UiThread
  public WriteOffInputActivity_ViewBinding(WriteOffInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffInputActivity_ViewBinding(final WriteOffInputActivity target, View source) {
    this.target = target;

    View view;
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShapeButton.class);
    submitView = view;
    // A debouncing listener drops a second click that comes right after the first, which limits
    // duplicate write-off requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WriteOffInputActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.submit = null;
    target.msg = null;

    // Detaching the listener drops its reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
