/*
 * Connects AddPositionActivity's name field and summary text to views found by id. It sends clicks
 * on the permission line and on the add button to the same onClick(View), which switches on the
 * view id. unbind clears all of it.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class AddPositionActivity_ViewBinding implements Unbinder {
  private AddPositionActivity target;

  private View premissionLineView;

  private View addView;

  @UiThread
  public AddPositionActivity_ViewBinding(AddPositionActivity target) {
    // The window's decor view is the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPositionActivity_ViewBinding(final AddPositionActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.premission = Utils.findRequiredViewAsType(source, R.id.premission, "field 'premission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.premissionLine, "method 'onClick'");
    premissionLineView = view;
    // Both clickable views go through debouncing listeners and pass the clicked view, which
    // onClick needs to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPositionActivity target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.premission = null;

    // Both listeners are removed so neither view keeps a reference to the activity after
    // unbinding.
    premissionLineView.setOnClickListener(null);
    premissionLineView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
