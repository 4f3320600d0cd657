/*
 * Typed view holder for the bottom_sheet_payment_info layout, a sheet with two image views and a
 * RecyclerView, all exposed as public fields. It has no bindable variables, so once inflated it
 * gives direct access to those views only. The three-argument inflate passes the default binding
 * component to the four-argument one, which performs the inflation.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

public abstract class PaymentInfoSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewFirst;

  @NonNull
  public final AppCompatImageView imageViewSecond;

  @NonNull
  public final RecyclerView recyclerView;

  protected PaymentInfoSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewFirst, AppCompatImageView imageViewSecond,
      LinearLayout layoutContainer, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PaymentInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the sheet layout into root, attaching it only when attachToRoot is
    // true, and returns the binding for the inflated view cast to this type.
    return ViewDataBinding.<PaymentInfoSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_payment_info, root, attachToRoot, component);
  }
}
