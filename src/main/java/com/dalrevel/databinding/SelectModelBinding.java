/*
 * Holds the views of a searchable list layout: an edit text, search and clear icons, a
 * RecyclerView, count and empty texts, plus a bindable VehicleModelViewModel. inflate supplies
 * DataBindingUtil's default component, and inflateWithComponent inflates
 * R.layout.select_model_fragment through ViewDataBinding.inflateInternal before casting the result
 * to this type.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.vehicles.makeModel.VehicleModelViewModel;
import com.mena.customer.R;

public abstract class SelectModelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvModels;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View divider;

  /**
   * Supplied through setMakeModelViewModel and null until then.
   */
  @Bindable
  protected VehicleModelViewModel makeModelViewModel;

  protected SelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, AppCompatEditText etSearch, AppCompatImageView ivSearch,
      AppCompatImageView ivClear, AppCompatImageView ivBack, RecyclerView rvModels, TextView tvTitle,
      TextView tvEmpty, TextView tvCount, View spacer, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivClear = ivClear;
    this.ivBack = ivBack;
    this.rvModels = rvModels;
    this.tvTitle = tvTitle;
    this.tvEmpty = tvEmpty;
    this.tvCount = tvCount;
    this.divider = divider;
  }

  public abstract void setMakeModelViewModel(@Nullable VehicleModelViewModel moviesViewModel);

  /**
   * attachToRoot follows LayoutInflater: true with a non-null root adds the view to it, while
   * false uses root only for layout parameters.
   */
  @NonNull
  public static SelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectModelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Throws ClassCastException if the binding created for the layout is not a SelectModelBinding.
    return (SelectModelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_model_fragment, root, attachToRoot, bindingComponent);
  }
}
