/*
 * Holds one typed reference, the RelativeLayout passed as rootLayout and exposed as
 * containerLayout; it declares no variables and no inflate method, so a subclass supplies the
 * view.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  protected RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = rootLayout;
  }
}
