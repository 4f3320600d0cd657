/*
 * Abstract binding for the plate_details_fragment layout. It exposes two plate edit fields, five
 * icons, a RecyclerView and three texts, plus one PlateDetailsViewModel the layout can read. A
 * concrete subclass passes the views into the constructor in a fixed order and implements
 * setPlateDetailsViewModel to fill the @Bindable field. Callers get an instance from inflate,
 * which resolves the default binding component before inflating the layout resource.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel;
import com.mena.customer.R;

public abstract class PlateDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText plateInput;

    @NonNull
    public final AppCompatEditText plateConfirmInput;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatImageView cameraIcon;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final RecyclerView plateList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @Bindable
    protected PlateDetailsViewModel plateDetailsViewModel;

    /**
     * The subclass must pass views in exactly this order, because several parameters share a type.
     * For example, five AppCompatImageViews in a row can be swapped without any compile error.
     */
    protected PlateDetailsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, AppCompatEditText plateInput,
        AppCompatEditText plateConfirmInput, AppCompatImageView clearIcon,
        AppCompatImageView cameraIcon, AppCompatImageView searchIcon, AppCompatImageView backIcon,
        AppCompatImageView checkIcon, LinearLayout listLayout, RecyclerView plateList,
        TextView titleText, TextView subtitleText, TextView emptyText, TextView retryText,
        TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.plateInput = plateInput;
        this.plateConfirmInput = plateConfirmInput;
        this.clearIcon = clearIcon;
        this.cameraIcon = cameraIcon;
        this.searchIcon = searchIcon;
        this.backIcon = backIcon;
        this.checkIcon = checkIcon;
        this.plateList = plateList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    /**
     * Accepts null; what the layout shows without a model is left to the implementation.
     */
    public abstract void setPlateDetailsViewModel(
        @Nullable PlateDetailsViewModel plateDetailsViewModel);

    @NonNull
    public static PlateDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so the caller does not have to pick one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlateDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates plate_details_fragment via inflateInternal, attaching to root only when
        // attachToRoot is true.
        return ViewDataBinding.<PlateDetailsFragmentBinding>inflateInternal(inflater, R.layout.plate_details_fragment, root, attachToRoot, component);
    }
}
