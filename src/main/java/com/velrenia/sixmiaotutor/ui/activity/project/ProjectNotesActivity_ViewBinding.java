/*
 * Connects ProjectNotesActivity's rightTitle and edit fields to views under a root view. Clicks on
 * rightTitle and back go to the activity's onClick(View), which is passed the tapped view so it
 * can switch on its id. unbind clears the fields and both listeners.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class ProjectNotesActivity_ViewBinding implements Unbinder {
  private ProjectNotesActivity target;

  private View view7f090577;

  private View view7f0900af;

  @UiThread
  public ProjectNotesActivity_ViewBinding(ProjectNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectNotesActivity_ViewBinding(final ProjectNotesActivity target, View source) {
    this.target = target;

    View view;
    // rightTitle is both a field and a click source. It is looked up once, cast for the field, and
    // then the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // back has no field in the activity. view7f0900af holds it only so that unbind can detach its
    // listener.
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
  @CallSuper
  public void unbind() {
    ProjectNotesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edit = null;

    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
