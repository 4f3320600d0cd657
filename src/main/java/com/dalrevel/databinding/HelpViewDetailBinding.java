/*
 * Abstract data binding base for the help detail screen that keeps an action button, two
 * ConstraintLayouts and title and description TextViews, and inflates the
 * help_view_detail_fragment layout. The three-argument inflate supplies the default binding
 * component to the four-argument form, which has ViewDataBinding inflate the layout and returns
 * the resulting binding cast to this type.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mena.customer.R;

public abstract class HelpViewDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    protected HelpViewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, AppCompatImageView backIcon, Button actionButton
            , ConstraintLayout contentLayout, ConstraintLayout footerLayout, View divider
            , AppCompatImageView icon, RelativeLayout toolbar, Toolbar toolbarLayout
            , TextView toolbarTitle, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * attachToRoot keeps its LayoutInflater meaning: with true and a non-null root, the inflated
     * view is added to root.
     */
    @NonNull
    public static HelpViewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HelpViewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding the data binding library builds for this layout
        // extends HelpViewDetailBinding; otherwise it throws ClassCastException.
        return (HelpViewDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.help_view_detail_fragment, root, attachToRoot, component);
    }
}
