/*
 * Declares the binding for a location details layout. The constructor keeps the root layout, a
 * shimmer container and two text views as public fields, and a subclass must implement
 * setViewModel to supply the LocationViewModel held in the bindable viewModel field.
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

import com.dalrevel.feature.locations.LocationViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LocationDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected LocationViewModel viewModel;

  /**
   * The icon view is accepted but not kept in a field.
   */
  protected LocationDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView themeIconIcon,
      ShimmerFrameLayout shimmerLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Accepts null; what a null view model does to the views is decided by the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable LocationViewModel viewModel);
}
