/*
 * Looks up the views of a Main555Fragment layout by id, stores them in the fragment's fields, and
 * sends clicks on most of them to the fragment's single onClick(View) method. The constructor does
 * every lookup at once and stops with an error from Utils if an id is missing or a view has the
 * wrong type. Each view that gets a click listener is also kept in a private field here, so that
 * unbind can detach that listener later. unbind clears the fragment's fields and those listeners,
 * and it may run only once per instance.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.SimpleRatingBar;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

/**
 * Binds 29 fragment fields, 18 of which also forward clicks. The constructor and unbind must list
 * the same views, so adding or removing a bound view means editing both places.
 */
public class Main555Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind treats
   * null as the sign that the bindings were already cleared.
   */
  private Main555Fragment target;

  /**
   * Each of the 18 view fields below holds one view that was given a click listener in the
   * constructor. unbind uses them to set each listener back to null and then drops the reference.
   */
  private View view7f0905f0;

  private View view7f0902a3;

  private View view7f090306;

  private View view7f0903a0;

  private View view7f0906cb;

  private View view7f09063c;

  private View view7f09077e;

  private View view7f0900b4;

  private View view7f09016c;

  private View view7f0901aa;

  private View view7f090659;

  private View view7f09060f;

  private View view7f09078a;

  private View view7f0907a8;

  private View view7f0904ef;

  private View view7f0902f0;

  private View view7f0906ad;

  private View view7f0906ec;

  /**
   * source is the root view that every id is searched under. target is final because the anonymous
   * listeners capture this parameter, not the field. Nulling the field in unbind therefore does
   * not cut the listeners' link to the fragment; only detaching them does.
   */
  public Main555Fragment_ViewBinding(final Main555Fragment target, View source) {
    this.target = target;

    View view;
    // This takes two steps rather than one because the view is needed both as a plain View, to
    // attach the listener and to remember for unbind, and as a typed field. The quoted text names
    // the field and method, and it appears in the exception thrown when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    view7f0905f0 = view;
    // DebouncingOnClickListener shares its enabled state across its instances and re-enables it on
    // a later main-thread pass. A rapid burst of taps, even on different views bound here,
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same onClick, so the fragment must
        // tell the sources apart from the view it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level, "field 'level' and method 'onClick'");
    target.level = Utils.castView(view, R.id.level, "field 'level'", ImageView.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // status gets no listener, so the combined lookup-and-cast call is enough, and no view field
    // is kept for unbind.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topLine, "field 'topLine' and method 'onClick'");
    target.topLine = Utils.castView(view, R.id.topLine, "field 'topLine'", ConstraintLayout.class);
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.starLine, "field 'starLine' and method 'onClick'");
    target.starLine = Utils.castView(view, R.id.starLine, "field 'starLine'", ConstraintLayout.class);
    view7f09063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // balance is display-only here; clicks in this group arrive through withdraw and balanceLine
    // instead.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onClick'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", ShapeButton.class);
    view7f09077e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceLine, "field 'balanceLine' and method 'onClick'");
    target.balanceLine = Utils.castView(view, R.id.balanceLine, "field 'balanceLine'", ConstraintLayout.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commentLine, "field 'commentLine' and method 'onClick'");
    target.commentLine = Utils.castView(view, R.id.commentLine, "field 'commentLine'", ConstraintLayout.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // modeStatus, switchBtn and modeLine are bound without click listeners. Any interaction with
    // switchBtn is not wired by this class.
    target.modeStatus = Utils.findRequiredViewAsType(source, R.id.modeStatus, "field 'modeStatus'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", SwitchButton.class);
    target.modeLine = Utils.findRequiredViewAsType(source, R.id.modeLine, "field 'modeLine'", ConstraintLayout.class);
    // The field name dateTv differs from the layout id date. The message names the field, so a
    // failure points at dateTv.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateLine, "field 'dateLine' and method 'onClick'");
    target.dateLine = Utils.castView(view, R.id.dateLine, "field 'dateLine'", ConstraintLayout.class);
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeName, "field 'storeName' and method 'onClick'");
    target.storeName = Utils.castView(view, R.id.storeName, "field 'storeName'", TextView.class);
    view7f090659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // signButton is typed as ShapeButton but gets no listener here, unlike signLine below.
    target.signButton = Utils.findRequiredViewAsType(source, R.id.signButton, "field 'signButton'", ShapeButton.class);
    view = Utils.findRequiredView(source, R.id.signLine, "field 'signLine' and method 'onClick'");
    target.signLine = Utils.castView(view, R.id.signLine, "field 'signLine'", ConstraintLayout.class);
    view7f09060f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wxUpload and zsUpload are text views bound without listeners; their neighbouring wxLine and
    // zsLine views carry the click handling.
    target.wxUpload = Utils.findRequiredViewAsType(source, R.id.wxUpload, "field 'wxUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxLine, "field 'wxLine' and method 'onClick'");
    target.wxLine = Utils.castView(view, R.id.wxLine, "field 'wxLine'", RelativeLayout.class);
    view7f09078a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zsUpload = Utils.findRequiredViewAsType(source, R.id.zsUpload, "field 'zsUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zsLine, "field 'zsLine' and method 'onClick'");
    target.zsLine = Utils.castView(view, R.id.zsLine, "field 'zsLine'", RelativeLayout.class);
    view7f0907a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderLine, "field 'orderLine' and method 'onClick'");
    target.orderLine = Utils.castView(view, R.id.orderLine, "field 'orderLine'", RelativeLayout.class);
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.khLine, "field 'khLine' and method 'onClick'");
    target.khLine = Utils.castView(view, R.id.khLine, "field 'khLine'", RelativeLayout.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tgLine, "field 'tgLine' and method 'onClick'");
    target.tgLine = Utils.castView(view, R.id.tgLine, "field 'tgLine'", RelativeLayout.class);
    view7f0906ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tutorIndex is the last clickable view, and its field is the last one that unbind detaches.
    view = Utils.findRequiredView(source, R.id.tutorIndex, "field 'tutorIndex' and method 'onClick'");
    target.tutorIndex = Utils.castView(view, R.id.tutorIndex, "field 'tutorIndex'", TextView.class);
    view7f0906ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // starBar is typed as the custom SimpleRatingBar and has no listener. A layout view of any
    // other type makes the cast fail here.
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", SimpleRatingBar.class);
  }

  @Override
  public void unbind() {
    Main555Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as used before any other step runs. The local
    // copy keeps the fragment reachable for the lines that follow.
    this.target = null;

    // All 29 fields set in the constructor are nulled, so that the fragment holds no references to
    // these views once it is unbound.
    target.setting = null;
    target.img = null;
    target.level = null;
    target.status = null;
    target.name = null;
    target.topLine = null;
    target.starLine = null;
    target.balance = null;
    target.withdraw = null;
    target.balanceLine = null;
    target.comment = null;
    target.commentLine = null;
    target.modeStatus = null;
    target.switchBtn = null;
    target.modeLine = null;
    target.dateTv = null;
    target.dateLine = null;
    target.storeName = null;
    target.signButton = null;
    target.signLine = null;
    target.wxUpload = null;
    target.wxLine = null;
    target.zsUpload = null;
    target.zsLine = null;
    target.orderLine = null;
    target.khLine = null;
    target.tgLine = null;
    target.tutorIndex = null;
    target.starBar = null;

    // Setting each listener to null breaks the link from the view back to the fragment that the
    // listener captured. Without this step, those views would keep the fragment reachable and
    // could still call onClick on it. The view field is then dropped as well.
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
    view7f09063c.setOnClickListener(null);
    view7f09063c = null;
    view7f09077e.setOnClickListener(null);
    view7f09077e = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f090659.setOnClickListener(null);
    view7f090659 = null;
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
    view7f09078a.setOnClickListener(null);
    view7f09078a = null;
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f0906ad.setOnClickListener(null);
    view7f0906ad = null;
    // This pair must stay in step with the constructor. A view given a listener there but not
    // listed here would keep its listener, and a field nulled here but never assigned would make
    // this call throw NullPointerException.
    view7f0906ec.setOnClickListener(null);
    view7f0906ec = null;
  }
}
