/*
 * Finds each of MemberMainActivity's eleven bound views by id in the source view, failing if one
 * is absent or of the wrong type. It also wires the changeStore button to onClick. unbind clears
 * every field and detaches the click listener, so this object no longer holds the activity or its
 * views.
 */
package com.velrenia.sixmiaotutor.ui.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeButton;
import com.velrenia.sixmiaotutor.R;

public class MemberMainActivity_ViewBinding implements Unbinder {
  private MemberMainActivity target;

  /**
   * Holds the changeStore view so that unbind can remove its click listener after target's field
   * has been nulled.
   */
  private View view7f090135;

  public MemberMainActivity_ViewBinding(MemberMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberMainActivity_ViewBinding(MemberMainActivity target, View source) {
    this.target = target;

    target.memBg = Utils.findRequiredViewAsType(source, R.id.memBg, "field 'memBg'", ImageView.class);
    target.memName = Utils.findRequiredViewAsType(source, R.id.memName, "field 'memName'", TextView.class);
    target.memStore = Utils.findRequiredViewAsType(source, R.id.memStore, "field 'memStore'", TextView.class);
    target.meter = Utils.findRequiredViewAsType(source, R.id.meter, "field 'meter'", TextView.class);
    // changeStore is first looked up untyped because the same view serves both the field and the
    // click listener. castView then checks that it is a ShapeButton.
    View view = Utils.findRequiredView(source, R.id.changeStore, "field 'changeStore' and method 'onClick'");
    target.changeStore = Utils.castView(view, R.id.changeStore, "field 'changeStore'", ShapeButton.class);
    view7f090135 = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, which limits
    // rapid repeated taps to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.memText = Utils.findRequiredViewAsType(source, R.id.memText, "field 'memText'", TextView.class);
    target.recycleTab = Utils.findRequiredViewAsType(source, R.id.recycleTab, "field 'recycleTab'", RecyclerView.class);
    target.recycleMember = Utils.findRequiredViewAsType(source, R.id.recycleMember, "field 'recycleMember'", RecyclerView.class);
    target.recycleProject = Utils.findRequiredViewAsType(source, R.id.recycleProject, "field 'recycleProject'", RecyclerView.class);
    target.recycleFree = Utils.findRequiredViewAsType(source, R.id.recycleFree, "field 'recycleFree'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberMainActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memBg = null;
    target.memName = null;
    target.memStore = null;
    target.meter = null;
    target.changeStore = null;
    target.memText = null;
    target.recycleTab = null;
    target.recycleMember = null;
    target.recycleProject = null;
    target.recycleFree = null;
    target.logo = null;

    view7f090135.setOnClickListener(null);
    view7f090135 = null;
  }
}
