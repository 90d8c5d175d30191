/*
 * Connects StoreAlbumActivity's four view fields to views found under a source view and routes
 * taps on rightTitle to its onClick, and unbind undoes all of it.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class StoreAlbumActivity_ViewBinding implements Unbinder {
  private StoreAlbumActivity target;

  /**
   * Kept so that unbind can remove the click listener from the rightTitle view.
   */
  private View view7f090577;

  public StoreAlbumActivity_ViewBinding(StoreAlbumActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public StoreAlbumActivity_ViewBinding(final StoreAlbumActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view7f090577 = view;
    // A debouncing listener, so rapid repeat taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recycleLabel = Utils.findRequiredViewAsType(source, R.id.recycleLabel, "field 'recycleLabel'", RecyclerView.class);
    target.recycleImg = Utils.findRequiredViewAsType(source, R.id.recycleImg, "field 'recycleImg'", RecyclerView.class);
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.imgUpload, "field 'imgUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAlbumActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.recycleLabel = null;
    target.recycleImg = null;
    target.imgUpload = null;

    view7f090577.setOnClickListener(null);
    view7f090577 = null;
  }
}
