/*
 * Exposes the views of the gold_benefit_bottom_sheet layout: a close Button, a close icon, a gold
 * tag image, a RecyclerView of benefits and a title. It has no bindable variable, so callers set
 * content directly on these fields. inflate builds it: the three-argument form supplies
 * DataBindingUtil's default component to the four-argument one, which inflates the layout under
 * root.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mena.customer.R;

public abstract class GoldBenefitBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGoldTag;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base constructor records the component, the root and the local field count used for change
   * tracking; the view arguments kept here are then stored in the public fields.
   */
  protected GoldBenefitBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, AppCompatImageView ivClose,
      AppCompatImageView ivGoldTag, AppCompatImageView ivDiamond, RecyclerView rvBenefits,
      TextView tvTitle, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.ivGoldTag = ivGoldTag;
    this.rvBenefits = rvBenefits;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static GoldBenefitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoldBenefitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; root may be null, and
    // then no parent layout params apply.
    return ViewDataBinding.<GoldBenefitBottomSheetBinding>inflateInternal(inflater, R.layout.gold_benefit_bottom_sheet, root, attachToRoot, component);
  }
}
