/*
 * Connects MyStarLevelActivity's annotated fields to views in its window and sends the cityLine
 * and monthLine clicks to its onClick. The constructor looks up every view by id and assigns it to
 * the target's field. unbind later clears those fields and both click listeners, and may run only
 * once per binding.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.view.CircleBarView;
import com.velrenia.sixmiaotutor.ui.view.SimpleRatingBar;

public class MyStarLevelActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null first, so it also marks whether unbinding has
   * already happened.
   */
  private MyStarLevelActivity target;

  /**
   * cityLineView and monthLineView keep the two clickable views so unbind can remove their
   * listeners after the target's fields are cleared.
   */
  private View cityLineView;

  private View monthLineView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window are found. This
   * must run after the content view is set, or the required lookups fail.
   */
  public MyStarLevelActivity_ViewBinding(MyStarLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStarLevelActivity_ViewBinding(final MyStarLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field from the quoted
    // description when the id is missing. The typed form also fails when the view is not of the
    // expected class.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleBarView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    // Click rows are found as plain views and then cast, so the same view is stored typed in the
    // field and untyped here for unbinding.
    view = Utils.findRequiredView(source, R.id.cityLine, "field 'cityLine' and method 'onClick'");
    target.cityLine = Utils.castView(view, R.id.cityLine, "field 'cityLine'", ShapeConstraintLayout.class);
    cityLineView = view;
    // The debouncing listener ignores rapid repeat clicks, such as a quick double tap, before
    // handing the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", ShapeTextView.class);
    view = Utils.findRequiredView(source, R.id.monthLine, "field 'monthLine' and method 'onClick'");
    target.monthLine = Utils.castView(view, R.id.monthLine, "field 'monthLine'", ShapeConstraintLayout.class);
    monthLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", SimpleRatingBar.class);
    target.benyue = Utils.findRequiredViewAsType(source, R.id.benyue, "field 'benyue'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // view1, view2 and view3 are bound as plain View with no type check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.benyueSale = Utils.findRequiredViewAsType(source, R.id.benyueSale, "field 'benyueSale'", TextView.class);
    target.fuwuText = Utils.findRequiredViewAsType(source, R.id.fuwuText, "field 'fuwuText'", TextView.class);
    target.fuwu = Utils.findRequiredViewAsType(source, R.id.fuwu, "field 'fuwu'", TextView.class);
    target.benyueShouyiText = Utils.findRequiredViewAsType(source, R.id.benyueShouyiText, "field 'benyueShouyiText'", TextView.class);
    target.benyueshouyi = Utils.findRequiredViewAsType(source, R.id.benyueshouyi, "field 'benyueshouyi'", TextView.class);
    target.levelUpText = Utils.findRequiredViewAsType(source, R.id.levelUpText, "field 'levelUpText'", TextView.class);
    target.fuwuBiliText = Utils.findRequiredViewAsType(source, R.id.fuwuBiliText, "field 'fuwuBiliText'", TextView.class);
    target.fuwuBiliText2 = Utils.findRequiredViewAsType(source, R.id.fuwuBiliText2, "field 'fuwuBiliText2'", TextView.class);
    target.saleNums = Utils.findRequiredViewAsType(source, R.id.saleNums, "field 'saleNums'", TextView.class);
    target.saleNow = Utils.findRequiredViewAsType(source, R.id.saleNow, "field 'saleNow'", TextView.class);
    target.saleDabiao = Utils.findRequiredViewAsType(source, R.id.saleDabiao, "field 'saleDabiao'", TextView.class);
    target.saleDabiao2 = Utils.findRequiredViewAsType(source, R.id.saleDabiao2, "field 'saleDabiao2'", TextView.class);
    target.saleNow2 = Utils.findRequiredViewAsType(source, R.id.saleNow2, "field 'saleNow2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.totalInStoreTimes = Utils.findRequiredViewAsType(source, R.id.totalInStoreTimes, "field 'totalInStoreTimes'", TextView.class);
    target.totalInStoreTimesProgress = Utils.findRequiredViewAsType(source, R.id.totalInStoreTimesProgress, "field 'totalInStoreTimesProgress'", ProgressBar.class);
    target.totalTimes = Utils.findRequiredViewAsType(source, R.id.totalTimes, "field 'totalTimes'", TextView.class);
    target.totalTimesProgress = Utils.findRequiredViewAsType(source, R.id.totalTimesProgress, "field 'totalTimesProgress'", ProgressBar.class);
    target.cardTimes = Utils.findRequiredViewAsType(source, R.id.cardTimes, "field 'cardTimes'", TextView.class);
    target.cardTimesProgress = Utils.findRequiredViewAsType(source, R.id.cardTimesProgress, "field 'cardTimesProgress'", ProgressBar.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.cardTimesProgressTv = Utils.findRequiredViewAsType(source, R.id.cardTimesProgressTv, "field 'cardTimesProgressTv'", TextView.class);
    target.totalInStoreTimesProgressTv = Utils.findRequiredViewAsType(source, R.id.totalInStoreTimesProgressTv, "field 'totalInStoreTimesProgressTv'", TextView.class);
    target.totalTimesProgressTv = Utils.findRequiredViewAsType(source, R.id.totalTimesProgressTv, "field 'totalTimesProgressTv'", TextView.class);
  }

  /**
   * Nulls the target before clearing anything, so a second call hits the check and throws.
   * Clearing each field drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    MyStarLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
    target.back = null;
    target.city = null;
    target.cityLine = null;
    target.month = null;
    target.monthLine = null;
    target.starBar = null;
    target.benyue = null;
    target.img = null;
    target.view1 = null;
    target.benyueSale = null;
    target.fuwuText = null;
    target.fuwu = null;
    target.benyueShouyiText = null;
    target.benyueshouyi = null;
    target.levelUpText = null;
    target.fuwuBiliText = null;
    target.fuwuBiliText2 = null;
    target.saleNums = null;
    target.saleNow = null;
    target.saleDabiao = null;
    target.saleDabiao2 = null;
    target.saleNow2 = null;
    target.view2 = null;
    target.totalInStoreTimes = null;
    target.totalInStoreTimesProgress = null;
    target.totalTimes = null;
    target.totalTimesProgress = null;
    target.cardTimes = null;
    target.cardTimesProgress = null;
    target.view3 = null;
    target.recycle = null;
    target.cardTimesProgressTv = null;
    target.totalInStoreTimesProgressTv = null;
    target.totalTimesProgressTv = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity as target;
    // the stored view references are then dropped.
    cityLineView.setOnClickListener(null);
    cityLineView = null;
    monthLineView.setOnClickListener(null);
    monthLineView = null;
  }
}
