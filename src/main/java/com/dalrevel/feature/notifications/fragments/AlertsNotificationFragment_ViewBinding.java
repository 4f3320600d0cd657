/*
 * Binds the five view fields of AlertsNotificationFragment from the fragment's inflated view and
 * clears them on unbind. It implements Unbinder directly, with no parent binding, and registers no
 * listeners, so unbind only nulls fields.
 */
package com.dalrevel.feature.notifications.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

public class AlertsNotificationFragment_ViewBinding implements Unbinder {
  private AlertsNotificationFragment target;

  @UiThread
  public AlertsNotificationFragment_ViewBinding(AlertsNotificationFragment target, View source) {
    // Holding target lets unbind reach the fragment's fields and detect a repeated call.
    this.target = target;

    // Each lookup fails with an error naming the field when the layout lacks that id or the view
    // has another type.
    target.rvNotificationsList = Utils.findRequiredViewAsType(source, R.id.rvNotificationsList, "field 'rvNotificationsList'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.rlEmptyData = Utils.findRequiredViewAsType(source, R.id.rlEmptyData, "field 'rlEmptyData'", RelativeLayout.class);
    target.shimmerViewContainerNotification = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainerNotification, "field 'shimmerViewContainerNotification'", ShimmerFrameLayout.class);
    target.rlFullScreenLoadingLayoutTransparent = Utils.findRequiredViewAsType(source, R.id.rlFullScreenLoadingLayoutTransparent, "field 'rlFullScreenLoadingLayoutTransparent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertsNotificationFragment target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotificationsList = null;
    target.swipeContainer = null;
    target.rlEmptyData = null;
    target.shimmerViewContainerNotification = null;
    target.rlFullScreenLoadingLayoutTransparent = null;
  }
}
