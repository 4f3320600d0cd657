/*
 * Base binding for an order tracking layout that exposes no view fields, only a bindable
 * OrderTrackingViewModel passed in through the abstract setViewModel that a subclass implements.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.tracking.OrderTrackingViewModel;

public abstract class TrackingBinding extends ViewDataBinding {
  @Bindable
  protected OrderTrackingViewModel mViewModel;

  protected TrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAction, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable OrderTrackingViewModel viewModel);
}
