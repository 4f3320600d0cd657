/*
 * Exposes the fragment_vehicle_order_info layout as a binding. The static inflate methods pass the
 * layout resource to ViewDataBinding.inflateInternal, and callers reach the root layout, wheel
 * picker and recycler view through public final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.external.wheelPicker.WheelPickerView;

import com.mena.customer.R;

public abstract class FragmentVehicleOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WheelPickerView wheelPicker;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps only the root layout, the wheel
   * picker and the recycler view; the other views it receives are not stored.
   */
  protected FragmentVehicleOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bLeftButton, ConstraintLayout rootLayout, AppCompatImageView themeIconIcon,
      WheelPickerView wheelPicker, RecyclerView recyclerView, TextView themeTextDesc,
      TextView themeTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.wheelPicker = wheelPicker;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVehicleOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // fragment_vehicle_order_info. When attachToRoot is true, the inflated view is added to root.
    return (FragmentVehicleOrderInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_order_info, root, attachToRoot, component);
  }
}
