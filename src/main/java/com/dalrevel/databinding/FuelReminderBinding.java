/*
 * Gives typed access to the fuel reminder layout's root, its day and month wheel pickers and the
 * calendar type label, and inflates fragment_fuel_reminder into a binding of this type. The
 * three-argument inflate fills in the default binding component and defers to the four-argument
 * one; FuelReminderBindingImpl casts the mapped views into the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.external.wheelPicker.WheelPickerView;

import com.mena.customer.R;

public abstract class FuelReminderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * WheelPickerView from app.external.wheelPicker; the day and month pickers are exposed
   * separately so callers read and set each one.
   */
  @NonNull
  public final WheelPickerView pickerDay;

  @NonNull
  public final WheelPickerView pickerMonth;

  @NonNull
  public final TextView tvCalendarType;

  protected FuelReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ConstraintLayout clRoot, AppCompatImageView ivClose,
      AppCompatImageView ivIcon, LinearLayout llPickers, WheelPickerView pickerDay,
      WheelPickerView pickerMonth, TextView tvCalendarType, TextView tvTitle) {
    // Runs before the field assignments so the base binding knows its root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.tvCalendarType = tvCalendarType;
  }

  @NonNull
  public static FuelReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means the inflated view is not attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the binding the runtime maps to fragment_fuel_reminder, cast to this class.
    return ViewDataBinding.<FuelReminderBinding>inflateInternal(inflater, R.layout.fragment_fuel_reminder, root, attachToRoot, bindingComponent);
  }
}
