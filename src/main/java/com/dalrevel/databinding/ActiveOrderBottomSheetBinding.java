/*
 * Binds a bottom-sheet screen to four view models and four included child bindings. Each setter
 * stores its model, ORs one bit into dirtyFlags, notifies and asks for a rebind. Child bindings
 * and the isContentVisible LiveData report changes through onFieldChange, which sets bits 0x1 to
 * 0x10. executeBindings takes and clears the flags under the lock, works out visibilities and
 * click listeners only for branches whose masks meet those bits, and applies them to the two
 * floating buttons, the bottom frame and the children before running each child's pending
 * bindings; the constructor ends with invalidateAll, so the first pass runs every branch.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActiveOrderBottomSheetBinding extends HomeFragmentBinding  {

    /**
     * Records which layouts are included inside which views and which binding slots their child
     * bindings fill; it is built once in the static block.
     */
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
                                                                            /**
                                                                             * Maps ids of views that have no binding expression
                                                                             * to slots 9 and 10, so mapBindings can still place
                                                                             * them by id.
                                                                             */
                                                                            @Nullable
        private static final android.util.SparseIntArray sparseIds;
                                                               static {
                                                                   // Sized for slots 0 to 10. Each setIncludes names
                                                                   // the slot of the host view, the include tags, the
                                                                   // slots the child bindings take and their layout
                                                                   // resources: slot 1 hosts slots 5 and 6, slot 4
                                                                   // hosts slot 7, and slot 0 hosts slot 8.
                                                                   includedLayouts =         new ViewDataBinding.IncludedLayouts(11);
                                                                           includedLayouts.setIncludes(
                                                                               1,
                                                                                           new String[]{"layout_location_details", "layout_vehicles"},
                                                                                           new int[]{5,  6},
                                                                        new int[]{        com.mena.customer.R.layout.layout_location_details,         com.mena.customer.R.layout.layout_vehicles});
                                                                   includedLayouts.setIncludes(
                                                                               4,
                                                                               new String[]{"layout_services_bottom_sheet"},
                                                                               new int[]{7},
                                                               new int[]{com.mena.customer.R.layout.layout_services_bottom_sheet});
                                                                   includedLayouts.setIncludes(
                                                                       0,
                                                                       new String[]{"layout_active_order"},
                                                                       new int[]{8},
                                                                       new int[]{com.mena.customer.R.layout.layout_active_order});
                                                                   sparseIds = new android.util.SparseIntArray();
                                                               sparseIds.put(com.mena.customer.R.id.sBottom, 9);
        sparseIds.put(com.mena.customer.R.id.flBackground, 10);
    }
                                                               // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        // listeners
         private com.dalrevel.databinding.ActiveOrderBottomSheetBinding.HomeSecondaryClickListener secondaryClickListener;
         private com.dalrevel.databinding.ActiveOrderBottomSheetBinding.HomePrimaryClickListener primaryClickListener;
                                                               /**
                                                                * All bits start set, and the constructor's
                                                                * invalidateAll then narrows this to 0x200. Every
                                                                * read and write goes through synchronized(this)
                                                                * because setters, change callbacks and the bind
                                                                * pass all touch it.
                                                                */
                                                               private long dirtyFlags = -1L;public ActiveOrderBottomSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an 11-entry array indexed by the slots
        // declared above, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sparseIds));
                                                               }
            private ActiveOrderBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local field ids and matches cases 0 to 4 in onFieldChange. Each
        // cast must follow the slot numbers above, because a wrong index would throw
        // ClassCastException.
        super(bindingComponent, root, 5
                                ,(androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                        ,(com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                        ,(com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                        ,(android.widget.FrameLayout) bindings[10]
                        ,(android.widget.FrameLayout) bindings[4]
                        ,(com.dalrevel.databinding.HomeFragmentBinding2) bindings[8]
                        ,(com.dalrevel.databinding.LocationDetailsLayoutBinding) bindings[5]
                        ,(com.dalrevel.databinding.HomeShimmerBinding) bindings[7]
                        ,(com.dalrevel.databinding.ProductsLayoutBinding) bindings[6]
                        ,(android.widget.Space) bindings[9]
                );
        // Clears the layout tags that mapBindings used to find these views, now that the views are
        // held in fields.
        this.coordinatorRoot.setTag(null);
        this.fabPrimary.setTag(null);
        this.fabSecondary.setTag(null);
        this.frameBottom.setTag(null);
        // Registers each included child as contained in this binding, so its rebind requests are
        // handled through this parent.
        setContainedBinding(this.includedAppBar);
        setContainedBinding(this.includedBanner);
        setContainedBinding(this.includedCard);
        setContainedBinding(this.includedFooter);
        // rootLayout is held only in this class; slot 1 is the view that hosts the location
        // details and vehicles includes.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
                                                               }
                                       
        /**
         * Assigns 0x200 rather than ORing it. That bit is present in every branch mask (0x280,
         * 0x304, 0x300, 0x240, 0x220), so every branch runs on the next pass; the children are
         * invalidated too, so the later executeBindingsOn calls rebind them as well.
         */
        @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        includedBanner.invalidateAll();
        includedFooter.invalidateAll();
        includedCard.invalidateAll();
        includedAppBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or any child has pending
     * bindings; only the own-flag check holds the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBanner.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        if (includedAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id (5, 1, 3, 6) to the typed setters. A value of the wrong type
     * throws ClassCastException, null passes through, and any other id returns false with nothing
     * changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setVehiclesViewModel((com.dalrevel.feature.vehicles.VehicleListViewModel) variable);
        }
        else if (1 == variableId) {
            setLocationsViewModel((com.dalrevel.feature.locations.LocationViewModel) variable);
        }
        else if (3 == variableId) {
            setSlotSummaryViewModel((com.dalrevel.feature.home.booking.ServiceListViewModel) variable);
        }
        else if (6 == variableId) {
            setHomeViewModel((com.dalrevel.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the model, OR its bit, notify with the same id used
     * in setVariable, and request a rebind. Bit 0x20 reaches only the 0x220 branch, which hands
     * the model to includedFooter.
     */
    @Override
    public void setVehiclesViewModel(@Nullable com.dalrevel.feature.vehicles.VehicleListViewModel VehiclesViewModel) {
        this.vehiclesViewModel = VehiclesViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reaches only the 0x240 branch, which hands the model to includedBanner.
     */
    @Override
    public void setLocationsViewModel(@Nullable com.dalrevel.feature.locations.LocationViewModel LocationsViewModel) {
        this.locationsViewModel = LocationsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x80 reaches the 0x280 branches: the pass rereads isListLoaded, recomputes the bottom
     * frame's visibility and gives the model to includedCard.
     */
    @Override
    public void setSlotSummaryViewModel(@Nullable com.dalrevel.feature.home.booking.ServiceListViewModel SlotSummaryViewModel) {
        this.slotSummaryViewModel = SlotSummaryViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x100 falls in both 0x300 and 0x304, so a new home model rebuilds the button listeners,
     * reaches includedAppBar, re-registers the isContentVisible observer and recomputes the
     * buttons' visibility.
     */
    @Override
    public void setHomeViewModel(@Nullable com.dalrevel.feature.home.HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the owner on to every child, so LiveData in their layouts follows the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBanner.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        includedCard.setLifecycleOwner(lifecycleOwner);
        includedAppBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId selects which observed object changed, with ids 0 to 4 mapping to bits 0x1 to
     * 0x10. Returning true makes the base class schedule a rebind, while unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onActiveOrderChanged((com.dalrevel.databinding.HomeFragmentBinding2) object, fieldId);
            case 1 :
                return onServicesChanged((com.dalrevel.databinding.HomeShimmerBinding) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onVehiclesChanged((com.dalrevel.databinding.ProductsLayoutBinding) object, fieldId);
            case 4 :
                return onLocationDetailsChanged((com.dalrevel.databinding.LocationDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onActiveOrderChanged(com.dalrevel.databinding.HomeFragmentBinding2 ActiveOrder, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the bit; any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onServicesChanged(com.dalrevel.databinding.HomeShimmerBinding Services, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is the isContentVisible LiveData registered in executeBindings. Its bit 0x4 is
     * part of mask 0x304, so a new value recomputes the buttons' visibility without touching their
     * listeners.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVehiclesChanged(com.dalrevel.databinding.ProductsLayoutBinding Vehicles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLocationDetailsChanged(com.dalrevel.databinding.LocationDetailsLayoutBinding LocationDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a change arriving during this pass sets a
     * fresh bit for the next pass instead of being wiped. The branch bits 0x400 to 0x2000 are
     * added only to this local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults hold when a model is null: visibility ints stay 0, which is View.VISIBLE,
        // and booleans stay false.
        int slotSummaryViewModelGetNotLoadedVisibility = 0;
        int homeViewModelGetVisibleWhenContent = 0;
        com.dalrevel.feature.vehicles.VehicleListViewModel vehiclesViewModel = this.vehiclesViewModel;
        boolean slotSummaryViewModelListLoaded = false;
        com.dalrevel.feature.home.HomeViewModel homeViewModel = this.homeViewModel;
        int slotSummaryViewModelGetListLoadedVisibility = 0;
        int homeViewModelGetHiddenWhenContent = 0;
        com.dalrevel.feature.locations.LocationViewModel locationsViewModel = this.locationsViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> homeViewModelIsContentVisible = null;
        int homeViewModelContentVisibility = 0;
        int slotSummaryViewModelVisibility = 0;
        com.dalrevel.feature.home.booking.ServiceListViewModel slotSummaryViewModel = this.slotSummaryViewModel;
        boolean homeViewModelIsContentVisibleValue = false;
        java.lang.Boolean homeViewModelIsContentVisibleGetValue = null;
        com.dalrevel.databinding.ActiveOrderBottomSheetBinding.HomeSecondaryClickListener homeViewModelSecondaryClick = null;
        com.dalrevel.databinding.ActiveOrderBottomSheetBinding.HomePrimaryClickListener homeViewModelPrimaryClick = null;

        // 0x280 means slotSummaryViewModel (0x80) or invalidate-all (0x200). The result of
        // isListLoaded is recorded as 0x800 when true or 0x400 when false, so only the matching
        // visibility getter is called below.
        if ((dirtyFlags & 0x280L) != 0) {



                if (slotSummaryViewModel != null) {
                    // read slotSummaryViewModel.isListLoaded
                    slotSummaryViewModelListLoaded = slotSummaryViewModel.isListLoaded();
                }
            if((dirtyFlags & 0x280L) != 0) {
                if(slotSummaryViewModelListLoaded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Listeners depend on the model itself, so they are rebuilt on 0x300 but not on a
            // LiveData change alone. The two listener objects are created once and re-pointed at
            // the current model; with a null model both locals stay null and the buttons lose
            // their listeners.
            if ((dirtyFlags & 0x300L) != 0 && homeViewModel != null) {
                if (this.secondaryClickListener == null) {
                    this.secondaryClickListener = new HomeSecondaryClickListener();
                }
                homeViewModelSecondaryClick = this.secondaryClickListener.setValue(homeViewModel);
                if (this.primaryClickListener == null) {
                    this.primaryClickListener = new HomePrimaryClickListener();
                }
                homeViewModelPrimaryClick = this.primaryClickListener.setValue(homeViewModel);
            }

                if (homeViewModel != null) {
                    // read homeViewModel.isContentVisible
                    homeViewModelIsContentVisible = homeViewModel.isContentVisible;
                }
                // Observes the current LiveData under local field 2, replacing any earlier one.
                // With a null model this passes null, so no LiveData stays observed.
                updateLiveDataRegistration(2, homeViewModelIsContentVisible);


                if (homeViewModelIsContentVisible != null) {
                    // read homeViewModel.isContentVisible.getValue()
                    homeViewModelIsContentVisibleGetValue = homeViewModelIsContentVisible.getValue();
                }


                // read safeUnbox(homeViewModel.isContentVisible.getValue())
                homeViewModelIsContentVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelIsContentVisibleGetValue);
            // safeUnbox turns a null LiveData or a null value into false, and the result is
            // recorded as 0x2000 when true or 0x1000 when false.
            if((dirtyFlags & 0x304L) != 0) {
                if(homeViewModelIsContentVisibleValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
            // Only one of the two slot-summary getters runs in a pass, chosen by the bit set
            // above.
            if ((dirtyFlags & 0x400L) != 0) {



                if (slotSummaryViewModel != null) {
                    // read slotSummaryViewModel.getNotLoadedVisibility()
                    slotSummaryViewModelGetNotLoadedVisibility = slotSummaryViewModel.getNotLoadedVisibility();
                }
                }
            // Likewise, only one of the two home visibility getters runs, chosen by the 0x2000 or
            // 0x1000 bit.
            if ((dirtyFlags & 0x2000L) != 0) {



                if (homeViewModel != null) {
                    // read homeViewModel.getVisibleWhenContent()
                    homeViewModelGetVisibleWhenContent = homeViewModel.getVisibleWhenContent();
                }
                }
            if ((dirtyFlags & 0x1000L) != 0) {



                if (homeViewModel != null) {
                    // read homeViewModel.getHiddenWhenContent()
                    homeViewModelGetHiddenWhenContent = homeViewModel.getHiddenWhenContent();
                }
                }
            if ((dirtyFlags & 0x800L) != 0) {



                if (slotSummaryViewModel != null) {
                    // read slotSummaryViewModel.getLoadedVisibility()
                    slotSummaryViewModelGetListLoadedVisibility = slotSummaryViewModel.getLoadedVisibility();
                }
                }
        // Example: a null slotSummaryViewModel gives isListLoaded false and bit 0x400, but no
        // getter runs, so the frame's visibility stays 0 (View.VISIBLE). A model whose
        // isListLoaded is true supplies getLoadedVisibility instead.
        if ((dirtyFlags & 0x280L) != 0) {
            slotSummaryViewModelVisibility = slotSummaryViewModelListLoaded ? slotSummaryViewModelGetListLoadedVisibility : slotSummaryViewModelGetNotLoadedVisibility;
        }
        // The same choice applies to the buttons: visible content takes getVisibleWhenContent,
        // otherwise getHiddenWhenContent, and both buttons get the same value.
        if ((dirtyFlags & 0x304L) != 0) {
            homeViewModelContentVisibility = homeViewModelIsContentVisibleValue ? homeViewModelGetVisibleWhenContent : homeViewModelGetHiddenWhenContent;
        }
        // Applied only under 0x300, so a pass caused only by the LiveData leaves the listeners and
        // the app bar model as they are.
        if ((dirtyFlags & 0x300L) != 0) {

            this.fabPrimary.setOnClickListener(homeViewModelPrimaryClick);
            this.fabSecondary.setOnClickListener(homeViewModelSecondaryClick);
            this.includedAppBar.setHomeViewModel(homeViewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.fabPrimary.setVisibility(homeViewModelContentVisibility);
            this.fabSecondary.setVisibility(homeViewModelContentVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.frameBottom.setVisibility(slotSummaryViewModelVisibility);
            this.includedCard.setViewModel(slotSummaryViewModel);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.includedBanner.setViewModel(locationsViewModel);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.includedFooter.setVehiclesViewModel(vehiclesViewModel);
        }
        // Runs each child's pending work now, after the models above were handed to them, so
        // parent and children update in the same pass.
        executeBindingsOn(includedBanner);
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedCard);
        executeBindingsOn(includedAppBar);
    }
    // Listener Stub Implementations
    public static class HomeSecondaryClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.HomeViewModel value;
        /**
         * Stores the model and returns this listener, or null when the model is null, so the
         * button then receives no listener rather than one holding null.
         */
        public HomeSecondaryClickListener setValue(com.dalrevel.feature.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap and its view to onSatelliteClick on the stored model; this listener
            // is attached to fabSecondary.
            this.value.onSatelliteClick(arg0);
        }
    }
    /**
     * Same shape as the secondary listener, but it forwards taps to onCurrentLocationClick and is
     * attached to fabPrimary.
     */
    public static class HomePrimaryClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.HomeViewModel value;
        public HomePrimaryClickListener setValue(com.dalrevel.feature.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCurrentLocationClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): activeOrder
        flag 1 (0x2L): services
        flag 2 (0x4L): homeViewModel.isContentVisible
        flag 3 (0x8L): vehicles
        flag 4 (0x10L): locationDetails
        flag 5 (0x20L): vehiclesViewModel
        flag 6 (0x40L): locationsViewModel
        flag 7 (0x80L): slotSummaryViewModel
        flag 8 (0x100L): homeViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): slotSummaryViewModel.isListLoaded() is false
        flag 11 (0x800L): slotSummaryViewModel.isListLoaded() is true
        flag 12 (0x1000L): homeViewModel.isContentVisible.getValue() is false
        flag 13 (0x2000L): homeViewModel.isContentVisible.getValue() is true
    flag mapping end*/
}
