/*
 * Declares the receipt views as public final fields and leaves inflation, view lookup and binding
 * to a subclass, which passes every view to the protected constructor. It holds three
 * RecyclerViews, fifteen TextViews, one AppCompatImageView and one plain divider View, none
 * reassigned after construction. No adapters or text are set here.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the receipt of an order: the vehicles and add-ons, the delivery charge with any original
 * price, the discount, subtotal, VAT and price breakdown, the total with its info icon, and the
 * card and wallet payments.
 */
public abstract class OrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addOnsList;

  @NonNull
  public final TextView cardPaymentLabel;

  @NonNull
  public final TextView cardPaymentText;

  @NonNull
  public final TextView deliveryChargeLabel;

  @NonNull
  public final TextView deliveryChargeText;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView originalDeliveryChargeText;

  /**
   * Typed as a plain View, so any view class in the layout can fill it, but only View methods are
   * reachable through this field.
   */
  @NonNull
  public final View paymentDivider;

  @NonNull
  public final RecyclerView priceBreakdownList;

  @NonNull
  public final RecyclerView receiptVehicleList;

  @NonNull
  public final TextView subTotalLabel;

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final TextView totalAmountLabel;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final AppCompatImageView totalInfoButton;

  @NonNull
  public final TextView vatLabel;

  @NonNull
  public final TextView vatText;

  @NonNull
  public final TextView walletPaymentLabel;

  @NonNull
  public final TextView walletPaymentText;

  /**
   * _localFieldCount goes straight to ViewDataBinding and must equal the number of observable
   * fields the subclass handles in onFieldChange. Parameters follow alphabetical field order, so a
   * subclass that swaps two arguments of the same type, such as two TextViews, compiles but binds
   * the wrong view.
   */
  protected OrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addOnsList, TextView cardPaymentLabel, TextView cardPaymentText,
      TextView deliveryChargeLabel, TextView deliveryChargeText, TextView discountLabel,
      TextView discountText, TextView originalDeliveryChargeText, View paymentDivider,
      RecyclerView priceBreakdownList, RecyclerView receiptVehicleList, TextView subTotalLabel,
      TextView subTotalText, TextView totalAmountLabel, TextView totalAmountText,
      AppCompatImageView totalInfoButton, TextView vatLabel, TextView vatText,
      TextView walletPaymentLabel, TextView walletPaymentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOnsList = addOnsList;
    this.cardPaymentLabel = cardPaymentLabel;
    this.cardPaymentText = cardPaymentText;
    this.deliveryChargeLabel = deliveryChargeLabel;
    this.deliveryChargeText = deliveryChargeText;
    this.discountLabel = discountLabel;
    this.discountText = discountText;
    this.originalDeliveryChargeText = originalDeliveryChargeText;
    this.paymentDivider = paymentDivider;
    this.priceBreakdownList = priceBreakdownList;
    this.receiptVehicleList = receiptVehicleList;
    this.subTotalLabel = subTotalLabel;
    this.subTotalText = subTotalText;
    this.totalAmountLabel = totalAmountLabel;
    this.totalAmountText = totalAmountText;
    this.totalInfoButton = totalInfoButton;
    this.vatLabel = vatLabel;
    this.vatText = vatText;
    this.walletPaymentLabel = walletPaymentLabel;
    this.walletPaymentText = walletPaymentText;
  }
}
