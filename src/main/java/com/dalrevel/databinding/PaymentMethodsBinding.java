/*
 * Binds the checkout payment row so a tap anywhere on rootLayout calls the CheckoutViewModel's
 * onSelectPaymentClick. The constructor maps the layout into an eight-slot array, hands the views
 * to the superclass and invalidates everything. setViewModel and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind, and executeBindings consumes those
 * bits to attach or clear the listener. A single PaymentClickListener is created on first need and
 * reused, rebound to whichever view model is current.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.checkout.CheckoutViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

public class PaymentMethodsBinding extends CheckoutLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 7 are the id-only child views and slot 0 is the root, which is why
        // mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.sflPaymentLoading, 1);
        sViewsWithIds.put(R.id.llAddPayment, 2);
        sViewsWithIds.put(R.id.llSelectPayment, 3);
        sViewsWithIds.put(R.id.ivCardIcon, 4);
        sViewsWithIds.put(R.id.tvCardNumber, 5);
        sViewsWithIds.put(R.id.tvWalletCreditRemaining, 6);
        sViewsWithIds.put(R.id.ivPaymentDown, 7);
    }

    // variables
    private PaymentClickListener mViewModelClickPaymentAndroidViewViewOnClickListener;
    // 0x1: view model changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public PaymentMethodsBinding(@Nullable DataBindingComponent androidBindingsViewComponent, @NonNull View root) {
        this(androidBindingsViewComponent, root, mapBindings(androidBindingsViewComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBinding(DataBindingComponent androidBindingsViewComponent, View root, Object[] bindings) {
        super(androidBindingsViewComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[7], (LinearLayout) bindings[2], (ConstraintLayout) bindings[3],
                (ShimmerFrameLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[6]);
        // Only the root's tag is cleared, since the child views are found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setViewModel((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Unlike invalidateAll this ORs in 0x1, so a pending full rebind is kept.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when the view model is null, and that null is what clears the root's listener
        // below.
        PaymentClickListener viewModelClickPaymentAndroidViewViewOnClickListener = null;
        CheckoutViewModel viewModel = mViewModel;

        // Mask 0x3 reacts to either a new view model or a full rebind. Example: setViewModel right
        // after construction leaves 0x3; with a non-null model the cached listener is created once
        // and bound, and with null this block is skipped.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            PaymentClickListener cachedListener = mViewModelClickPaymentAndroidViewViewOnClickListener;
            if (cachedListener == null) {
                cachedListener = new PaymentClickListener();
                mViewModelClickPaymentAndroidViewViewOnClickListener = cachedListener;
            }
            viewModelClickPaymentAndroidViewViewOnClickListener = cachedListener.bind(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied even when the listener is null, so setting a null view model removes the
            // earlier click handler instead of leaving one bound to the old model.
            this.rootLayout.setOnClickListener(viewModelClickPaymentAndroidViewViewOnClickListener);
        }
    }

    public static class PaymentClickListener implements android.view.View.OnClickListener{
        private CheckoutViewModel value;

        public PaymentClickListener bind(CheckoutViewModel value) {
            this.value = value;
            // Returning null for a null model keeps a listener with no target from being attached,
            // which is why onClick can call value without a check.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onSelectPaymentClick(arg0);
        }
    }
}
