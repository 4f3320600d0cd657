/*
 * Holds the seven views of the live tracking section as final fields, along with a bindable view
 * model slot, and leaves it to a subclass to get the model into the views. A subclass looks up the
 * views once, passes them to the constructor and implements setViewModel. Callers then reach each
 * view directly through its field.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.tracking.OrderTrackingViewModel;

/**
 * Base for the live tracking section: the close icon, the map container, the status and icon
 * animations, and up to three service notes.
 */
public abstract class ToolbarSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView firstNote;

  @NonNull
  public final LottieAnimationView iconAnimation;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView secondNote;

  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final TextView thirdNote;

  /**
   * Written only by a subclass's setViewModel and may be null. TrackingBindingImpl reads it once
   * per bind.
   */
  @Bindable
  protected OrderTrackingViewModel mViewModel;

  /**
   * The views arrive already looked up and are stored as given. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ToolbarSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, TextView firstNote, LottieAnimationView iconAnimation,
      FrameLayout mapContainer, TextView secondNote, LottieAnimationView statusAnimation,
      TextView thirdNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.firstNote = firstNote;
    this.iconAnimation = iconAnimation;
    this.mapContainer = mapContainer;
    this.secondNote = secondNote;
    this.statusAnimation = statusAnimation;
    this.thirdNote = thirdNote;
  }

  /**
   * In TrackingBindingImpl, this stores the model, sets a dirty bit and requests a rebind. The
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable OrderTrackingViewModel viewModel);
}
