/*
 * Abstract binding for the home container layout. It holds references to the container, content
 * frame, back image, tab container, fragment container and title, plus the nested binding of the
 * included toolbar layout. It keeps a DashboardViewModel slot for a subclass to bind and declares
 * neither setViewModel nor an inflate helper.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalrevel.feature.home.DashboardViewModel;

public abstract class HomeContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A binding object rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final HomeToolbarBinding headerBinding;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected DashboardViewModel mViewModel;

  protected HomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout contentFrame, HomeToolbarBinding headerBinding,
      AppCompatImageView backImage, LinearLayout tabContainer,
      FragmentContainerView fragmentContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentFrame = contentFrame;
    this.headerBinding = headerBinding;
    this.backImage = backImage;
    this.tabContainer = tabContainer;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
  }
}
