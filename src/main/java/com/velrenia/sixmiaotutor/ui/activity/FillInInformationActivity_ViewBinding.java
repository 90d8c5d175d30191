/*
 * Finds each annotated view of FillInInformationActivity under a root view and stores it in the
 * matching field. Clicks on the city row and the submit button go to the activity's onClick. Each
 * lookup is by ID and requires the view to exist with the expected type; otherwise binding fails
 * at once with a message naming the field. unbind reverses all of this and may be called only
 * once.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class FillInInformationActivity_ViewBinding implements Unbinder {
  private FillInInformationActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f09014e;

  private View view7f09010d;

  public FillInInformationActivity_ViewBinding(FillInInformationActivity target) {
    // When given only the activity, binding searches its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FillInInformationActivity_ViewBinding(final FillInInformationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'title'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityLine, "field 'cityLine' and method 'onClick'");
    target.cityLine = Utils.castView(view, R.id.cityLine, "field 'cityLine'", RelativeLayout.class);
    view7f09014e = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call onClick
    // twice and send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", ShapeButton.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FillInInformationActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.city = null;
    target.cityLine = null;
    target.editName = null;
    target.editMobile = null;
    target.button = null;

    // Removing the listeners drops the views' references to the activity held by those listeners.
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
