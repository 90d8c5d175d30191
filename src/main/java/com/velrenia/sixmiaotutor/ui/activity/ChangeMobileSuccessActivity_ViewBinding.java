/*
 * Wires the button's click to the no-argument onClick of ChangeMobileSuccessActivity. No view
 * fields are assigned, so unbind() only clears the listener.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class ChangeMobileSuccessActivity_ViewBinding implements Unbinder {
  private ChangeMobileSuccessActivity target;

  private View buttonView;

  public ChangeMobileSuccessActivity_ViewBinding(ChangeMobileSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileSuccessActivity_ViewBinding(final ChangeMobileSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no button, because the click handler is required.
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
