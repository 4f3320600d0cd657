/*
 * Declares the abstract data-binding holder for the wallet screen, which a subclass fills by
 * calling the protected constructor with the views of the layout. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding, then keeps a chosen set
 * of those views in public final fields that callers read directly. The WalletViewModel lives in
 * the bindable mViewModel field and is set through the abstract setViewModel, so the subclass
 * decides how a new model reaches the views.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.wallet.WalletViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base for the wallet screen: a collapsing header with the balance, the payment card or add-payment
 * row, the reward banner with its redeem action and loading shimmer, the top-up action, and the
 * recent transactions with their empty and loading states.
 */
public abstract class WalletActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout transactionContainer;

  @NonNull
  public final ConstraintLayout clRewardBanner;

  @NonNull
  public final ConstraintLayout rewardContent;

  @NonNull
  public final ConstraintLayout accountView;

  @NonNull
  public final AppCompatImageView topUpIcon;

  /**
   * Held as the binding of an included layout rather than as a view, so its inner views are
   * reached through this object and not through the root.
   */
  @NonNull
  public final SimpleLinearBinding layoutEmptyTransactions;

  @NonNull
  public final ShimmerLoadingBinding2 layoutTransactionsLoading;

  @NonNull
  public final LinearLayout layoutAddPayment;

  @NonNull
  public final LinearLayout layoutPaymentCard;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final ShimmerFrameLayout rewardLoadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView benefitAmountLabel;

  @NonNull
  public final TextView redeemLabel;

  @NonNull
  public final TextView topUpLabel;

  @NonNull
  public final TextView tvBalance;

  @Bindable
  protected WalletViewModel mViewModel;

  /**
   * Each argument is a view the caller looked up in the layout; only those assigned below are
   * stored by this class, so any other view must be found through the root view.
   */
  protected WalletActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button redeemButton, ConstraintLayout contentLayout,
      ConstraintLayout transactionContainer, ConstraintLayout clRewardBanner,
      ConstraintLayout rewardContent, ConstraintLayout accountView,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout flContent,
      AppCompatImageView ivCardIcon, AppCompatImageView ivLoyalty, AppCompatImageView ivPaymentDown,
      AppCompatImageView topUpIcon, SimpleLinearBinding layoutEmptyTransactions,
      View lLoadingDefaultCard, ShimmerLoadingBinding2 layoutTransactionsLoading,
      LinearLayout layoutAddPayment, LinearLayout layoutPaymentCard, NestedScrollView nsvContainer,
      ConstraintLayout rlofferView, RecyclerView rvTransactions,
      ShimmerFrameLayout rewardLoadingView, Toolbar toolbar, TextView benefitAmountLabel,
      TextView tvPointsToWalletTitle, TextView tvRecentTransactionHeader, TextView redeemLabel,
      TextView topUpLabel, TextView tvViewAllRecentTransaction, TextView tvBalance,
      TextView tvWalletHeader, View vBenefitAmount, View vMinPoints, View vRedeem) {
    // The super call has to come first; it records the binding component and root, and sizes the
    // tracking of observed local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.redeemButton = redeemButton;
    this.contentLayout = contentLayout;
    this.transactionContainer = transactionContainer;
    this.clRewardBanner = clRewardBanner;
    this.rewardContent = rewardContent;
    this.accountView = accountView;
    this.topUpIcon = topUpIcon;
    this.layoutEmptyTransactions = layoutEmptyTransactions;
    this.layoutTransactionsLoading = layoutTransactionsLoading;
    this.layoutAddPayment = layoutAddPayment;
    this.layoutPaymentCard = layoutPaymentCard;
    this.rvTransactions = rvTransactions;
    this.rewardLoadingView = rewardLoadingView;
    this.toolbar = toolbar;
    this.benefitAmountLabel = benefitAmountLabel;
    this.redeemLabel = redeemLabel;
    this.topUpLabel = topUpLabel;
    this.tvBalance = tvBalance;
  }

  /**
   * Abstract so the concrete binding decides how storing a new model leads to a rebind; the
   * parameter may be null.
   */
  public abstract void setViewModel(@Nullable WalletViewModel viewModel);
}
