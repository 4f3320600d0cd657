/*
 * Screen where the user types a one-time code split across four single-character fields, for
 * either sign-up or password recovery as chosen by the otp_method extra. Focus moves forward as
 * characters arrive and back on delete, and a character in the last field sends the joined code to
 * the AuthRepository call for that flow. Each request is observed as LiveData whose LOADING,
 * SUCCESS and ERROR states drive a shared loading dialog. A verified code stores the temporary
 * session token and opens the next screen, a failure clears the fields and shows the message, and
 * a 30-second countdown gates the resend link and restarts after each successful resend.
 */
package com.dalrevel.feature.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.common.AppSettings;
import app.common.Constants;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.auth.GetForgotPasswordOTPRequestEvent;
import app.models.auth.ResendOTPRequestEvent;
import app.models.auth.VerifyOTPForgotPasswordRequestEvent;
import app.models.auth.VerifyOTPRequestEvent;
import app.models.userdata.OTPUserData;
import app.repo.AuthRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrevel.dialog.AlertDialogHelper;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseActivity;
import com.mena.customer.R;

import java.util.Locale;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

public class OTPActivity extends BaseActivity implements View.OnClickListener, Constants {

    @BindView(R.id.etOTP1)
    EditText etOTP1;

    @BindView(R.id.etOTP2)
    EditText etOTP2;

    @BindView(R.id.etOTP3)
    EditText etOTP3;

    @BindView(R.id.etOTP4)
    EditText etOTP4;

    @BindView(R.id.tvErrorMessageView)
    TextView tvErrorMessageView;

    @BindView(R.id.otpNumber)
    TextView otpNumber;

    @BindView(R.id.tvResendOTP)
    TextView tvResendOTP;

    /**
     * Read from the launching intent in onCreate and sent unchanged with every request.
     */
    private String phoneNumber, countryCode;
    private CountDownTimer resendTimer;
    /**
     * Only otp_sign_up and otp_forgot_password are matched here; the value picks the repository
     * calls and the flow tag on analytics events. Any other value makes verify and resend do
     * nothing.
     */
    private String otpMethod;
    private Unbinder unbinder;

    /**
     * Koin resolves the repository on the first getValue() call, not when the activity is built.
     */
    private Lazy<AuthRepository> authRepository = KoinJavaComponent.inject(AuthRepository.class);
    private Boolean isProcessing = false;

    /**
     * True from start() until onFinish; onDestroy reads it to decide whether to cancel the
     * countdown.
     */
    private boolean timerRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        activity = this;
        unbinder = ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(v -> onToolbarBack(v));
        otpMethod = getIntent().getStringExtra("otp_method");
        phoneNumber = getIntent().getStringExtra("phone_number");
        countryCode = getIntent().getStringExtra("country_code");
        showOtpInfo();
        setupOtpInputs();
        // Password recovery asks the server for a code on arrival and starts the countdown only
        // when that request succeeds; any other method just starts the countdown here.
        if (otpMethod.equalsIgnoreCase("otp_forgot_password")) {
            requestForgotPasswordOtp();
        } else {
            startResendTimer();
        }
    }

    private void onToolbarBack(View v) {
        onBackPressed();
    }

    private void requestForgotPasswordOtp() {
        GetForgotPasswordOTPRequestEvent requestEvent = new GetForgotPasswordOTPRequestEvent(phoneNumber, countryCode);
        // Observed with this activity as lifecycle owner, so results are delivered only while the
        // screen is active and stop once it is destroyed.
        authRepository.getValue().getForgotPasswordOtp(requestEvent).observe(this, r -> handleForgotPasswordOtpResult(r));
    }

    /**
     * Shared by the request on arrival and the resend link for recovery. LOADING shows the loading
     * dialog; SUCCESS dismisses it and resets the screen for the new code; ERROR dismisses it,
     * passes the error to handleError and logs a failed resend tagged forgot_password.
     */
    private void handleForgotPasswordOtpResult(Resource result) {

        switch (result.getStatus()) {
            case SUCCESS: {
                LoadingDialog.dismiss();
                onOtpResentForgot();
                break;
            }
            case LOADING: {
                LoadingDialog.show(this);
                break;
            }
            case ERROR: {
                LoadingDialog.dismiss();
                handleError(result.getError(), Boolean.TRUE);
                getAnalytics().logBranchEvent(EventFactory.otpResend(false, result.getError().getMessage(), "forgot_password"));
                break;
            }
        }
    }

    /**
     * Same three-state handling for the sign-up resend, except that the success path also logs a
     * successful resend through onOtpResentNewUser. The recovery path logs only failures.
     */
    private void handleNewUserOtpResult(Resource result) {

        switch (result.getStatus()) {
            case SUCCESS: {
                LoadingDialog.dismiss();
                onOtpResentNewUser();
                break;
            }
            case LOADING: {
                LoadingDialog.show(this);
                break;
            }
            case ERROR: {
                LoadingDialog.dismiss();
                handleError(result.getError(), Boolean.TRUE);
                getAnalytics().logBranchEvent(EventFactory.otpResend(false, result.getError().getMessage(), "new_user"));
                break;
            }
        }
    }

    /**
     * Puts focus in the first field and raises the keyboard so the user can type again at once.
     */
    private void focusFirstOtpField() {
        etOTP1.requestFocus();
        AppUtils.showSoftKeyboard(this, etOTP1);
    }

    /**
     * Used only for verification failures: the typed characters are wiped, the message appears in
     * the inline error view, and a failed entry is logged with the flow tag taken from otpMethod.
     */
    private void showError(Throwable e) {
        clearOtpFields();
        tvErrorMessageView.setVisibility(View.VISIBLE);
        tvErrorMessageView.setText(e.getMessage());
        getAnalytics().logBranchEvent(EventFactory.otpEntered(false, e.getMessage(), otpMethod.equalsIgnoreCase("otp_forgot_password") ? "forgot_password" : "new_user"));
    }

    private void resendSignUpOtp() {
        ResendOTPRequestEvent requestEvent = new ResendOTPRequestEvent(phoneNumber, countryCode);
        authRepository.getValue().resendOtp(requestEvent).observe(this, r -> handleNewUserOtpResult(r));
    }

    /**
     * Setting the fields to empty fires each text watcher with length 0, which they ignore, so
     * clearing neither moves focus nor starts verification. Focus is requested at once, then again
     * 100 ms later together with the soft keyboard.
     */
    private void clearOtpFields() {
        AppUtils.setTextToAll("", etOTP1, etOTP2, etOTP3, etOTP4);
        new Handler().postDelayed(() -> focusFirstOtpField(), 100);
        etOTP1.requestFocus();
    }

    /**
     * Disables the resend link and counts down 30 000 ms in 1 000 ms ticks, writing the time left
     * into the link text. For example, 5 400 ms left gives 0 minutes and 5 seconds, shown as
     * 00:05. onFinish enables the link again and restores its plain label.
     */
    private void startResendTimer() {

        this.tvResendOTP.setEnabled(false);
        resendTimer = new CountDownTimer(30 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (activity != null) {
                    // Minutes and seconds are computed from the remaining time, so 29000 ms
                    // shows as 00:29 in any time zone.
                    tvResendOTP.setText(String.format(getString(R.string.resend_otp_in), String.format(Locale.ENGLISH, "%02d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60)));
                }
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                if (activity != null) {
                    tvResendOTP.setEnabled(true);
                    tvResendOTP.setText(getText(R.string.resend_otp));
                }
            }
        };
        this.resendTimer.start();
        timerRunning = true;
    }

    private void showOtpInfo() {
        // Country code and number are joined with no separator, so the two extras appear as one
        // unbroken string.
        otpNumber.setText(String.format("%s%s", countryCode, phoneNumber));
        // Only the resend link is routed to this activity's onClick.
        AppUtils.setClickListeners(this, this.findViewById(R.id.tvResendOTP));
    }

    private void setupOtpInputs() {
        // Each watcher holds the next field to focus. The last field has none and starts
        // verification instead.
        etOTP1.addTextChangedListener(new OTPActivity.OtpTextWatcher(etOTP1, etOTP2));
        etOTP2.addTextChangedListener(new OTPActivity.OtpTextWatcher(etOTP2, etOTP3));
        etOTP3.addTextChangedListener(new OTPActivity.OtpTextWatcher(etOTP3, etOTP4));
        etOTP4.addTextChangedListener(new OTPActivity.OtpTextWatcher(etOTP4, null));
        // Each key listener holds the previous field to return to on delete. The first field gets
        // null, and its listener never reads it because of the id check.
        etOTP1.setOnKeyListener(new OTPActivity.OtpKeyListener(etOTP1, null));
        etOTP2.setOnKeyListener(new OTPActivity.OtpKeyListener(etOTP2, etOTP1));
        etOTP3.setOnKeyListener(new OTPActivity.OtpKeyListener(etOTP3, etOTP2));
        etOTP4.setOnKeyListener(new OTPActivity.OtpKeyListener(etOTP4, etOTP3));
        // Returning true consumes the keyboard's done action so its default handling does not run;
        // any other action is left to the system. The same rule is set on all four fields.
        etOTP1.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return true;
            }
            return false;
        });
        etOTP2.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return true;
            }
            return false;
        });
        etOTP3.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return true;
            }
            return false;
        });
        etOTP4.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return true;
            }
            return false;
        });
    }

    /**
     * Checks connectivity before sending. The two method checks are separate ifs, so one runs for
     * each known method and none runs for any other value.
     */
    private void verifyOtp() {
        if (AppUtils.isNetworkAvailable(activity)) {
            if (this.otpMethod.equalsIgnoreCase("otp_sign_up")) {
                verifySignUpOtp();
            }
            if (this.otpMethod.equalsIgnoreCase("otp_forgot_password")) {
                verifyForgotPasswordOtp();
            }
        } else {
            AppUtils.showErrorDialog(this, this.getString(R.string.no_internet_try_again));
        }
    }

    private void verifySignUpOtp() {
        // The code is the four field texts joined in order, so 1, 2, 3 and 4 give 1234; an empty
        // field simply makes the string shorter.
        String otp = etOTP1.getText().toString() + etOTP2.getText().toString() + etOTP3.getText().toString() + etOTP4.getText().toString();
        VerifyOTPRequestEvent verifyOTPRequestEvent = new VerifyOTPRequestEvent(otp, phoneNumber, countryCode);
        this.authRepository.getValue().verifyOtp(verifyOTPRequestEvent).observe(this, r -> handleSignUpVerifyResult(r));
    }

    /**
     * Builds the code the same way as the sign-up path and sends it to the password-recovery
     * verification call.
     */
    private void verifyForgotPasswordOtp() {
        String otp = etOTP1.getText().toString() + etOTP2.getText().toString() + etOTP3.getText().toString() + etOTP4.getText().toString();
        VerifyOTPForgotPasswordRequestEvent verifyOTPRequestEvent = new VerifyOTPForgotPasswordRequestEvent(otp, phoneNumber, countryCode);
        this.authRepository.getValue().verifyForgotPasswordOtp(verifyOTPRequestEvent).observe(this, r -> handleForgotVerifyResult(r));
    }

    /**
     * On SUCCESS the payload is cast to OTPUserData, so the verify call must deliver that type.
     */
    private void handleSignUpVerifyResult(Resource result) {

        switch (result.getStatus()) {
            case SUCCESS: {
                LoadingDialog.dismiss();
                onSignUpOtpVerified((OTPUserData) result.getData());
                break;
            }
            case LOADING: {
                LoadingDialog.show(this);
                break;
            }
            case ERROR: {
                LoadingDialog.dismiss();
                // reportError runs first, then the fields are cleared and the message is shown.
                reportError(result.getError());
                showError(result.getError());
                break;
            }
        }
    }

    /**
     * Works like the sign-up handler but continues to the password-reset screen on success.
     */
    private void handleForgotVerifyResult(Resource result) {

        switch (result.getStatus()) {
            case SUCCESS: {
                LoadingDialog.dismiss();
                onForgotOtpVerified((OTPUserData) result.getData());
                break;
            }
            case LOADING: {
                LoadingDialog.show(this);
                break;
            }
            case ERROR: {
                LoadingDialog.dismiss();
                reportError(result.getError());
                showError(result.getError());
                break;
            }
        }
    }

    /**
     * After a recovery code is sent, hides the inline error, clears the fields and starts a new
     * countdown.
     */
    public void onOtpResentForgot() {
        tvErrorMessageView.setVisibility(View.INVISIBLE);
        clearOtpFields();
        startResendTimer();
    }

    /**
     * Stores the temporary session token first, then passes the phone number and country code to
     * the reset screen in a Bundle. Only the recovery method moves on; any other method clears the
     * fields and shows the error view.
     */
    public void onForgotOtpVerified(OTPUserData data) {
        AppSettings.saveTempAccessToken(activity, data.getTemporarySessionToken());
        getAnalytics().logBranchEvent(EventFactory.otpEntered(true, "", "forgot_password"));
        if (otpMethod.equalsIgnoreCase("otp_forgot_password")) {
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", phoneNumber);
            bundle.putString("country_code", countryCode);
            openActivity(activity, ResetForgotPasswordActivity.class, bundle, true);
        } else {
            clearOtpFields();
            tvErrorMessageView.setVisibility(View.VISIBLE);
        }
    }

    public void onOtpResentNewUser() {
        tvErrorMessageView.setVisibility(View.INVISIBLE);
        clearOtpFields();
        startResendTimer();
        getAnalytics().logBranchEvent(EventFactory.otpResend(true, "", "new_user"));
    }

    /**
     * Stores the temporary token; for the sign-up method it then opens password creation with the
     * phone details and finishes this screen. The success event is logged in every case.
     */
    public void onSignUpOtpVerified(OTPUserData data) {
        AppSettings.saveTempAccessToken(activity, data.getTemporarySessionToken());

        if (otpMethod.equalsIgnoreCase("otp_sign_up")) {
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", phoneNumber);
            bundle.putString("country_code", countryCode);
            openActivity(activity, SignUpCreatePasswordActivity.class, bundle, true);
            finish();
        }
        getAnalytics().logBranchEvent(EventFactory.otpEntered(true, "", "new_user"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbinder.unbind();

        try {
            // The countdown is cancelled only while it runs; after onFinish there is nothing to
            // cancel.
            if (timerRunning) {
                resendTimer.cancel();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only while isProcessing is false.
        if (!isProcessing) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * A click first passes the shared canClick gate, then a connectivity check that shows an OK
     * dialog instead of sending. After that, resend calls the request for the current method.
     */
    @Override
    public void onClick(View v) {
        if (!AppUtils.canClick()) {
            return;
        }

        if (!AppUtils.isNetworkAvailable(activity)) {
            AlertDialogHelper.AlertHelperBuilder alertHelperBuilder = new AlertDialogHelper.AlertHelperBuilder(activity);
            alertHelperBuilder.setMessage(getString(R.string.no_internet_try_again));
            alertHelperBuilder.setPositiveButtonRes(R.string.ok_text);
            alertHelperBuilder.build().show();
            return;
        }
        switch (v.getId()) {

            case R.id.tvResendOTP: {
                if (this.otpMethod.equalsIgnoreCase("otp_sign_up")) {
                    resendSignUpOtp();
                }
                if (this.otpMethod.equalsIgnoreCase("otp_forgot_password")) {
                    requestForgotPasswordOtp();
                }
                break;
            }
        }
    }

    /**
     * Handles delete in an empty field: the previous field is cleared and focused, and the key is
     * consumed. For example, with 1 and 2 typed and the empty third field focused, delete clears
     * the 2 and moves focus to the second field. Key-up events and other keys pass through.
     */
    public final class OtpKeyListener implements View.OnKeyListener {
        private final EditText currentEditText;
        private final EditText previousEditText;

        public OtpKeyListener(EditText currentEditText, EditText previousEditText) {
            this.currentEditText = currentEditText;
            this.previousEditText = previousEditText;
        }

        public boolean onKey(@Nullable View v, int keyCode, @Nullable KeyEvent event) {
            if (event == null) {
                return false;
            }

            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // The first field is left out by id because it has no previous field and its
                // listener holds null.
                if (this.currentEditText.getId() != etOTP1.getId() && this.currentEditText.getText().toString().length() == 0) {
                    this.previousEditText.setText("");
                    this.previousEditText.requestFocus();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Moves focus on when a field holds exactly one character, and hides the inline error once the
     * first field is filled. A character in the last field ends entry.
     */
    public final class OtpTextWatcher implements TextWatcher {

        private final View view;
        private final View nextView;

        public OtpTextWatcher(View view, @Nullable View nextView) {
            this.view = view;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final String text1;

            text1 = s.toString();
            switch (this.view.getId()) {

                case R.id.etOTP1:
                case R.id.etOTP2:
                case R.id.etOTP3: {
                    if (text1.length() == 1) {
                        if (view.getId() == R.id.etOTP1) {
                            tvErrorMessageView.setVisibility(View.INVISIBLE);
                        }
                        if (nextView != null) {
                            nextView.requestFocus();
                        }
                    }
                    break;
                }

                case R.id.etOTP4: {
                    if (text1.length() == 1) {
                        // Focus and keyboard are dropped, then the four fields are joined and
                        // verified for the current method.
                        view.clearFocus();
                        AppUtils.hideKeyboardFor(activity, etOTP4);
                        verifyOtp();
                    }
                    break;
                }
            }
        }
    }

}
