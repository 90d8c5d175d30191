/*
 * Binds MyShareHolderActivity's image, two text views and list from its layout into the activity's
 * fields and nulls them again in unbind; no click listeners are attached. A missing id or a view
 * of the wrong type makes the constructor throw.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class MyShareHolderActivity_ViewBinding implements Unbinder {
  private MyShareHolderActivity target;

  @UiThread
  public MyShareHolderActivity_ViewBinding(MyShareHolderActivity target) {
    // Root is the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareHolderActivity_ViewBinding(MyShareHolderActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or names a view of another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopId = Utils.findRequiredViewAsType(source, R.id.shopId, "field 'shopId'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareHolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail at the check above.
    this.target = null;

    target.img = null;
    target.shopName = null;
    target.shopId = null;
    target.recycle = null;
  }
}
