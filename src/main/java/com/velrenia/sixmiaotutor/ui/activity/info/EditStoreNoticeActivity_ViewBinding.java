/*
 * Attaches EditStoreNoticeActivity's view fields under a root view, which is the window's decor
 * view when the one-argument constructor is used. rightTitle and del2 each get a
 * DebouncingOnClickListener forwarding to target.onClick, and each is kept in its own field so
 * unbind can detach it. unbind nulls the target's five view fields and both listeners, and refuses
 * a second call.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class EditStoreNoticeActivity_ViewBinding implements Unbinder {
  private EditStoreNoticeActivity target;

  /**
   * Holds rightTitle so unbind can remove its click listener; the next field does the same for
   * del2.
   */
  private View view7f090577;

  private View view7f0901ba;

  public EditStoreNoticeActivity_ViewBinding(EditStoreNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditStoreNoticeActivity_ViewBinding(final EditStoreNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, because the same reference is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del2, "field 'del2' and method 'onClick'");
    target.del2 = Utils.castView(view, R.id.del2, "field 'del2'", ImageView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view2 is bound as a plain View, so no cast is needed.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    EditStoreNoticeActivity target = this.target;
    // Once target is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edit2 = null;
    target.nums = null;
    target.del2 = null;
    target.view2 = null;

    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
  }
}
