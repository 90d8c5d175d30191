/*
 * ButterKnife binding for EditSignActivity: fills its five view fields by id and gives rightTitle
 * and del2 debouncing listeners that both call onClick. For each clickable view, a single lookup
 * supplies both the typed field and the listener target. That view is also kept so unbind can
 * detach its listener. unbind nulls every field, removes both listeners, and throws if called
 * twice.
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

public class EditSignActivity_ViewBinding implements Unbinder {
  private EditSignActivity target;

  /**
   * These two references exist only so unbind can remove the listeners.
   */
  private View rightTitleClickView;
  private View del2ClickView;

  public EditSignActivity_ViewBinding(EditSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSignActivity_ViewBinding(final EditSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del2, "field 'del2' and method 'onClick'");
    target.del2 = Utils.castView(view, R.id.del2, "field 'del2'", ImageView.class);
    del2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view2 is declared as a plain View, so no cast is needed.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    EditSignActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.edit2 = null;
    target.nums = null;
    target.del2 = null;
    target.view2 = null;

    // Removing the listeners stops any later tap from calling into an activity whose fields are
    // now null.
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
    del2ClickView.setOnClickListener(null);
    del2ClickView = null;
  }
}
