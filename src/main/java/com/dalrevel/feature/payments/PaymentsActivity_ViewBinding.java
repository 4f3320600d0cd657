/*
 * Wires PaymentsActivity's list, refresh, empty-state and shimmer views into its fields, and sends
 * clicks on both add buttons to doAddPayment. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which drops clicks that come too soon after one already handled. Both
 * button views are kept so that unbind can remove their listeners. unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.dalrevel.feature.payments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

public class PaymentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentsActivity target;

  private View addPaymentView;

  private View addPaymentEmptyView;

  @UiThread
  public PaymentsActivity_ViewBinding(final PaymentsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has a different type,
    // so the layout must contain every one of these views.
    target.clCardList = Utils.findRequiredViewAsType(source, R.id.clCardList, "field 'clCardList'", ConstraintLayout.class);
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rvCardList, "field 'rvCardList'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.clEmptyPayment = Utils.findRequiredViewAsType(source, R.id.clEmptyPayment, "field 'clEmptyPayment'", ConstraintLayout.class);
    target.shimmerViewContainerPaymentCard = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainerPaymentCard, "field 'shimmerViewContainerPaymentCard'", ShimmerFrameLayout.class);
    // llAddPayment and llAddPaymentEmpty both call the same handler, so the list and empty states
    // share one add behaviour.
    view = Utils.findRequiredView(source, R.id.llAddPayment, "method 'doAddPayment'");
    addPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddPayment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddPaymentEmpty, "method 'doAddPayment'");
    addPaymentEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddPayment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCardList = null;
    target.rvCardList = null;
    target.swipeContainer = null;
    target.clEmptyPayment = null;
    target.shimmerViewContainerPaymentCard = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    addPaymentView.setOnClickListener(null);
    addPaymentView = null;
    addPaymentEmptyView.setOnClickListener(null);
    addPaymentEmptyView = null;

    super.unbind();
  }
}
