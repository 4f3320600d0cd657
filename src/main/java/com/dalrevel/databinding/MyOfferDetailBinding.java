/*
 * Declares a purchased-deal screen's views as public final fields and leaves binding a
 * how-it-works view model to a subclass. The constructor receives each view already resolved and
 * stores it. setViewModel is the one abstract member a concrete binding must supply.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.offers.HowItWorksViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base for a purchased deal: the banner, title, validity and prices, the purchase date and payment
 * method while the deal is active, the benefits and how-it-works lists, and the buy-again button.
 */
public abstract class MyOfferDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final View benefitsDivider;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final TextView benefitsTitle;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final RecyclerView howItWorksList;

  @NonNull
  public final TextView originalPriceText;

  /**
   * This is a nested binding for an included layout rather than a single view. Its own views are
   * reached through it.
   */
  @NonNull
  public final ItemInfoBinding paymentMethod;

  @NonNull
  public final TextView purchaseDateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView validityText;

  @Bindable
  protected HowItWorksViewModel mViewModel;

  protected MyOfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activeLayout, AppBarLayout appBar, AppCompatImageView bannerImage,
      View benefitsDivider, RecyclerView benefitsList, TextView benefitsTitle, Button buyButton,
      RecyclerView howItWorksList, TextView originalPriceText, ItemInfoBinding paymentMethod,
      TextView purchaseDateText, TextView subtitleText, TextView titleText, Toolbar toolbar,
      TextView totalPriceText, TextView validityText) {
    // The local field count tells the base class how many observable values a subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeLayout = activeLayout;
    this.appBar = appBar;
    this.bannerImage = bannerImage;
    this.benefitsDivider = benefitsDivider;
    this.benefitsList = benefitsList;
    this.benefitsTitle = benefitsTitle;
    this.buyButton = buyButton;
    this.howItWorksList = howItWorksList;
    this.originalPriceText = originalPriceText;
    this.paymentMethod = paymentMethod;
    this.purchaseDateText = purchaseDateText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.totalPriceText = totalPriceText;
    this.validityText = validityText;
  }

  public abstract void setViewModel(@Nullable HowItWorksViewModel viewModel);
}
