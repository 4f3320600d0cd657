/*
 * Abstract binding for the colour selection layout that exposes its container, three image views
 * and the colour list, and holds a SelectColorViewModel for a subclass to bind. The static inflate
 * methods create it from select_color_fragment, and the three-argument form supplies the default
 * DataBindingComponent to the deprecated four-argument form.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.vehicles.color.SelectColorViewModel;
import com.mena.customer.R;

public abstract class SelectColorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView selectedImage;

  @NonNull
  public final AppCompatImageView colorImage;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final RecyclerView colorList;

  @Bindable
  protected SelectColorViewModel mViewModel;

  /**
   * Stores each view passed by the subclass unchanged as a public final field.
   */
  protected SelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView selectedImage, AppCompatImageView colorImage,
      AppCompatImageView checkImage, RecyclerView colorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.selectedImage = selectedImage;
    this.colorImage = colorImage;
    this.checkImage = checkImage;
    this.colorList = colorList;
  }

  public abstract void setViewModel(@Nullable SelectColorViewModel viewModel);

  @NonNull
  public static SelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate overloads end here, so the layout resource is chosen in this one place.
    return inflateInternal(inflater, R.layout.select_color_fragment, root, attachToRoot, bindingComponent);
  }
}
