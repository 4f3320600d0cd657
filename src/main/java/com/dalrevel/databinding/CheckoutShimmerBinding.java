/*
 * Exposes the views of a checkout loading placeholder, including a ShimmerFrameLayout, plus a
 * bindable CheckoutViewModel slot. It has no inflate method, so instances come from a concrete
 * subclass, which also supplies setViewModel.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CheckoutShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Container from the Facebook shimmer library that animates a shimmer over its child views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View loyaltyDivider;

  @Bindable
  protected CheckoutViewModel viewModel;

  protected CheckoutShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivIcon, ShimmerFrameLayout shimmerLayout,
      TextView tvMessage, View loyaltyDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.shimmerLayout = shimmerLayout;
    this.tvMessage = tvMessage;
    this.loyaltyDivider = loyaltyDivider;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
