/*
 * Maps the purchased-deals screen's toolbar, close icon, tabs and pager, and binds one click
 * listener to a purchased-offers view model. setViewModel sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags under the lock. When a new model or a full refresh is
 * pending, it puts a listener on the close icon that forwards clicks to onCloseClicked. The
 * listener object is made once and rebound to each model.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the purchased deals screen. The close icon calls the view model.
 */
public class MyOffersBinding extends OffersTabsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        // The root takes slot 0 and these ids take slots 1 to 4, which gives the count of 5 below.
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private CloseClickListener mCloseClickListener;

    public MyOffersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyOffersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The root is kept privately as a CoordinatorLayout. Its tag is cleared before setRootTag
        // stores this binding on it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 the new-model bit.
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
        // Id 6 is the only variable accepted. Others return false and change nothing.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.offers.PurchasedOffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.offers.PurchasedOffersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        com.dalrevel.feature.offers.PurchasedOffersViewModel viewModel = this.mViewModel;
        // 0x3 is either bit. Example: when only invalidateAll has run, the flags are 0x2, so this
        // block still runs, and with no model it installs a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            CloseClickListener closeClickListenerListener = null;
            // With no model the close icon gets a null listener and loses any earlier handler.
            if (viewModel != null) {
                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                // setValue rebinds the single listener object and returns it.
                closeClickListenerListener = mCloseClickListener.setValue(viewModel);
            }
            this.ivClose.setOnClickListener(closeClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.offers.PurchasedOffersViewModel value;
        public CloseClickListener setValue(com.dalrevel.feature.offers.PurchasedOffersViewModel value) {
            this.value = value;
            // A null model gives a null result, so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after binding a non-null model, so
            // clicks reach that model.
            this.value.onCloseClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
