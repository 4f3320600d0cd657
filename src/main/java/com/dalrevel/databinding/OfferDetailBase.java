/*
 * Holds the views of the deal checkout screen as public final fields, plus one bindable view model
 * for subclasses to store and react to. A subclass looks up the views, passes them to the
 * protected constructor in its fixed parameter order, and implements setViewModel. Callers read
 * the views straight from the fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.offers.OfferPurchaseViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base for the deal checkout screen: the banner, title, discount tag, validity and purchase count,
 * the prices, the payment card row, the benefits and how-it-works lists, and the buy button.
 */
public abstract class OfferDetailBase extends ViewDataBinding {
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

  /**
   * The checkout binding replaces this button's click listener on every pass in which the view
   * model or the whole binding is dirty.
   */
  @NonNull
  public final Button buyButton;

  @NonNull
  public final AppCompatImageView cardBrandImage;

  @NonNull
  public final LinearLayout cardInfoLayout;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final LinearLayout discountTagLayout;

  @NonNull
  public final TextView discountTagText;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView howItWorksList;

  @NonNull
  public final TextView originalPriceText;

  /**
   * The checkout binding attaches the payment click listener to this layout.
   */
  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  @NonNull
  public final AppCompatImageView purchasedCountIcon;

  @NonNull
  public final View purchasedCountSeparator;

  @NonNull
  public final TextView purchasedCountText;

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

  /**
   * Stays null until setViewModel is called, so code that binds from it has to handle null.
   */
  @Bindable
  protected OfferPurchaseViewModel mViewModel;

  /**
   * Parameters are matched by position, and types alone don't tell them apart. Nine TextViews, two
   * RecyclerViews, three AppCompatImageViews and two plain Views sit among them, so a subclass
   * that swaps two of the same type still compiles but binds the wrong views.
   */
  protected OfferDetailBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView bannerImage, View benefitsDivider,
      RecyclerView benefitsList, TextView benefitsTitle, Button buyButton,
      AppCompatImageView cardBrandImage, LinearLayout cardInfoLayout, TextView cardNumberText,
      LinearLayout discountTagLayout, TextView discountTagText, FrameLayout flContent,
      RecyclerView howItWorksList, TextView originalPriceText, ConstraintLayout paymentMethodLayout,
      AppCompatImageView purchasedCountIcon, View purchasedCountSeparator,
      TextView purchasedCountText, TextView subtitleText, TextView titleText, Toolbar toolbar,
      TextView totalPriceText, TextView validityText) {
    // _localFieldCount sizes ViewDataBinding's list of observed local fields. The checkout binding
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerImage = bannerImage;
    this.benefitsDivider = benefitsDivider;
    this.benefitsList = benefitsList;
    this.benefitsTitle = benefitsTitle;
    this.buyButton = buyButton;
    this.cardBrandImage = cardBrandImage;
    this.cardInfoLayout = cardInfoLayout;
    this.cardNumberText = cardNumberText;
    this.discountTagLayout = discountTagLayout;
    this.discountTagText = discountTagText;
    this.flContent = flContent;
    this.howItWorksList = howItWorksList;
    this.originalPriceText = originalPriceText;
    this.paymentMethodLayout = paymentMethodLayout;
    this.purchasedCountIcon = purchasedCountIcon;
    this.purchasedCountSeparator = purchasedCountSeparator;
    this.purchasedCountText = purchasedCountText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.totalPriceText = totalPriceText;
    this.validityText = validityText;
  }

  /**
   * Implementations store the model in mViewModel and trigger a rebind. The annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable OfferPurchaseViewModel viewModel);
}
