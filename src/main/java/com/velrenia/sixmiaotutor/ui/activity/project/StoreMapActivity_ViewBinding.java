/*
 * Binds StoreMapActivity's views by id the way ButterKnife does: city and brand get debounced
 * click listeners that forward to onClick, while the map and list are looked up and cast. unbind
 * clears every bound field and both listeners, and may be called only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velrenia.sixmiaotutor.R;

public class StoreMapActivity_ViewBinding implements Unbinder {
    private StoreMapActivity target;

    private View cityView;
    private View brandView;

    @UiThread
    public StoreMapActivity_ViewBinding(StoreMapActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreMapActivity_ViewBinding(final StoreMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the message names the field and the
        // method that need it.
        view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
        target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.brand, "field 'brand' and method 'onClick'");
        target.brand = Utils.castView(view, R.id.brand, "field 'brand'", TextView.class);
        brandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StoreMapActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.city = null;
        target.brand = null;
        target.mapView = null;
        target.recycle = null;

        // Removing the listeners stops these views from keeping a reference to the activity after
        // unbinding.
        cityView.setOnClickListener(null);
        cityView = null;
        brandView.setOnClickListener(null);
        brandView = null;
    }
}
