/*
 * Exposes the TabLayout and ViewPager of a tabbed layout. It has no inflate method or bindable
 * variable, so a subclass creates it and callers drive the tabs and pager directly.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TabLayout tabLayout, Toolbar toolbar, TextView toolbarTitle,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    // The constructor's vpContent argument is exposed under the name viewPager.
    this.viewPager = vpContent;
  }
}
