/*
 * Binds Main3Fragment's fields to the views of an inflated layout and sends clicks on seven of
 * them to the fragment's single onClick(View) method. The constructor looks up each view by id and
 * casts it to the field's type. For the six ShapeButtons and the date TextView it also keeps the
 * view in a private field so the listener can be removed later. unbind() must run once, after the
 * constructor, and reverses both steps.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.ChartView;

/**
 * Holds the fragment only between construction and unbind(); a null target marks the bindings as
 * cleared.
 */
public class Main3Fragment_ViewBinding implements Unbinder {
  private Main3Fragment target;

  /**
   * Each ClickView field keeps a view that got a listener, because unbind() needs the view itself
   * to remove that listener after the fragment's field has been nulled.
   */
  private View momth1ClickView;

  private View week1ClickView;

  private View day1ClickView;

  private View momth2ClickView;

  private View week2ClickView;

  private View day2ClickView;

  private View dateClickView;

  @UiThread
  public Main3Fragment_ViewBinding(final Main3Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.momth1, "field 'momth1' and method 'onClick'");
    target.momth1 = Utils.castView(view, R.id.momth1, "field 'momth1'", ShapeButton.class);
    momth1ClickView = view;
    // The debouncing listener drops a click that arrives before the re-enable step it posts to the
    // main thread has run, and this applies across all of these views, so a fast double tap
    // reaches onClick once. Each of the seven listeners passes the clicked view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week1, "field 'week1' and method 'onClick'");
    target.week1 = Utils.castView(view, R.id.week1, "field 'week1'", ShapeButton.class);
    week1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day1, "field 'day1' and method 'onClick'");
    target.day1 = Utils.castView(view, R.id.day1, "field 'day1'", ShapeButton.class);
    day1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.momth2, "field 'momth2' and method 'onClick'");
    target.momth2 = Utils.castView(view, R.id.momth2, "field 'momth2'", ShapeButton.class);
    momth2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week2, "field 'week2' and method 'onClick'");
    target.week2 = Utils.castView(view, R.id.week2, "field 'week2'", ShapeButton.class);
    week2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day2, "field 'day2' and method 'onClick'");
    target.day2 = Utils.castView(view, R.id.day2, "field 'day2'", ShapeButton.class);
    day2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These thirteen views get no listener, so they are only assigned here and nulled in unbind().
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.projectNums = Utils.findRequiredViewAsType(source, R.id.projectNums, "field 'projectNums'", TextView.class);
    target.userNums = Utils.findRequiredViewAsType(source, R.id.userNums, "field 'userNums'", TextView.class);
    target.xiaoshou = Utils.findRequiredViewAsType(source, R.id.xiaoshou, "field 'xiaoshou'", TextView.class);
    target.xiaoshouNums = Utils.findRequiredViewAsType(source, R.id.xiaoshouNums, "field 'xiaoshouNums'", TextView.class);
    target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
    target.fuwuNums = Utils.findRequiredViewAsType(source, R.id.fuwuNums, "field 'fuwuNums'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.fuwufei = Utils.findRequiredViewAsType(source, R.id.fuwufei, "field 'fuwufei'", TextView.class);
    target.shouyi = Utils.findRequiredViewAsType(source, R.id.shouyi, "field 'shouyi'", TextView.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", ChartView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the method mark the binding as
    // cleared and still null the fragment's fields; a second call finds null and throws.
    Main3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momth1 = null;
    target.week1 = null;
    target.day1 = null;
    target.momth2 = null;
    target.week2 = null;
    target.day2 = null;
    target.date = null;
    target.total = null;
    target.projectNums = null;
    target.userNums = null;
    target.xiaoshou = null;
    target.xiaoshouNums = null;
    target.fuwu = null;
    target.fuwuNums = null;
    target.star = null;
    target.recycle = null;
    target.fuwufei = null;
    target.shouyi = null;
    target.chart1 = null;
    target.chart2 = null;

    // Each listener is an anonymous class that holds the fragment, so leaving it on a view would
    // keep the fragment reachable through that view; clearing it and dropping the stored view
    // breaks that link.
    momth1ClickView.setOnClickListener(null);
    momth1ClickView = null;
    week1ClickView.setOnClickListener(null);
    week1ClickView = null;
    day1ClickView.setOnClickListener(null);
    day1ClickView = null;
    momth2ClickView.setOnClickListener(null);
    momth2ClickView = null;
    week2ClickView.setOnClickListener(null);
    week2ClickView = null;
    day2ClickView.setOnClickListener(null);
    day2ClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
  }
}
