/*
 * Binds the change-picture view and the save button to ProfileActivity's setProfileImage and
 * onSaveClick through debouncing click listeners. It keeps both views so unbind can detach the
 * listeners.
 */
package com.dalrevel.feature.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileActivity target;

  private View changePictureView;

  private View saveButton;

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvChangePicture, "method 'setProfileImage'");
    changePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setProfileImage(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onSaveClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    changePictureView.setOnClickListener(null);
    changePictureView = null;
    saveButton.setOnClickListener(null);
    saveButton = null;

    super.unbind();
  }
}
