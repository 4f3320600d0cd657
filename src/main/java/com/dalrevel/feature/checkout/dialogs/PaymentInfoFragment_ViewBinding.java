/*
 * Binds the llAdd row and ivClose icon to a PaymentInfoBottomSheetDialog's onAddClick and
 * onCloseClick, with click listeners that skip rapid repeated taps.
 */
package com.dalrevel.feature.checkout.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mena.customer.R;

public class PaymentInfoFragment_ViewBinding implements Unbinder {
  private PaymentInfoBottomSheetDialog target;

  private View addView;

  private View closeView;

  @UiThread
  public PaymentInfoFragment_ViewBinding(PaymentInfoBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source view, so both ids must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.llAdd, "method 'onAddClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws; otherwise the target goes first, and then both listeners are
    // removed so no view keeps the dialog reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addView.setOnClickListener(null);
    addView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
