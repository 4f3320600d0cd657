/*
 * Abstract binding that exposes a single LinearLayout, passed in by a concrete subclass and stored
 * as a final field.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    protected SimpleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
