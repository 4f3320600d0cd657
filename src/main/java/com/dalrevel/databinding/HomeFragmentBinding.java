/*
 * Abstract binding for the home_fragment layout. It exposes the coordinator, two floating action
 * buttons, two frames, a spacer and the bindings of four included layouts, and holds four view
 * models the layout can read. A concrete subclass fills the views through the constructor and
 * implements the four setters that store the models in the @Bindable fields. Callers obtain an
 * instance from the static inflate methods and then hand over the view models through those
 * setters.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalrevel.feature.home.HomeViewModel;
import com.dalrevel.feature.home.booking.ServiceListViewModel;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.mena.customer.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final FloatingActionButton fabPrimary;

    @NonNull
    public final FloatingActionButton fabSecondary;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameBottom;

    /**
     * Included layouts are exposed as their own binding objects, so their inner views are reached
     * through these fields.
     */
    @NonNull
    public final HomeFragmentBinding2 includedAppBar;

    @NonNull
    public final LocationDetailsLayoutBinding includedBanner;

    @NonNull
    public final HomeShimmerBinding includedCard;

    @NonNull
    public final ProductsLayoutBinding includedFooter;

    @NonNull
    public final Space spacer;

    @Bindable
    protected HomeViewModel homeViewModel;

    @Bindable
    protected LocationViewModel locationsViewModel;

    @Bindable
    protected VehicleListViewModel vehiclesViewModel;

    @Bindable
    protected ServiceListViewModel slotSummaryViewModel;

    /**
     * Each argument is stored as given, so the subclass must supply the views in exactly this
     * order.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout coordinatorRoot, FloatingActionButton fabPrimary,
        FloatingActionButton fabSecondary, FrameLayout frameTop, FrameLayout frameBottom,
        HomeFragmentBinding2 includedAppBar, LocationDetailsLayoutBinding includedBanner,
        HomeShimmerBinding includedCard, ProductsLayoutBinding includedFooter, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorRoot = coordinatorRoot;
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.includedAppBar = includedAppBar;
        this.includedBanner = includedBanner;
        this.includedCard = includedCard;
        this.includedFooter = includedFooter;
        this.spacer = spacer;
    }

    /**
     * Each setter accepts null; the subclass implementation decides how the layout reacts to a
     * missing model.
     */
    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    public abstract void setLocationsViewModel(@Nullable LocationViewModel locationsViewModel);

    public abstract void setVehiclesViewModel(@Nullable VehicleListViewModel vehiclesViewModel);

    public abstract void setSlotSummaryViewModel(@Nullable ServiceListViewModel slotSummaryViewModel);

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates home_fragment through inflateInternal and returns the binding the library maps
        // to it, cast to this type.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }
}
