/*
 * Abstract base for a constraint layout that holds a label. It keeps the container and the label
 * text view as public final fields after passing the component, root and local field count to
 * ViewDataBinding.
 */
package com.dalrevel.databinding;

import android.view.View;

public abstract class ConstraintTextBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @androidx.annotation.NonNull
  public final android.widget.TextView label;
  protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container,
                                  androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView label ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
  }
}
