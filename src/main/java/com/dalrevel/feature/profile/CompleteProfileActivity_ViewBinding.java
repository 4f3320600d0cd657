/*
 * Binds CompleteProfileActivity's views in ButterKnife style. The constructor looks up the two
 * input layouts and two text fields by id into the activity's fields, and wires the confirm button
 * to doUpdateProfile. unbind reverses this and then lets the base class clear its own bindings.
 */
package com.dalrevel.feature.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

public class CompleteProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompleteProfileActivity target;

  private View viewBtnConfirm;

  @UiThread
  public CompleteProfileActivity_ViewBinding(CompleteProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", TextInputEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'doUpdateProfile'");
    viewBtnConfirm = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap triggers
    // doUpdateProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdateProfile();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteProfileActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilName = null;
    target.edtName = null;
    target.tilEmail = null;
    target.edtEmail = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    super.unbind();
  }
}
