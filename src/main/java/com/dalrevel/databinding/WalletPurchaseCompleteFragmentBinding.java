/*
 * Abstract data-binding holder for the top-up receipt layout, exposing its text views, status icon
 * and continue button as public final fields set by the protected constructor. The two static
 * inflate methods inflate R.layout.wallet_purchase_complete_fragment; the three-argument form
 * supplies the default binding component and delegates to the deprecated four-argument form, which
 * calls ViewDataBinding.inflateInternal.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

/**
 * Base for the wallet top-up receipt: the credited message, the card icon and number, the date and
 * the continue button.
 */
public abstract class WalletPurchaseCompleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView titleText;

  protected WalletPurchaseCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, Button continueButton, TextView messageText,
      AppCompatImageView statusIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.continueButton = continueButton;
    this.messageText = messageText;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static WalletPurchaseCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component registered through DataBindingUtil.setDefaultComponent, which is null
    // if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletPurchaseCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null when
    // nothing is to be attached.
    return ViewDataBinding.<WalletPurchaseCompleteFragmentBinding>inflateInternal(inflater, R.layout.wallet_purchase_complete_fragment, root, attachToRoot, component);
  }
}
