/*
 * Connects the store address screen's views to its fields and sends taps on four of them to its
 * single onClick method, then undoes this on unbind. The constructor finds each required view in
 * the given root, casts it to the field's type, and keeps the tappable views so their listeners
 * can be removed later. unbind clears the screen's view fields and the click listeners, and can
 * run only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class StoreAddressActivity_ViewBinding implements Unbinder {
  private StoreAddressActivity target;

  private View rightTitleClick;
  private View areaLineClick;
  private View delClick;
  private View addressLineClick;

  public StoreAddressActivity_ViewBinding(StoreAddressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public StoreAddressActivity_ViewBinding(final StoreAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    rightTitleClick = view;
    // ButterKnife's debouncing listener ignores taps that arrive in quick succession before
    // passing the view to onClick, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.areaLine, "field 'areaLine' and method 'onClick'");
    target.areaLine = Utils.castView(view, R.id.areaLine, "field 'areaLine'", RelativeLayout.class);
    areaLineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    delClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // addressLine has no field on the screen, only a click handler, so this reference is kept only
    // for removing the listener.
    view = Utils.findRequiredView(source, R.id.addressLine, "method 'onClick'");
    addressLineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreAddressActivity target = this.target;
    // The target is set to null below, so a second unbind fails here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.area = null;
    target.areaLine = null;
    target.editAddress = null;
    target.del = null;
    target.address = null;

    // Removing each listener stops the views from holding a reference to the screen through their
    // handlers.
    rightTitleClick.setOnClickListener(null);
    rightTitleClick = null;
    areaLineClick.setOnClickListener(null);
    areaLineClick = null;
    delClick.setOnClickListener(null);
    delClick = null;
    addressLineClick.setOnClickListener(null);
    addressLineClick = null;
  }
}
