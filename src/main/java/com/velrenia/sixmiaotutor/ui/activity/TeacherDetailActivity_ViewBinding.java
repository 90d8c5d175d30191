/*
 * Binds every view field TeacherDetailActivity declares to the view with the same id in its
 * layout, and sets all of them back to null on unbind. Each field is looked up and cast one by
 * one. The order of the lookups does not matter, but each one needs its id present in the layout
 * being searched.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.velrenia.sixmiaotutor.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  /**
   * This constructor searches the window's decor view, so the activity's content view must be set
   * before it is called.
   */
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Here the views are looked up under source, which can be any root that holds all nineteen ids.
   */
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type, so no field is ever left null by a lookup.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    target.titlemore = Utils.findRequiredViewAsType(source, R.id.titlemore, "field 'titlemore'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The view must be a ShapeTextView here, not a plain TextView, or binding fails.
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.imgLabel, "field 'imgLabel'", ShapeTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.gftuijian = Utils.findRequiredViewAsType(source, R.id.gftuijian, "field 'gftuijian'", ImageView.class);
    target.dztuijian = Utils.findRequiredViewAsType(source, R.id.dztuijian, "field 'dztuijian'", ImageView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.meter = Utils.findRequiredViewAsType(source, R.id.meter, "field 'meter'", TextView.class);
    // The activity sets this list up later with a horizontal layout manager and the label adapter.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.zhengshu1 = Utils.findRequiredViewAsType(source, R.id.zhengshu1, "field 'zhengshu1'", TextView.class);
    target.zhengshu2 = Utils.findRequiredViewAsType(source, R.id.zhengshu2, "field 'zhengshu2'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A second unbind fails here, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, so the activity holds no view references once unbound. Reading
    // any of these fields after this point gives null.
    target.back = null;
    target.title = null;
    target.rightTitle = null;
    target.titlemore = null;
    target.toolbar = null;
    target.img = null;
    target.imgLabel = null;
    target.name = null;
    target.im = null;
    target.level = null;
    target.grade = null;
    target.times = null;
    target.gftuijian = null;
    target.dztuijian = null;
    target.store = null;
    target.meter = null;
    target.recycle = null;
    target.zhengshu1 = null;
    target.zhengshu2 = null;
  }
}
