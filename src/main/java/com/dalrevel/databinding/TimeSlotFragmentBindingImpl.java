/*
 * Implements the time-slot screen binding: it maps a root layout, a close icon, a confirm button
 * and four included layouts, then pushes five view models into them as they are set. Each setter
 * stores its view model, sets one dirty bit and requests a rebind. executeBindings snapshots and
 * clears the bits and touches only the targets whose bit, or the invalidateAll bit, is set. The
 * TimeSlotViewModel drives three click listeners on this layout, while the other four view models
 * are handed to the included bindings, and invalidation, pending checks and lifecycle owner all
 * reach the four included bindings too.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalrevel.feature.home.booking.HomeViewModel;
import com.dalrevel.feature.home.booking.ServiceSelectionViewModel;
import com.dalrevel.feature.home.timeSlot.TimeSlotViewModel;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.mena.customer.R;

public class TimeSlotFragmentBindingImpl extends TimeSlotFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 7 binding slots. Slot 0 is the root ConstraintLayout, 1 is closeIcon, 2 is
        // confirmButton, and 3 to 6 are the included layouts. The private constructor casts by
        // these indexes, so the order here and there must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 here is the root ConstraintLayout that holds the four include tags; the library
        // resolves each include to its binding class from the given layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_location_details", "layout_vehicles", "layout_products", "layout_time_slot"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.layout_location_details,
                R.layout.layout_vehicles,
                R.layout.layout_products,
                R.layout.layout_time_slot});
        // No view is located by id; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }
    // listeners
    private CancelClickListener mViewModelOnCancelAndroidViewViewOnClickListener;
    /**
     * Created on the first rebind with a non-null TimeSlotViewModel and reused afterwards.
     */
    private ConfirmClickListener mViewModelOnAlertBtnClickedAndroidViewViewOnClickListener;
    private SelectClickListener mViewModelOnBackgroundClickAndroidViewViewOnClickListener;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x200.
     */
    private long mDirtyFlags = -1L;

    public TimeSlotFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7 slots described above in one pass over the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TimeSlotFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one observed field per included binding, matching the four
        // cases in onFieldChange. Each cast must name the binding class created for the layout at
        // that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (LocationDetailsLayoutBinding) bindings[3]
            , (HomeSectionBinding) bindings[5]
            , (HomeBinding) bindings[6]
            , (ProductsLayoutBinding) bindings[4]
            );
        // Clears the binding tags mapBindings used to find the three views that are not includes.
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        this.closeIcon.setTag(null);
        // Makes the included bindings children of this one, so their rebind requests go through
        // this binding.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedSummary);
        setContainedBinding(this.includedPrice);
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        // Schedules the first full bind, so listeners and included view models are applied even
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is part of every mask tested in executeBindings,
                // so it alone forces a complete pass.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so each one also performs a full bind.
        includedHeader.invalidateAll();
        includedFooter.invalidateAll();
        includedSummary.invalidateAll();
        includedPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work makes this whole binding report pending work.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedSummary.hasPendingBindings()) {
            return true;
        }
        if (includedPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one its setter passes to notifyPropertyChanged: 5 vehicles, 4 slot
        // detail, 2 slot, 6 time slots, 1 locations. An unknown id returns false; a value of the
        // wrong type throws ClassCastException.
        if (5 == variableId) {
            setVehiclesViewModel((VehicleListViewModel) variable);
        }
        else if (4 == variableId) {
            setSlotDetailViewModel((HomeViewModel) variable);
        }
        else if (2 == variableId) {
            setSlotViewModel((ServiceSelectionViewModel) variable);
        }
        else if (6 == variableId) {
            setTimeSlotsViewModel((TimeSlotViewModel) variable);
        }
        else if (1 == variableId) {
            setLocationsViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehiclesViewModel(@Nullable VehicleListViewModel ViewModel) {
        this.mVehiclesViewModel = ViewModel;
        synchronized(this) {
            // Example: setVehiclesViewModel(x) sets 0x10; on the next pass only the 0x210 test
            // matches, so only includedFooter receives x and the click listeners are left as they
            // were.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSlotDetailViewModel(@Nullable HomeViewModel ViewModel) {
        this.mSlotDetailViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSlotViewModel(@Nullable ServiceSelectionViewModel ViewModel) {
        this.mSlotViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTimeSlotsViewModel(@Nullable TimeSlotViewModel ViewModel) {
        this.mTimeSlotsViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is the only setter bit inside the 0x280 mask, so only a new time-slot view
            // model or invalidateAll rebuilds the three click listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLocationsViewModel(@Nullable LocationViewModel ViewModel) {
        this.mLocationsViewModel = ViewModel;
        synchronized(this) {
            // Tested with the 0x300 mask, which routes the location view model to includedHeader.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to all four included bindings so any LiveData they observe follows the same
        // lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        includedSummary.setLifecycleOwner(lifecycleOwner);
        includedPrice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the four included bindings; each handler sets one of bits 0x1 to
        // 0x8 when fieldId is 0. None of those bits is in any mask in executeBindings, so such a
        // change only marks this binding pending, and the included bindings still run through
        // executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedFooter((ProductsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludedPrice((HomeBinding) object, fieldId);
            case 2 :
                return onChangeIncludedHeader((LocationDetailsLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludedSummary((HomeSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedFooter(ProductsLayoutBinding IncludedFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedPrice(HomeBinding IncludedPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedHeader(LocationDetailsLayoutBinding IncludedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedSummary(HomeSectionBinding IncludedSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset use the lock the setters use, so a setter running mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so a setter running during this pass does not change
        // what this pass applies.
        VehicleListViewModel vehiclesViewModel = mVehiclesViewModel;
        HomeViewModel slotDetailViewModel = mSlotDetailViewModel;
        ServiceSelectionViewModel slotViewModel = mSlotViewModel;
        TimeSlotViewModel timeSlotsViewModel = mTimeSlotsViewModel;
        LocationViewModel locationsViewModel = mLocationsViewModel;
        View.OnClickListener viewModelOnCancel = null;
        View.OnClickListener viewModelOnAlertBtnClicked1 = null;
        View.OnClickListener viewModelOnBackgroundClick1 = null;

        // 0x280 is 0x200 | 0x80; with a null TimeSlotViewModel the three listeners stay null.
        if ((dirtyFlags & 0x280L) != 0 && timeSlotsViewModel != null) {
            viewModelOnCancel = (((mViewModelOnCancelAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelAndroidViewViewOnClickListener = new CancelClickListener()) : mViewModelOnCancelAndroidViewViewOnClickListener).setValue(timeSlotsViewModel));
            viewModelOnAlertBtnClicked1 = ((mViewModelOnAlertBtnClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAlertBtnClickedAndroidViewViewOnClickListener = new ConfirmClickListener()) : mViewModelOnAlertBtnClickedAndroidViewViewOnClickListener).setValue(timeSlotsViewModel);
            viewModelOnBackgroundClick1 = ((mViewModelOnBackgroundClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBackgroundClickAndroidViewViewOnClickListener = new SelectClickListener()) : mViewModelOnBackgroundClickAndroidViewViewOnClickListener).setValue(timeSlotsViewModel);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Wiring: confirmButton calls onConfirmClick, rootLayout onBackgroundClick and
            // closeIcon onCloseClick; passing null removes any earlier listener.
            this.confirmButton.setOnClickListener(viewModelOnCancel);
            this.rootLayout.setOnClickListener(viewModelOnBackgroundClick1);
            this.closeIcon.setOnClickListener(viewModelOnAlertBtnClicked1);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // A null view model is passed on as null to the included binding.
            this.includedHeader.setViewModel(locationsViewModel);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.includedSummary.setViewModel(slotViewModel);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.includedPrice.setViewModel(slotDetailViewModel);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.includedFooter.setVehiclesViewModel(vehiclesViewModel);
        }
        // Runs pending work in all four included bindings after their view models are set, so they
        // bind with the values assigned above.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedSummary);
        executeBindingsOn(includedPrice);
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements View.OnClickListener{
        private TimeSlotViewModel value;
        /**
         * Returns null for a null view model, so the result can go straight to setOnClickListener
         * and clear the handler.
         */
        public ConfirmClickListener setValue(TimeSlotViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Relies on value being non-null; executeBindings attaches this listener only after
            // setValue has returned this.
            this.value.onCloseClick(arg0);
        }
    }
    public static class SelectClickListener implements View.OnClickListener{
        private TimeSlotViewModel value;
        public SelectClickListener setValue(TimeSlotViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackgroundClick(arg0);
        }
    }
    public static class CancelClickListener implements View.OnClickListener{
        private TimeSlotViewModel value;
        public CancelClickListener setValue(TimeSlotViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): includedFooter
        flag 1 (0x2L): includedPrice
        flag 2 (0x4L): includedHeader
        flag 3 (0x8L): includedSummary
        flag 4 (0x10L): vehiclesViewModel
        flag 5 (0x20L): slotDetailViewModel
        flag 6 (0x40L): slotViewModel
        flag 7 (0x80L): timeSlotsViewModel
        flag 8 (0x100L): locationsViewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
