/*
 * Gives direct access to the profile form's views. They are handed in once through the protected
 * constructor and then fixed in final fields. There is no view model field and no inflate helper
 * here, so a subclass supplies both inflation and any data binding.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the profile layout: the save button, the avatar with its initials, the email, first-name
 * and last-name fields with their input layouts, and the mobile number.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * The three text fields are numbered rather than named. Which profile value each one holds
   * depends only on the view passed at its position in the constructor.
   */
  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final TextInputEditText thirdEditText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * A TextInputLayout wraps an edit text and shows its hint and error message, so validation
   * errors are set on these layouts, not on the edit texts.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextView tvChangePicture;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvMobileHeader;

  protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextInputEditText firstEditText, TextInputEditText secondEditText,
      TextInputEditText thirdEditText, CircleImageView avatarImage, RelativeLayout headerLayout,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout, TextView tvChangePicture, TextView titleText,
      TextView subtitleText, TextView tvMobileHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.tvChangePicture = tvChangePicture;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvMobileHeader = tvMobileHeader;
  }
}
