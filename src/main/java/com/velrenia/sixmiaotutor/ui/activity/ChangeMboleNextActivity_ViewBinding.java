/*
 * Connects ChangeMboleNextActivity's label, code view and button to its fields, and sends button
 * taps to its no-argument onClick. Only the button gets a listener, so it alone is kept for
 * unbind. unbind clears all three fields and the listener, and throws if it is called twice.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.jyn.vcview.VerificationCodeView;
import com.velrenia.sixmiaotutor.R;

public class ChangeMboleNextActivity_ViewBinding implements Unbinder {
  private ChangeMboleNextActivity target;

  private View buttonView;

  public ChangeMboleNextActivity_ViewBinding(ChangeMboleNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMboleNextActivity_ViewBinding(final ChangeMboleNextActivity target, View source) {
    this.target = target;

    View view;
    // The mobile id is bound to the field mobileTv, because the activity keeps the name mobile for
    // the phone-number string.
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileTv'", TextView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerificationCodeView.class);
    // The button is both a field and a click target, so it is found once, cast, and stored for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ShapeButton.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the tapped view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMboleNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.mobileTv = null;
    target.codeView = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
