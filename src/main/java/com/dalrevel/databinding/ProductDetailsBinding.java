/*
 * Binding for the product details layout: it exposes two images and the name, price and
 * description text views as public final fields, and has no bound variable. It is obtained through
 * the static inflate methods, which inflate R.layout.nv_product_details_fragment and return the
 * binding for it.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

public abstract class ProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descText;

  protected ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout detailsLayout, AppCompatImageView imageOne, AppCompatImageView imageTwo,
      TextView nameText, TextView priceText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.nameText = nameText;
    this.priceText = priceText;
    this.descText = descText;
  }

  /**
   * Delegates with DataBindingUtil's default component so callers need not supply one.
   */
  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Older overload with an explicit component. Passing attachToRoot true adds the inflated view to
   * root, while false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailsBinding>inflateInternal(inflater, R.layout.nv_product_details_fragment, root, attachToRoot, component);
  }
}
