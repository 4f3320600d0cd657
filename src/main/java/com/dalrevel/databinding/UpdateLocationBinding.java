/*
 * Exposes the update location screen's views as typed fields, including an included address input
 * layout held as its own binding, and inflates update_location_fragment through two static
 * methods. The three-argument inflate supplies DataBindingUtil's default component and defers to
 * the four-argument form, which calls ViewDataBinding.inflateInternal and casts the result. A
 * subclass implements setViewModel to attach an UpdateLocationViewModel.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.tracking.updateLocation.UpdateLocationViewModel;

public abstract class UpdateLocationBinding extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * A nested binding rather than a view, so the address input's views are reached through its
     * own fields.
     */
    @NonNull
    public final AddressInputBinding includedLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Arguments must arrive in this order; four TextView slots share a type, so a swap would
     * compile but bind the wrong view.
     */
    protected UpdateLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton, ConstraintLayout rootLayout, View barView
        , androidx.appcompat.widget.AppCompatImageView iconView, AddressInputBinding includedLayout
        , TextView addressLabel, TextView addressText, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.includedLayout = includedLayout;
        this.addressText = addressText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Nullable, so callers can clear the view model.
     */
    public abstract void setViewModel(@Nullable UpdateLocationViewModel viewModel);
    @NonNull
    public static UpdateLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers that have no custom component pass only
        // three arguments.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UpdateLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on update_location_fragment mapping to this binding type; with
        // attachToRoot true the view is also added to root.
        return (UpdateLocationBinding)ViewDataBinding.inflateInternal(inflater, com.mena.customer.R.layout.update_location_fragment, root, attachToRoot, component);
    }
}
