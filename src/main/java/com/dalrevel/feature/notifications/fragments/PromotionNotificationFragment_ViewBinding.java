/*
 * Binds the fragment's six view fields to views found by id in the inflated layout and clears them
 * again on unbind. The constructor looks up each id as a required view cast to that field's type,
 * so a missing view or wrong type fails at binding time. It keeps the fragment so that unbind can
 * set the same fields back to null.
 */
package com.dalrevel.feature.notifications.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

public class PromotionNotificationFragment_ViewBinding implements Unbinder {
  private PromotionNotificationFragment target;

  @UiThread
  public PromotionNotificationFragment_ViewBinding(PromotionNotificationFragment target,
      View source) {
    this.target = target;

    target.rvNotificationsList = Utils.findRequiredViewAsType(source, R.id.rvNotificationsList, "field 'rvNotificationsList'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.rlEmptyData = Utils.findRequiredViewAsType(source, R.id.rlEmptyData, "field 'rlEmptyData'", RelativeLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.shimmerViewContainerPromotionNotification = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainerPromotionNotification, "field 'shimmerViewContainerPromotionNotification'", ShimmerFrameLayout.class);
    target.rlFullScreenLoadingLayoutTransparent = Utils.findRequiredViewAsType(source, R.id.rlFullScreenLoadingLayoutTransparent, "field 'rlFullScreenLoadingLayoutTransparent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionNotificationFragment target = this.target;
    // The target is cleared just below, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotificationsList = null;
    target.swipeContainer = null;
    target.rlEmptyData = null;
    target.tvEmptyTitle = null;
    target.shimmerViewContainerPromotionNotification = null;
    target.rlFullScreenLoadingLayoutTransparent = null;
  }
}
