/*
 * Declares the binding type for a checkout layout made of a ConstraintLayout container and a
 * RecyclerView list, and leaves the variable wiring to a concrete subclass through
 * setCheckoutItem.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.checkout.CheckoutViewModel;

public abstract class CheckoutListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout checkoutLayout;

    @NonNull
    public final RecyclerView checkoutList;

    protected CheckoutListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout checkoutLayout, RecyclerView checkoutList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkoutLayout = checkoutLayout;
        this.checkoutList = checkoutList;
    }

    /**
     * Implementations bind the given CheckoutViewModel into this layout, and null is accepted.
     */
    public abstract void setCheckoutItem(@Nullable CheckoutViewModel checkoutItem);

}
