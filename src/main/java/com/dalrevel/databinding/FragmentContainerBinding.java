/*
 * Abstract holder for a layout made of a FrameLayout, an image, a FragmentContainerView and a text
 * view. Subclasses pass the found views to the protected constructor, which hands the component,
 * root and observable-field count to ViewDataBinding and keeps each view in a public final field.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final TextView titleText;

    protected FragmentContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout containerLayout,
        AppCompatImageView iconImage, FragmentContainerView fragmentContainer,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
    }
}
