/*
 * Binds the views of the order detail layout to fields of a ProjectOrderDetailActivity and sends
 * clicks on three of those views to its onClick method, using ButterKnife helpers. The constructor
 * finds each view by id under a root view, checks its type and stores it in the activity. Later,
 * unbind undoes this by nulling those fields and removing the listeners. The three clickable views
 * are also held in this object's own fields, so unbind can still reach them after it has cleared
 * the activity's references. unbind may succeed only once for each binding; a second call throws.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class ProjectOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the binding has already been
   * released.
   */
  private ProjectOrderDetailActivity target;

  /**
   * Holds the copy view only so unbind can remove its click listener.
   */
  private View view7f09017e;

  private View view7f09010d;

  private View view7f0901a6;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * content view must already be set, or the required lookups throw.
   */
  public ProjectOrderDetailActivity_ViewBinding(ProjectOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectOrderDetailActivity_ViewBinding(final ProjectOrderDetailActivity target,
      View view) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing from the tree. The typed form also throws when the view is not of the given class.
    target.orderStatus = Utils.findRequiredViewAsType(view, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    target.projectPrice = Utils.findRequiredViewAsType(view, R.id.projectPrice, "field 'projectPrice'", TextView.class);
    target.projectnSum = Utils.findRequiredViewAsType(view, R.id.projectnSum, "field 'projectnSum'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(view, R.id.projectName, "field 'projectName'", TextView.class);
    target.projectLine = Utils.findRequiredViewAsType(view, R.id.projectLine, "field 'projectLine'", ConstraintLayout.class);
    // The field orderIdtV is bound to the id orderId. The message quotes the field name so that
    // errors point to the activity's member.
    target.orderIdtV = Utils.findRequiredViewAsType(view, R.id.orderId, "field 'orderIdtV'", TextView.class);
    // Found untyped first because this view serves both a field and a click handler. castView then
    // narrows it, and the raw reference is kept for unbind.
    View copyView = Utils.findRequiredView(view, R.id.copy, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(copyView, R.id.copy, "field 'copy'", ShapeButton.class);
    view7f09017e = copyView;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has finished, so
    // rapid taps reach onClick only once. Every bound view shares one onClick, which gets the
    // clicked view to tell them apart.
    copyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderDate = Utils.findRequiredViewAsType(view, R.id.orderDate, "field 'orderDate'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(view, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.orderLine = Utils.findRequiredViewAsType(view, R.id.orderLine, "field 'orderLine'", LinearLayout.class);
    target.hexiaorDate = Utils.findRequiredViewAsType(view, R.id.hexiaorDate, "field 'hexiaorDate'", TextView.class);
    target.hexiaorTeacher = Utils.findRequiredViewAsType(view, R.id.hexiaorTeacher, "field 'hexiaorTeacher'", TextView.class);
    target.hexiaorStore = Utils.findRequiredViewAsType(view, R.id.hexiaorStore, "field 'hexiaorStore'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(view, R.id.userName, "field 'userName'", TextView.class);
    target.userMomo = Utils.findRequiredViewAsType(view, R.id.userMomo, "field 'userMomo'", TextView.class);
    target.userDate = Utils.findRequiredViewAsType(view, R.id.userDate, "field 'userDate'", TextView.class);
    target.yuyueStore = Utils.findRequiredViewAsType(view, R.id.yuyueStore, "field 'yuyueStore'", TextView.class);
    target.yuyueTeacher = Utils.findRequiredViewAsType(view, R.id.yuyueTeacher, "field 'yuyueTeacher'", TextView.class);
    target.teacherMomo = Utils.findRequiredViewAsType(view, R.id.teacherMomo, "field 'teacherMomo'", TextView.class);
    target.hexiaoStatus = Utils.findRequiredViewAsType(view, R.id.hexiaoStatus, "field 'hexiaoStatus'", TextView.class);
    View buttonView = Utils.findRequiredView(view, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(buttonView, R.id.button, "field 'button'", ShapeButton.class);
    view7f09010d = buttonView;
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hexiaoDateLine = Utils.findRequiredViewAsType(view, R.id.hexiaoDateLine, "field 'hexiaoDateLine'", LinearLayout.class);
    target.hexiaoTeacherLine = Utils.findRequiredViewAsType(view, R.id.hexiaoTeacherLine, "field 'hexiaoTeacherLine'", LinearLayout.class);
    target.hexiaoStoreLine = Utils.findRequiredViewAsType(view, R.id.hexiaoStoreLine, "field 'hexiaoStoreLine'", LinearLayout.class);
    // daohang has no field in the activity. It is looked up only to attach the listener, so its
    // message names just the method.
    View daohangView = Utils.findRequiredView(view, R.id.daohang, "method 'onClick'");
    view7f0901a6 = daohangView;
    daohangView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before any other work makes a repeated unbind fail at once with the
    // exception instead of touching the activity again.
    ProjectOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null instead of the old layout's
    // views.
    target.orderStatus = null;
    target.img = null;
    target.projectPrice = null;
    target.projectnSum = null;
    target.projectName = null;
    target.projectLine = null;
    target.orderIdtV = null;
    target.copy = null;
    target.orderDate = null;
    target.orderPrice = null;
    target.orderLine = null;
    target.hexiaorDate = null;
    target.hexiaorTeacher = null;
    target.hexiaorStore = null;
    target.userName = null;
    target.userMomo = null;
    target.userDate = null;
    target.yuyueStore = null;
    target.yuyueTeacher = null;
    target.teacherMomo = null;
    target.hexiaoStatus = null;
    target.button = null;
    target.hexiaoDateLine = null;
    target.hexiaoTeacherLine = null;
    target.hexiaoStoreLine = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the activity.
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}
