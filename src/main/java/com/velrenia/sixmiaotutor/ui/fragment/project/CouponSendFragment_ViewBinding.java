/*
 * Connects CouponSendFragment to its layout with ButterKnife. The constructor looks up the list,
 * the refresh layout and the search box and assigns them to the fragment. It also wires the search
 * and add buttons to the fragment's onClick. unbind reverses this and can run only once per
 * binding.
 */
package com.velrenia.sixmiaotutor.ui.fragment.project;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class CouponSendFragment_ViewBinding implements Unbinder {
  private CouponSendFragment target;

  private View view7f0905be;

  private View view7f090061;

  public CouponSendFragment_ViewBinding(final CouponSendFragment target, View source) {
    this.target = target;

    // Reused for each button lookup; the two button views are also kept in fields so unbind can
    // detach their listeners.
    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view7f0905be = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponSendFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
    target.edit = null;

    // Removing the listeners stops the views from holding the fragment that the listeners capture.
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
