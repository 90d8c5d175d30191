/*
 * Connects ClerkFragment's annotated view fields to the inflated layout and routes taps on the
 * search and add buttons to its onClick. It keeps both button views so unbind can detach their
 * listeners. The constructor does all the binding; unbind releases it and may run only once.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class ClerkFragment_ViewBinding implements Unbinder {
  private ClerkFragment target;

  private View view7f0801e8;

  private View view7f080036;

  public ClerkFragment_ViewBinding(final ClerkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at bind time instead of later.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view7f0801e8 = view;
    // DebouncingOnClickListener forwards the tapped view to onClick, which switches on its id to
    // tell search from add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view7f080036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClerkFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
    target.edit = null;

    // Listeners are removed before the stored views are dropped, so the buttons no longer call
    // back into the fragment.
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
    view7f080036.setOnClickListener(null);
    view7f080036 = null;
  }
}
