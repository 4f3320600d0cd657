/*
 * Abstract binding for a layout with a RecyclerView in a SwipeRefreshLayout and header and footer
 * included layouts held as nested bindings. Construction goes through the static inflate methods.
 * The three-argument one fills in the default component and delegates to the four-argument one,
 * which inflates R.layout.rewards_list_fragment through ViewDataBinding.inflateInternal.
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

public abstract class RewardsListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SimpleLinearBinding headerLayout;

    /**
     * Binding of the included footer layout; its own views and variables are reached through this
     * object.
     */
    @NonNull
    public final ShimmerLoadingBinding2 footerLayout;

    @NonNull
    public final RecyclerView rewardsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    protected RewardsListFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SimpleLinearBinding headerLayout,
        ShimmerLoadingBinding2 footerLayout, RecyclerView rewardsList,
        SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.rewardsList = rewardsList;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static RewardsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RewardsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given it supplies layout parameters, and with attachToRoot true the
        // inflated views are also added to it.
        return ViewDataBinding.<RewardsListFragmentBinding>inflateInternal(inflater, R.layout.rewards_list_fragment, root, attachToRoot, component);
    }
}
