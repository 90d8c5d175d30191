/*
 * Connects ProjectSend2Fragment's list and refresh layout to their views with ButterKnife, looking
 * them up in the constructor. unbind clears both fields and throws if called a second time.
 */
package com.velrenia.sixmiaotutor.ui.fragment.project;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class ProjectSend2Fragment_ViewBinding implements Unbinder {
  private ProjectSend2Fragment target;

  public ProjectSend2Fragment_ViewBinding(ProjectSend2Fragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either view fails at binding time instead
    // of leaving a null field.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectSend2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.smart = null;
  }
}
