/*
 * Holds the views of an order-reschedule layout and two bindable view models, and creates itself
 * from R.layout.order_reschedule_fragment. inflate supplies DataBindingUtil's default component to
 * inflateWithComponent. That method has ViewDataBinding.inflateInternal inflate the layout and
 * then casts the resulting binding to this type. Subclasses provide the two view-model setters.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.booking.HomeViewModel;
import com.dalrevel.feature.tracking.reschedule.OrderRescheduleViewModel;
import com.mena.customer.R;

public abstract class OrderRescheduleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout layoutSlots;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OrderRescheduleViewModel rescheduleViewModel;

  @Bindable
  protected HomeViewModel homeViewModel;

  protected OrderRescheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout layoutHeader, ConstraintLayout layoutRoot,
      AppCompatImageView ivClose, AppCompatImageView ivBack, View divider1, View divider2,
      View divider3, LinearLayout layoutSlots, RecyclerView rvDates, RecyclerView rvTimes,
      RecyclerView rvAddresses, TextView tvDate, TextView tvTime, TextView tvTitle,
      TextView tvSubtitle) {
    // Hands ViewDataBinding the component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.layoutRoot = layoutRoot;
    this.ivClose = ivClose;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.layoutSlots = layoutSlots;
    this.rvDates = rvDates;
    this.rvTimes = rvTimes;
    this.rvAddresses = rvAddresses;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setRescheduleViewModel(
      @Nullable OrderRescheduleViewModel orderRescheduleViewModel);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  /**
   * attachToRoot follows LayoutInflater: with a non-null root and true, the view is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static OrderRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderRescheduleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding created for this layout is an OrderRescheduleBinding;
    // otherwise it throws ClassCastException.
    return (OrderRescheduleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_reschedule_fragment, root, attachToRoot, bindingComponent);
  }
}
