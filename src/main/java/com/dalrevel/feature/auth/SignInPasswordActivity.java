/*
 * Collects the password for a phone number received from the previous screen and signs the user
 * in. onCreate reads the number and country code from the intent and wires the toolbar, the
 * password field and the sign-in, sign-up and forgot-password actions. It also starts a layout
 * listener that hides the onboarding block while the keyboard takes up space. attemptSignIn
 * validates the password, checks the network, shows the loading overlay and calls performLogin,
 * which observes the repository result. handleLoginResult sends success through onLoginResponse to
 * onLoginSuccess, which saves the user and opens the main screen, and sends errors to
 * showLoginError, which restores the button and overlay.
 */
package com.dalrevel.feature.auth;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.common.AppSettings;
import app.common.Constants;
import app.core.result.Resource;
import app.external.analytics.AnalyticsEvents;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.models.auth.LoginRequestEvent;
import app.models.auth.LoginResponseEvent;
import app.models.userdata.Data;
import app.models.userdata.UserData;
import app.models.userdata.VendorDetails;
import app.repo.AuthRepository;
import app.repo.country.AppRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.FormValidator;
import com.dalrevel.structure.BaseActivity;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

/**
 * Password step of sign-in for the number passed from the previous screen.
 */
public class SignInPasswordActivity extends BaseActivity implements View.OnClickListener, Constants {


    /**
     * Fields marked BindView are filled by the binding class when ButterKnife.bind runs in
     * onCreate, and set back to null on unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlNotification)
    RelativeLayout rlNotification;
    @BindView(R.id.llOnBoardView)
    LinearLayout llOnBoardView;
    @BindView(R.id.rlRootLLoginView)
    RelativeLayout rlRootLLoginView;
    @BindView(R.id.lottieLoading)
    LottieAnimationView lottieLoading;
    @BindView(R.id.rlFullScreenLoadingLayoutTransparent)
    RelativeLayout rlFullScreenLoadingLayoutTransparent;

    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it, which nulls the bound
     * view fields.
     */
    private Unbinder unbinder;
    private FormValidator validator;
    private TextInputLayout passwordLayout;
    private TextInputEditText passwordEditText;
    private TextView signInButton;

    private String phoneNumber; // number passed from previous screen
    /**
     * Starts empty and is replaced only when the intent carries a non-null country_code, so it is
     * never null when forwarded to the OTP screen, the sign-up screen or the login request.
     */
    private String countryCode = "";

    /**
     * Koin lazy handle; the AuthRepository is resolved on the first getValue() call in
     * performLogin.
     */
    kotlin.Lazy<AuthRepository> viewModel = (KoinJavaComponent.inject(AuthRepository.class));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate, before the layout is inflated and before the
        // title string is read below.
        AppUtils.setLocale(this, AppRepository.getDefaultLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_password);
        // Binding must follow setContentView because the binder looks up the views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        activity = this;

        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is expected to be present;
        // requireNonNull throws if it is not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener((view -> onBackClicked(view)));
        getSupportActionBar().setTitle(getResources().getString(R.string.sign_in));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // phoneNumber stays null when the intent has no extras.
            phoneNumber = extras.getString("number");
        }
        validator = new FormValidator(activity);
        if (getIntent().getExtras() != null && getIntent().getStringExtra("country_code") != null)
            countryCode = getIntent().getExtras().getString("country_code");

        // ── Views ───────────────────────────────────────────────────────────
        passwordLayout = findViewById(R.id.mobilePassword);
        passwordEditText = findViewById(R.id.mobilePasswordEditText);
        TextView signUpTV = findViewById(R.id.signUpTV);
        // Pressing Done on the soft keyboard submits the same way as the sign-in button.
        passwordEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(textView, actionId, keyEvent));
        signUpTV.setOnClickListener((view -> onSignUpClicked(view)));
        signInButton = findViewById(R.id.tvSignIn);
        signInButton.setOnClickListener(this);
        // The forgot-password view shares this activity's onClick, which tells the views apart by
        // id.
        AppUtils.setClickListeners(this, findViewById(R.id.tvForgotPassword));

        passwordLayout.setEndIconMode(com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        passwordLayout.setEndIconDrawable(R.drawable.toogle_password);
        // ── Keyboard visibility ───────────────────────────────────────────────
        observeKeyboardVisibility();
        // Any edit clears an error shown either by validation or by a failed login.
        passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                passwordLayout.setError(null);
            }
        });

        // ── Track screen ──────────────────────────────────────────────────────
        getAnalytics().trackEvent(EventFactory.passwordEnterInitiated());
    }

    /**
     * Detects the soft keyboard by comparing successive visible heights of the window. A drop of
     * more than 150 px hides llOnBoardView, and a rise of more than 150 px shows it again. For
     * example, 1800 followed by 1100 hides it (1800 > 1250), and 1100 followed by 1800 shows it
     * (1250 < 1800). Changes of 150 px or less leave it as it is.
     */
    private void observeKeyboardVisibility() {
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private int previousHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int currentHeight = visibleFrame.height();
                // previousHeight is 0 only before the first layout pass, so the first call just
                // records a baseline.
                if (previousHeight != 0) {
                    if (previousHeight > (currentHeight + 150)) {
                        llOnBoardView.setVisibility(View.GONE);
                    } else if ((previousHeight + 150) < currentHeight) {
                        llOnBoardView.setVisibility(View.VISIBLE);
                    }
                }
                // The height is stored on every pass, so each comparison is against the previous
                // layout rather than the first one.
                previousHeight = currentHeight;
            }
        });
    }

    // ── Actions ───────────────────────────────────────────────────────────────

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Returning true consumes the Done action; other actions return false and keep their default
     * handling.
     */
    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboardFor(activity, textView);
            attemptSignIn();
            return true;
        }
        return false;
    }

    /**
     * Only the country code is forwarded; the number from the previous screen is not passed to
     * SignInActivity.
     */
    private void onSignUpClicked(View view) {
        Bundle bundle = new Bundle();

        bundle.putString("country_code", countryCode);
        openActivity(this, SignInActivity.class, bundle, false);
    }

    /**
     * Back only finishes this screen, the same as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    private void closeScreen() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored whenever AppUtils.canClick() returns false.
        if (!AppUtils.canClick()) return;
        switch (v.getId()) {
            case R.id.tvSignIn:
                attemptSignIn();


                break;
            case R.id.tvForgotPassword:
                // OTPActivity receives the forgot-password method together with the number and the
                // country code; these are null and empty if the intent lacked them.
                Bundle bundle = new Bundle();
                bundle.putString("otp_method", "otp_forgot_password");
                bundle.putString("phone_number", phoneNumber);
                bundle.putString("country_code", countryCode);
                openActivity(this, OTPActivity.class, bundle, false);
                getAnalytics().trackEvent(EventFactory.passwordForgetTapped());
                getAnalytics().trackEvent(EventFactory.otpInitiated("forgot_password"));

                break;
        }

    }

    /**
     * When validation fails, this returns before any loading UI changes. Without a network
     * connection an error dialog is shown and the button stays enabled.
     */
    private void attemptSignIn() {
        AppUtils.hideKeyboardFor(this, passwordEditText);
        if (!validatePassword()) {
            return;
        }
        if (AppUtils.isNetworkAvailable(activity)) {
            // The button stays disabled while the overlay is up, so a second login cannot be
            // started; showLoginError or onLoginSuccess re-enables it.
            signInButton.setEnabled(false);
            lottieLoading.setVisibility(View.VISIBLE);
            rlFullScreenLoadingLayoutTransparent.setVisibility(View.VISIBLE);
            performLogin();

        } else {
            AppUtils.showErrorDialog(this, getString(R.string.no_internet_try_again));

        }
    }

    private boolean validatePassword() {
        return validator.validatePassword(passwordEditText, passwordLayout,
                getString(R.string.password_field_required),
                getString(R.string.password_field_invalid));
    }

    /**
     * The request carries the number, the country code and the raw field text. The returned result
     * is observed with this activity as lifecycle owner, and each call adds its own observer.
     */
    private void performLogin() {
        String password = passwordEditText.getText().toString();
        LoginRequestEvent loginRequestEvent = new LoginRequestEvent(
                phoneNumber,
                countryCode,
                password

        );

        viewModel.getValue().login(loginRequestEvent)
                .observe(this, this::handleLoginResult);
    }

    /**
     * Statuses other than SUCCESS and ERROR are not handled here and leave the loading overlay as
     * it is.
     */
    private void handleLoginResult(Resource<Data> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                LoginResponseEvent loginResponseEvent = new LoginResponseEvent(null, resource.getData());
                onLoginResponse(loginResponseEvent);
                break;
            case ERROR:
                reportError(resource.getError());
                showLoginError(resource.getError());
                break;
        }
    }

    /**
     * Sends the register analytics event with the vendor id written as text into the profile's
     * phone field, or an empty string when the id is null.
     */
    private void trackVendor(Integer vendorId) {
        UserProfile userProfile = new UserProfile();
        userProfile.setPhone(vendorId != null ? String.valueOf(vendorId) : "");
        userProfile.setPhotoUrl("uae");
        getAnalytics().sendCustomEvent(AnalyticsEvents.buildRegisterEvent(userProfile));
    }

    /**
     * Undoes the loading state set by attemptSignIn and puts the error's message under the
     * password field; the text watcher clears it on the next edit.
     */
    private void showLoginError(Throwable error) {
        signInButton.setEnabled(true);
        lottieLoading.setVisibility(View.GONE);
        rlFullScreenLoadingLayoutTransparent.setVisibility(View.GONE);
        passwordLayout.setError(error.getMessage());
    }

    // ── Response handler ──────────────────────────────────────────────────────

    public void onLoginResponse(LoginResponseEvent event) {

        // The vendor id is passed only when both the vendor details and the id are present;
        // otherwise trackVendor receives null.
        trackVendor(event.getUserData().getVendorDetails() != null && event.getUserData().getVendorDetails().getVendorId() != null ? event.getUserData().getVendorDetails().getVendorId() : null);
        // Order: the register analytics event first, then saving and navigation, then the
        // password-entered event.
        onLoginSuccess(event.getUserData());
        getAnalytics().trackEvent(EventFactory.passwordEntered(true));
    }

    /**
     * The user is saved before any navigation. The main screen opens when vendor details are
     * missing or the registration status is 1, 2, 3, 4, 5, 6 or 8. For any other status, such as
     * 7, no screen opens and only the loading state is cleared.
     */
    private void onLoginSuccess(@NonNull Data userResponse) {

        UserData userData = new UserData();
        userData.setData(userResponse);
        AppRepository.saveUserData(activity, userData);
        Bundle bundle = new Bundle();
        bundle.putString("source", "sign_in");
        // MainActivity receives the source tag and the whole UserData, keyed by the UserData class
        // name.
        bundle.putSerializable(UserData.class.getName(), userData);

        VendorDetails vendorDetails = userResponse.getVendorDetails();

        if (vendorDetails != null) {
            // The analytics profile is updated only when vendor details exist.
            getAnalytics().updateUserProfile(vendorDetails.getFirstName(), vendorDetails.getLastName(), vendorDetails.getEmail(), vendorDetails.getCountryCode(), vendorDetails.getPhoneNo(), vendorDetails.getProfileImageUrl(), vendorDetails.getVendorId(), vendorDetails.getCustomerType());
            if (vendorDetails.getRegistrationStatus() == 1) {

                startMainActivity(bundle);
            } else {
                switch (vendorDetails.getRegistrationStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        startMainActivity(bundle);
                        break;
                }
            }
        } else {
            startMainActivity(bundle);
        }
        // These lines run after startMainActivity as well, since finishAffinity does not stop the
        // rest of this method.
        signInButton.setEnabled(true);
        lottieLoading.setVisibility(View.GONE);
        rlFullScreenLoadingLayoutTransparent.setVisibility(View.GONE);
        AppSettings.isEnabled = false;
    }

    /**
     * CLEAR_TOP together with finishAffinity removes this screen and the screens below it that
     * share its affinity, so pressing back on the main screen does not return to sign-in.
     */
    private void startMainActivity(Bundle bundle) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ActivityCompat.finishAffinity(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound view fields; a second unbind would
        // throw.
        unbinder.unbind();
    }
}
