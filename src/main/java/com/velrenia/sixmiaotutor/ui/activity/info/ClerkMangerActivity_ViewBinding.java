/*
 * Binds ClerkMangerActivity's tab layout and ViewPager2 by id, throwing if either view is missing
 * or of another type; unbind nulls both fields.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.sixmiaotutor.R;

public class ClerkMangerActivity_ViewBinding implements Unbinder {
    private ClerkMangerActivity target;

    public ClerkMangerActivity_ViewBinding(ClerkMangerActivity target) {
        // Searches from the activity window's decor view; the second constructor accepts any root
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ClerkMangerActivity_ViewBinding(ClerkMangerActivity target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        ClerkMangerActivity target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpager2 = null;
    }
}
