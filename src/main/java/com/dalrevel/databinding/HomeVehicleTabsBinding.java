/*
 * Maps the home screen's active order strip into eleven slots and accepts the home view model
 * under variable id 4. Setting the model marks bit 0x1 dirty, notifies observers with id 4 and
 * requests a rebind. The bind pass then clears the flags without updating any view.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the active orders strip on the home screen: the order tabs, their pager and a loading
 * shimmer. The view model is only kept.
 */
public class HomeVehicleTabsBinding extends HomeFragmentBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout, so the ten ids take slots 1 to 10 and the array size is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sflActiveOrders, 1);
        sViewsWithIds.put(R.id.vShimmerBlock, 2);
        sViewsWithIds.put(R.id.tabsActiveOrders, 3);
        sViewsWithIds.put(R.id.vDivider, 4);
        sViewsWithIds.put(R.id.vpActiveOrders, 5);
        sViewsWithIds.put(R.id.vDivider2, 6);
        sViewsWithIds.put(R.id.vHold, 7);
        sViewsWithIds.put(R.id.vLeft, 8);
        sViewsWithIds.put(R.id.vRight, 9);
        sViewsWithIds.put(R.id.vBottom, 10);
    }

    public HomeVehicleTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeVehicleTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own order, so the slots are read out of sequence:
        // the root, then the hold view from 7, the shimmer from 1, the tabs from 3, and so on.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // rootLayout is the root from slot 0; its tag is cleared and setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is separate from bit 0x1 for the model.
                mDirtyFlags = 0x2L;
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
        // Only id 4 is accepted, and the cast throws ClassCastException if the value is not a
        // HomeViewModel.
        if (4 == variableId) {
            setHomeViewModel((com.dalrevel.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeViewModel(@Nullable com.dalrevel.feature.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears both bits under the lock; no view depends on the model, so nothing else
        // happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
