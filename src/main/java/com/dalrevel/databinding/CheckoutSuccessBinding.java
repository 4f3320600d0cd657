/*
 * Binds a fixed success layout to its views without reading any data. mapBindings resolves six
 * views from root. The private constructor passes five of them to OfferPurchaseCompleteBinding and
 * keeps the ConstraintLayout at index 0, and invalidateAll marks the binding as pending.
 * executeBindings writes nothing to the views; it only clears the pending flag.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.checkout.CheckoutViewModel2;
import com.mena.customer.R;

public class CheckoutSuccessBinding extends OfferPurchaseCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootView;

    public CheckoutSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array: index 0 is the root, and indices 1 to 5 are filled from
        // the id table built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckoutSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange has no case to match and always
        // returns false.
        super(bindingComponent, root, 0, (Button)bindings[5], (LottieAnimationView)bindings[1], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
        this.mRootView = (ConstraintLayout)bindings[0];
        this.mRootView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted. A value that is not a CheckoutViewModel2 makes the cast throw,
        // and false reports an unknown id.
        if (6 == variableId) {
            this.setViewModel((CheckoutViewModel2) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CheckoutViewModel2 viewModel) {
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOfferSuccess, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSubTitle, 3);
        sViewsWithIds.put(R.id.lottieAnimationBigImage, 4);
        sViewsWithIds.put(R.id.btnDone, 5);
    }
}
