/*
 * Connects SuccessRedeemRewardDialogFragment's annotated fields and click methods to the views of
 * its inflated layout, and undoes that in unbind. Both taps go through DebouncingOnClickListener
 * instances, which pass them on to onPrimaryClick and onCloseClick. The two clickable views are
 * kept in fields so unbind can remove their listeners, and unbind may run only once per instance.
 */
package com.dalrevel.feature.wallet.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mena.customer.R;

public class SuccessRedeemRewardDialogFragment_ViewBinding implements Unbinder {
  private SuccessRedeemRewardDialogFragment target;

  private View primaryButtonView;

  private View closeButtonView;

  @UiThread
  public SuccessRedeemRewardDialogFragment_ViewBinding(SuccessRedeemRewardDialogFragment target,
      View source) {
    this.target = target;
    // A missing id or a view of the wrong type throws here, and the quoted text names the field in
    // that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvRedeemAmount, "field 'tvAmount'", TextView.class);
    // The done button is looked up once and used both for the btnDone field and for the
    // onPrimaryClick listener.
    View view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onPrimaryClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessRedeemRewardDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail with IllegalStateException.
    this.target = null;

    target.tvTime = null;
    target.tvAmount = null;
    target.btnDone = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
