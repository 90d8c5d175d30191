/*
 * Connects UserInfoActivity to its layout. Each view the activity needs is looked up by id under a
 * root view and stored into the activity's fields. The clickable ones, the add-image icon and
 * eleven row layouts, also get a listener that forwards to the activity's single onClick(View).
 * unbind() reverses all of this and may run only once. Every lookup starts from the given root, so
 * the activity's content must already be inflated when the constructor runs.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads null here as proof of a second call.
   */
  private UserInfoActivity target;

  /**
   * Each *ClickView field keeps the exact View that got a listener, so unbind() can detach it
   * after the activity's own field has been nulled.
   */
  private View addImgClickView;
  private View nickNameLineClickView;
  private View heightLineClickView;
  private View sexLineClickView;
  private View birthdayLineClickView;
  private View cityLineClickView;
  private View hangyeLineClickView;
  private View shouruLineClickView;
  private View xueliLineClickView;
  private View hunyinLineClickView;
  private View signLineClickView;
  private View shouhuoLineClickView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's inflated hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming 'img' if the id is absent or the
    // view has another type, so a layout change fails here at bind time rather than later as a
    // null.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    // The view is fetched once as a plain View, and castView then checks its type for the field;
    // that same View object is kept for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.addImg, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.addImg, "field 'addImg'", ImageView.class);
    addImgClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onClick once. Every bound view forwards to
    // the same method, which has to tell them apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row below follows one pattern: the value TextView is bound as a field only, while the
    // surrounding RelativeLayout row is both a field and the click target.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickNameLine, "field 'nickNameLine' and method 'onClick'");
    target.nickNameLine = Utils.castView(view, R.id.nickNameLine, "field 'nickNameLine'", RelativeLayout.class);
    nickNameLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    view = Utils.findRequiredView(source, R.id.heightLine, "field 'heightLine' and method 'onClick'");
    target.heightLine = Utils.castView(view, R.id.heightLine, "field 'heightLine'", RelativeLayout.class);
    heightLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLine, "field 'sexLine' and method 'onClick'");
    target.sexLine = Utils.castView(view, R.id.sexLine, "field 'sexLine'", RelativeLayout.class);
    sexLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birthdayLine, "field 'birthdayLine' and method 'onClick'");
    target.birthdayLine = Utils.castView(view, R.id.birthdayLine, "field 'birthdayLine'", RelativeLayout.class);
    birthdayLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cityLine, "field 'cityLine' and method 'onClick'");
    target.cityLine = Utils.castView(view, R.id.cityLine, "field 'cityLine'", RelativeLayout.class);
    cityLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hangyeLine, "field 'hangyeLine' and method 'onClick'");
    target.hangyeLine = Utils.castView(view, R.id.hangyeLine, "field 'hangyeLine'", RelativeLayout.class);
    hangyeLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shouru = Utils.findRequiredViewAsType(source, R.id.shouru, "field 'shouru'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouruLine, "field 'shouruLine' and method 'onClick'");
    target.shouruLine = Utils.castView(view, R.id.shouruLine, "field 'shouruLine'", RelativeLayout.class);
    shouruLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xueli = Utils.findRequiredViewAsType(source, R.id.xueli, "field 'xueli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xueliLine, "field 'xueliLine' and method 'onClick'");
    target.xueliLine = Utils.castView(view, R.id.xueliLine, "field 'xueliLine'", RelativeLayout.class);
    xueliLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hunyin = Utils.findRequiredViewAsType(source, R.id.hunyin, "field 'hunyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hunyinLine, "field 'hunyinLine' and method 'onClick'");
    target.hunyinLine = Utils.castView(view, R.id.hunyinLine, "field 'hunyinLine'", RelativeLayout.class);
    hunyinLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signLine, "field 'signLine' and method 'onClick'");
    target.signLine = Utils.castView(view, R.id.signLine, "field 'signLine'", RelativeLayout.class);
    signLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shouhuo = Utils.findRequiredViewAsType(source, R.id.shouhuo, "field 'shouhuo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouhuoLine, "field 'shouhuoLine' and method 'onClick'");
    target.shouhuoLine = Utils.castView(view, R.id.shouhuoLine, "field 'shouhuoLine'", RelativeLayout.class);
    shouhuoLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind() fails fast here instead of dereferencing the click views that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbinding, and
    // any activity code that touches these fields afterwards gets null.
    target.img = null;
    target.addImg = null;
    target.nickName = null;
    target.nickNameLine = null;
    target.height = null;
    target.heightLine = null;
    target.sex = null;
    target.sexLine = null;
    target.birthday = null;
    target.birthdayLine = null;
    target.city = null;
    target.cityLine = null;
    target.hangye = null;
    target.hangyeLine = null;
    target.shouru = null;
    target.shouruLine = null;
    target.xueli = null;
    target.xueliLine = null;
    target.hunyin = null;
    target.hunyinLine = null;
    target.sign = null;
    target.signLine = null;
    target.shouhuo = null;
    target.shouhuoLine = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer keep it reachable.
    addImgClickView.setOnClickListener(null);
    addImgClickView = null;
    nickNameLineClickView.setOnClickListener(null);
    nickNameLineClickView = null;
    heightLineClickView.setOnClickListener(null);
    heightLineClickView = null;
    sexLineClickView.setOnClickListener(null);
    sexLineClickView = null;
    birthdayLineClickView.setOnClickListener(null);
    birthdayLineClickView = null;
    cityLineClickView.setOnClickListener(null);
    cityLineClickView = null;
    hangyeLineClickView.setOnClickListener(null);
    hangyeLineClickView = null;
    shouruLineClickView.setOnClickListener(null);
    shouruLineClickView = null;
    xueliLineClickView.setOnClickListener(null);
    xueliLineClickView = null;
    hunyinLineClickView.setOnClickListener(null);
    hunyinLineClickView = null;
    signLineClickView.setOnClickListener(null);
    signLineClickView = null;
    shouhuoLineClickView.setOnClickListener(null);
    shouhuoLineClickView = null;
  }
}
