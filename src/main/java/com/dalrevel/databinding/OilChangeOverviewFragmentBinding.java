/*
 * Exposes the continue button, root ConstraintLayout, back icon and service RecyclerView of
 * oil_change_overview_fragment, plus a bindable OilChangeOverviewViewModel. inflate is the entry
 * point. The three-argument overload passes DataBindingUtil's default component to the
 * four-argument one, which inflates the layout and returns the concrete subclass that implements
 * setViewModel.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.serviceOverview.OilChangeOverviewViewModel;
import com.mena.customer.R;

public abstract class OilChangeOverviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvServices;

  @Bindable
  protected OilChangeOverviewViewModel mViewModel;

  /**
   * Passes the component, the root and the local field count to the base class, then keeps the
   * button, root layout, back icon and service list in public fields.
   */
  protected OilChangeOverviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, ConstraintLayout clRoot, AppCompatImageView ivBack,
      ImageView ivImage, NestedScrollView nestedScrollView, RecyclerView rvServices,
      TextView tvSelectService, TextView tvTitle, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.rvServices = rvServices;
  }

  public abstract void setViewModel(@Nullable OilChangeOverviewViewModel viewModel);

  @NonNull
  public static OilChangeOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OilChangeOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.oil_change_overview_fragment, using root for layout params
    // and attaching to it only when attachToRoot is true.
    return ViewDataBinding.<OilChangeOverviewFragmentBinding>inflateInternal(inflater, R.layout.oil_change_overview_fragment, root, attachToRoot, component);
  }
}
