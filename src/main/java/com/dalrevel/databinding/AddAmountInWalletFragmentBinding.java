/*
 * Holds typed references to the views of the add_amount_in_wallet_fragment layout and a bindable
 * WalletFundViewModel slot. Callers create it through inflate, which inflates that layout and
 * returns the concrete binding. The three-argument form fills in the default binding component.
 * The public view fields are final and set once in the constructor, so they keep pointing at the
 * same views for the lifetime of the binding.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.wallet.fragment.WalletFundViewModel;
import com.mena.customer.R;

public abstract class AddAmountInWalletFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvHint;

  @Bindable
  protected WalletFundViewModel viewModel;

  /**
   * The base constructor takes the binding component, the root view and the number of observable
   * local fields to track; each view argument it keeps is then stored in its public field.
   */
  protected AddAmountInWalletFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, ConstraintLayout containerLayout,
      ConstraintLayout amountLayout, View divider, AppCompatEditText amountInput,
      AppCompatImageView iconImage, AppCompatImageView iconClose, AppCompatImageView dragIcon,
      View dividerBottom, LinearLayout llContent, RelativeLayout rlContent, RecyclerView rvItems,
      TextView tvTitle, TextView tvSubtitle, TextView tvHint, TextView tvDeposit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.containerLayout = containerLayout;
    this.amountLayout = amountLayout;
    this.divider = divider;
    this.amountInput = amountInput;
    this.iconImage = iconImage;
    this.iconClose = iconClose;
    this.dividerBottom = dividerBottom;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvHint = tvHint;
  }

  public abstract void setViewModel(@Nullable WalletFundViewModel viewModel);

  @NonNull
  public static AddAmountInWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with DataBindingUtil's default component, so callers
    // without a custom component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAmountInWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.add_amount_in_wallet_fragment, using root for layout
    // params and attaching to it only when attachToRoot is true, and returns the binding for that
    // layout.
    return ViewDataBinding.<AddAmountInWalletFragmentBinding>inflateInternal(inflater, R.layout.add_amount_in_wallet_fragment, root, attachToRoot, component);
  }
}
