/*
 * Abstract binding for a checkout item layout that exposes its container, icon and title views and
 * holds a CheckoutViewModel. A concrete subclass passes the views in and implements setViewModel;
 * no inflate helper is declared here.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.checkout.CheckoutViewModel;

public abstract class CheckoutItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CheckoutViewModel mViewModel;

  protected CheckoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
