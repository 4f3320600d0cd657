/*
 * Connects the clPayment view to WalletActivity.onPaymentClick through a debouncing click
 * listener, and removes that listener on unbind.
 */
package com.dalrevel.feature.wallet;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalletActivity target;

  private View paymentView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when clPayment is absent; the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.clPayment, "method 'onPaymentClick'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    paymentView.setOnClickListener(null);
    paymentView = null;

    super.unbind();
  }
}
