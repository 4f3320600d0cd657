/*
 * Concrete UpdateLocationBinding for a saved location picker. mapBindings fills a ten-slot array
 * from the root; the slots are cast and passed to the superclass, and slot 0 is kept here as
 * rootLayout3. The AddressInputBinding that comes from layout_parking_address_info is held in
 * includedLayout. Invalidation, pending checks, the lifecycle owner and executeBindings all reach
 * it, and its whole-object changes set bit 0x1 through onFieldChange slot 0.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

public class SavedLocationBindingImpl extends UpdateLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the view in slot 1 contains the include tagged
        // layout_parking_address_info, and that include's AddressInputBinding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"layout_parking_address_info"}
            , new int[] {2}
            , new int[] {R.layout.layout_parking_address_info});
        // Listed ids take slots 3 to 9; slots 0 to 2 come from the root, a binding tag and the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLocationClose, 3);
        sViewsWithIds.put(R.id.tvLocationAddressTitle, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.tvSavedLocation, 6);
        sViewsWithIds.put(R.id.tvSavedLocationHome, 7);
        sViewsWithIds.put(R.id.tvSavedLocationWork, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public SavedLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SavedLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the included AddressInputBinding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dalrevel.databinding.AddressInputBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // rootLayout here is the superclass field filled from slot 1; this clears its binding tag.
        this.rootLayout.setTag(null);
        // Makes includedLayout a child binding so that it rebinds along with this one.
        setContainedBinding(this.includedLayout);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own means a full rebind.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so its views are rebound in the same pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either this binding's own flags or the include's pending work makes the answer true.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 6 routes to setViewModel; every other id returns false.
            case 6 :
                setViewModel((com.dalrevel.feature.tracking.updateLocation.UpdateLocationViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalrevel.feature.tracking.updateLocation.UpdateLocationViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressInfo((com.dalrevel.databinding.AddressInputBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so its observers follow the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    // only a change of the whole included binding marks it dirty
    private boolean onChangeAddressInfo(com.dalrevel.databinding.AddressInputBinding AddressInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // For example, flags 0x4 become 0x5; returning true makes the base class request a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change made during binding marks the flags again.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
