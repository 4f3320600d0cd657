/*
 * Abstract data binding base for the service filter bottom sheet, exposing only its RecyclerView.
 * The three-argument inflate supplies the default binding component to the four-argument form,
 * which inflates bottom_sheet_service_filter through ViewDataBinding and casts the result to this
 * type.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

public abstract class ServiceFilterSheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected ServiceFilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ServiceFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServiceFilterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot has no effect when root is null, and the new view
        // is returned unattached.
        return (ServiceFilterSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_service_filter, root, attachToRoot, component);
    }
}
