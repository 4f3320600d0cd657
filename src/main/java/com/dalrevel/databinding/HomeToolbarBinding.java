/*
 * Base binding for the home toolbar layout. It keeps the title, logo, Lottie loading animation and
 * content container as public final fields, along with a bindable DashboardViewModel. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding, then
 * stores those four views.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.home.DashboardViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class HomeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout contentLayout;

  @Bindable
  protected DashboardViewModel homeItem;

  protected HomeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView titleText, AppCompatImageView logoImage,
      LottieAnimationView loadingAnimation, RelativeLayout toolbarContent,
      RelativeLayout contentLayout, Toolbar toolbar, TextView titleText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
  }

  /**
   * Left abstract for a subclass to store homeItem; the field stays null until then.
   */
  public abstract void setHomeItem(@Nullable DashboardViewModel homeItem);
}
