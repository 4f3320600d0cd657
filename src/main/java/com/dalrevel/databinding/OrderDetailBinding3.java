/*
 * Binds the orders screen: a CoordinatorLayout root, eight views found by id, and a click listener
 * that forwards the filter icon's clicks to the view model. mDirtyFlags uses 0x1 for a new view
 * model and 0x2 for a full invalidation, and executeBindings refreshes the listener when either is
 * set. No observable fields are registered, so changes reach this binding only through
 * setViewModel or invalidateAll.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the orders screen: the toolbar with the service filter, the tabs and the pager in a
 * refresh layout. The filter icon calls the view model.
 */
public class OrderDetailBinding3 extends OrdersFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; every slot comes from sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appTabBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.ivServiceFilter, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.layoutBottom, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private ServiceFilterClickListener mServiceFilterClickListener;

    public OrderDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the id views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call replaces the all-ones starting flags with 0x2, so the first pass sets or
        // clears the icon's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 is applied. Other ids return false and change nothing.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.orders.OrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.orders.OrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only marks the bit; the listener is updated on the next binding pass, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.orders.OrdersViewModel viewModel = this.mViewModel;
        // 0x3 covers both bits. With a view model, the cached listener is pointed at it and
        // attached. With a null model, null is passed to setOnClickListener, which clears the
        // icon's listener.
        if ((dirtyFlags & 0x3L) != 0) {
            ServiceFilterClickListener serviceFilterClickListenerListener = null;
            if (viewModel != null) {
                // A single listener instance is created on first use and reused across passes;
                // only its target changes.
                if (mServiceFilterClickListener == null) {
                    mServiceFilterClickListener = new ServiceFilterClickListener();
                }
                serviceFilterClickListenerListener = mServiceFilterClickListener.setValue(viewModel);
            }
            this.imageView.setOnClickListener(serviceFilterClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class ServiceFilterClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.orders.OrdersViewModel value;
        public ServiceFilterClickListener setValue(com.dalrevel.feature.orders.OrdersViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller attaches no listener rather than one
            // whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding, this instance is attached only after setValue received a
            // non-null model. setValue(null) clears the icon's listener in the same pass.
            this.value.onServiceFilterClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
