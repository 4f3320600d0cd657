/*
 * Holds typed references to the views of a checkout loading layout, so callers reach them as
 * fields instead of looking them up by id. A subclass supplies the view objects through the
 * protected constructor and implements setViewModel to attach a CheckoutViewModel. The constructor
 * hands the binding component, root view and observed-field count to ViewDataBinding before it
 * keeps the views.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.checkout.CheckoutViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CheckoutLoadingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sectionTwo;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Subclasses store the view model here from setViewModel; it is null until that call.
     */
    @Bindable
    protected CheckoutViewModel mViewModel;
    protected CheckoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView iconOne
        , androidx.appcompat.widget.AppCompatImageView iconTwo, LinearLayout sectionOne
        , androidx.constraintlayout.widget.ConstraintLayout sectionTwo, ShimmerFrameLayout shimmerLayout
        , TextView titleText, TextView subtitleText) {
        // The superclass must be set up first, since Java runs it before any field of this class
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Nullable, so callers may clear the view model; how the views react is left to the subclass.
     */
    public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
