/*
 * Binds the OTP screen's four fields, error text, phone label and resend link by id into the
 * activity's fields, after the base class has made its own bindings. Each lookup also checks the
 * view's type. Unbind clears the fields and throws if it has already been called.
 */
package com.dalrevel.feature.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class OTPActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OTPActivity target;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etOTP1 = Utils.findRequiredViewAsType(source, R.id.etOTP1, "field 'etOTP1'", EditText.class);
    target.etOTP2 = Utils.findRequiredViewAsType(source, R.id.etOTP2, "field 'etOTP2'", EditText.class);
    target.etOTP3 = Utils.findRequiredViewAsType(source, R.id.etOTP3, "field 'etOTP3'", EditText.class);
    target.etOTP4 = Utils.findRequiredViewAsType(source, R.id.etOTP4, "field 'etOTP4'", EditText.class);
    target.tvErrorMessageView = Utils.findRequiredViewAsType(source, R.id.tvErrorMessageView, "field 'tvErrorMessageView'", TextView.class);
    target.otpNumber = Utils.findRequiredViewAsType(source, R.id.otpNumber, "field 'otpNumber'", TextView.class);
    target.tvResendOTP = Utils.findRequiredViewAsType(source, R.id.tvResendOTP, "field 'tvResendOTP'", TextView.class);
  }

  @Override
  public void unbind() {
    OTPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass fields are nulled first and the base bindings are released last, the reverse of
    // the order in which they were made.
    target.etOTP1 = null;
    target.etOTP2 = null;
    target.etOTP3 = null;
    target.etOTP4 = null;
    target.tvErrorMessageView = null;
    target.otpNumber = null;
    target.tvResendOTP = null;

    super.unbind();
  }
}
