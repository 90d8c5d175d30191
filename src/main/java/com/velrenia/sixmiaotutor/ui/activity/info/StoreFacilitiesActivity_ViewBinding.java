/*
 * Binds rightTitle, recycleLabel and recycleImg of a StoreFacilitiesActivity, found under a source
 * view, into its fields, and sends clicks on rightTitle to the activity's onClick(), which takes
 * no arguments. unbind() clears those fields and the listener, and it may run only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class StoreFacilitiesActivity_ViewBinding implements Unbinder {
  private StoreFacilitiesActivity target;

  /**
   * Holds the rightTitle view so its listener can be removed in unbind() after the activity's
   * field has been nulled.
   */
  private View view7f090577;

  public StoreFacilitiesActivity_ViewBinding(StoreFacilitiesActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreFacilitiesActivity_ViewBinding(final StoreFacilitiesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view7f090577 = view;
    // Clicks are debounced, so a double tap toggles edit mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recycleLabel = Utils.findRequiredViewAsType(source, R.id.recycleLabel, "field 'recycleLabel'", RecyclerView.class);
    target.recycleImg = Utils.findRequiredViewAsType(source, R.id.recycleImg, "field 'recycleImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreFacilitiesActivity target = this.target;
    // A second unbind() call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.recycleLabel = null;
    target.recycleImg = null;

    view7f090577.setOnClickListener(null);
    view7f090577 = null;
  }
}
