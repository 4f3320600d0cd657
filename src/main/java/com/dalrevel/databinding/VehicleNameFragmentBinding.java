/*
 * Exposes the root layout, the vehicle name input and the clear, back and icon images of
 * vehicle_name_fragment, plus a bindable VehicleNameViewModel. inflate is the entry point. The
 * three-argument overload passes DataBindingUtil's default component to the four-argument one, and
 * the subclass it returns implements setViewModel.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.vehicles.vehicleName.VehicleNameViewModel;
import com.mena.customer.R;

public abstract class VehicleNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText etVehicleName;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  @Bindable
  protected VehicleNameViewModel mViewModel;

  /**
   * Passes the component, the root and the local field count to the base class, then stores every
   * view argument in its public final field.
   */
  protected VehicleNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatEditText etVehicleName,
      AppCompatImageView ivClear, AppCompatImageView ivBack, AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.etVehicleName = etVehicleName;
    this.ivClear = ivClear;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
  }

  public abstract void setViewModel(@Nullable VehicleNameViewModel viewModel);

  @NonNull
  public static VehicleNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.vehicle_name_fragment, using root for layout params and attaching to it
    // only when attachToRoot is true.
    return ViewDataBinding.<VehicleNameFragmentBinding>inflateInternal(inflater, R.layout.vehicle_name_fragment, root, attachToRoot, component);
  }
}
