/*
 * Maps the home header's views into the superclass fields and wires one click listener to a
 * dashboard view model. setHomeItem, or setVariable with id 4, stores the model, sets a dirty bit
 * and requests a rebind. executeBindings then reads and clears the bits under the lock. When a new
 * model or a full refresh is pending, it puts a listener on contentLayout that forwards clicks to
 * onNotificationsClick. The listener object is created once and rebound to each new model.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the home header: the menu button, the title and the notification bell with its count.
 * The bell calls the view model.
 */
public class LayoutHeaderCommonHomeNewBinding extends HomeToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array from mapBindings. Slot 0 is the root, so these ids
        // fill slots 1 to 7.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarContent, 2);
        sViewsWithIds.put(R.id.ivMenu, 3);
        sViewsWithIds.put(R.id.tvHeaderTitle, 4);
        sViewsWithIds.put(R.id.rlNotification, 5);
        sViewsWithIds.put(R.id.lavNotificationBell, 6);
        sViewsWithIds.put(R.id.tvNotificationCount, 7);
    }
    // listeners
    private NotificationsClickListener mNotificationsClickListener;

    public LayoutHeaderCommonHomeNewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the highest slot plus one, so it covers the root and the seven id
        // slots cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderCommonHomeNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass runs the listener step even before any
        // model is set. That step installs a null listener while the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and bit 0x1 means a new model from setHomeItem.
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
        // Id 4 is the only variable this binding accepts. Any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setHomeItem((com.dalrevel.feature.home.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeItem(@Nullable com.dalrevel.feature.home.DashboardViewModel HomeItem) {
        this.homeItem = HomeItem;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.home.DashboardViewModel homeItem = this.homeItem;
        // 0x3 covers both bits. Example: after setHomeItem alone the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and the listener is set again.
        if ((dirtyFlags & 0x3L) != 0) {
            NotificationsClickListener notificationsClickListenerListener = null;
            // With a null model the listener stays null, so setOnClickListener removes any earlier
            // click handler from the view.
            if (homeItem != null) {
                if (mNotificationsClickListener == null) {
                    mNotificationsClickListener = new NotificationsClickListener();
                }
                // setValue returns the same listener object, now bound to the new model, so
                // repeated rebinds allocate nothing new.
                notificationsClickListenerListener = mNotificationsClickListener.setValue(homeItem);
            }
            this.contentLayout.setOnClickListener(notificationsClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class NotificationsClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.DashboardViewModel value;
        public NotificationsClickListener setValue(com.dalrevel.feature.home.DashboardViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the bound model. executeBindings installs this listener
            // only after binding a non-null model.
            this.value.onNotificationsClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
