/*
 * Wires the sheet's yes, no and close views to the fragment's three click handlers, and removes
 * that wiring on unbind. The constructor must run on the UI thread over a layout that holds all
 * three ids. Unbind may be called only once, because a cleared target makes a second call throw.
 */
package com.dalrevel.feature.auth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mena.customer.R;

public class AddReferralDialogFragment_ViewBinding implements Unbinder {
  private AddReferralDialogFragment target;

  private View btnYesView;

  private View btnNoView;

  private View ivCloseView;

  @UiThread
  public AddReferralDialogFragment_ViewBinding(final AddReferralDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that findRequiredView throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onYesClick'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onNoClick'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Listeners are removed as well as references, so the views no longer point back to the
    // fragment after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
