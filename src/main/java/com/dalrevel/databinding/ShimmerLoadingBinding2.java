/*
 * Abstract data binding base for a loading placeholder that exposes one ShimmerFrameLayout; its
 * protected constructor passes the component, root and local field count to ViewDataBinding and
 * keeps the layout in a final field.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding2 extends ViewDataBinding {
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    protected ShimmerLoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
