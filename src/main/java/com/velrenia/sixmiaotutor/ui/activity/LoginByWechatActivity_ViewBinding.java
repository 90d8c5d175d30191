/*
 * Generated ButterKnife binder for LoginByWechatActivity. The constructor looks up every bound id
 * under the source view and fills the activity's nine fields. It sends clicks on back, mobileDel
 * and loginbBtn to target.onClick through debouncing listeners. Those three views are kept in
 * fields so that unbind() can remove their listeners before nulling all nine activity fields.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class LoginByWechatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings were already released.
   */
  private LoginByWechatActivity target;

  private View backView;

  private View mobileDelView;

  private View loginbBtnView;

  /**
   * Searches from the window's decor view, which covers the whole activity layout.
   */
  public LoginByWechatActivity_ViewBinding(LoginByWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByWechatActivity_ViewBinding(final LoginByWechatActivity target, View source) {
    this.target = target;

    View view;
    // For an id bound both as a field and as a click target, the view is found once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeLogin = Utils.findRequiredViewAsType(source, R.id.codeLogin, "field 'codeLogin'", TextView.class);
    target.typeLine = Utils.findRequiredViewAsType(source, R.id.typeLine, "field 'typeLine'", ConstraintLayout.class);
    target.nums86 = Utils.findRequiredViewAsType(source, R.id.nums86, "field 'nums86'", TextView.class);
    // view1 is declared as a plain View, so it is found without a type cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobileDel, "field 'mobileDel' and method 'onClick'");
    target.mobileDel = Utils.castView(view, R.id.mobileDel, "field 'mobileDel'", ImageView.class);
    mobileDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileLine = Utils.findRequiredViewAsType(source, R.id.mobileLine, "field 'mobileLine'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.loginbBtn, "field 'loginbBtn' and method 'onClick'");
    target.loginbBtn = Utils.castView(view, R.id.loginbBtn, "field 'loginbBtn'", ShapeButton.class);
    loginbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByWechatActivity target = this.target;
    // A repeated unbind throws rather than working on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.codeLogin = null;
    target.typeLine = null;
    target.nums86 = null;
    target.view1 = null;
    target.editMobile = null;
    target.mobileDel = null;
    target.mobileLine = null;
    target.loginbBtn = null;

    // Detaching the listeners drops the references to the activity that each anonymous listener
    // captured as target.
    backView.setOnClickListener(null);
    backView = null;
    mobileDelView.setOnClickListener(null);
    mobileDelView = null;
    loginbBtnView.setOnClickListener(null);
    loginbBtnView = null;
  }
}
