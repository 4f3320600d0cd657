/*
 * Typed view holder for an orders screen built from a tab strip, a swipe-to-refresh area and a
 * ViewPager, plus a bindable OrdersViewModel slot. Of the views handed to its constructor, four
 * are kept as public fields: tabLayout, imageView, swipeRefreshLayout and viewPager. It has no
 * inflate helpers, so instances come from a subclass through the protected constructor.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalrevel.feature.orders.OrdersViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class OrdersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected OrdersViewModel mViewModel;

  protected OrdersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, AppBarLayout appTabBarLayout, AppCompatImageView imageView,
      LinearLayout layoutBottom, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      TextView toolbarTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.imageView = imageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewPager = viewPager;
  }
}
