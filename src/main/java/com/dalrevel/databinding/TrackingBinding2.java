/*
 * Holds the order tracking screen's views, plus two bindable variables (a rating item and a
 * tracking view model) for a subclass to bind. toolbarSection is the live tracking section's
 * binding and has its own setViewModel, so the tracking view model reaches that section only
 * through that setter. A subclass supplies every view through the constructor and implements both
 * setters below.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalrevel.feature.tracking.OrderTrackingViewModel;
import com.dalrevel.feature.tracking.rating.RatingViewModel;

/**
 * Base for the order tracking screen: the toolbar, the tracking view with the map and status
 * animation, the rating and cancelled-order sections, the detail bottom sheet with its header and
 * footer, the detail shown in place for finished orders, and the refresh layout.
 */
public abstract class TrackingBinding2 extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarBinding actionBar;

  @NonNull
  public final TrackingBinding errorBanner;

  @NonNull
  public final TrackingFeedbackBinding tabs;

  @NonNull
  public final View scrollDetailLayout;

  /**
   * Its view model slot is separate from mTrackingViewModel here. Setting one does not write the
   * other; the section is bound only through its own setViewModel.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View placeholderView;

  /**
   * Set through setTrackingItem and typed as the rating view model. It is distinct from the
   * tracking view model that follows.
   */
  @Bindable
  protected RatingViewModel mTrackingItem;

  @Bindable
  protected OrderTrackingViewModel mTrackingViewModel;

  /**
   * The binding component, root view and observed-field count go to the base constructor. The
   * views are assigned to the final fields once and do not change afterwards.
   */
  protected TrackingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, FrameLayout flContent, FrameLayout flContentDetail,
      FrameLayout flContentStatus, ToolbarBinding actionBar, TrackingBinding errorBanner,
      TrackingFeedbackBinding tabs, View scrollDetailLayout, ToolbarSectionBinding toolbarSection,
      LinearLayout headerLayout, LinearLayout footerLayout, NestedScrollView scvBottomSheet,
      SwipeRefreshLayout refreshLayout, View vDrag, View placeholderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.actionBar = actionBar;
    this.errorBanner = errorBanner;
    this.tabs = tabs;
    this.scrollDetailLayout = scrollDetailLayout;
    this.toolbarSection = toolbarSection;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.placeholderView = placeholderView;
  }

  /**
   * Both setters accept null. How each variable reaches the views is left to the subclass.
   */
  public abstract void setTrackingItem(@Nullable RatingViewModel trackingItem);

  public abstract void setViewModel(@Nullable OrderTrackingViewModel viewModel);
}
