/*
 * Abstract base for a layout with a single text view, which it exposes as the public final
 * textView field once ViewDataBinding has been set up.
 */
package com.dalrevel.databinding;

import android.view.View;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final android.widget.TextView textView;
  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
  }
}
