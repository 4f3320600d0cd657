/*
 * Binds the loyalty points row at checkout so that a tap on it reaches
 * CheckoutViewModel.onPointsClick. setViewModel, or setVariable with id 6, stores the model and
 * sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock and, when either is set, attaches a reused PointsClickListener to the root
 * layout, or detaches it when the model is null. The listener object holds the current model, so
 * one instance serves every rebind.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the loyalty points row at checkout. A tap on the row calls the view model.
 */
public class PointsLoadingBinding extends CheckoutShimmerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout, so the four ids give slots 1 to 4 and an array of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLoyaltyPoints, 1);
        sViewsWithIds.put(R.id.tvLoyaltyPoints, 2);
        sViewsWithIds.put(R.id.sflLoyaltyPoints, 3);
        sViewsWithIds.put(R.id.vLoyaltyDivider, 4);
    }
    // listeners
    private PointsClickListener mPointsClickListener;

    public PointsLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PointsLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go in the superclass parameter order, so slot 3 (the shimmer layout) comes
        // before slot 2 (the text).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Any id other than 6 is refused with false, which tells the caller the variable is not
        // part of this layout.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.checkout.CheckoutViewModel ViewModel) {
        this.viewModel = ViewModel;
        // The lock guards mDirtyFlags, which the rebind pass reads and clears, so a set that races
        // with a running pass is kept for the next one.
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
        com.dalrevel.feature.checkout.CheckoutViewModel viewModel = this.viewModel;
        // 0x3 covers both the model bit 0x1 and the full-refresh bit 0x2. For example, after the
        // constructor's invalidateAll only 0x2 is set, yet this block still runs with a possibly
        // null model and leaves the row without a listener.
        if ((dirtyFlags & 0x3L) != 0) {
            PointsClickListener pointsClickListenerListener = null;
            if (viewModel != null) {
                if (mPointsClickListener == null) {
                    mPointsClickListener = new PointsClickListener();
                }
                pointsClickListenerListener = mPointsClickListener.setValue(viewModel);
            }
            this.rootLayout.setOnClickListener(pointsClickListenerListener);
        }
    }
    // Listener Stub Implementations
    public static class PointsClickListener implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null model, so the caller clears the row's listener instead
         * of attaching one whose onClick would dereference null.
         */
        private com.dalrevel.feature.checkout.CheckoutViewModel value;
        public PointsClickListener setValue(com.dalrevel.feature.checkout.CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPointsClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
