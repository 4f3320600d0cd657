/*
 * Connects ResetForgotPasswordActivity's annotated fields to views inside a given root view and
 * routes reset-button clicks to doSignUp. The constructor first lets the base class bind its own
 * fields. It then looks up each view by id, failing with the quoted field name if a view is
 * missing or of the wrong type. unbind reverses this once, nulling the fields and removing the
 * click listener.
 */
package com.dalrevel.feature.auth;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

public class ResetForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ResetForgotPasswordActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View btnResetPasswordView;

  @UiThread
  public ResetForgotPasswordActivity_ViewBinding(final ResetForgotPasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", TextInputEditText.class);
    // The button is found and cast in two steps because the same view serves both the field and
    // the click handler, which the error text names.
    view = Utils.findRequiredView(source, R.id.btnResetPassword, "field 'btnResetPassword' and method 'doSignUp'");
    target.btnResetPassword = Utils.castView(view, R.id.btnResetPassword, "field 'btnResetPassword'", Button.class);
    btnResetPasswordView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted reset runs,
    // so a quick double tap reaches doSignUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doSignUp(clickedView);
      }
    });
    target.lottieLoading = Utils.findRequiredViewAsType(source, R.id.lottieLoading, "field 'lottieLoading'", LottieAnimationView.class);
    target.rlFullScreenLoadingLayoutTransparent = Utils.findRequiredViewAsType(source, R.id.rlFullScreenLoadingLayoutTransparent, "field 'rlFullScreenLoadingLayoutTransparent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResetForgotPasswordActivity target = this.target;
    // A second unbind fails here instead of silently nulling an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tilPassword = null;
    target.edtPassword = null;
    target.btnResetPassword = null;
    target.lottieLoading = null;
    target.rlFullScreenLoadingLayoutTransparent = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    btnResetPasswordView.setOnClickListener(null);
    btnResetPasswordView = null;

    // The base class clears its own bindings last, mirroring the constructor, which bound them
    // first.
    super.unbind();
  }
}
