/*
 * Abstract binding for the order cancellation reason layout that exposes its submit button, scroll
 * view, reason list and title. It holds a CancellationViewModel set through the abstract
 * setViewModel. Either static inflate method creates it from order_cancellation_reason_fragment.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.tracking.cancellation.CancellationViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.mena.customer.R;

public abstract class OrderCancellationReasonBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CancellationViewModel mViewModel;

  /**
   * Receives the mapped views from a subclass in this fixed order and stores the submit button,
   * scroll view, reason list and title as public fields.
   */
  protected OrderCancellationReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout actionBarLayout, Button submitButton,
      ConstraintLayout clProgress, NestedScrollView scrollView, RelativeLayout rlBottomLayout,
      RecyclerView reasonList, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.reasonList = reasonList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CancellationViewModel viewModel);

  @NonNull
  public static OrderCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the binding the library creates for this layout; when attachToRoot is true, the
    // inflated views are also added to root.
    return inflateInternal(inflater, R.layout.order_cancellation_reason_fragment, root, attachToRoot, bindingComponent);
  }
}
