/*
 * Typed view holder for a simple container layout. Of the image view and LinearLayout passed in,
 * only the LinearLayout is kept, exposed as layoutContainer, and there are no bindable variables.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  protected SimpleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewStart, LinearLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
  }
}
