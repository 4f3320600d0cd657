/*
 * Phone-number entry screen that decides whether the user signs up or signs in. The country picker
 * is fixed to the configured country. The typed number must pass the form validator and then the
 * picker's full-number check. If it does and the network is up, the number without a leading zero
 * and the picker's code go to PhoneLoginViewModel while a busy overlay shows. The response's
 * registered flag chooses OTP sign-up or the password screen. A global-layout listener tracks the
 * soft keyboard to swap parts of the layout, and a one-shot view-model event can also start the
 * same sign-in attempt.
 */
package com.dalrevel.feature.auth;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.Constants;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.auth.LoginViaPhoneResponseEvent;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.databinding.PhoneLoginBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.helper.FormValidator;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.structure.BaseActivity2;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.mena.customer.R;

public class SignInActivity extends BaseActivity2<PhoneLoginBinding, PhoneLoginViewModel>
        implements View.OnFocusChangeListener, View.OnClickListener, Constants {

    private FormValidator formValidator;

    /**
     * Starts from the "country_code" intent extra, or empty. Each submit overwrites it with the
     * picker's code, and that value is copied onto the login response.
     */
    private String countryCode = "";

    /**
     * The last keyboard state seen, so that the layout changes only when the state flips and not
     * on every layout pass.
     */
    private boolean keyboardVisible = false;

    @Override
    @NonNull
    protected Class<PhoneLoginViewModel> getViewModelClass() {
        return PhoneLoginViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so the inflated layout and strings use the
        // default language.
        AppUtils.setLocale(this, AppRepository.getDefaultLanguage());
        super.onCreate(savedInstanceState);

        formValidator = new FormValidator(this);
        readCountryCodeExtra();
        AnimationUtils2.slideInFromBottom(getBinding().llBottomLoginView, new OvershootInterpolator(), 800);
        getAnalytics().logBranchEvent(EventFactory.onboardingFirstStep());
        setupCountryPicker();
        setupListeners();
        registerKeyboardListener();
        observeGetStartedState();
    }

    private void readCountryCodeExtra() {
        // Both the extras bundle and the string are checked for null, so countryCode keeps its
        // empty default when the extra is absent.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("country_code") != null) {
            countryCode = getIntent().getExtras().getString("country_code");
        }
    }

    private void setupCountryPicker() {
        getBinding().ccpCountryCode.setOnCountryChangeListener(this::onCountryChanged);
        getBinding().ccpCountryCode.setPhoneNumberValidityChangeListener(isValidNumber -> {
            if (isValidNumber) {
                Log.i("CountryCodePicker", "Valid Number");
            } else {
                Log.i("CountryCodePicker", "Invalid Number");
            }
        });
        // Registering the number field lets the picker validate its text; validatePhoneInput
        // relies on this through isValidFullNumber.
        getBinding().ccpCountryCode.registerCarrierNumberEditText(getBinding().etMobileNumber);
        getBinding().ccpCountryCode.setNumberAutoFormattingEnabled(false);
        // The default and preferred country both come from AppConfig. With the arrow hidden and
        // the picker not clickable, the user cannot change the country from this view.
        getBinding().ccpCountryCode.setDefaultCountryUsingNameCode(AppConfig.getConfig().getCountryCode());
        getBinding().ccpCountryCode.setCountryPreference(AppConfig.getConfig().getCountryCode());
        getBinding().ccpCountryCode.showArrow(false);
        getBinding().ccpCountryCode.setCcpClickable(false);
    }

    private void setupListeners() {
        getBinding().tilMobileNumber.setOnFocusChangeListener(this);
        getBinding().btnSignIn.setOnClickListener(this);
        AppUtils.setClickListeners(this);

        getBinding().etMobileNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getBinding().tilMobileNumber.setError(null);
                // Clears the error, and restores the underline colour that validatePhoneInput
                // turns red on failure.
                getBinding().mobileNumberUnderline.setBackgroundColor(getResources().getColor(R.color.steel_grey));
            }
        });

        getBinding().etMobileNumber.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private void registerKeyboardListener() {
        final View rootView = getWindow().getDecorView();
        // The listener is added to the decor view's tree observer, so it runs on every global
        // layout pass of the window.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardVisibility(rootView));
    }

    private void checkKeyboardVisibility(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        // A gap above 15% of the root height counts as an open keyboard. Example: for a root
        // height of 2000 the threshold is 300. A visible bottom of 1200 gives 800, so the keyboard
        // is open; a bottom of 1950 gives 50, so it is closed.
        int keypadHeight = screenHeight - r.bottom;

        if (keypadHeight > screenHeight * 0.15) {
            if (!keyboardVisible) {
                keyboardVisible = true;
                updateKeyboardLayout(true);
            }
        } else if (keyboardVisible) {
            keyboardVisible = false;
            updateKeyboardLayout(false);
        }
    }

    private void observeGetStartedState() {
        // Navigation arrives wrapped in Event so a target is acted on once, even if the same value
        // is delivered again.
        getViewModel().navigationEvent.observe(this, navEvent -> handleGetStartedState(navEvent));
    }

    private void attemptSignIn() {
        // The keyboard opens on the number field before validation, so focus is where any error
        // appears.
        AppUtils.showSoftKeyboard(this, getBinding().etMobileNumber);
        if (validatePhoneInput()) {
            // activity is reassigned in onResume. The request starts first, then the button is
            // disabled and the overlay shown so a second submission cannot start.
            if (AppUtils.isNetworkAvailable(activity)) {
                submitPhoneNumber();
                getBinding().btnSignIn.setEnabled(false);
                getBinding().lottieLoading.setVisibility(View.VISIBLE);
                getBinding().layoutFullScreen.containerLayout.setVisibility(View.VISIBLE);
            } else {
                AppUtils.showErrorDialog(activity, getString(R.string.no_internet_try_again));
            }
        }
    }

    private void submitPhoneNumber() {
        String phoneNumber;

        countryCode = getBinding().ccpCountryCode.getSelectedCountryCodeWithPlus();
        // Only one leading zero is dropped. For example, "0501234567" is sent as "501234567", with
        // the picker's code (such as "+44") passed separately.
        char c = getBinding().etMobileNumber.getText().toString().charAt(0);
        phoneNumber = getBinding().etMobileNumber.getText().toString();

        if (c == '0') {
            phoneNumber = phoneNumber.substring(1);
        }
        // A final copy is needed because the lambda cannot capture phoneNumber, which may have
        // been reassigned.
        final String finalNumber = phoneNumber;
        getViewModel().loginViaPhone(phoneNumber, countryCode)
                .observe(this, result -> handlePhoneLoginResult(finalNumber, result));
    }

    private void handlePhoneLoginResult(String phoneNumber, Resource resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                LoginViaPhoneResponseEvent data = (LoginViaPhoneResponseEvent) resource.getData();
                // The response is given the country code and stripped number that were sent, so
                // navigation can forward them.
                data.setCountryCode(countryCode);
                data.setPhoneNumber(phoneNumber);
                handlePhoneLoginSuccess(data);
                break;
            case ERROR:
                // After handleError reports the failure, hideLoading turns the button and overlay
                // back so the user can try again.
                handleError(resource.getError(), true);
                hideLoading();
                break;
            default:
                break;
        }
    }

    public void handlePhoneLoginSuccess(@Nullable LoginViaPhoneResponseEvent response) {
        navigateAfterPhoneCheck(response.getRegistered(), response.getPhoneNumber(), response.getCountryCode());
    }

    private void navigateAfterPhoneCheck(@NonNull Integer registered, String phoneNumber, String countryCode) {
        getAnalytics().logBranchEvent(EventFactory.phoneEntered(registered, phoneNumber, countryCode));
        hideLoading();

        // Zero means the number is not registered, and the user goes to OTP sign-up; any other
        // value opens the password sign-in screen.
        if (registered == 0) {
            // Redirect to Signup
            Bundle b = new Bundle();
            b.putString("otp_method", "otp_sign_up");
            b.putString("phone_number", phoneNumber);
            b.putString("country_code", countryCode);
            openActivity(activity, OTPActivity.class, b, false);
            getAnalytics().logBranchEvent(EventFactory.otpInitiated("new_user"));
        } else {
            // Redirect to Signin with Password
            Bundle b = new Bundle();
            // "number" carries the text as typed, including any leading zero, while "phone_number"
            // holds the stripped number.
            b.putString("number", getBinding().etMobileNumber.getText().toString());
            b.putString("phone_number", phoneNumber);
            b.putString("country_code", countryCode);
            openActivity(activity, SignInPasswordActivity.class, b, false);
        }
    }

    private void hideLoading() {
        getBinding().btnSignIn.setEnabled(true);
        getBinding().layoutFullScreen.containerLayout.setVisibility(View.GONE);
        getBinding().lottieLoading.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when AppUtils.canClick() refuses. Only a view with id tvSignIn starts
        // a sign-in attempt; any other click is ignored.
        if (!AppUtils.canClick()) return;

        if (v.getId() == R.id.tvSignIn) attemptSignIn();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen through exitScreen; super.onBackPressed is not called.
        exitScreen();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.mobileNumber) {
            if (hasFocus) {
                // Gaining focus logs the phone-entry start each time and enables the input layout;
                // losing focus disables it.
                getAnalytics().logBranchEvent(EventFactory.phoneInitiated());
                getBinding().tilMobileNumber.setEnabled(true);
            } else {
                getBinding().tilMobileNumber.setEnabled(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    private void handleGetStartedState(Event navEvent) {
        // isHandled is checked first, then getContentIfNotHandled returns the target and marks the
        // event consumed.
        if (navEvent != null && !navEvent.isHandled()) {
            PhoneLoginViewModel.NavigationTarget target =
                    (PhoneLoginViewModel.NavigationTarget) navEvent.getContentIfNotHandled();
            switch (target) {
                // Only GET_STARTED is acted on, and it runs the same attempt as tapping sign in.
                case GET_STARTED:
                    attemptSignIn();
                    break;
                default:
                    break;
            }
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard's Done action clicks btnSignIn, so the keyboard and a tap share one
            // code path; other actions are left to the system.
            getBinding().btnSignIn.performClick();
            return true;
        }
        return false;
    }

    private void onCountryChanged() {
        getAnalytics().logBranchEvent(EventFactory.countryCodeTapped(true));
    }

    private void updateKeyboardLayout(boolean visible) {
        // With the keyboard open the picker underline is hidden and rlSignIn is shown; closing the
        // keyboard reverses both.
        getBinding().ccpUnderline.setVisibility(visible ? View.GONE : View.VISIBLE);
        getBinding().rlSignIn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private Boolean validatePhoneInput() {
        // Validation has two stages. The form validator sets its own error, and a number that
        // fails the picker's check gets phone_field_invalid. Both turn the underline red until the
        // text watcher resets it.
        if (!formValidator.validateMobileNumber(getBinding().etMobileNumber, getBinding().tilMobileNumber)) {
            getBinding().mobileNumberUnderline.setBackgroundColor(getResources().getColor(R.color.error_color));
            return false;
        } else if (!getBinding().ccpCountryCode.isValidFullNumber()) {
            getBinding().tilMobileNumber.setError(getString(R.string.phone_field_invalid));
            getBinding().mobileNumberUnderline.setBackgroundColor(getResources().getColor(R.color.error_color));
            return false;
        }
        return true;
    }

    private void exitScreen() {
        finish();
    }
}
