package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoyaltyTransactionsBinding extends RewardsListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit inside the view at slot 1 and fill slots 2 and 3 of the bindings
        // array; the name, slot and layout arrays are matched by position.
        sIncludes.setIncludes(1
            , new String[] {"layout_empty_wallet_transaction", "loading_layout_loyalty_transaction"}
            , new int[] {2, 3}
            , new int[] {com.mena.customer.R.layout.layout_empty_wallet_transaction,
                com.mena.customer.R.layout.loading_layout_loyalty_transaction});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by id and takes slot 4.
        sViewsWithIds.put(com.mena.customer.R.id.rvLoyaltytems, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Constructor
    public LoyaltyTransactionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoyaltyTransactionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the SimpleLinearBinding at bindings[2] and slot 1 the
        // ShimmerLoadingBinding2 at bindings[3], matching onFieldChange; bindings[0] is the root
        // SwipeRefreshLayout.
        super(bindingComponent, root, 2
            , (com.dalrevel.databinding.SimpleLinearBinding) bindings[2]
            , (com.dalrevel.databinding.ShimmerLoadingBinding2) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Links each child to this binding so that a rebind the child requests is scheduled
        // through this one.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        // Not the root: this is the container at slot 1 that holds both includes.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 only marks this binding pending, because executeBindings reads no bits.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the next pass rebinds every view of both includes.
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings is what
        // runs it.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.dalrevel.databinding.SimpleLinearBinding) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((com.dalrevel.databinding.ShimmerLoadingBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.dalrevel.databinding.SimpleLinearBinding EmptyLayout, int fieldId) {
        // The bit is only cleared, never read, so its effect is that hasPendingBindings reports
        // true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.dalrevel.databinding.ShimmerLoadingBinding2 LoadingLayout, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings now, inside this pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        // Gives both children the same owner, so their LiveData bindings follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycle_owner);
        headerLayout.setLifecycleOwner(lifecycle_owner);
        footerLayout.setLifecycleOwner(lifecycle_owner);
    }
}
