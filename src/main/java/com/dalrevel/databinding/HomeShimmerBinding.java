/*
 * Abstract base for a layout that pairs a ConstraintLayout content area and a RecyclerView with a
 * ShimmerFrameLayout placeholder and an error text. Its bindable variable is a
 * ServiceListViewModel. Subclasses pass the found views to the protected constructor, which
 * forwards the component, root and observable-field count to ViewDataBinding and stores the listed
 * views in public final fields.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.booking.ServiceListViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomeShimmerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView offersList;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView errorText;

    @Bindable
    protected ServiceListViewModel viewModel;

    protected HomeShimmerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout contentLayout,
        AppCompatImageView closeButton, View offersHeader, View select,
        View adChips, View offersHeaderLine, View bottomBar, View shimmerActionBar,
        RecyclerView offersList, ShimmerFrameLayout shimmerLayout,
        TextView errorText, TextView actionText, View actionBarLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.offersList = offersList;
        this.shimmerLayout = shimmerLayout;
        this.errorText = errorText;
    }

    public abstract void setViewModel(@Nullable ServiceListViewModel viewModel);

}
