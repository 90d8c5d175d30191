/*
 * Connects SourceFragment's recycle and smart fields to views looked up by id in the inflated
 * layout, throwing if either is missing or of the wrong type. unbind clears both fields again, and
 * a second unbind throws.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class SourceFragment_ViewBinding implements Unbinder {
  private SourceFragment target;

  public SourceFragment_ViewBinding(SourceFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
