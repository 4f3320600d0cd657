/*
 * Gives typed access to the car wash order layout's order button, root, icon, item list and total
 * text, and inflates that layout into a binding of this type. The three-argument inflate fills in
 * the app-wide default binding component and defers to the four-argument one, which hands the
 * layout resource to the data binding runtime. A concrete subclass supplies the views through the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

public abstract class CarWashOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrder;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTotal;

  protected CarWashOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrder, ConstraintLayout clContent, ConstraintLayout clImage,
      ConstraintLayout clRoot, AppCompatImageView ivIcon, AppCompatImageView ivLocIcon,
      NestedScrollView nsvOrders, RecyclerView rvItems, TextView tvTotal, TextView tvTotalLabel) {
    // ViewDataBinding needs the component, the root view and how many observable local fields the
    // subclass will track before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.rvItems = rvItems;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static CarWashOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached and attachToRoot has no effect, following
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarWashOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates up_selling_car_wash_order_fragment and returns the binding the
    // runtime maps to that layout, cast to this class.
    return ViewDataBinding.<CarWashOrderBinding>inflateInternal(inflater, R.layout.up_selling_car_wash_order_fragment, root, attachToRoot, bindingComponent);
  }
}
