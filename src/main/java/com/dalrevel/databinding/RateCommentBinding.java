/*
 * Gives typed access to the rating screen's buttons, rating bar, layouts, message views and an
 * included hold-amount summary binding, and carries a bindable RatingViewModel. The inflate
 * methods build it from the activity_rate_comment layout. RateCommentBindingImpl, below, extends
 * it, fills these fields from the mapped views and wires the buttons to the view model.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.tracking.rating.RatingViewModel;
import com.mena.customer.R;

public abstract class RateCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button closeButton;

  /**
   * A nested binding rather than a view; in the Impl it is invalidated, rebound and given the
   * lifecycle owner together with the outer binding.
   */
  @NonNull
  public final SummaryBinding holdAmountLayout;

  @NonNull
  public final LinearLayout rateSuccessLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView errorMessageColorView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView skipRateView;

  /**
   * Set through setRating; while it is null the Impl leaves the buttons without click listeners
   * and sets the message text to null.
   */
  @Bindable
  protected RatingViewModel mRating;

  /**
   * Stored names differ from parameter names: rootLayout becomes containerLayout, tvErrorMessage
   * becomes messageView and tvMessage becomes skipRateView; lottie, tvThankYou and tvTitle are
   * accepted but not kept.
   */
  protected RateCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Button button1, Button button2, SummaryBinding includedHoldAmount,
      LinearLayout rateSuccess, LinearLayout rateLayout2, LottieAnimationView lottie,
      RatingBar rbRate, RelativeLayout rootLayout, TextView tvErrorMessageColor,
      TextView tvErrorMessage, TextView tvMessage, TextView tvThankYou, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = button;
    this.skipButton = button1;
    this.closeButton = button2;
    this.holdAmountLayout = includedHoldAmount;
    this.rateSuccessLayout = rateSuccess;
    this.rateLayout = rateLayout2;
    this.ratingBar = rbRate;
    this.containerLayout = rootLayout;
    this.errorMessageColorView = tvErrorMessageColor;
    this.messageView = tvErrorMessage;
    this.skipRateView = tvMessage;
  }

  public abstract void setRating(@Nullable RatingViewModel rating);

  @NonNull
  public static RateCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (RateCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rate_comment, root, attachToRoot, component);
  }
}
