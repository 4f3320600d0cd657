/*
 * Exposes typed handles to the promo-and-offers screen: a search box with back, filter and close
 * icons, a divider, the offers RecyclerView and several text views. It declares no bindable
 * variable. Instances come from one of the two inflate methods, which differ only in the binding
 * component they pass.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

public abstract class PromoAndOffersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView promoTitleView;

  @NonNull
  public final TextView emptyView;

  /**
   * searchInput holds locationSearchBox and closeIcon holds closeSearch. offersList holds
   * rvOffers, titleView holds txtOfferDate, promoTitleView holds txtPromoOfferTitle, and emptyView
   * holds txtNoDataDescription. noDataLayout, the other text views and v get no field.
   */
  protected PromoAndOffersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, AppCompatEditText locationSearchBox, AppCompatImageView btnBack,
      AppCompatImageView filterIcon, AppCompatImageView closeSearch, View horizontalDividerView,
      LinearLayout noDataLayout, RecyclerView rvOffers, TextView txtNoDataDescription,
      TextView txtOfferDate, TextView txtOfferMessage, TextView txtTermsTitle,
      TextView txtPromoOfferTitle, TextView txtPromoOfferDescription, View v) {
    // _localFieldCount is handed to ViewDataBinding unchanged; it sizes the table of observed
    // fields that a concrete subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = headerLayout;
    this.searchInput = locationSearchBox;
    this.backIcon = btnBack;
    this.filterIcon = filterIcon;
    this.closeIcon = closeSearch;
    this.dividerView = horizontalDividerView;
    this.offersList = rvOffers;
    this.titleView = txtOfferDate;
    this.promoTitleView = txtPromoOfferTitle;
    this.emptyView = txtNoDataDescription;
  }

  @NonNull
  public static PromoAndOffersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
    // null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PromoAndOffersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root view; the
    // cast throws ClassCastException if the binding created for promo_and_offers_fragment is not a
    // subclass of this type.
    return (PromoAndOffersFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promo_and_offers_fragment, root, attachToRoot, component);
  }
}
