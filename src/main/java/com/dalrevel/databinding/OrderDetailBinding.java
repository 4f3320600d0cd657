/*
 * Abstract base for the order detail screen's binding. It exposes the screen's views and included
 * layout bindings as public final fields and holds an OrderDetailViewModel for a concrete subclass
 * to bind. The static inflate methods inflate the order detail fragment layout and return the
 * result typed as this class. The subclass implements setViewModel, which is where the view model
 * is connected to the views.
 */
package com.dalrevel.databinding;

import android.view.View;

public abstract class OrderDetailBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @androidx.annotation.NonNull
  public final View headerDivider;
  @androidx.annotation.NonNull
  public final View footerDivider;
  @androidx.annotation.NonNull
  public final View separatorView;
  /**
   * Included layouts appear as their own binding objects rather than as plain views, so the views
   * inside them are reached through these fields.
   */
  @androidx.annotation.NonNull
  public final TrackingDetailBinding layoutHeader;
  @androidx.annotation.NonNull
  public final EditTextFormBinding layoutSummary;
  @androidx.annotation.NonNull
  public final ItemInfoBinding layoutItems;
  @androidx.annotation.NonNull
  public final TrackingDetailBinding2 layoutFooter;
  @androidx.annotation.NonNull
  public final ConstraintTextBinding layoutAmount;
  @androidx.annotation.NonNull
  public final OrderStatusBinding layoutStatus;
  @androidx.annotation.NonNull
  public final SearchBinding layoutNotes;
  @androidx.annotation.NonNull
  public final SummaryTextBinding layoutActions;
  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;
  @androidx.annotation.NonNull
  public final android.widget.TextView dateText;
  @androidx.annotation.NonNull
  public final android.widget.TextView statusText;
  @androidx.annotation.NonNull
  public final android.widget.TextView priceText;
  @androidx.annotation.NonNull
  public final android.widget.TextView totalText;
  @androidx.databinding.Bindable
  protected com.dalrevel.feature.tracking.detail.OrderDetailViewModel mViewModel;
  /**
   * Fields are assigned from arguments by name, not by position. For example, separatorView takes
   * the argument named separator, not the next one in the list.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container,
                               View headerDivider, View separatorMiddle1, View separatorMiddle2, View footerDivider, View separatorMiddle4, View separator,
                               View separatorMiddle, View separatorMiddle3, TrackingDetailBinding layoutHeader, EditTextFormBinding layoutSummary,
                               ItemInfoBinding layoutItems, TrackingDetailBinding2 layoutFooter, ConstraintTextBinding layoutAmount,
                               OrderStatusBinding layoutStatus, SearchBinding layoutNotes, SummaryTextBinding layoutActions, android.widget.TextView titleText,
                               android.widget.TextView dateText, android.widget.TextView infoText, android.widget.TextView statusText, android.widget.TextView priceText,
                               android.widget.TextView footerText, android.widget.TextView totalText ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.separatorView = separator;
        this.layoutHeader = layoutHeader;
        this.layoutSummary = layoutSummary;
        this.layoutItems = layoutItems;
        this.layoutFooter = layoutFooter;
        this.layoutAmount = layoutAmount;
        this.layoutStatus = layoutStatus;
        this.layoutNotes = layoutNotes;
        this.layoutActions = layoutActions;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.totalText = totalText;
  }
  /**
   * The parameter may be null, as its annotation allows.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.dalrevel.feature.tracking.detail.OrderDetailViewModel viewModel);
  @androidx.annotation.NonNull
  public static OrderDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static OrderDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    // inflateInternal builds the binding registered for the order detail fragment layout. The cast
    // assumes that binding extends OrderDetailBinding.
    return (OrderDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mena.customer.R.layout.order_detail_fragment, root, attachToRoot, bindingComponent);
  }
}
