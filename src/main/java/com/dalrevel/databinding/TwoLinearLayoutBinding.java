/*
 * Abstract data binding base for a layout with two LinearLayouts, kept as rightLayout and
 * LeftLayout; its protected constructor forwards the component, root and local field count to
 * ViewDataBinding before storing them.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLinearLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final LinearLayout LeftLayout;

    protected TwoLinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView ivIcon, LinearLayout rightLayout, LinearLayout LeftLayout, TextView tvEmptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rightLayout = rightLayout;
        this.LeftLayout = LeftLayout;
    }
}
