/*
 * Binds the recycle RecyclerView into AgreeActivity and clears it again on unbind. The list is the
 * only bound view, and it has no click binding.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class AgreeActivity_ViewBinding implements Unbinder {
  private AgreeActivity target;

  public AgreeActivity_ViewBinding(AgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreeActivity_ViewBinding(AgreeActivity target, View source) {
    this.target = target;

    // Finds the view by id and checks its type in one step; it fails if the layout lacks it or it
    // is not a RecyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgreeActivity target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
