/*
 * Connects the tvCancel view to OrderPlacingActivity.onCancelClick through a debouncing click
 * listener. It keeps the target and the view so that unbind can detach them.
 */
package com.dalrevel.feature.checkout;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class OrderPlacingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderPlacingActivity target;

  private View cancelView;

  @UiThread
  public OrderPlacingActivity_ViewBinding(OrderPlacingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    cancelView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first one cleared the target. The listener is removed
    // before the view reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
