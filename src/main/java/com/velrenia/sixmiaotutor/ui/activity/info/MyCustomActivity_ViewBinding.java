/*
 * Connects MyCustomActivity's eleven view fields to the views in its layout. Clicks on the four
 * filter tabs and the search view go to the activity's single onClick, which tells them apart by
 * view id. Each clickable view is kept in its own field so unbind can detach its listener. unbind
 * nulls every view field, removes all five listeners and may run only once, throwing if target is
 * already cleared.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;

public class MyCustomActivity_ViewBinding implements Unbinder {
  private MyCustomActivity target;

  private View allClickView;

  private View zuijinClickView;

  private View fuwuClickView;

  private View pingjiaClickView;

  /**
   * search has no field in the activity, so this is the only reference used to remove its
   * listener.
   */
  private View searchClickView;

  @UiThread
  public MyCustomActivity_ViewBinding(MyCustomActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomActivity_ViewBinding(final MyCustomActivity target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The description names both the field and the method, so the exception for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    // Throws if the view found at R.id.all is not a TextView.
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    allClickView = view;
    // Each anonymous listener captures target, which is why unbind must detach them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allImg = Utils.findRequiredViewAsType(source, R.id.allImg, "field 'allImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zuijin, "field 'zuijin' and method 'onClick'");
    target.zuijin = Utils.castView(view, R.id.zuijin, "field 'zuijin'", TextView.class);
    zuijinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zuijinImg = Utils.findRequiredViewAsType(source, R.id.zuijinImg, "field 'zuijinImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fuwu, "field 'fuwu' and method 'onClick'");
    target.fuwu = Utils.castView(view, R.id.fuwu, "field 'fuwu'", TextView.class);
    fuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fuwuImg = Utils.findRequiredViewAsType(source, R.id.fuwuImg, "field 'fuwuImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'onClick'");
    target.pingjia = Utils.castView(view, R.id.pingjia, "field 'pingjia'", TextView.class);
    pingjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pingjiaImg = Utils.findRequiredViewAsType(source, R.id.pingjiaImg, "field 'pingjiaImg'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // Looked up only for its click; nothing is cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchClickView = view;
    // Like the tabs, search uses a debouncing listener, so a quick double tap gives one onClick
    // and so one autoRefresh.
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
    MyCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind call throw at the check above instead of
    // running again.
    this.target = null;

    target.edit = null;
    target.all = null;
    target.allImg = null;
    target.zuijin = null;
    target.zuijinImg = null;
    target.fuwu = null;
    target.fuwuImg = null;
    target.pingjia = null;
    target.pingjiaImg = null;
    target.recycle = null;
    target.smart = null;

    // Detaching each listener stops its captured activity reference from being reached through the
    // view after unbind.
    allClickView.setOnClickListener(null);
    allClickView = null;
    zuijinClickView.setOnClickListener(null);
    zuijinClickView = null;
    fuwuClickView.setOnClickListener(null);
    fuwuClickView = null;
    pingjiaClickView.setOnClickListener(null);
    pingjiaClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
