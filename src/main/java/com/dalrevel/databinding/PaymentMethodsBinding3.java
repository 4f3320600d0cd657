/*
 * Binds a payment-methods layout with a ConstraintLayout root and five views found by id in slots
 * 1 to 5. It has no variables, so each bind pass only clears the flag set by invalidateAll.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PaymentMethodsBinding3 extends ItemInfoBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
                                                                            @Nullable
        private static final android.util.SparseIntArray sparseIds;
                                                               static {
                                                                       includedLayouts = null;
                                                                       // The five views have ids but no binding
                                                                       // expressions, so this map lets mapBindings put them
                                                                       // into slots 1 to 5 by id.
                                                                       sparseIds = new android.util.SparseIntArray();
                                                               sparseIds.put(com.mena.customer.R.id.tvPaymentHeader, 1);
        sparseIds.put(com.mena.customer.R.id.ivWalletIcon, 2);
        sparseIds.put(com.mena.customer.R.id.tvWalletCredit, 3);
        sparseIds.put(com.mena.customer.R.id.ivCardIcon, 4);
        sparseIds.put(com.mena.customer.R.id.tvCardNumber, 5);
    }
                                                               private long dirtyFlags = -1L;public PaymentMethodsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
                                                               }
            private PaymentMethodsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Each cast must match the slot number given in sparseIds, for
        // example slot 5 is the card-number TextView and slot 2 the wallet icon.
        super(bindingComponent, root, 0
                                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                        ,(androidx.appcompat.widget.AppCompatImageView) bindings[4]
                        ,(androidx.appcompat.widget.AppCompatImageView) bindings[2]
                        ,(android.widget.TextView) bindings[5]
                        ,(android.widget.TextView) bindings[1]
                        ,(android.widget.TextView) bindings[3]
                );
        // Only the root tag is cleared, because the other views were found by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
                                                               }
                                       
        @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
