/*
 * Maps the service row's views, the icon, title, vehicle list, notes field and vehicle count, into
 * the superclass fields. It holds no variables, so a binding pass does nothing except clear its
 * dirty flag.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the service row of an order: the service icon and title, its vehicles and the service
 * notes. It has no variables.
 */
public class LayoutSelectedServiceVehiclesOrderDetailBinding extends SearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivServiceIcon, 1);
        sViewsWithIds.put(R.id.tvServiceTitle, 2);
        sViewsWithIds.put(R.id.rvVehicles, 3);
        sViewsWithIds.put(R.id.etServiceNotes, 4);
        // Slot 0 is the root and these ids take slots 1 to 5, hence the count of 6 passed to
        // mapBindings below.
        sViewsWithIds.put(R.id.tvVehicleCount, 5);
    }

    public LayoutSelectedServiceVehiclesOrderDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSelectedServiceVehiclesOrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag the root carried for view mapping. setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. It marks a pending full refresh.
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
        boolean variableSet = true;
            // Returns true for every id and stores nothing, since the class declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock leaves hasPendingBindings false. No
            // view is set from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
