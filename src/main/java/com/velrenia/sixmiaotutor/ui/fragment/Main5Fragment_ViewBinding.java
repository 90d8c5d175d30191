/*
 * Connects `Main5Fragment` to its inflated views. The constructor finds each view by id under
 * `source`, checks its type and stores it in the fragment's field. For clickable views it installs
 * a debouncing listener that calls `target.onClick`, and keeps the view in a private field.
 * `unbind` later uses those private fields to remove the listeners and nulls every fragment field;
 * it can run only once.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

/**
 * One instance serves one fragment and one view tree; it is kept as an `Unbinder` so the bindings
 * can be released later.
 */
public class Main5Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in `unbind`, which then doubles as the marker that the bindings are already
   * cleared.
   */
  private Main5Fragment target;

  /**
   * Clickable views are held here as well as in the fragment. That lets `unbind` detach their
   * listeners after the fragment fields are cleared.
   */
  private View balanceClickView;
  private View yysjClickView;
  private View mdpjClickView;
  private View mdzpClickView;
  private View zsxmClickView;
  private View zsdkqClickView;
  private View zzdsClickView;
  private View wddyClickView;
  private View wdtgClickView;
  private View hydtClickView;
  private View hyalClickView;
  private View settingClickView;
  private View sjxmClickView;
  private View sjhykClickView;
  private View xuddClickView;
  private View hykddClickView;
  private View storeNameClickView;
  private View wdgdClickView;
  private View wdkhClickView;

  /**
   * `source` is the root view to search. Each required lookup fails with the quoted description if
   * the id is not found, and each cast fails if the view has the wrong class, so a layout change
   * shows up at bind time.
   */
  public Main5Fragment_ViewBinding(final Main5Fragment target, View source) {
    this.target = target;

    View view;
    // Views with no click binding are found and type-checked in one call.
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shopLogo, "field 'shopLogo'", ImageView.class);
    // Clickable views are found first and cast separately, because the same `view` reference is
    // also stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.balance, "field 'balance' and method 'onClick'");
    target.balance = Utils.castView(view, R.id.balance, "field 'balance'", TextView.class);
    balanceClickView = view;
    // The debouncing listener drops taps that come in quick succession and forwards the tapped
    // view. `Main5Fragment.onClick` then picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only bound, not clicked: the fragment sets this switch's listener itself in `initView`.
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", SwitchButton.class);
    // `time` and, below, `grade` are display-only fields with no click binding.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The same find, cast, keep and listen pattern repeats for each clickable row below, with the
    // view stored in its matching `...ClickView` field.
    view = Utils.findRequiredView(source, R.id.yysj, "field 'yysj' and method 'onClick'");
    target.yysj = Utils.castView(view, R.id.yysj, "field 'yysj'", RelativeLayout.class);
    yysjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mdpj, "field 'mdpj' and method 'onClick'");
    target.mdpj = Utils.castView(view, R.id.mdpj, "field 'mdpj'", RelativeLayout.class);
    mdpjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mdzp, "field 'mdzp' and method 'onClick'");
    target.mdzp = Utils.castView(view, R.id.mdzp, "field 'mdzp'", RelativeLayout.class);
    mdzpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsxm, "field 'zsxm' and method 'onClick'");
    target.zsxm = Utils.castView(view, R.id.zsxm, "field 'zsxm'", RelativeLayout.class);
    zsxmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsdkq, "field 'zsdkq' and method 'onClick'");
    target.zsdkq = Utils.castView(view, R.id.zsdkq, "field 'zsdkq'", RelativeLayout.class);
    zsdkqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zzds, "field 'zzds' and method 'onClick'");
    target.zzds = Utils.castView(view, R.id.zzds, "field 'zzds'", RelativeLayout.class);
    zzdsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wddy, "field 'wddy' and method 'onClick'");
    target.wddy = Utils.castView(view, R.id.wddy, "field 'wddy'", RelativeLayout.class);
    wddyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdtg, "field 'wdtg' and method 'onClick'");
    target.wdtg = Utils.castView(view, R.id.wdtg, "field 'wdtg'", RelativeLayout.class);
    wdtgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hydt, "field 'hydt' and method 'onClick'");
    target.hydt = Utils.castView(view, R.id.hydt, "field 'hydt'", RelativeLayout.class);
    hydtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hyal, "field 'hyal' and method 'onClick'");
    target.hyal = Utils.castView(view, R.id.hyal, "field 'hyal'", RelativeLayout.class);
    hyalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjxm, "field 'sjxm' and method 'onClick'");
    target.sjxm = Utils.castView(view, R.id.sjxm, "field 'sjxm'", TextView.class);
    sjxmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjhyk, "field 'sjhyk' and method 'onClick'");
    target.sjhyk = Utils.castView(view, R.id.sjhyk, "field 'sjhyk'", TextView.class);
    sjhykClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xudd, "field 'xudd' and method 'onClick'");
    target.xudd = Utils.castView(view, R.id.xudd, "field 'xudd'", TextView.class);
    xuddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hykdd, "field 'hykdd' and method 'onClick'");
    target.hykdd = Utils.castView(view, R.id.hykdd, "field 'hykdd'", TextView.class);
    hykddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // `storeName` is both a displayed field and a click target, so it follows the clickable
    // pattern.
    view = Utils.findRequiredView(source, R.id.storeName, "field 'storeName' and method 'onClick'");
    target.storeName = Utils.castView(view, R.id.storeName, "field 'storeName'", TextView.class);
    storeNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdgd, "field 'wdgd' and method 'onClick'");
    target.wdgd = Utils.castView(view, R.id.wdgd, "field 'wdgd'", RelativeLayout.class);
    wdgdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // `wdkh` gets a click binding only, with no fragment field. The description therefore names
    // just the method, and `wdkhClickView` is its only stored reference.
    view = Utils.findRequiredView(source, R.id.wdkh, "method 'onClick'");
    wdkhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before releasing anything, so the
    // bindings can be released only once.
    Main5Fragment target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment code that reads a bound field gets null.
    target.shopLogo = null;
    target.balance = null;
    target.open = null;
    target.time = null;
    target.yysj = null;
    target.grade = null;
    target.mdpj = null;
    target.mdzp = null;
    target.zsxm = null;
    target.zsdkq = null;
    target.zzds = null;
    target.wddy = null;
    target.wdtg = null;
    target.hydt = null;
    target.hyal = null;
    target.setting = null;
    target.sjxm = null;
    target.sjhyk = null;
    target.xudd = null;
    target.hykdd = null;
    target.storeName = null;
    target.wdgd = null;

    // Each stored click view loses its listener and is dropped, so the views no longer forward
    // taps to the fragment.
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    yysjClickView.setOnClickListener(null);
    yysjClickView = null;
    mdpjClickView.setOnClickListener(null);
    mdpjClickView = null;
    mdzpClickView.setOnClickListener(null);
    mdzpClickView = null;
    zsxmClickView.setOnClickListener(null);
    zsxmClickView = null;
    zsdkqClickView.setOnClickListener(null);
    zsdkqClickView = null;
    zzdsClickView.setOnClickListener(null);
    zzdsClickView = null;
    wddyClickView.setOnClickListener(null);
    wddyClickView = null;
    wdtgClickView.setOnClickListener(null);
    wdtgClickView = null;
    hydtClickView.setOnClickListener(null);
    hydtClickView = null;
    hyalClickView.setOnClickListener(null);
    hyalClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    sjxmClickView.setOnClickListener(null);
    sjxmClickView = null;
    sjhykClickView.setOnClickListener(null);
    sjhykClickView = null;
    xuddClickView.setOnClickListener(null);
    xuddClickView = null;
    hykddClickView.setOnClickListener(null);
    hykddClickView = null;
    storeNameClickView.setOnClickListener(null);
    storeNameClickView = null;
    wdgdClickView.setOnClickListener(null);
    wdgdClickView = null;
    wdkhClickView.setOnClickListener(null);
    wdkhClickView = null;
  }
}
