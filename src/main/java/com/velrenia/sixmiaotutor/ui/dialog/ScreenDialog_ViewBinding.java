/*
 * Connects the dialog's annotated view fields and its click handler to views found under a root
 * view. Each of the five clickable views is looked up by id, cast to its field type, stored in the
 * dialog and in a local field, and given a debouncing listener that forwards to
 * ScreenDialog.onClick. The spinner and the two text fields are only looked up and assigned.
 * unbind nulls every field, detaches the listeners, and can run only once.
 */
package com.velrenia.sixmiaotutor.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

import org.angmarch.views.NiceSpinner;

public class ScreenDialog_ViewBinding implements Unbinder {
  private ScreenDialog target;

  /**
   * These references are kept only so that unbind can remove the listeners it attached.
   */
  private View closeClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View chongzhiClickView;
  private View confirmClickView;

  public ScreenDialog_ViewBinding(ScreenDialog target) {
    // This uses the window's decor view as the root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenDialog_ViewBinding(final ScreenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, and the description string
    // names the field and method affected.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one before it
    // passes the view on to the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", ShapeButton.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", ShapeButton.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click binding, so a single typed lookup assigns each one.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.editProject = Utils.findRequiredViewAsType(source, R.id.editProject, "field 'editProject'", EditText.class);
    target.editUserNmae = Utils.findRequiredViewAsType(source, R.id.editUserNmae, "field 'editUserNmae'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", ShapeButton.class);
    chongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", ShapeButton.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.startTime = null;
    target.endTime = null;
    target.niceSpinner = null;
    target.editProject = null;
    target.editUserNmae = null;
    target.chongzhi = null;
    target.confirm = null;

    // Each listener is detached so the views stop holding a reference to the dialog through their
    // click callbacks.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    chongzhiClickView.setOnClickListener(null);
    chongzhiClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
