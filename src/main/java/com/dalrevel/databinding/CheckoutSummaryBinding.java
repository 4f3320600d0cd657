/*
 * Base binding for the checkout summary layout: it keeps nine of the views it receives as public
 * final fields and holds a bindable CheckoutViewModel. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding before storing the views. setSummary
 * is left abstract for a subclass to supply.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.checkout.CheckoutViewModel;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final TextView totalText;

  /**
   * Protected and null until a subclass setter stores a value; marking it bindable lets property
   * change notifications refer to it.
   */
  @Bindable
  protected CheckoutViewModel viewModel;

  protected CheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, Button applyButton, AppCompatImageView closeIcon,
      Button clearButton, AppCompatImageView infoIcon, ConstraintLayout sectionOne,
      ConstraintLayout sectionTwo, ConstraintLayout sectionThree, AppCompatImageView paymentImage1,
      AppCompatImageView paymentImage2, AppCompatImageView paymentImage3, TextView totalText,
      TextView totalValueText, TextView totalLoyaltyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.applyButton = applyButton;
    this.closeIcon = closeIcon;
    this.clearButton = clearButton;
    this.infoIcon = infoIcon;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.totalText = totalText;
  }

  /**
   * Abstract so the concrete binding decides how the view model is stored and when the views are
   * refreshed.
   */
  public abstract void setSummary(@Nullable CheckoutViewModel viewModel);
}
