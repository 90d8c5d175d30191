/*
 * Connects ImageActivity's fields and clicks for ButterKnife. The constructor looks up viewpager
 * and nums in the root view, and hangs debounced listeners on the close and download views that
 * forward to target.onClick. It keeps both views so that unbind() can detach those listeners and
 * null every reference, once.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View view7f090158;

  private View view7f0901da;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an error that names the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    // Kept so unbind can remove the listener; the download view below is kept the same way.
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.nums = null;

    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
  }
}
