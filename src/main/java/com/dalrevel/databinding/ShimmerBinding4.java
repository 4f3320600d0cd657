/*
 * Wraps a single ShimmerFrameLayout reference for a layout with no bindable variables; the view is
 * fixed in the constructor and nothing here starts or stops the shimmer.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding4 extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected ShimmerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerFrameLayout;
  }
}
