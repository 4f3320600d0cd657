/*
 * Typed view holder for a shimmer loading placeholder. It exposes the outer LinearLayout and the
 * ShimmerFrameLayout, through which the placeholder's shimmer effect is controlled, and it has no
 * bindable variables.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.shimmerLayout = shimmerLayout;
  }
}
