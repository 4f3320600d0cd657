/*
 * Binds the tyre_info_fragment layout to its views and to a TyrePriceViewModel. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal and return the binding.
 * Creating the binding runs the protected constructor, which copies the views callers use into
 * final fields that are set only once. A subclass implements setViewModel, which supplies the
 * @Bindable viewModel field that the layout's expressions read.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.tyreSize.TyrePriceViewModel;
import com.mena.customer.R;

/**
 * Base for the tyre detail screen: the tyre and brand images, model, size, origin and warranty, the
 * unit and set prices with any saving, the quantity stepper, the benefits and how-it-works lists,
 * and the next button.
 */
public abstract class BaseTyreDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout transitionView;

  @NonNull
  public final ConstraintLayout savingsBanner;

  @NonNull
  public final View howItWorksDivider;

  @NonNull
  public final View warrantyDivider;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView brandImage;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final AppCompatImageView originIcon;

  @NonNull
  public final AppCompatImageView tyreImage;

  /**
   * The stepper controls are image views, not Button instances, so they respond only through the
   * click listener a caller sets on them.
   */
  @NonNull
  public final AppCompatImageView decreaseButton;

  @NonNull
  public final AppCompatImageView increaseButton;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final RecyclerView howItWorksList;

  @NonNull
  public final TextView howItWorksTitle;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView modelYearText;

  @NonNull
  public final TextView originText;

  @NonNull
  public final TextView unitPriceText;

  @NonNull
  public final TextView savingsText;

  /**
   * The amount and its currency are separate views, so each must be set on its own to keep them in
   * step.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView priceDescriptionText;

  /**
   * This class holds no logic for showing or hiding the original price, the offer or the savings
   * banner; that is left to the view model and the layout.
   */
  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView tyreSizeText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView warrantyText;

  @NonNull
  public final TextView warrantyButton;

  @Bindable
  protected TyrePriceViewModel viewModel;

  protected BaseTyreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, ConstraintLayout transitionView, ConstraintLayout savingsBanner,
      ConstraintLayout clTotalAmount, ConstraintLayout clTotalAmountValue,
      ConstraintLayout clTyresCount, View divider1, View divider2, View howItWorksDivider,
      View divider4, View warrantyDivider, AppCompatImageView backView,
      AppCompatImageView brandImage, AppCompatImageView ivCheck, AppCompatImageView closeView,
      AppCompatImageView ivModelYear, AppCompatImageView originIcon, AppCompatImageView tyreImage,
      AppCompatImageView decreaseButton, AppCompatImageView increaseButton,
      AppCompatImageView ivWarrenty, NestedScrollView nsvContent, RecyclerView benefitsList,
      RecyclerView howItWorksList, TextView tvBenefits, TextView howItWorksTitle,
      TextView modelText, TextView modelYearText, TextView originText, TextView unitPriceText,
      TextView savingsText, TextView priceText, TextView currencyText,
      TextView priceDescriptionText, TextView originalPriceText, TextView offerText,
      TextView totalPriceText, TextView tvTotalHeader, TextView tyreSizeText, TextView quantityText,
      TextView warrantyText, TextView warrantyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.transitionView = transitionView;
    this.savingsBanner = savingsBanner;
    this.howItWorksDivider = howItWorksDivider;
    this.warrantyDivider = warrantyDivider;
    this.backView = backView;
    this.brandImage = brandImage;
    this.closeView = closeView;
    this.originIcon = originIcon;
    this.tyreImage = tyreImage;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.benefitsList = benefitsList;
    this.howItWorksList = howItWorksList;
    this.howItWorksTitle = howItWorksTitle;
    this.modelText = modelText;
    this.modelYearText = modelYearText;
    this.originText = originText;
    this.unitPriceText = unitPriceText;
    this.savingsText = savingsText;
    this.priceText = priceText;
    this.currencyText = currencyText;
    this.priceDescriptionText = priceDescriptionText;
    this.originalPriceText = originalPriceText;
    this.offerText = offerText;
    this.totalPriceText = totalPriceText;
    this.tyreSizeText = tyreSizeText;
    this.quantityText = quantityText;
    this.warrantyText = warrantyText;
    this.warrantyButton = warrantyButton;
  }

  /**
   * Null is accepted. How the value reaches viewModel and when the layout refreshes is left to the
   * subclass.
   */
  public abstract void setViewModel(@Nullable TyrePriceViewModel viewModel);

  /**
   * Uses whatever default component DataBindingUtil holds. Following LayoutInflater, a null root
   * attaches nothing, and attachToRoot set to true adds the inflated view to root.
   */
  @NonNull
  public static BaseTyreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form. The component is passed on unchanged and may
   * be null.
   */
  @Deprecated
  @NonNull
  public static BaseTyreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Always inflates tyre_info_fragment, whichever caller asks. The result is returned as
    // BaseTyreDetailBinding, so that layout's binding must be a subclass of this type.
    return ViewDataBinding.<BaseTyreDetailBinding>inflateInternal(inflater, R.layout.tyre_info_fragment, root, attachToRoot, component);
  }
}
