/*
 * Binding for the checkout rewards introduction layout. It exposes an action button, container,
 * image and intro text, plus rewardsInfo, which is itself a RecyclerFragmentBinding. The static
 * inflate methods inflate R.layout.rewards_introduction_checkout_fragment and return the resulting
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

public abstract class RewardsIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * This field is a binding object rather than a view, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final RecyclerFragmentBinding rewardsInfo;

  @NonNull
  public final TextView tvIntro;

  protected RewardsIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout container, AppCompatImageView imageView,
      RecyclerFragmentBinding rewardsInfo, TextView tvIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.imageView = imageView;
    this.rewardsInfo = rewardsInfo;
    this.tvIntro = tvIntro;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static RewardsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component; attachToRoot true adds the inflated view to
   * root.
   */
  @NonNull
  @Deprecated
  public static RewardsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardsIntroductionBinding>inflateInternal(inflater, R.layout.rewards_introduction_checkout_fragment, root, attachToRoot, component);
  }
}
