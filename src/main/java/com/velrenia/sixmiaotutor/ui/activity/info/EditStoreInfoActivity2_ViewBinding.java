/*
 * Binds the sixteen view fields of EditStoreInfoActivity2 by id, each through
 * findRequiredViewAsType, which throws if the view is missing or not of the declared type. No
 * click listeners are attached, so unbind only has to null the fields and the target. The first
 * constructor searches the activity's decor view. The second accepts any root view that holds the
 * same ids.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class EditStoreInfoActivity2_ViewBinding implements Unbinder {
  private EditStoreInfoActivity2 target;

  public EditStoreInfoActivity2_ViewBinding(EditStoreInfoActivity2 target) {
    // Delegates to the two-argument constructor, using the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public EditStoreInfoActivity2_ViewBinding(EditStoreInfoActivity2 target, View source) {
    this.target = target;

    // The quoted string becomes part of the exception message when a lookup fails, naming the
    // field that could not be bound.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nameStatus = Utils.findRequiredViewAsType(source, R.id.nameStatus, "field 'nameStatus'", TextView.class);
    target.nameLine = Utils.findRequiredViewAsType(source, R.id.nameLine, "field 'nameLine'", RelativeLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.storeNameLine = Utils.findRequiredViewAsType(source, R.id.storeNameLine, "field 'storeNameLine'", RelativeLayout.class);
    // storeIdCard, storeAddress, facilitiesLine, groupLine and noticeLine are all bound as
    // RelativeLayout, so the layout must declare them with that type.
    target.storeIdCard = Utils.findRequiredViewAsType(source, R.id.storeIdCard, "field 'storeIdCard'", RelativeLayout.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.signLine = Utils.findRequiredViewAsType(source, R.id.signLine, "field 'signLine'", RelativeLayout.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", RelativeLayout.class);
    target.facilitiesLine = Utils.findRequiredViewAsType(source, R.id.facilitiesLine, "field 'facilitiesLine'", RelativeLayout.class);
    target.groupLine = Utils.findRequiredViewAsType(source, R.id.groupLine, "field 'groupLine'", RelativeLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.mobileLine = Utils.findRequiredViewAsType(source, R.id.mobileLine, "field 'mobileLine'", RelativeLayout.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", TextView.class);
    target.weChatLine = Utils.findRequiredViewAsType(source, R.id.weChatLine, "field 'weChatLine'", RelativeLayout.class);
    // After this line every field is set, so the activity's lifecycle hooks can use any of them.
    target.noticeLine = Utils.findRequiredViewAsType(source, R.id.noticeLine, "field 'noticeLine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditStoreInfoActivity2 target = this.target;
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they can be collected
    // once the binding is cleared.
    target.img = null;
    target.nameStatus = null;
    target.nameLine = null;
    target.storeName = null;
    target.storeNameLine = null;
    target.storeIdCard = null;
    target.sign = null;
    target.signLine = null;
    target.storeAddress = null;
    target.facilitiesLine = null;
    target.groupLine = null;
    target.mobile = null;
    target.mobileLine = null;
    target.weChat = null;
    target.weChatLine = null;
    // No listener cleanup follows, because the constructor attached none.
    target.noticeLine = null;
  }
}
