/*
 * Base binding for the checkout retry layout: it exposes four views as public final fields and
 * declares a bindable checkoutItem view model. A subclass assigns that view model and wires it to
 * click handlers. The constructor hands the binding component, root view and observed-field count
 * to ViewDataBinding, then stores the views it keeps.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.checkout.PaymentRetryViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Null until a subclass setter assigns it; protected so the concrete binding can read it on each
   * rebind.
   */
  @Bindable
  protected PaymentRetryViewModel checkoutItem;

  protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, AppCompatImageView iconImage,
      LinearLayout paymentButtonsLayout, TextView titleText, TextView subtitleText,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
