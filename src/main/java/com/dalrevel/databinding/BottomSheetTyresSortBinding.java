/*
 * Exposes the close button and list view of the bottom_sheet_tyres_sort layout as typed final
 * fields, and inflates that layout through the data binding library. Callers use the
 * three-argument inflate, which passes the default binding component to the four-argument form,
 * and that form returns a ready binding.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

public abstract class BottomSheetTyresSortBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView servicesList;

    /**
     * A concrete subclass locates the views in the inflated hierarchy and passes them here in this
     * order.
     */
    protected BottomSheetTyresSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView closeButton, RecyclerView servicesList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.servicesList = servicesList;
    }

    @NonNull
    public static BottomSheetTyresSortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not choose one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetTyresSortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource into root, attaching it only when
        // attachToRoot is true, and returns the binding the library maps to that layout, cast to
        // this type.
        return ViewDataBinding.<BottomSheetTyresSortBinding>inflateInternal(inflater, R.layout.bottom_sheet_tyres_sort, root, attachToRoot, component);
    }
}
