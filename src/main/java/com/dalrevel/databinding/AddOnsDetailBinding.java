/*
 * Declares the view references and the view model slot for the add-on detail layout, and creates
 * bindings by inflating add_ons_detail_fragment. A subclass such as AddOnItemBinding supplies the
 * views through the constructor and implements setViewModel. Both inflate overloads return the
 * binding the data binding library builds for that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.checkout.addOns.AddonsViewModel;
import com.mena.customer.R;

public abstract class AddOnsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AddonsViewModel mViewModel;

  /**
   * Stores the views found by the subclass and passes the local field count on to ViewDataBinding.
   */
  protected AddOnsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, ConstraintLayout clContainer, AppCompatImageView iconImage,
      AppCompatImageView cancelImage, TextView descriptionText, TextView priceText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.iconImage = iconImage;
    this.cancelImage = cancelImage;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AddonsViewModel viewModel);

  @NonNull
  public static AddOnsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddOnsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true, the inflated
    // layout is added to root.
    return inflateInternal(inflater, R.layout.add_ons_detail_fragment, root, attachToRoot, bindingComponent);
  }
}
