/*
 * Builds the binding for the promo and deals screen, handing fourteen mapped views plus the root
 * to its superclass so that other code can drive them directly. There are no variables or observed
 * fields. The constructor maps fifteen slots, tags the root and forces a rebind, and
 * executeBindings only resets the single dirty bit 0x1 that invalidateAll sets.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the promo code and deals screen: the search box, the deals list and the empty state.
 * It has no variables.
 */
public class PromoOffersBinding extends PromoAndOffersFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 to 14 in declaration order, and with the root in slot 0 that
        // makes the 15 passed to mapBindings. A new id needs both a new entry here and a larger
        // count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.txtPromoOfferTitle, 2);
        sViewsWithIds.put(R.id.filterIcon, 3);
        sViewsWithIds.put(R.id.locationSearchBox, 4);
        sViewsWithIds.put(R.id.closeSearch, 5);
        sViewsWithIds.put(R.id.horizontalDividerView, 6);
        sViewsWithIds.put(R.id.txtOfferDate, 7);
        sViewsWithIds.put(R.id.rvOffers, 8);
        sViewsWithIds.put(R.id.noDataLayout, 9);
        sViewsWithIds.put(R.id.txtOfferMessage, 10);
        sViewsWithIds.put(R.id.txtNoDataDescription, 11);
        sViewsWithIds.put(R.id.txtTermsTitle, 12);
        sViewsWithIds.put(R.id.txtPromoOfferDescription, 13);
        sViewsWithIds.put(R.id.v, 14);
    }

    public PromoOffersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PromoOffersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor's parameters, not the slot numbers. The
        // search box in slot 4 comes right after the root, and slot 2, the title, sits near the
        // end.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the mapping tag on the root layout, then registers this binding on the root view
        // so it can be fetched from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only while the dirty bit from invalidateAll has not yet been
        // consumed by executeBindings.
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
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
