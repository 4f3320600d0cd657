/*
 * Holds the views of the offers header layout for a concrete subclass. The constructor receives
 * views that have already been found and assigns the ones exposed as public fields.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Base for the offers screen: a collapsing header with the offer icon and banner, the tabs and
 * pager below it, and the floating button that opens the purchased deals.
 */
public abstract class CollapsingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout offersTabs;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * This is not the view passed as ivofferBannerImage. Both are AppCompatImageView, so the
   * compiler does not catch a swap between them.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views must arrive in this parameter order and are assigned to the fields by name.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout offersTabs, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ExtendedFloatingActionButton fab, AppCompatImageView ivofferBannerImage,
      AppCompatImageView imageView, ConstraintLayout rlofferView, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersTabs = offersTabs;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.fab = fab;
    this.imageView = imageView;
    this.viewPager = viewPager;
  }
}
