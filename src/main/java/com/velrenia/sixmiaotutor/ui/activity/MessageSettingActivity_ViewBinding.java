/*
 * Assigns MessageSettingActivity's four SwitchButton fields from views found by id under a root
 * view. unbind clears them again and may run only once per binding.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // The single-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a SwitchButton, so all four ids
    // must exist in the layout.
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switchMessage, "field 'switchMessage'", SwitchButton.class);
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switchPush, "field 'switchPush'", SwitchButton.class);
    target.switchProjuct = Utils.findRequiredViewAsType(source, R.id.switchProjuct, "field 'switchProjuct'", SwitchButton.class);
    target.switchIndividualization = Utils.findRequiredViewAsType(source, R.id.switchIndividualization, "field 'switchIndividualization'", SwitchButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchMessage = null;
    target.switchPush = null;
    target.switchProjuct = null;
    target.switchIndividualization = null;
  }
}
