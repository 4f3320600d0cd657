/*
 * Holds the vehicle details screen's rows, text values and buttons, plus a bindable vehicle
 * actions view model that a subclass supplies through setVehicle. A subclass looks the views up
 * once and passes them all to the constructor. From then on, callers work with the views through
 * the fields, and the subclass decides which views the model drives.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.vehicles.VehicleActionsViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base for the vehicle details screen: one row each for make and model, boat name, plate, colour
 * and fuel type with its edit icon, the default label or set-default button, the delete action and
 * the save button.
 */
public abstract class VehicleDetailsBaseBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the binding's life.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout vehicleNameContainer;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final ConstraintLayout fuelTypeView;

  @NonNull
  public final ConstraintLayout makeView;

  @NonNull
  public final AppCompatImageView defaultLabel;

  @NonNull
  public final ConstraintLayout plateView;

  @NonNull
  public final TextView vehicleNameText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView fuelTypeText;

  @NonNull
  public final TextView makeModelText;

  @NonNull
  public final TextView plateDetailsText;

  @NonNull
  public final TextView setDefaultButton;

  /**
   * Written through a subclass's setVehicle and may be null, so any code reading it must check
   * before use.
   */
  @Bindable
  protected VehicleActionsViewModel vehicle;

  /**
   * The binding component, root and observed-field count come first and go to the base
   * constructor. The view arguments follow in the layout's order.
   */
  protected VehicleDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout actionBarLayout, Button saveButton, ConstraintLayout vehicleNameContainer,
      ConstraintLayout colorView, ConstraintLayout fuelTypeView, ConstraintLayout makeView,
      View dividerBoatName, View dividerColor, View dividerMake, View dividerPlate,
      View dividerivEditFuelType, FrameLayout flContent, AppCompatImageView defaultLabel,
      AppCompatImageView ivEditBoatName, AppCompatImageView ivEditColor,
      AppCompatImageView ivEditFuelType, AppCompatImageView ivEditMake,
      AppCompatImageView ivEditPlate, LinearLayout llActionBar, ConstraintLayout plateView,
      Toolbar toolbar, TextView vehicleNameText, TextView tvBoatNameHeader, TextView colorText,
      TextView tvColorHeader, TextView deleteView, TextView fuelTypeText, TextView tvFuelTypeHeader,
      TextView tvInternetError, TextView makeModelText, TextView tvMakeModelHeader,
      TextView plateDetailsText, TextView tvPlateHeader, TextView setDefaultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.vehicleNameContainer = vehicleNameContainer;
    this.colorView = colorView;
    this.fuelTypeView = fuelTypeView;
    this.makeView = makeView;
    this.defaultLabel = defaultLabel;
    this.plateView = plateView;
    this.vehicleNameText = vehicleNameText;
    this.colorText = colorText;
    this.deleteView = deleteView;
    this.fuelTypeText = fuelTypeText;
    this.makeModelText = makeModelText;
    this.plateDetailsText = plateDetailsText;
    // All fields are assigned before construction returns, so a subclass can use them as soon as
    // its own constructor continues.
    this.setDefaultButton = setDefaultButton;
  }

  /**
   * Abstract so that each concrete binding decides how the model reaches the views. The parameter
   * may be null.
   */
  public abstract void setVehicle(@Nullable VehicleActionsViewModel vehicle);
}
