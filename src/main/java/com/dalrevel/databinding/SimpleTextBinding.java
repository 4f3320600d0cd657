/*
 * Gives typed access to a text row's root and text view and declares the checkout view model
 * variable, which only a subclass's setViewModel writes into the protected bindable field.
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

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvText;

  @Bindable
  protected CheckoutViewModel mViewModel;

  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, AppCompatImageView ivBullet, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvText = tvText;
  }

  /**
   * Abstract so the concrete subclass can record which of its bindings the view model affects
   * before rebinding.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
