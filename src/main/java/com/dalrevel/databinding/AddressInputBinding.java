/*
 * Holds typed references to the labels, the two AppCompatEditText inputs and the ConstraintLayout
 * of an address input layout. It has no inflate method and no bindable variable, so instances come
 * from a subclass. SavedLocationBindingImpl in this package keeps one as its includedLayout and
 * forwards invalidation, the lifecycle owner and pending-binding checks to it.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AddressInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatEditText etFirst;

  @NonNull
  public final AppCompatEditText etSecond;

  @NonNull
  public final TextView tvLabel;

  protected AddressInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirst, TextView tvSecond, TextView tvThird, ConstraintLayout clContainer,
      AppCompatEditText etFirst, AppCompatEditText etSecond, TextView tvLabel,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.clContainer = clContainer;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.tvLabel = tvLabel;
  }
}
