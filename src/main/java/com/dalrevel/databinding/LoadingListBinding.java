/*
 * Typed view holder for a list screen that pairs a RecyclerView with an included shimmer loading
 * layout. The included layout's own binding is exposed as loadingLayout, so its views can be
 * reached through it. It has no bindable variables and no inflate helpers, and instances come from
 * a subclass through the protected constructor.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerLoadingBinding loadingLayout, AppCompatImageView imageViewEmpty,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }
}
