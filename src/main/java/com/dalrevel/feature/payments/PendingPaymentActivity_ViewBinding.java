/*
 * ButterKnife binding for PendingPaymentActivity: the constructor finds each required view in the
 * source view, assigns it to the activity's field, and attaches DebouncingOnClickListeners that
 * forward taps to the activity's five click handlers. unbind undoes this by clearing the fields
 * and listeners, and a second call throws.
 */
package com.dalrevel.feature.payments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class PendingPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null there to mark the bindings as
   * cleared.
   */
  private PendingPaymentActivity target;

  /**
   * Views that carry click listeners are held here so unbind can remove those listeners.
   */
  private View rlConfirmPurchaseView;

  private View btnAddPaymentMethodView;

  private View rlPaymentCardView;

  private View tvHSCRequirementView;

  private View ivChatView;

  @UiThread
  public PendingPaymentActivity_ViewBinding(PendingPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from the
    // layout.
    target.tvCancelledOrderReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvCancelledOrderReasonTitle, "field 'tvCancelledOrderReasonTitle'", TextView.class);
    target.tvCancelledOrderReason = Utils.findRequiredViewAsType(source, R.id.tvCancelledOrderReason, "field 'tvCancelledOrderReason'", TextView.class);
    target.ivChangeCardDropDown = Utils.findRequiredViewAsType(source, R.id.ivChangeCardDropDown, "field 'ivChangeCardDropDown'", AppCompatImageView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.ivCardIcon, "field 'ivCardIcon'", AppCompatImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rlConfirmPurchase, "field 'rlConfirmPurchase' and method 'payPendingAmount'");
    target.rlConfirmPurchase = Utils.castView(view, R.id.rlConfirmPurchase, "field 'rlConfirmPurchase'", ConstraintLayout.class);
    rlConfirmPurchaseView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls payPendingAmount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payPendingAmount(v);
      }
    });
    target.clPurchaseParentLayout = Utils.findRequiredViewAsType(source, R.id.clPurchaseParentLayout, "field 'clPurchaseParentLayout'", ConstraintLayout.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvFinalPriceCurrency = Utils.findRequiredViewAsType(source, R.id.tvfinalPriceCurrency, "field 'tvFinalPriceCurrency'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tvFinalPrice, "field 'tvFinalPrice'", TextView.class);
    target.tvTotalCurrency = Utils.findRequiredViewAsType(source, R.id.tvTotalCurrency, "field 'tvTotalCurrency'", TextView.class);
    target.pendingAmountMessage = Utils.findRequiredViewAsType(source, R.id.pendingAmountMessage, "field 'pendingAmountMessage'", RelativeLayout.class);
    target.clPaymentCheckoutFooter = Utils.findRequiredViewAsType(source, R.id.clPaymentCheckoutFooter, "field 'clPaymentCheckoutFooter'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddPaymentMethod, "field 'btnAddPaymentMethod' and method 'addPaymentMethod'");
    target.btnAddPaymentMethod = Utils.castView(view, R.id.btnAddPaymentMethod, "field 'btnAddPaymentMethod'", Button.class);
    btnAddPaymentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPaymentMethod(v);
      }
    });
    // This view and the two after it only receive clicks; the activity has no fields for them, so
    // they are kept only in this class.
    view = Utils.findRequiredView(source, R.id.rlPaymentCardView, "method 'showPaymentCardList'");
    rlPaymentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPaymentCardList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHSCRequirement, "method 'invokeHAS'");
    tvHSCRequirementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invokeHAS(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "method 'openCustomerCareChat'");
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCustomerCareChat(v);
      }
    });
  }

  /**
   * The target is nulled before anything else, so a repeated call fails at the check above instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    PendingPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelledOrderReasonTitle = null;
    target.tvCancelledOrderReason = null;
    target.ivChangeCardDropDown = null;
    target.ivCardIcon = null;
    target.tvCardNumber = null;
    target.tvOrderId = null;
    target.rlConfirmPurchase = null;
    target.clPurchaseParentLayout = null;
    target.btnDone = null;
    target.tvTotal = null;
    target.tvFinalPriceCurrency = null;
    target.tvFinalPrice = null;
    target.tvTotalCurrency = null;
    target.pendingAmountMessage = null;
    target.clPaymentCheckoutFooter = null;
    target.btnAddPaymentMethod = null;

    // Removing each listener drops the anonymous listener objects that hold the activity, before
    // the view references themselves are released.
    rlConfirmPurchaseView.setOnClickListener(null);
    rlConfirmPurchaseView = null;
    btnAddPaymentMethodView.setOnClickListener(null);
    btnAddPaymentMethodView = null;
    rlPaymentCardView.setOnClickListener(null);
    rlPaymentCardView = null;
    tvHSCRequirementView.setOnClickListener(null);
    tvHSCRequirementView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;

    // Runs last so the base class clears its own bindings after this subclass has cleared its own.
    super.unbind();
  }
}
