/*
 * Abstract binding for a layout with a RecyclerView inside a SwipeRefreshLayout and two included
 * layouts that are exposed as their own nested bindings. Callers create it through the static
 * inflate methods. Both end in ViewDataBinding.inflateInternal with R.layout.offer_list_fragment,
 * so the object returned is the concrete binding registered for that layout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mena.customer.R;

public abstract class OfferListFragmentBinding extends ViewDataBinding {
    /**
     * Nested binding of an included layout, so its views are reached through this object rather
     * than as fields here.
     */
    @NonNull
    public final SimpleContainerBinding headerLayout;

    @NonNull
    public final ShimmerBinding3 footerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected OfferListFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SimpleContainerBinding headerLayout,
        ShimmerBinding3 footerLayout, RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static OfferListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component that DataBindingUtil holds as default, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OfferListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OfferListFragmentBinding>inflateInternal(inflater, R.layout.offer_list_fragment, root, attachToRoot, component);
    }
}
