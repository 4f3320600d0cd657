/*
 * Abstract base for a layout with tabs above a pager. After ViewDataBinding setup it keeps the
 * TabLayout and the ViewPager as public final fields.
 */
package com.dalrevel.databinding;

import android.view.View;

public abstract class TabbedPagerBinding2 extends androidx.databinding.ViewDataBinding {

  /**
   * Both fields are non-null views from the bound layout, so callers can use them without null
   * checks once the binding exists.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;
  protected TabbedPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar,
                                com.google.android.material.tabs.TabLayout tabLayout, android.widget.RelativeLayout toolbarLayout, androidx.appcompat.widget.Toolbar toolbarView,
                                android.widget.TextView tvTitle, androidx.viewpager.widget.ViewPager viewPager ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
  }
}
