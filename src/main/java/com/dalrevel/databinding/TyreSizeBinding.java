/*
 * Binding for the tyre size form. It exposes the front and rear width, ratio and rim inputs, a
 * load index input, info and clear icons, a title and the root layout as public final fields, with
 * no bound variable. The static inflate methods inflate R.layout.tyre_size_fragment and return its
 * binding. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding before storing the views.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

public abstract class TyreSizeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Inputs come in a front group then a rear group, each ordered width, ratio, rim, matching the
   * constructor's parameter order.
   */
  @NonNull
  public final EditText frontWidthInput;

  @NonNull
  public final EditText frontRatioInput;

  @NonNull
  public final EditText frontRimInput;

  @NonNull
  public final EditText rearWidthInput;

  @NonNull
  public final EditText rearRatioInput;

  @NonNull
  public final EditText rearRimInput;

  @NonNull
  public final EditText loadIndexInput;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final TextView titleText;

  protected TyreSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText frontWidthInput, EditText frontRatioInput,
      EditText frontRimInput, EditText rearWidthInput, EditText rearRatioInput,
      EditText rearRimInput, EditText loadIndexInput, AppCompatImageView infoIcon,
      AppCompatImageView clearIcon, AppCompatImageView scrollingDownImage, TextView titleText,
      TextView frontTyreLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frontWidthInput = frontWidthInput;
    this.frontRatioInput = frontRatioInput;
    this.frontRimInput = frontRimInput;
    this.rearWidthInput = rearWidthInput;
    this.rearRatioInput = rearRatioInput;
    this.rearRimInput = rearRimInput;
    this.loadIndexInput = loadIndexInput;
    this.infoIcon = infoIcon;
    this.clearIcon = clearIcon;
    this.titleText = titleText;
  }

  /**
   * Supplies the component through DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static TyreSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload, marked deprecated; attachToRoot true adds the inflated view to
   * root, and false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static TyreSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TyreSizeBinding>inflateInternal(inflater, R.layout.tyre_size_fragment, root, attachToRoot, component);
  }
}
