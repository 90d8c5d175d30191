/*
 * Attaches EditStoreNameActivity's view fields and its onClick handler to views found under a root
 * view. The one-argument constructor uses the activity window's decor view as that root. Each
 * clickable view gets a DebouncingOnClickListener that forwards to target.onClick and is kept in a
 * field so that unbind can detach it. unbind clears the target's view fields and the listeners,
 * and can run only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class EditStoreNameActivity_ViewBinding implements Unbinder {
  private EditStoreNameActivity target;

  /**
   * Holds the del view so unbind can remove its click listener; the other two view fields play the
   * same role for rightTitle and back.
   */
  private View view7f0901b9;

  private View view7f0900af;

  private View view7f090577;

  public EditStoreNameActivity_ViewBinding(EditStoreNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditStoreNameActivity_ViewBinding(final EditStoreNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field in that error.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // back has no field in the activity, only the click method, so only the view reference is kept
    // here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditStoreNameActivity target = this.target;
    // A second unbind call fails here instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.del = null;
    target.view1 = null;
    target.rightTitle = null;
    target.titleTv = null;

    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
