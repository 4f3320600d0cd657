/*
 * Gives typed access to the tracking detail layout's action button, root and status text, and
 * holds the bindable order detail view model that only a subclass's setTrackingDetail writes.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.tracking.detail.OrderDetailViewModel;

public abstract class TrackingDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected OrderDetailViewModel mTrackingDetail;

  protected TrackingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ConstraintLayout clRoot, AppCompatImageView ivIcon, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.clRoot = clRoot;
    this.tvStatus = tvStatus;
  }

  /**
   * Each concrete subclass stores the model in mTrackingDetail and schedules the rebind of views
   * that use it.
   */
  public abstract void setTrackingDetail(@Nullable OrderDetailViewModel trackingDetail);
}
