/*
 * Abstract binding that exposes only a ShimmerFrameLayout container, supplied by a concrete
 * subclass at construction and kept as a final field for callers.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding3 extends ViewDataBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    protected ShimmerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ShimmerFrameLayout shimmerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerContainer = shimmerContainer;
    }
}
