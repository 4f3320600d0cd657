/*
 * Binds the order placing layout and holds a checkout view model. Construction maps the root and
 * eleven id entries into a 12-slot array, passes slots 1 to 11 to the superclass and keeps slot 0
 * as the root, then calls invalidateAll to schedule a pass. setCheckout, called directly or
 * through setVariable, stores the model and raises bit 0x1. executeBindings then clears the flags
 * without writing any view.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the order placing countdown: the animation, the progress ring, the order summary and
 * the cancel action. The view model is only kept.
 */
public class CheckoutTimerBinding extends CheckoutSummaryBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lavPlacing, 1);
        sViewsWithIds.put(R.id.cpbPlacing, 2);
        sViewsWithIds.put(R.id.tvPlacingTitle, 3);
        sViewsWithIds.put(R.id.tvPlacingSubtitle, 4);
        sViewsWithIds.put(R.id.tvPlacingPrice, 5);
        sViewsWithIds.put(R.id.ivPlacingService, 6);
        sViewsWithIds.put(R.id.ivPlacingVehicle, 7);
        sViewsWithIds.put(R.id.ivPlacingPayment, 8);
        sViewsWithIds.put(R.id.vPlacingDivider, 9);
        sViewsWithIds.put(R.id.tvPlacingFooter, 10);
        sViewsWithIds.put(R.id.tvCancel, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CheckoutTimerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CheckoutTimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: the three images from slots 6 to 8 come
        // first, and the animation from slot 1 comes after them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.dalrevel.utility.plugin.CircleProgressBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 because bit 0x1 marks a changed checkout model, and either bit makes
                // hasPendingBindings true. This replaces the all-ones start value, which is
                // assigned only after the superclass constructor returns.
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
        // Id 6 is the only variable accepted. Any other id returns false so the caller knows it
        // was not handled. A value of another type fails the cast with a ClassCastException, while
        // null is stored as is.
        if (6 == variableId) {
            setCheckout((com.dalrevel.feature.checkout.CheckoutViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckout(@Nullable com.dalrevel.feature.checkout.CheckoutViewModel2 Checkout) {
        this.mCheckout = Checkout;
        synchronized(this) {
            // Marks the model as changed before listeners of property 6 are notified and a rebind
            // is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
