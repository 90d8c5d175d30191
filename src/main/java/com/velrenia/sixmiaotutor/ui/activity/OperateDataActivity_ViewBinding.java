/*
 * Butter Knife view binding for OperateDataActivity: it looks up each view in the activity's
 * layout, stores it in the matching field of the target, and sends clicks on six ShapeButtons and
 * the date TextView to the single target.onClick(View) handler. The two-argument constructor does
 * all the work, and the one-argument form only supplies the window's decor view as the search
 * root. Each view that gets a listener is also kept in a private field, so that unbind can remove
 * that listener after the target's fields have been cleared. unbind nulls everything and may run
 * only once per binding.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator.AAChartView;

public class OperateDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; after that it is null, and unbind uses that null as its already-cleared
   * flag.
   */
  private OperateDataActivity target;

  /**
   * These fields hold the views that carry listeners, because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View momth1View;

  private View week1View;

  private View day1View;

  private View momth2View;

  private View week2View;

  private View day2View;

  private View dateView;

  public OperateDataActivity_ViewBinding(OperateDataActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public OperateDataActivity_ViewBinding(OperateDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted description goes into that error message.
    target.aaChartView2 = Utils.findRequiredViewAsType(source, R.id.AAChartView2, "field 'aaChartView2'", AAChartView.class);
    View view;
    // The lookup and the cast are split so that the same raw View can be kept in momth1View and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.momth1, "field 'momth1' and method 'onClick'");
    target.momth1 = Utils.castView(view, R.id.momth1, "field 'momth1'", ShapeButton.class);
    momth1View = view;
    // The debouncing listener drops rapid repeat clicks. Passing p0 through lets the one onClick
    // handler tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week1, "field 'week1' and method 'onClick'");
    target.week1 = Utils.castView(view, R.id.week1, "field 'week1'", ShapeButton.class);
    week1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day1, "field 'day1' and method 'onClick'");
    target.day1 = Utils.castView(view, R.id.day1, "field 'day1'", ShapeButton.class);
    day1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.momth2, "field 'momth2' and method 'onClick'");
    target.momth2 = Utils.castView(view, R.id.momth2, "field 'momth2'", ShapeButton.class);
    momth2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week2, "field 'week2' and method 'onClick'");
    target.week2 = Utils.castView(view, R.id.week2, "field 'week2'", ShapeButton.class);
    week2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day2, "field 'day2' and method 'onClick'");
    target.day2 = Utils.castView(view, R.id.day2, "field 'day2'", ShapeButton.class);
    day2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date TextView is not a button, but its clicks still go to the same onClick handler as
    // the six ShapeButtons.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields only display data, so they are bound without listeners.
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.projectNums = Utils.findRequiredViewAsType(source, R.id.projectNums, "field 'projectNums'", TextView.class);
    target.userNums = Utils.findRequiredViewAsType(source, R.id.userNums, "field 'userNums'", TextView.class);
    target.xiaoshou = Utils.findRequiredViewAsType(source, R.id.xiaoshou, "field 'xiaoshou'", TextView.class);
    target.xiaoshouNums = Utils.findRequiredViewAsType(source, R.id.xiaoshouNums, "field 'xiaoshouNums'", TextView.class);
    target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
    target.fuwuNums = Utils.findRequiredViewAsType(source, R.id.fuwuNums, "field 'fuwuNums'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.aaChartView1 = Utils.findRequiredViewAsType(source, R.id.AAChartView1, "field 'aaChartView1'", AAChartView.class);
  }

  @Override
  public void unbind() {
    OperateDataActivity target = this.target;
    // A second unbind call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aaChartView2 = null;
    target.momth1 = null;
    target.week1 = null;
    target.day1 = null;
    target.momth2 = null;
    target.week2 = null;
    target.day2 = null;
    target.date = null;
    target.total = null;
    target.report = null;
    target.projectNums = null;
    target.userNums = null;
    target.xiaoshou = null;
    target.xiaoshouNums = null;
    target.fuwu = null;
    target.fuwuNums = null;
    target.star = null;
    target.aaChartView1 = null;

    // Removing the listeners drops their references to the old target, so the views no longer call
    // into the activity after unbind.
    momth1View.setOnClickListener(null);
    momth1View = null;
    week1View.setOnClickListener(null);
    week1View = null;
    day1View.setOnClickListener(null);
    day1View = null;
    momth2View.setOnClickListener(null);
    momth2View = null;
    week2View.setOnClickListener(null);
    week2View = null;
    day2View.setOnClickListener(null);
    day2View = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
