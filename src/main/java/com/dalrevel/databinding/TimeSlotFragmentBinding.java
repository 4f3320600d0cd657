/*
 * Abstract binding for the time_slot_fragment layout. It exposes a confirm button, a close icon,
 * the root layout and the bindings of four included layouts, and holds five view models the layout
 * can read. A concrete subclass passes the views through the constructor and implements the five
 * setters that fill the @Bindable fields. Callers inflate through the static methods and then
 * supply the view models.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.home.booking.ServiceSelectionViewModel;
import com.dalrevel.feature.home.booking.HomeViewModel;
import com.dalrevel.feature.home.timeSlot.TimeSlotViewModel;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.mena.customer.R;

public abstract class TimeSlotFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Included layouts come as nested bindings. LocationDetailsLayoutBinding and
     * ProductsLayoutBinding also appear in HomeFragmentBinding, so both screens reuse those
     * layouts.
     */
    @NonNull
    public final LocationDetailsLayoutBinding includedHeader;

    @NonNull
    public final HomeSectionBinding includedSummary;

    @NonNull
    public final HomeBinding includedPrice;

    @NonNull
    public final ProductsLayoutBinding includedFooter;

    /**
     * These fields carry an m prefix that the setter names below drop. Each stays null until its
     * setter runs.
     */
    @Bindable
    protected TimeSlotViewModel mTimeSlotsViewModel;

    @Bindable
    protected LocationViewModel mLocationsViewModel;

    @Bindable
    protected VehicleListViewModel mVehiclesViewModel;

    @Bindable
    protected ServiceSelectionViewModel mSlotViewModel;

    /**
     * Typed as the booking package's HomeViewModel, the one imported here, which is a different
     * class from the home package's HomeViewModel used by HomeFragmentBinding.
     */
    @Bindable
    protected HomeViewModel mSlotDetailViewModel;

    /**
     * Views are stored as given, so the subclass must keep this argument order.
     */
    protected TimeSlotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, ConstraintLayout rootLayout, AppCompatImageView closeIcon,
        LocationDetailsLayoutBinding includedHeader, HomeSectionBinding includedSummary,
        HomeBinding includedPrice, ProductsLayoutBinding includedFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.includedHeader = includedHeader;
        this.includedSummary = includedSummary;
        this.includedPrice = includedPrice;
        this.includedFooter = includedFooter;
    }

    public abstract void setTimeSlotsViewModel(
        @Nullable TimeSlotViewModel timeSlotsViewModel);

    public abstract void setLocationsViewModel(@Nullable LocationViewModel locationsViewModel);

    public abstract void setVehiclesViewModel(
        @Nullable VehicleListViewModel vehiclesViewModel);

    public abstract void setSlotViewModel(@Nullable ServiceSelectionViewModel slotViewModel);

    public abstract void setSlotDetailViewModel(@Nullable HomeViewModel slotDetailViewModel);

    @NonNull
    public static TimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimeSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates time_slot_fragment into root and returns the binding mapped to
        // that layout, cast to this type.
        return ViewDataBinding.<TimeSlotFragmentBinding>inflateInternal(inflater, R.layout.time_slot_fragment, root, attachToRoot, component);
    }
}
