/*
 * Connects MemberCardOrderActivity's layout views to its fields and sends clicks on the screen and
 * search views to its onClick method. The one-argument constructor binds against the activity
 * window's decor view, and the two-argument constructor does the lookups, so the layout must
 * already be set when either one runs. unbind reverses the work by nulling every bound field and
 * detaching both click listeners, and it may be called only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class MemberCardOrderActivity_ViewBinding implements Unbinder {
    private MemberCardOrderActivity target;

    /**
     * Click-target views are held here only so that unbind can remove their listeners; views bound
     * only for display need no such reference.
     */
    private View view7f0905b8;
    private View view7f0905be;

    public MemberCardOrderActivity_ViewBinding(MemberCardOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberCardOrderActivity_ViewBinding(final MemberCardOrderActivity target, View source) {
        this.target = target;

        View view;
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        // screen is both a bound field and a click target, so it is looked up once as a plain
        // View, cast for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.screen, "field 'screen' and method 'onClick'");
        target.screen = Utils.castView(view, R.id.screen, "field 'screen'", TextView.class);
        view7f0905b8 = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.saleText = Utils.findRequiredViewAsType(source, R.id.saleText, "field 'saleText'", TextView.class);
        target.sale = Utils.findRequiredViewAsType(source, R.id.sale, "field 'sale'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.orderText = Utils.findRequiredViewAsType(source, R.id.orderText, "field 'orderText'", TextView.class);
        target.orderNums = Utils.findRequiredViewAsType(source, R.id.orderNums, "field 'orderNums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        view7f0905be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberCardOrderActivity target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of
        // silently detaching nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.screen = null;
        target.saleText = null;
        target.sale = null;
        target.tablayout = null;
        target.recycle = null;
        target.smart = null;
        target.orderText = null;
        target.orderNums = null;

        view7f0905b8.setOnClickListener(null);
        view7f0905b8 = null;
        view7f0905be.setOnClickListener(null);
        view7f0905be = null;
    }
}
