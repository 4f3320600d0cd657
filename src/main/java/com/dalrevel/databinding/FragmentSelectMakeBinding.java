/*
 * Holds the views of the vehicle make layout and a VehicleMakeViewModel for a concrete subclass.
 * Both inflate methods end in ViewDataBinding.inflateInternal with the select_make_fragment
 * layout, which builds that subclass. The subclass receives the twenty views in constructor order
 * and implements setViewModel, which decides how the model reaches the views.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import com.dalrevel.feature.vehicles.makeModel.VehicleMakeViewModel;
import com.mena.customer.R;

/**
 * Base for the vehicle make screen: the title with back and close icons, four vehicle type tabs,
 * the search field and the list of brands.
 */
public abstract class FragmentSelectMakeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Each of the four tabs repeats this trio of container, icon and text, named first to fourth.
   */
  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final AppCompatImageView firstTabIcon;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final LinearLayout fourthTab;

  @NonNull
  public final AppCompatImageView fourthTabIcon;

  @NonNull
  public final TextView fourthTabText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final AppCompatImageView secondTabIcon;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final LinearLayout thirdTab;

  @NonNull
  public final AppCompatImageView thirdTabIcon;

  @NonNull
  public final TextView thirdTabText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base constructor never writes this field; it is left for the subclass to assign in
   * setViewModel.
   */
  @Bindable
  protected VehicleMakeViewModel mViewModel;

  /**
   * Twenty views arrive in this fixed order and are assigned one to one. Many share a type, so a
   * swapped argument still compiles and binds the wrong view.
   */
  protected FragmentSelectMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatEditText etSearch, LinearLayout firstTab,
      AppCompatImageView firstTabIcon, TextView firstTabText, LinearLayout fourthTab,
      AppCompatImageView fourthTabIcon, TextView fourthTabText, AppCompatImageView ivBack,
      AppCompatImageView ivClear, AppCompatImageView ivSearch, ConstraintLayout layoutRoot,
      RecyclerView rvBrands, LinearLayout secondTab, AppCompatImageView secondTabIcon,
      TextView secondTabText, LinearLayout thirdTab, AppCompatImageView thirdTabIcon,
      TextView thirdTabText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etSearch = etSearch;
    this.firstTab = firstTab;
    this.firstTabIcon = firstTabIcon;
    this.firstTabText = firstTabText;
    this.fourthTab = fourthTab;
    this.fourthTabIcon = fourthTabIcon;
    this.fourthTabText = fourthTabText;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layoutRoot = layoutRoot;
    this.rvBrands = rvBrands;
    this.secondTab = secondTab;
    this.secondTabIcon = secondTabIcon;
    this.secondTabText = secondTabText;
    this.thirdTab = thirdTab;
    this.thirdTabIcon = thirdTabIcon;
    this.thirdTabText = thirdTabText;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null. How the model is stored and bound is up to the subclass.
   */
  public abstract void setViewModel(@Nullable VehicleMakeViewModel viewModel);

  /**
   * Passes the default component, which is null unless one was set through DataBindingUtil.
   */
  @NonNull
  public static FragmentSelectMakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectMakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With a null root and attachToRoot false, the
    // view stays detached for the caller to add.
    return ViewDataBinding.<FragmentSelectMakeBinding>inflateInternal(inflater, R.layout.select_make_fragment, root, attachToRoot, component);
  }
}
