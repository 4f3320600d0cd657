/*
 * Maps the confirm-location screen's views, including an included parking-address layout, and
 * binds them to a location view model. setLocation sets a dirty bit and requests a rebind.
 * executeBindings then reattaches three click listeners and writes the model's two LiveData
 * strings into text views. It also re-registers observers, so a later change in either value sets
 * its own bit and triggers another pass. The included binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed along with this one. LiveData changes reach the
 * views only once a lifecycle owner is set.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for confirming a location: the address, the search box, the parking details and the
 * confirm button. Confirm, back and the address call the view model; the place's name shows the
 * view model's addressLine and the address line below it its subtitleText.
 */
public class LocationDetailBinding extends ConfirmLocationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots hold the root at 0, the included binding at 1 and the ids below at 2 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include sits under the root (index 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_parking_address_info"},
            new int[] {1},
            new int[] {R.layout.layout_parking_address_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivConfirmBack, 2);
        sViewsWithIds.put(R.id.tvSelectLocation, 3);
        sViewsWithIds.put(R.id.tvLocationName, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.llSearchBox, 6);
        sViewsWithIds.put(R.id.etLocationSearch, 7);
        sViewsWithIds.put(R.id.ivLocationClear, 8);
        sViewsWithIds.put(R.id.sflConfirmLocation, 9);
        sViewsWithIds.put(R.id.vConfirmDivider, 10);
        sViewsWithIds.put(R.id.btnConfirmLocation, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private ConfirmClickListener mConfirmClickListener;
    private CloseClickListener mCloseClickListener;
    private NoteClickListener mNoteClickListener;

    public LocationDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LocationDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers field 0 for the included binding, field 1 for the addressLine
        // LiveData and field 2 for the subtitleText LiveData. These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dalrevel.databinding.AddressInputBinding) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.placeholderLayout);
        // Slot 2 is also passed to the superclass. This private reference is the view that
        // receives the close listener.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 means the include changed, 0x2 a new location, 0x4 a full refresh,
                // 0x8 a new addressLine value and 0x10 a new subtitleText value.
                mDirtyFlags = 0x4L;
        }
        // The included layout is refreshed together with this one.
        placeholderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so a caller waiting on this binding also waits
        // for it.
        if (placeholderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. Other ids return false.
        if (1 == variableId) {
            setLocation((com.dalrevel.feature.locations.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocation(@Nullable com.dalrevel.feature.locations.LocationViewModel Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData in the included binding is observed under the same
        // lifecycle.
        placeholderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholderLayout((com.dalrevel.databinding.AddressInputBinding) object, fieldId);
            case 1 :
                // Each LiveData has its own bit, so a change in one value refreshes only its own
                // text view in executeBindings.
                return onChangeText(0x8L, fieldId);
            case 2 :
                return onChangeText(0x10L, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholderLayout(com.dalrevel.databinding.AddressInputBinding PlaceholderLayout, int fieldId) {
        // Only field id 0 marks the include dirty. Any other field id returns false and asks for
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(long flag, int fieldId) {
        // Only field id 0 counts as a change. Returning true tells the base class to request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.locations.LocationViewModel location = this.mLocation;
        // 0x6 means a new location or a full refresh. LiveData changes alone leave the listeners
        // as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            CloseClickListener closeClickListenerListener = null;
            // Each listener is created once and rebound through setValue. With a null location all
            // three stay null, and the three views lose their click handlers.
            if (location != null) {
                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                closeClickListenerListener = mCloseClickListener.setValue(location);
            }
            ConfirmClickListener confirmClickListenerListener = null;
            if (location != null) {
                if (mConfirmClickListener == null) {
                    mConfirmClickListener = new ConfirmClickListener();
                }
                confirmClickListenerListener = mConfirmClickListener.setValue(location);
            }
            NoteClickListener noteClickListenerListener = null;
            if (location != null) {
                if (mNoteClickListener == null) {
                    mNoteClickListener = new NoteClickListener();
                }
                noteClickListenerListener = mNoteClickListener.setValue(location);
            }
            this.confirmButton.setOnClickListener(confirmClickListenerListener);
            // The close listener goes on the private reference to slot 2, and the location-note
            // listener goes on addressView.
            this.mboundView2.setOnClickListener(closeClickListenerListener);
            this.addressView.setOnClickListener(noteClickListenerListener);
        }
        // 0xe joins 0x2, 0x4 and 0x8. Example: after subtitleText emits, the flags are 0x10. 0x10
        // & 0xe is 0, so this block is skipped, while 0x10 & 0x16 is 0x10, so only the block below
        // runs.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<String> addressLine = location == null ? null : location.addressLine;
            // Moves observer registration for local field 1 to the current model's LiveData, so
            // changes in an earlier model's value no longer trigger passes. A null argument leaves
            // field 1 unregistered.
            updateLiveDataRegistration(1, addressLine);
            // subtitleView shows addressLine's current value, or null text when there is no model
            // or no LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, addressLine == null ? null : addressLine.getValue());
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.lifecycle.LiveData<String> subtitle = location == null ? null : location.subtitleText;
            updateLiveDataRegistration(2, subtitle);
            // addressView shows subtitleText's current value, under the same null rules as above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, subtitle == null ? null : subtitle.getValue());
        }
        // Runs the included binding's pending work after this binding's own.
        executeBindingsOn(placeholderLayout);
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to. executeBindings installs each of these
         * listeners only after binding a non-null model.
         */
        private com.dalrevel.feature.locations.LocationViewModel value;
        public ConfirmClickListener setValue(com.dalrevel.feature.locations.LocationViewModel value) {
            this.value = value;
            // A null model yields a null listener, which clears the click handler when the result
            // is passed on.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.locations.LocationViewModel value;
        public CloseClickListener setValue(com.dalrevel.feature.locations.LocationViewModel value) {
            this.value = value;
            // Same null rule as the confirm listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    public static class NoteClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.locations.LocationViewModel value;
        public NoteClickListener setValue(com.dalrevel.feature.locations.LocationViewModel value) {
            this.value = value;
            // Same null rule as the confirm listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocationNoteClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
