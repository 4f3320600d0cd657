/*
 * Declares typed references to the phone login screen's views, including the country code picker,
 * the mobile number input and its layout, the sign-in button, the loading animation and an
 * included full-screen layout exposed as its own binding, plus the bindable login view model.
 * PhoneLoginBindingImpl casts the mapped views into the protected constructor and writes
 * mLoginViewModel from its setViewModel.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.auth.PhoneLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Base for the phone login layout. The constructor also receives ivLogo, tvWelcomeMessage and
 * tvCacheCleared, but these are not exposed as fields.
 */
public abstract class PhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccpCountryCode;

  @NonNull
  public final View ccpUnderline;

  /**
   * The included layout is held as its binding, so its own views are reached through
   * layoutFullScreen rather than through fields here.
   */
  @NonNull
  public final RelativeLayoutBinding layoutFullScreen;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View iOnboardingContent;

  @NonNull
  public final LinearLayout llBottomLoginView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final View mobileNumberUnderline;

  @NonNull
  public final ConstraintLayout rlSignInViewWithLoading;

  @NonNull
  public final RelativeLayout rlSignIn;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final View viewTouchArea;

  @Bindable
  protected PhoneLoginViewModel mLoginViewModel;

  protected PhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccpCountryCode, View ccpUnderline, RelativeLayoutBinding layoutFullScreen,
      View iOnboardingContent, AppCompatImageView ivLogo, LinearLayout llBottomLoginView,
      LottieAnimationView lottieLoading, TextInputLayout tilMobileNumber,
      TextInputEditText etMobileNumber, View mobileNumberUnderline,
      ConstraintLayout rlSignInViewWithLoading, RelativeLayout rlSignIn, TextView tvWelcomeMessage,
      TextView tvCacheCleared, Button btnSignIn, View viewTouchArea) {
    // PhoneLoginBindingImpl passes 1 here, the one local field slot that observes
    // layoutFullScreen.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccpCountryCode = ccpCountryCode;
    this.ccpUnderline = ccpUnderline;
    this.layoutFullScreen = layoutFullScreen;
    this.iOnboardingContent = iOnboardingContent;
    this.llBottomLoginView = llBottomLoginView;
    this.lottieLoading = lottieLoading;
    this.tilMobileNumber = tilMobileNumber;
    this.etMobileNumber = etMobileNumber;
    this.mobileNumberUnderline = mobileNumberUnderline;
    this.rlSignInViewWithLoading = rlSignInViewWithLoading;
    this.rlSignIn = rlSignIn;
    this.btnSignIn = btnSignIn;
    this.viewTouchArea = viewTouchArea;
  }
}
