/*
 * Holds typed references to the checkout content layout's sections, dividers, text and image
 * views, list, shimmer placeholder and overlay views, plus eleven bindings of included sub-layouts
 * and the bindable checkout view model. A concrete subclass passes every mapped view and included
 * binding into the protected constructor, which stores the ones exposed here. There are no inflate
 * methods and no setter for the view model in this class, so both the instance and the model
 * assignment come from the subclass.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.checkout.CheckoutViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ContentBinding extends ViewDataBinding {
  @Bindable
  protected CheckoutViewModel mCheckoutViewModel;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final AppCompatImageView ivPrimary;

  @NonNull
  public final AppCompatImageView ivSecondary;

  @NonNull
  public final AppCompatImageView ivTertiary;

  /**
   * Each includeItem field is the binding of an included layout, so that layout's views and
   * variables are reached through it rather than through fields here.
   */
  @NonNull
  public final ShimmerListBinding includeItemOne;

  @NonNull
  public final CheckoutSummaryBinding includeItemTwo;

  @NonNull
  public final SimpleTextBinding includeItemThree;

  @NonNull
  public final CheckoutLateCallBinding includeItemFour;

  @NonNull
  public final EditTextFormBinding includeItemFive;

  @NonNull
  public final CheckoutLoadingBinding includeItemSix;

  @NonNull
  public final CheckoutShimmerBinding includeItemSeven;

  @NonNull
  public final CheckoutItemBinding includeItemEight;

  @NonNull
  public final SingleTextBinding includeItemNine;

  /**
   * The includeItem fields have eleven different binding types, so each included layout keeps its
   * own typed views.
   */
  @NonNull
  public final CheckoutBinding2 includeItemTen;

  @NonNull
  public final CheckoutListBinding includeItemEleven;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as RecyclerView so callers can attach an adapter and layout manager without a cast.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * ShimmerFrameLayout from the shimmer library, used as a placeholder container whose animation
   * callers start and stop.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewShadow;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clBody, ConstraintLayout clFooter, View divider1,
      View divider2, View divider3, View divider4, View divider5, View divider6, View divider7,
      View divider8, View divider9, View divider10, TextView tvPrimary, TextView tvSecondary,
      FrameLayout outerFrame, AppCompatImageView ivUnused1, AppCompatImageView ivPrimary,
      AppCompatImageView ivUnused2, AppCompatImageView ivSecondary, AppCompatImageView ivUnused3,
      AppCompatImageView ivTertiary, ShimmerListBinding includeItemOne,
      CheckoutSummaryBinding includeItemTwo, SimpleTextBinding includeItemThree,
      CheckoutLateCallBinding includeItemFour, EditTextFormBinding includeItemFive,
      CheckoutLoadingBinding includeItemSix, CheckoutShimmerBinding includeItemSeven,
      CheckoutItemBinding includeItemEight, SingleTextBinding includeItemNine,
      CheckoutBinding2 includeItemTen, CheckoutListBinding includeItemEleven, LinearLayout llContent,
      NestedScrollView svContent, RecyclerView rvList, ShimmerFrameLayout shimmerLoading,
      TextView textUnused, TextView tvTitle, TextView tvSubtitle, TextView tvDescription,
      TextView actionUnused, TextView tvAction, View viewOverlay,
      View viewBackground, View viewShadow) {
    // Must run first: every final field below is assigned only after ViewDataBinding has recorded
    // the component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clBody = clBody;
    this.clFooter = clFooter;
    this.divider1 = divider6;
    this.divider2 = divider8;
    this.divider3 = divider9;
    this.divider4 = divider10;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.ivTertiary = ivTertiary;
    this.includeItemOne = includeItemOne;
    this.includeItemTwo = includeItemTwo;
    this.includeItemThree = includeItemThree;
    this.includeItemFour = includeItemFour;
    this.includeItemFive = includeItemFive;
    this.includeItemSix = includeItemSix;
    this.includeItemSeven = includeItemSeven;
    this.includeItemEight = includeItemEight;
    this.includeItemNine = includeItemNine;
    this.includeItemTen = includeItemTen;
    this.includeItemEleven = includeItemEleven;
    this.llContent = llContent;
    this.rvList = rvList;
    this.shimmerLoading = shimmerLoading;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDescription = tvDescription;
    this.tvAction = tvAction;
    this.viewOverlay = viewOverlay;
    this.viewBackground = viewBackground;
    this.viewShadow = viewShadow;
  }

}
