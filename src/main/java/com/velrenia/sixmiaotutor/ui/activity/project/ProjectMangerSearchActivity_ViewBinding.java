/*
 * Connects ProjectMangerSearchActivity's edit and recycle fields to views found under a root view,
 * routes clicks on the search view to the activity's onClick, and undoes all of that in unbind.
 * The single-argument constructor uses the window's decor view as that root.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class ProjectMangerSearchActivity_ViewBinding implements Unbinder {
  private ProjectMangerSearchActivity target;

  private View view7f0905be;

  @UiThread
  public ProjectMangerSearchActivity_ViewBinding(ProjectMangerSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired lookups throw if a view id is missing or has the wrong type. A layout without
   * edit, recycle or search therefore fails here rather than later.
   */
  @UiThread
  public ProjectMangerSearchActivity_ViewBinding(final ProjectMangerSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view7f0905be = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps one tap from firing several
    // search requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectMangerSearchActivity target = this.target;
    // A second unbind fails fast. target is cleared first so that this check catches any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.recycle = null;

    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
  }
}
