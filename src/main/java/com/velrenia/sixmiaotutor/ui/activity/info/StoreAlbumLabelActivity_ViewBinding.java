/*
 * Binds the views of a StoreAlbumLabelActivity into its fields, looking them up under a given
 * source view, and sends clicks on rightTitle and del to the activity's onClick(View). The two
 * clickable views are kept in fields so that unbind() can remove their listeners. unbind() then
 * nulls every bound field, and it may run only once.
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

public class StoreAlbumLabelActivity_ViewBinding implements Unbinder {
  private StoreAlbumLabelActivity target;

  /**
   * Holds the rightTitle view so unbind() can detach its click listener after the activity's own
   * field has been cleared.
   */
  private View view7f090577;

  private View view7f0901b9;

  public StoreAlbumLabelActivity_ViewBinding(StoreAlbumLabelActivity target) {
    // With no explicit root, the search for views starts at the window's decor view, so the
    // activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreAlbumLabelActivity_ViewBinding(final StoreAlbumLabelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view7f090577 = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAlbumLabelActivity target = this.target;
    // target is nulled right after this check, so a second unbind() call throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edit = null;
    target.del = null;
    target.nums = null;

    // Removing the listeners means the views no longer hold anonymous classes that reference the
    // activity.
    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
