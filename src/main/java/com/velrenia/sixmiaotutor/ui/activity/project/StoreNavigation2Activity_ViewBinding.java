/*
 * Binds the activity's map view from its layout and clears it again on unbind. The one-argument
 * constructor looks the view up in the window's decor view, so it must run after the activity's
 * content has been set.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velrenia.sixmiaotutor.R;

public class StoreNavigation2Activity_ViewBinding implements Unbinder {
  private StoreNavigation2Activity target;

  @UiThread
  public StoreNavigation2Activity_ViewBinding(StoreNavigation2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreNavigation2Activity_ViewBinding(StoreNavigation2Activity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreNavigation2Activity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
