/*
 * Binding for a late-call row that gives callers its root ConstraintLayout and its SwitchCompat as
 * public final fields.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutLateCallBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat switchControl;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps the layout and the switch in
   * fields; the description text view it receives is not stored.
   */
  protected CheckoutLateCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SwitchCompat switchControl, TextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.switchControl = switchControl;
  }
}
