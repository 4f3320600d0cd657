/*
 * Gives typed access to the views of the fuel type screen and a static way to inflate that layout
 * into a binding. Callers use the three-argument inflate, which fills in the default binding
 * component and delegates to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal to inflate fuel_type_fragment and casts the result to this type.
 * A subclass implements setViewModel to attach a FuelTypeViewModel.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.vehicles.fuelType.FuelTypeViewModel;

public abstract class FuelTypeBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fuelTypeList;
    /**
     * Stays null until a subclass stores a view model from setViewModel.
     */
    @Bindable
    protected FuelTypeViewModel mViewModel;
    protected FuelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.appcompat.widget.AppCompatImageView firstIcon
        , androidx.appcompat.widget.AppCompatImageView secondIcon
        , androidx.appcompat.widget.AppCompatImageView thirdIcon
        , androidx.recyclerview.widget.RecyclerView fuelTypeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fuelTypeList = fuelTypeList;
    }
    public abstract void setViewModel(@Nullable com.dalrevel.feature.vehicles.fuelType.FuelTypeViewModel viewModel);
    @NonNull
    public static FuelTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil as the default, so callers without a
        // custom component need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FuelTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because fuel_type_fragment maps to this binding type; with attachToRoot
        // true the inflated view is also added to root, as with LayoutInflater.
        return (FuelTypeBinding)ViewDataBinding.inflateInternal(inflater, com.mena.customer.R.layout.fuel_type_fragment, root, attachToRoot, component);
    }
}
