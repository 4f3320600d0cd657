/*
 * Gives callers direct references to the rewards screen's views without calling findViewById,
 * along with a slot for the screen's view model. A subclass passes each view into the protected
 * constructor, which copies them into final fields once; no field is reassigned afterwards. The
 * empty and loading sections are not plain views but binding objects of their own, so their views
 * are reached through those objects. setViewModel is left abstract for the subclass to implement.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.rewards.RewardsViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base for the rewards and loyalty screen: a collapsing header with the tier badge, message and
 * points widget, the redeem section with its loading shimmer, and the transactions list with its
 * header and empty and loading states.
 */
public abstract class ActivityRewardsAndLoyaltyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnLearnMore;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView goldBenefitMessage;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final AppCompatImageView ivBadge;

  /**
   * A nested binding, not a view. The empty-state views are reached through this object's own
   * fields.
   */
  @NonNull
  public final SimpleLinearBinding layoutEmpty;

  /**
   * Also a nested binding, for the loading placeholder. It is a different object from
   * redeemShimmer, which is a plain ShimmerFrameLayout held directly.
   */
  @NonNull
  public final ShimmerLoadingBinding2 layoutLoading;

  @NonNull
  public final ConstraintLayout pointsWidget;

  @NonNull
  public final ProgressBar progressPoints;

  @NonNull
  public final ConstraintLayout redeemContainer;

  @NonNull
  public final ShimmerFrameLayout redeemShimmer;

  @NonNull
  public final LinearLayout rewardsSection;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout transactionsHeader;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final TextView tvPeriodPoints;

  @NonNull
  public final TextView tvPointsExpiry;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvTierMessage;

  @NonNull
  public final TextView tvViewAll;

  @Bindable
  protected RewardsViewModel mViewModel;

  protected ActivityRewardsAndLoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView btnLearnMore, Button btnRedeem,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout flContent, TextView goldBenefitMessage,
      View headerBackground, AppCompatImageView ivBadge, SimpleLinearBinding layoutEmpty,
      ShimmerLoadingBinding2 layoutLoading, ConstraintLayout pointsWidget,
      ProgressBar progressPoints, ConstraintLayout redeemContainer,
      ShimmerFrameLayout redeemShimmer, LinearLayout rewardsSection, RecyclerView rvTransactions,
      Toolbar toolbar, LinearLayout transactionsHeader, TextView tvAvailablePoints,
      TextView tvPeriodPoints, TextView tvPointsExpiry, TextView tvThreshold,
      TextView tvTierMessage, TextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnLearnMore = btnLearnMore;
    this.btnRedeem = btnRedeem;
    this.collapsingToolbar = collapsingToolbar;
    this.goldBenefitMessage = goldBenefitMessage;
    this.headerBackground = headerBackground;
    this.ivBadge = ivBadge;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoading = layoutLoading;
    this.pointsWidget = pointsWidget;
    this.progressPoints = progressPoints;
    this.redeemContainer = redeemContainer;
    this.redeemShimmer = redeemShimmer;
    this.rewardsSection = rewardsSection;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
    this.transactionsHeader = transactionsHeader;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvPeriodPoints = tvPeriodPoints;
    this.tvPointsExpiry = tvPointsExpiry;
    this.tvThreshold = tvThreshold;
    this.tvTierMessage = tvTierMessage;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Null is accepted. How the value is stored and when the layout refreshes is left to the
   * subclass.
   */
  public abstract void setViewModel(@Nullable RewardsViewModel viewModel);
}
