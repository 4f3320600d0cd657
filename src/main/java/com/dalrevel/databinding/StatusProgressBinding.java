/*
 * Abstract data binding base for the status progress layout, exposing its root ConstraintLayout, a
 * status icon and a RecyclerView for progress entries. The three-argument inflate supplies the
 * default binding component to the four-argument form, which inflates status_progress_fragment
 * through ViewDataBinding and casts the result to this type.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

public abstract class StatusProgressBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final RecyclerView progressRecyclerView;

    protected StatusProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, AppCompatImageView statusIcon
            , RecyclerView progressRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
        this.progressRecyclerView = progressRecyclerView;
    }

    @NonNull
    public static StatusProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StatusProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the library creates for this layout is
        // not a StatusProgressBinding.
        return (StatusProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.status_progress_fragment, root, attachToRoot, component);
    }
}
