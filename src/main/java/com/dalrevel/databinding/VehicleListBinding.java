/*
 * Binds a vehicle list layout with a ConstraintLayout root and a RecyclerView found by id, both
 * passed to CheckoutListBinding. Variable id 6 is accepted as a CheckoutViewModel, but
 * setCheckoutItem keeps no reference and sets no dirty bit. The only binding pass is therefore the
 * one scheduled by the constructor's invalidateAll, and it just clears the flags.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

public class VehicleListBinding extends CheckoutListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvVehicles, 1);
    }

    public VehicleListBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root in slot 0 and rvVehicles in slot 1, found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VehicleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings){
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );


        // Clears the tag that mapping used. setRootTag then ties the root to this binding.
        this.checkoutLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (value 2) is the only flag in use, standing for a full rebind.
                mDirtyFlags = 2L;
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
            // Returns true only for id 6. Other ids return false so the caller can tell the
            // variable is not declared here.
            if (6 == variableId) {
                setCheckoutItem((com.dalrevel.feature.checkout.CheckoutViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Takes the model without keeping it and without marking anything dirty, so no rebind follows
     * this call.
     */
    @Override
    public void setCheckoutItem(@Nullable com.dalrevel.feature.checkout.CheckoutViewModel CheckoutItem) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
