/*
 * Abstract binding for the tracking feedback layout that exposes its submit button, containers,
 * rating bar and text views. A concrete subclass supplies the views and implements setViewModel to
 * attach a RatingViewModel; no inflate helper is declared here.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.tracking.rating.RatingViewModel;

public abstract class TrackingFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * A standard RatingBar, so the chosen rating is read with getRating().
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected RatingViewModel mViewModel;

  /**
   * The subclass must pass views in this parameter order; each stored view is assigned to the
   * field of the same name.
   */
  protected TrackingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ConstraintLayout container, LinearLayout ratingContainer,
      LinearLayout headerContainer, LottieAnimationView animationView, RatingBar ratingBar,
      TextView commentText, TextView titleText, TextView paidText, TextView subtitleText,
      TextView totalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.container = container;
    this.ratingContainer = ratingContainer;
    this.headerContainer = headerContainer;
    this.ratingBar = ratingBar;
    this.commentText = commentText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable RatingViewModel viewModel);
}
