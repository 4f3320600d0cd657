/*
 * Base binding for the engine size screen. It holds the root, back button, item list, loading
 * shimmer, empty-state container and header texts, plus a bindable EngineSizeViewModel. Callers
 * create it through the static inflate methods, which inflate R.layout.engine_size_fragment and
 * return the binding ViewDataBinding builds for it; a subclass supplies setEngineSize.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.engineSize.EngineSizeViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

public abstract class EngineSizeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Protected and null until setEngineSize, implemented by a subclass, stores a value.
   */
  @Bindable
  protected EngineSizeViewModel engineSize;

  protected EngineSizeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView backButton, LinearLayout emptyContainer,
      RecyclerView itemsList, ShimmerFrameLayout loadingShimmer, TextView emptyTitle,
      TextView emptySubtitle, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.emptyContainer = emptyContainer;
    this.itemsList = itemsList;
    this.loadingShimmer = loadingShimmer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setEngineSize(@Nullable EngineSizeViewModel engineSize);

  /**
   * Convenience overload that uses DataBindingUtil's default binding component, so callers need
   * not pass one.
   */
  @NonNull
  public static EngineSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. attachToRoot follows LayoutInflater: true
   * adds the inflated view to root, and false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static EngineSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EngineSizeFragmentBinding>inflateInternal(inflater, R.layout.engine_size_fragment, root, attachToRoot, component);
  }
}
