/*
 * Looks up the views with ids recycle and smart in the given root and assigns them to the
 * fragment's fields, failing if either is missing or of the wrong type; unbind clears those fields
 * again.
 */
package com.velrenia.sixmiaotutor.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class MemberCardFragment_ViewBinding implements Unbinder {
  private MemberCardFragment target;

  public MemberCardFragment_ViewBinding(MemberCardFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberCardFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
