/*
 * Links ChangeMobileNewMobileActivity's editMobile, deltext and button fields to views in the
 * layout and forwards clicks on deltext and button to its onClick(View). unbind() removes both the
 * fields and the listeners so the activity no longer holds the views.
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

public class ChangeMobileNewMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileNewMobileActivity target;

  private View deltextView;

  private View buttonView;

  public ChangeMobileNewMobileActivity_ViewBinding(ChangeMobileNewMobileActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileNewMobileActivity_ViewBinding(final ChangeMobileNewMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // description appears in that error.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deltext, "field 'deltext' and method 'onClick'");
    target.deltext = Utils.castView(view, R.id.deltext, "field 'deltext'", ImageView.class);
    // Kept here only so unbind can remove the listener later.
    deltextView = view;
    // The listener hands the clicked view itself to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ShapeButton.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileNewMobileActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.deltext = null;
    target.button = null;

    deltextView.setOnClickListener(null);
    deltextView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
