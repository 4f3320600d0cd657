/*
 * Binds a layout that has no bound expressions. The constructor maps four views, passes them to
 * ShimmerListBinding and marks the binding dirty, so exactly one initial pass is scheduled.
 * executeBindings only clears the dirty flag, so after that pass hasPendingBindings returns false
 * until invalidateAll runs again.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Has no variables and no observed LiveData. Slot 0 is the LinearLayout root exposed as
 * shimmerContainer, and slots 1-3 are found by id.
 */
public class AddonsLoadingBinding extends ShimmerListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to the single bit with value 1.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPeopleAdd, 1);
        sViewsWithIds.put(R.id.sflAddonsLoading, 2);
        sViewsWithIds.put(R.id.rvAddonList, 3);
    }

    public AddonsLoadingBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array using sViewsWithIds. The slot
        // numbers stored there must match the indexes that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddonsLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings){
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );


        // Clears the tag that the mapping step relied on, then setRootTag links the root view to
        // this binding.
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Reports true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalrevel.feature.checkout.CheckoutViewModel ViewModel) {
        // Stores the model in the inherited field only. No dirty bit is set and no rebind is
        // requested, so nothing on screen changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
