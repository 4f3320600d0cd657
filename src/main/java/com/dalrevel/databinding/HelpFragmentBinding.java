/*
 * Typed view holder for the help_fragment layout: it exposes the layout's RecyclerView and holds a
 * bindable HelpViewModel slot that reaches the views only through setViewModel, which a concrete
 * subclass must implement. The static inflate methods build an instance from the layout. The
 * three-argument form passes the default binding component to the four-argument form, which does
 * the inflation.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.tracking.help.HelpViewModel;
import com.mena.customer.R;

public abstract class HelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HelpViewModel mViewModel;

  protected HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View rectangle, RecyclerView recyclerView, TextView textViewDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.help_fragment into root, attaching it only when
    // attachToRoot is true, and returns the binding object for the inflated view cast to this
    // type.
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, root, attachToRoot, component);
  }
}
