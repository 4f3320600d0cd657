/*
 * Abstract data binding base for the orders list layout, holding the orders RecyclerView and two
 * included layout bindings for a header and an empty state. The three-argument inflate passes the
 * default binding component to the four-argument form, which inflates orders_list_fragment through
 * ViewDataBinding and casts the result to this type.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

public abstract class OrdersListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView ordersRecyclerView;
    @NonNull
    public final TwoLinearLayoutBinding headerBinding;
    @NonNull
    public final ShimmerBinding4 emptyStateBinding;

    /**
     * The arguments arrive in a different order from the field declarations, with the RecyclerView
     * last; each is assigned to its field by name.
     */
    protected OrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TwoLinearLayoutBinding headerBinding, ShimmerBinding4 emptyStateBinding
            , RecyclerView ordersRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.ordersRecyclerView = ordersRecyclerView;
    }

    @NonNull
    public static OrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OrdersListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.orders_list_fragment, root, attachToRoot, component);
    }
}
