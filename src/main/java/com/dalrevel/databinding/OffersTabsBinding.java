/*
 * Holds the four views of the purchased deals screen and a bindable PurchasedOffersViewModel for
 * subclasses to store. The constructor assigns the views passed in and forwards the binding
 * component, root and observed field count to ViewDataBinding.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrevel.feature.offers.PurchasedOffersViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Base for the purchased deals screen: the toolbar with its close icon, the tabs and the pager.
 */
public abstract class OffersTabsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PurchasedOffersViewModel mViewModel;

  protected OffersTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Subclasses decide how the model is stored and what rebinding it triggers. The annotation
   * allows null.
   */
  public abstract void setViewModel(@Nullable PurchasedOffersViewModel viewModel);
}
