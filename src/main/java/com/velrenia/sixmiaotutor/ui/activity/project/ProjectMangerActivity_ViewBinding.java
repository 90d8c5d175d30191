/*
 * Connects ProjectMangerActivity to its layout: it looks up the two RecyclerViews by id and
 * assigns them to the activity's fields, and routes clicks on the search and button views to the
 * activity's onClick through debouncing listeners. unbind() undoes all of this and may be called
 * only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class ProjectMangerActivity_ViewBinding implements Unbinder {
  private ProjectMangerActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09010d;

  private View view7f0905be;

  public ProjectMangerActivity_ViewBinding(ProjectMangerActivity target) {
    // Uses the window's decor view as root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectMangerActivity_ViewBinding(final ProjectMangerActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the layout lacks the id, naming the field or method in the
    // message.
    target.recycleFather = Utils.findRequiredViewAsType(source, R.id.recycleFather, "field 'recycleFather'", RecyclerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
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
    ProjectMangerActivity target = this.target;
    // A cleared binding throws instead of unbinding twice; target is nulled before the fields so a
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleFather = null;
    target.recycle = null;

    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
