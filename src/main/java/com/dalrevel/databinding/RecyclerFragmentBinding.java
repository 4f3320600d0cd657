/*
 * Typed holder for a list screen's root layout, RecyclerView and title text, filled by a subclass
 * through the protected constructor. The superclass receives the binding component, root and
 * observed-field count before the views are stored.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * Subclasses must pass views in this order; the three TextView slots share a type, so a swap
     * would compile and bind the wrong text.
     */
    protected RecyclerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView backButton
        , RecyclerView recyclerView, TextView titleText, TextView firstTextView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
