/*
 * Binds an orders list screen made of a ConstraintLayout root, two included layouts and a
 * RecyclerView. It declares no variables, so its only work is keeping the two includes in step.
 * Their change callbacks set bits 0x1 and 0x2, invalidateAll sets 0x4, and every binding pass runs
 * the includes' own pending bindings.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for a list of orders with its empty and loading states. It has no variables.
 */
public class OrdersBinding extends OrdersListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, layout_empty_orders at 1, loading_layout_orders at 2 and
        // rvOrders at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_orders", "loading_layout_orders"},
            new int[] {1, 2},
            new int[] {R.layout.layout_empty_orders, R.layout.loading_layout_orders});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvOrders, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrdersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrdersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per include. headerBinding receives slot 1, the
        // layout_empty_orders include, and emptyStateBinding receives slot 2, the
        // loading_layout_orders include.
        super(bindingComponent, root, 2
            , (com.dalrevel.databinding.TwoLinearLayoutBinding) bindings[1]
            , (com.dalrevel.databinding.ShimmerBinding4) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.emptyStateBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and invalidates both includes before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any include bits with 0x4. The includes are then invalidated on their
                // own, since their flags live in them.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any bit set or either include has work, checked in that
        // order.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, since there is no variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is headerBinding and 1 is emptyStateBinding. Field id 0 on either sets
        // its bit and returns true; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((com.dalrevel.databinding.TwoLinearLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEmptyStateBinding((com.dalrevel.databinding.ShimmerBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(com.dalrevel.databinding.TwoLinearLayoutBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateBinding(com.dalrevel.databinding.ShimmerBinding4 EmptyStateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The copied flags are never read; both includes run their pending bindings on every pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(emptyStateBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
