/*
 * Holds typed references to the views of a checkout layout and the checkout view model that a
 * concrete subclass binds to them. The constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding, then keeps six of the views it receives as public final
 * fields. A subclass implements setCheckoutViewModel, which is how the model reaches the layout.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CheckoutBinding2 extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  @NonNull
  public final TextView tvLoading;

  @Bindable
  protected CheckoutViewModel mCheckoutViewModel;

  protected CheckoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ConstraintLayout layoutRoot, ConstraintLayout layoutContent,
      ConstraintLayout layoutStatusOverlay, AppCompatImageView ivStatus,
      ShimmerFrameLayout shimmerTop, ShimmerFrameLayout shimmerBottom, TextView tvLoading,
      TextView tvStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    // layoutSummary holds the view passed in as layoutContent.
    this.layoutSummary = layoutContent;
    this.ivStatus = ivStatus;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.tvLoading = tvLoading;
  }

  public abstract void setCheckoutViewModel(@Nullable CheckoutViewModel checkoutViewModel);
}
