/*
 * Holds typed references to the views of the confirm-location layout plus a bindable
 * LocationViewModel, and inflates that layout through the data binding library. Callers get an
 * instance from one of the two inflate methods, which look up the layout resource and cast the
 * result to this type. A subclass implements setLocation to store the view model and schedule a
 * rebind. The view references are set once in the constructor and, being final, never change.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.feature.locations.LocationViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

public abstract class ConfirmLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AddressInputBinding placeholderLayout;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Written only through a subclass's setLocation, so it stays null until a view model is
   * supplied.
   */
  @Bindable
  protected LocationViewModel mLocation;

  /**
   * Receives the views in the order the data binding library passes them; backBtn and v are
   * accepted but kept in no field, and the other views are stored under the field names declared
   * above.
   */
  protected ConfirmLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ConstraintLayout headerLayout,
      AppCompatEditText locationSearchBox, AppCompatImageView locationToClear, AppCompatImageView backBtn,
      AddressInputBinding placeholder, ShimmerFrameLayout shimmerConstraintLayout3,
      TextView txtAddress, TextView txtLocation, TextView txtSelectLocation, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = button;
    this.rootLayout = headerLayout;
    this.searchInput = locationSearchBox;
    this.clearIcon = locationToClear;
    this.placeholderLayout = placeholder;
    this.loadingLayout = shimmerConstraintLayout3;
    this.addressView = txtAddress;
    this.subtitleView = txtLocation;
    this.titleView = txtSelectLocation;
  }

  public abstract void setLocation(@Nullable LocationViewModel location);

  @NonNull
  public static ConfirmLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
    // null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for confirm_location_fragment extends this class;
    // with attachToRoot true the inflated view is also added to root.
    return (ConfirmLocationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.confirm_location_fragment, root, attachToRoot, component);
  }
}
