/*
 * Binds ChangeMobileActivity's input field, clear icon and button, and routes button taps to
 * onClick. Only the button gets a listener; unbind clears all three fields and that listener.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View buttonView;

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    // The clear icon is bound as a field only, with no click handler attached here.
    target.deltext = Utils.findRequiredViewAsType(source, R.id.deltext, "field 'deltext'", ImageView.class);
    // The button is found once, then both cast into the field and given the debouncing listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ShapeButton.class);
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
    ChangeMobileActivity target = this.target;
    // Throws on a second unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.deltext = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
