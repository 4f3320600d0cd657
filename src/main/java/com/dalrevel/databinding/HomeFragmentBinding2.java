/*
 * Holds typed references to a home screen's header, shimmer loading layout, tab strip and
 * ViewPager2, plus a bindable view model that a subclass stores through setHomeViewModel. No
 * inflate method is declared here, so instances come only from a concrete subclass.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrevel.feature.home.HomeViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The view model type is com.dalrevel.feature.home.HomeViewModel. This is a different class from the
 * booking HomeViewModel used by the time-slot binding.
 */
public abstract class HomeFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * Of the eleven views passed in, only four are stored; holdView, v, vDivider, vDivider2, view3,
   * view4 and v3 get no field.
   */
  protected HomeFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, View holdView, ShimmerFrameLayout shimmerConstraintLayout,
      TabLayout tabs, View v, View vDivider, View vDivider2, View view3, View view4,
      View v3, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = headerLayout;
    this.loadingLayout = shimmerConstraintLayout;
    this.tabLayout = tabs;
    this.viewPager = viewPager;
  }

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
}
