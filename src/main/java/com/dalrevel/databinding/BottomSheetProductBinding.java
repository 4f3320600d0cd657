/*
 * Holds the product bottom sheet views for a concrete subclass and inflates that subclass. Both
 * inflate methods end in ViewDataBinding.inflateInternal with the bottom_sheet_cw_product layout.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

/**
 * Base for the car wash product bottom sheet: the close icon, the product type title, the product
 * list and the confirm button.
 */
public abstract class BottomSheetProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called by the subclass with views already found in the inflated layout. _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected BottomSheetProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, AppCompatImageView ivClose, RecyclerView recyclerView, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Passes the default component, which is null unless one was set through DataBindingUtil.
   */
  @NonNull
  public static BottomSheetProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root; otherwise the
    // caller must attach it.
    return ViewDataBinding.<BottomSheetProductBinding>inflateInternal(inflater, R.layout.bottom_sheet_cw_product, root, attachToRoot, component);
  }
}
