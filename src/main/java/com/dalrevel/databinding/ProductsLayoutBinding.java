/*
 * Holds typed references to the views of a list layout bound to VehicleListViewModel. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and keeps
 * eight of the views it receives, including the RecyclerView, the empty and list containers and a
 * ShimmerFrameLayout. A subclass implements setVehiclesViewModel, which is how the model is
 * supplied.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ProductsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView rvVehicles;

  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final TextView tvHeader;

  @Bindable
  protected VehicleListViewModel mVehiclesViewModel;

  protected ProductsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, AppCompatImageView ivMenu, AppCompatImageView ivAdd,
      AppCompatImageView ivBack, AppCompatImageView ivSearch, AppCompatImageView ivClear,
      LinearLayout layoutEmpty, LinearLayout layoutList, RecyclerView rvVehicles,
      ShimmerFrameLayout shimmerLoading, TextView tvEmpty, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.layoutList = layoutList;
    this.rvVehicles = rvVehicles;
    this.shimmerLoading = shimmerLoading;
    this.tvHeader = tvHeader;
  }

  public abstract void setVehiclesViewModel(@Nullable VehicleListViewModel vehicleListViewModel);
}
