/*
 * Gives typed access to the rewards introduction layout's divider, back button, scroll view, three
 * recycler lists and body text, plus an included layout exposed as its RecyclerFragmentBinding,
 * and inflates rewards_introduction_fragment into a binding of this type. The presenter is held in
 * a protected bindable field that only a subclass's setPresenter can write. The three-argument
 * inflate fills in the default binding component and defers to the four-argument one.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.rewards.fragment.RewardsIntroductionViewModel;
import com.mena.customer.R;

public abstract class RewardsIntroductionBinding2 extends ViewDataBinding {
  @NonNull
  public final View divRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The included layout arrives as its binding, so its views are reached through
   * rewardsPresenterLayout.
   */
  @NonNull
  public final RecyclerFragmentBinding rewardsPresenterLayout;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final RecyclerView rvThird;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBody;

  @Bindable
  protected RewardsIntroductionViewModel mPresenter;

  protected RewardsIntroductionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainLayout, View firstSectionWhiteView, View rectangleView, View divRoot,
      View separatorView3, AppCompatImageView ivLogo, AppCompatImageView ivBack,
      AppCompatImageView appCompatImageView, RecyclerFragmentBinding rewardsPresenterLayout,
      ScrollView svContent, RecyclerView rvFirst, RecyclerView rvSecond, RecyclerView rvThird,
      TextView tvBody2, TextView tvRewardsTitle, TextView textView, TextView tvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divRoot = divRoot;
    this.ivBack = ivBack;
    this.rewardsPresenterLayout = rewardsPresenterLayout;
    this.svContent = svContent;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.rvThird = rvThird;
    this.textView = textView;
    this.tvBody = tvBody;
  }

  /**
   * Each concrete subclass decides how storing the presenter triggers a rebind of the views that
   * depend on it.
   */
  public abstract void setPresenter(@Nullable RewardsIntroductionViewModel presenter);

  @NonNull
  public static RewardsIntroductionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means the inflated view is not attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsIntroductionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the binding the runtime maps to rewards_introduction_fragment, cast to this class.
    return ViewDataBinding.<RewardsIntroductionBinding2>inflateInternal(inflater, R.layout.rewards_introduction_fragment, root, attachToRoot, bindingComponent);
  }
}
