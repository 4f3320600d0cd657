/*
 * Binding base type for a loading list shown inside a ShimmerFrameLayout. It exposes the
 * container, the RecyclerView and the shimmer layout, and carries a bindable CheckoutViewModel
 * that a concrete subclass sets through setViewModel.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.checkout.CheckoutViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout shimmerContainer;

    @NonNull
    public final RecyclerView shimmerList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @Bindable
    protected CheckoutViewModel mViewModel;

    protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout shimmerContainer, RecyclerView shimmerList,
            ShimmerFrameLayout shimmerLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerContainer = shimmerContainer;
        this.shimmerList = shimmerList;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Null is accepted, and the subclass decides how the layout reacts to it.
     */
    public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

}
