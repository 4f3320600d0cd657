/*
 * Binding base type for the tyre_select_fragment layout. It keeps the root layout, four icons, two
 * RecyclerView lists and three text views as public fields, and carries a bindable
 * TyreListViewModel. Instances come from inflate, which uses the default binding component unless
 * one is given, and a concrete subclass implements setTyreSelectItem to push the view model into
 * the layout.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.tyreSize.TyreListViewModel;
import com.mena.customer.R;

public abstract class TyreSelectBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView brandIcon;

    @NonNull
    public final AppCompatImageView tyreIcon;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatImageView warrantyIcon;

    @NonNull
    public final RecyclerView tyreList;

    @NonNull
    public final RecyclerView brandList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @Bindable
    protected TyreListViewModel tyreSelectItem;

    /**
     * The views arrive already resolved from the inflated layout. The constructor only hands the
     * component, root and observed-field count to ViewDataBinding and stores the views for direct
     * access.
     */
    protected TyreSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, AppCompatImageView brandIcon, AppCompatImageView tyreIcon,
            AppCompatImageView checkIcon, AppCompatImageView warrantyIcon, RecyclerView tyreList,
            RecyclerView brandList, TextView titleText, TextView subtitleText, TextView routeText,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.brandIcon = brandIcon;
        this.tyreIcon = tyreIcon;
        this.checkIcon = checkIcon;
        this.warrantyIcon = warrantyIcon;
        this.tyreList = tyreList;
        this.brandList = brandList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    /**
     * Implementations store the view model and rebind, and null is accepted.
     */
    public abstract void setTyreSelectItem(@Nullable TyreListViewModel tyreSelectItem);

    /**
     * Convenience overload that fills in DataBindingUtil's default component.
     */
    @NonNull
    public static TyreSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TyreSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.tyre_select_fragment, attaches it to root only when attachToRoot is
        // true, and returns the binding instance the library creates for that layout, typed as
        // TyreSelectBinding.
        return ViewDataBinding.<TyreSelectBinding>inflateInternal(inflater, R.layout.tyre_select_fragment, root, attachToRoot, component);
    }

}
