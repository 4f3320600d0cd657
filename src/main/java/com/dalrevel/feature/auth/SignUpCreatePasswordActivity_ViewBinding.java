/*
 * Connects the layout of the create-password sign-up screen to SignUpCreatePasswordActivity. The
 * constructor looks up each required view by id, casts it and stores it in the activity's fields.
 * It also attaches click listeners that forward the remove-referral, show-referral and sign-up
 * taps to the activity's methods. unbind reverses all of this and may run only once per binding.
 */
package com.dalrevel.feature.auth;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

public class SignUpCreatePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private SignUpCreatePasswordActivity target;

  /**
   * Each of the three clickable views is kept here, separately from the activity's typed field, so
   * unbind can detach its listener after the activity field has been nulled.
   */
  private View removeReferralView;

  private View showReferralView;

  private View signUpButtonView;

  @UiThread
  public SignUpCreatePasswordActivity_ViewBinding(SignUpCreatePasswordActivity target, View view) {
    super(target, view);
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // from the layout or the view has the wrong type, so every view listed here must exist in the
    // layout.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tilPassword = Utils.findRequiredViewAsType(view, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(view, R.id.edtPassword, "field 'edtPassword'", TextInputEditText.class);
    target.rlReferralView = Utils.findRequiredViewAsType(view, R.id.rlReferralView, "field 'rlReferralView'", RelativeLayout.class);
    target.tilReferral = Utils.findRequiredViewAsType(view, R.id.tilReferral, "field 'tilReferral'", TextInputLayout.class);
    target.edtReferral = Utils.findRequiredViewAsType(view, R.id.edtReferral, "field 'edtReferral'", TextInputEditText.class);
    // The clickable views are found as plain Views first and then cast. The untyped reference is
    // what receives the listener and is stored for unbind; the description string names both the
    // field and the method for the error message.
    View removeReferralCodeView = Utils.findRequiredView(view, R.id.tvRemoveReferralCode, "field 'tvRemoveReferralCode' and method 'doRemoveReferralView'");
    target.tvRemoveReferralCode = Utils.castView(removeReferralCodeView, R.id.tvRemoveReferralCode, "field 'tvRemoveReferralCode'", TextView.class);
    removeReferralView = removeReferralCodeView;
    // ButterKnife's debouncing listener collapses taps in quick succession, so one burst of taps
    // calls doRemoveReferralView once.
    removeReferralCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRemoveReferralView();
      }
    });
    View haveReferralCodeView = Utils.findRequiredView(view, R.id.tvHaveAReferralCode, "field 'tvHaveAReferralCode' and method 'doShowReferralCodeView'");
    target.tvHaveAReferralCode = Utils.castView(haveReferralCodeView, R.id.tvHaveAReferralCode, "field 'tvHaveAReferralCode'", TextView.class);
    showReferralView = haveReferralCodeView;
    haveReferralCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowReferralCodeView();
      }
    });
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    View signUpView = Utils.findRequiredView(view, R.id.btnSignUp, "field 'btnSignUp' and method 'doSignUp'");
    target.btnSignUp = Utils.castView(signUpView, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    signUpButtonView = signUpView;
    signUpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSignUp();
      }
    });
    target.lottieLoading = Utils.findRequiredViewAsType(view, R.id.lottieLoading, "field 'lottieLoading'", LottieAnimationView.class);
    target.rlFullScreenLoadingLayoutTransparent = Utils.findRequiredViewAsType(view, R.id.rlFullScreenLoadingLayoutTransparent, "field 'rlFullScreenLoadingLayoutTransparent'", RelativeLayout.class);
  }

  /**
   * Must be called at most once per binding. A second call finds target already null and throws
   * instead of clearing views twice.
   */
  @Override
  public void unbind() {
    SignUpCreatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so even if a later step throws, the binding still counts as
    // cleared.
    this.target = null;

    target.toolbar = null;
    target.tilPassword = null;
    target.edtPassword = null;
    target.rlReferralView = null;
    target.tilReferral = null;
    target.edtReferral = null;
    target.tvRemoveReferralCode = null;
    target.tvHaveAReferralCode = null;
    target.tvPrivacyPolicy = null;
    target.btnSignUp = null;
    target.lottieLoading = null;
    target.rlFullScreenLoadingLayoutTransparent = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable after unbinding.
    removeReferralView.setOnClickListener(null);
    removeReferralView = null;
    showReferralView.setOnClickListener(null);
    showReferralView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
