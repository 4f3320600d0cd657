/*
 * Binding base type for a toolbar layout that exposes the Toolbar view and a bindable
 * BaseViewModel, which a concrete subclass sets through the abstract setStructureItem.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.structure.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected BaseViewModel mStructureItem;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Accepts any BaseViewModel subtype, or null.
     */
    public abstract void setStructureItem(@Nullable BaseViewModel structureItem);

}
