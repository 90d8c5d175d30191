/*
 * Wires MemberExampleActivity's layout views into its rightTitle, edit, recycle and smart fields,
 * and routes clicks on the right-title and search views to the activity's onClick. The constructor
 * looks up each view by id, throws if a required one is missing or has the wrong type, and keeps
 * the two clickable views so unbind can later remove their listeners. unbind nulls every field and
 * may run only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class MemberExampleActivity_ViewBinding implements Unbinder {
  private MemberExampleActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity also holds this view as rightTitle.
   */
  private View rightTitleClickView;

  private View searchClickView;

  @UiThread
  public MemberExampleActivity_ViewBinding(MemberExampleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberExampleActivity_ViewBinding(final MemberExampleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    rightTitleClickView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberExampleActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edit = null;
    target.recycle = null;
    target.smart = null;

    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
