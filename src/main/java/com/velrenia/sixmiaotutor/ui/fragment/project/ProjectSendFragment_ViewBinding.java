/*
 * Binds the fragment's annotated fields to views found in the source view and routes clicks on the
 * search view to the fragment's onClick. unbind clears those fields and the click listener, and
 * calling it a second time throws.
 */
package com.velrenia.sixmiaotutor.ui.fragment.project;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class ProjectSendFragment_ViewBinding implements Unbinder {
  private ProjectSendFragment target;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view7f0905be;

  @UiThread
  public ProjectSendFragment_ViewBinding(final ProjectSendFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view7f0905be = view;
    // DebouncingOnClickListener drops repeated clicks fired in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSendFragment target = this.target;
    // Because target is nulled just below, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
    target.edit = null;

    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
  }
}
