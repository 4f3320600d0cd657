/*
 * Typed view holder for an order tracking detail layout with a shimmer loading container, an icon
 * and a title. A subclass supplies the views through the protected constructor and implements
 * setViewModel to attach an OrderDetailViewModel.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.tracking.detail.OrderDetailViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class TrackingDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Null until a subclass sets it through setViewModel.
     */
    @Bindable
    protected OrderDetailViewModel mViewModel;
    protected TrackingDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView icon
        , ShimmerFrameLayout shimmerLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
    }
    /**
     * Nullable, so callers can clear the view model.
     */
    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);
}
