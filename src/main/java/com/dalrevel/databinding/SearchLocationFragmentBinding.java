/*
 * Exposes the search field, back and clear icons, root layout and an included LoadingListBinding
 * of search_location_fragment, plus a bindable SearchLocationViewModel. Callers create it with
 * inflate; the three-argument form supplies DataBindingUtil's default component. The concrete
 * subclass it returns implements setViewModel.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.locations.searchLocation.SearchLocationViewModel;
import com.mena.customer.R;

public abstract class SearchLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  /**
   * Nested binding for an included layout; the views inside that layout are reached through it,
   * not through fields here.
   */
  @NonNull
  public final LoadingListBinding includedAddress;

  @Bindable
  protected SearchLocationViewModel viewModel;

  /**
   * Passes the component, the root and the local field count to the base class, then stores the
   * views it exposes.
   */
  protected SearchLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View divider,
      AppCompatEditText etSearch, AppCompatImageView ivBack, AppCompatImageView ivClear,
      LinearLayout llSearch, LoadingListBinding includedAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.includedAddress = includedAddress;
  }

  public abstract void setViewModel(@Nullable SearchLocationViewModel viewModel);

  @NonNull
  public static SearchLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_location_fragment, using root for layout params and attaching to it
    // only when attachToRoot is true.
    return ViewDataBinding.<SearchLocationFragmentBinding>inflateInternal(inflater, R.layout.search_location_fragment, root, attachToRoot, component);
  }
}
