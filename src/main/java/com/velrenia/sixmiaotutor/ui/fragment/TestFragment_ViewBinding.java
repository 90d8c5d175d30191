/*
 * Connects TestFragment's six buttons and its chart to views found by id, throwing if a view is
 * missing or of the wrong type. Each button gets a debounced click listener that forwards to
 * target.onClick. The button views are kept in their own fields so that unbind can later remove
 * those listeners. unbind clears the fragment's fields and listeners, and throws if it is called a
 * second time.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.ChartView;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  /**
   * Held only so unbind can detach the listener; the same goes for the five fields below.
   */
  private View momth1Click;

  private View week1Click;

  private View day1Click;

  private View momth2Click;

  private View week2Click;

  private View day2Click;

  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the error message names both.
    view = Utils.findRequiredView(source, R.id.momth1, "field 'momth1' and method 'onClick'");
    target.momth1 = Utils.castView(view, R.id.momth1, "field 'momth1'", ShapeButton.class);
    momth1Click = view;
    // The debouncing listener drops further clicks until a posted reset runs, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week1, "field 'week1' and method 'onClick'");
    target.week1 = Utils.castView(view, R.id.week1, "field 'week1'", ShapeButton.class);
    week1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day1, "field 'day1' and method 'onClick'");
    target.day1 = Utils.castView(view, R.id.day1, "field 'day1'", ShapeButton.class);
    day1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.momth2, "field 'momth2' and method 'onClick'");
    target.momth2 = Utils.castView(view, R.id.momth2, "field 'momth2'", ShapeButton.class);
    momth2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week2, "field 'week2' and method 'onClick'");
    target.week2 = Utils.castView(view, R.id.week2, "field 'week2'", ShapeButton.class);
    week2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day2, "field 'day2' and method 'onClick'");
    target.day2 = Utils.castView(view, R.id.day2, "field 'day2'", ShapeButton.class);
    day2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart has no click handler, so it is looked up and cast in a single call.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", ChartView.class);
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    // target doubles as the bound flag; clearing it first makes a repeated unbind fail instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momth1 = null;
    target.week1 = null;
    target.day1 = null;
    target.momth2 = null;
    target.week2 = null;
    target.day2 = null;
    target.chart1 = null;

    // Removing the listeners stops the views from holding a reference to the fragment through the
    // anonymous listener classes after unbinding.
    momth1Click.setOnClickListener(null);
    momth1Click = null;
    week1Click.setOnClickListener(null);
    week1Click = null;
    day1Click.setOnClickListener(null);
    day1Click = null;
    momth2Click.setOnClickListener(null);
    momth2Click = null;
    week2Click.setOnClickListener(null);
    week2Click = null;
    day2Click.setOnClickListener(null);
    day2Click = null;
  }
}
