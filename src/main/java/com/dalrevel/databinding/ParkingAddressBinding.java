/*
 * Maps the parking address form's root ConstraintLayout and its views by id into the base class.
 * The label at slot 1 is kept in a private field instead of being passed on. Nothing is bound from
 * data, so a binding pass only clears the dirty flags.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the parking details: outdoors, villa or indoors, with the villa number and street
 * inputs. It has no variables.
 */
public class ParkingAddressBinding extends AddressInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; the nine slots are the root at 0 and the id views at 1 to 8.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvParkingLabel, 1);
        sViewsWithIds.put(R.id.tvOutdoors, 2);
        sViewsWithIds.put(R.id.tvVilla, 3);
        sViewsWithIds.put(R.id.tvIndoors, 4);
        sViewsWithIds.put(R.id.tvIndoorsDetails, 5);
        sViewsWithIds.put(R.id.etVillaNumber, 6);
        sViewsWithIds.put(R.id.etStreetAddress, 7);
        sViewsWithIds.put(R.id.tvParkingSubtitle, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ParkingAddressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ParkingAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed to the base class as a view argument. The local field
        // count is 0, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // tvParkingLabel stays private to this class and is not handed to the base class.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag on the root ConstraintLayout, which the base class holds as clContainer,
        // once mapping is done.
        this.clContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true and the value is dropped, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, since there are no expressions to write to the views;
        // hasPendingBindings turns false after this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
