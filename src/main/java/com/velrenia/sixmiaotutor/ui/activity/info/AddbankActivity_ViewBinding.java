/*
 * Connects AddbankActivity's annotated fields to the views of its layout and sends taps on the
 * area row and the submit button to onViewClicked. Binding happens in the constructor. unbind
 * reverses it by clearing the fields and both listeners, and it can be called only once.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.sixmiaotutor.R;

public class AddbankActivity_ViewBinding implements Unbinder {
  private AddbankActivity target;

  private View addressSelectView;
  private View btnView;

  @UiThread
  public AddbankActivity_ViewBinding(AddbankActivity target) {
    // The one-argument form searches the activity's whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddbankActivity_ViewBinding(final AddbankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. A layout change therefore fails here rather than later on a null field.
    target.bankNums = Utils.findRequiredViewAsType(source, R.id.bankNums, "field 'bankNums'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bankType, "field 'bankType'", TextView.class);
    target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bankAddress, "field 'bankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressSelect, "field 'addressSelect' and method 'onViewClicked'");
    target.addressSelect = Utils.castView(view, R.id.addressSelect, "field 'addressSelect'", RelativeLayout.class);
    // Kept so that unbind can detach the listener; the activity's own field is cleared separately.
    addressSelectView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, then forwards the view to the activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankAddressName = Utils.findRequiredViewAsType(source, R.id.bankAddressName, "field 'bankAddressName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddbankActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNums = null;
    target.userName = null;
    target.bankName = null;
    target.bankType = null;
    target.bankAddress = null;
    target.addressSelect = null;
    target.bankAddressName = null;
    target.btn = null;
    target.check = null;

    // Removing the listeners drops the references they hold to the activity.
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
