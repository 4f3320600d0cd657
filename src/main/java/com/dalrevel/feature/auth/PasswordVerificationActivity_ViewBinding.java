/*
 * Connects the password screen's text field and its layout to the activity, and routes the back
 * icon and verify button to goBack and update. Both click listeners are ButterKnife debouncing
 * listeners, which ignore further clicks until the pending one has been handled. Unbind clears the
 * fields and listeners, then the base bindings, and throws if called a second time.
 */
package com.dalrevel.feature.auth;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

public class PasswordVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordVerificationActivity activity;

  private View ivBackView;

  private View btnVerifyView;

  @UiThread
  public PasswordVerificationActivity_ViewBinding(final PasswordVerificationActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    // Each field lookup also checks the view's type, so a layout view of another class fails here
    // and not on first use.
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    activity.etPasswordLayout = Utils.findRequiredViewAsType(source, R.id.et_password_layout, "field 'etPasswordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'update'");
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed as update's argument.
        activity.update(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordVerificationActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.etPassword = null;
    activity.etPasswordLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;

    super.unbind();
  }
}
