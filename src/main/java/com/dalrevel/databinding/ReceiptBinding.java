/*
 * Binds the order receipt layout and passes its views to the superclass. These are three lists,
 * for vehicles, add-ons and the price breakdown, plus label and value text views for delivery
 * charge, discount, subtotal, VAT, total, and card and wallet payment. No data is applied here.
 * Construction maps 21 slots, keeps and tags the root linear layout, and forces one rebind, after
 * which executeBindings just clears the dirty bit so hasPendingBindings goes back to false.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

/**
 * Binding for the receipt of an order. It has no variables; the fragment fills the rows.
 */
public class ReceiptBinding extends OrderStatusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty ids take slots 1 to 20, so with the root in slot 0 the array from mapBindings has
        // 21 entries. A receipt view that gains an id must be added here with the next slot, and
        // the count raised to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.receiptVehicleList, 1);
        sViewsWithIds.put(R.id.addOnsList, 2);
        sViewsWithIds.put(R.id.deliveryChargeLabel, 3);
        sViewsWithIds.put(R.id.deliveryChargeText, 4);
        sViewsWithIds.put(R.id.originalDeliveryChargeText, 5);
        sViewsWithIds.put(R.id.discountLabel, 6);
        sViewsWithIds.put(R.id.discountText, 7);
        sViewsWithIds.put(R.id.subTotalLabel, 8);
        sViewsWithIds.put(R.id.subTotalText, 9);
        sViewsWithIds.put(R.id.vatLabel, 10);
        sViewsWithIds.put(R.id.vatText, 11);
        sViewsWithIds.put(R.id.priceBreakdownList, 12);
        sViewsWithIds.put(R.id.totalAmountLabel, 13);
        sViewsWithIds.put(R.id.totalAmountText, 14);
        sViewsWithIds.put(R.id.totalInfoButton, 15);
        sViewsWithIds.put(R.id.paymentDivider, 16);
        sViewsWithIds.put(R.id.cardPaymentLabel, 17);
        sViewsWithIds.put(R.id.cardPaymentText, 18);
        sViewsWithIds.put(R.id.walletPaymentLabel, 19);
        sViewsWithIds.put(R.id.walletPaymentText, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReceiptBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ReceiptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor fixes the argument order, and it differs from the slot order.
        // For example, the add-ons list (slot 2) comes first and the vehicle list (slot 1) is
        // eleventh. Swapping two casts of the same type would still compile but would hand the
        // superclass the wrong view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // The root is held here rather than in the superclass. Its mapping tag is cleared before
        // setRootTag links the root view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so the all-ones starting value becomes just
                // 0x1 and exactly one refresh is pending.
                mDirtyFlags = 0x1L;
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
