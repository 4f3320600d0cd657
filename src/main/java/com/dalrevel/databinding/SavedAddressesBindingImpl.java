/*
 * Concrete binding for a saved addresses screen built on SearchBinding2. Its static tables map
 * view ids and one included layout to an eleven-slot array that mapBindings fills from the root.
 * The slots are cast and passed to the superclass, and slots 0 and 2 are kept here. The child
 * binding in toolbar is chained in: invalidation, pending checks, the lifecycle owner and
 * executeBindings are forwarded to it. A LoadingListBinding change in local field 0 arrives
 * through onFieldChange, and mDirtyFlags is guarded by the instance lock.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

public class SavedAddressesBindingImpl extends SearchBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all; setIncludes says the view in slot 2, searchLayout, contains the
        // include tagged layout_saved_addresses_new, and that include's binding goes in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2
            , new String[] {"layout_saved_addresses_new"}
            , new int[] {3}
            , new int[] {R.layout.layout_saved_addresses_new});
        // Listed ids take slots 4 to 10; slots 0 to 3 are found by root, binding tag or include
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srlContent, 4);
        sViewsWithIds.put(R.id.vDividerTop, 5);
        sViewsWithIds.put(R.id.vDividerTop2, 6);
        sViewsWithIds.put(R.id.llSearch, 7);
        sViewsWithIds.put(R.id.ivSearchIcon, 8);
        sViewsWithIds.put(R.id.etSearch, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout searchLayout;

    public SavedAddressesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SavedAddressesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed slot, which onFieldChange treats as a
        // LoadingListBinding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dalrevel.databinding.LoadingListBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tag that mapBindings used to find the view.
        this.emptyLayout.setTag(null);
        // Registers toolbar as a child binding so that rebinding this one can also drive it.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.searchLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the full-rebind bit, discarding any older bits.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so both are rebound together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts: own flags 0 but toolbar dirty still
        // returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 6 goes to setViewModel; any other id returns false, telling the caller
            // that this layout has no such variable.
            case 6 :
                setViewModel((com.dalrevel.feature.locations.EmptyLocationsModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.locations.EmptyLocationsModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSavedAddresses((com.dalrevel.databinding.LoadingListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so that LiveData in the included layout is observed under the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    // only a change of the whole included binding marks it dirty
    private boolean onChangeSavedAddresses(com.dalrevel.databinding.LoadingListBinding SavedAddresses, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // For example, flags 0x0 become 0x1; returning true tells the base class to request a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding, so a change arriving during this call sets them
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
