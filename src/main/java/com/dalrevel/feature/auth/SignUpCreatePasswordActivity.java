/*
 * Sets the account password during sign-up, with an optional referral code and a terms link, and
 * on success stores the new user and opens the main screen. doSignUp validates the password and
 * checks the network before calling performSignUp. If the referral field is empty, the first
 * attempt shows a prompt dialog and stops instead; the answer either retries at once without a
 * code or reveals the referral field for the user to fill. The repository result goes through
 * handleCreateUserResult either to onCreateUserResponse and onSignUpSuccess or to showSignUpError.
 * setLoading keeps the button, spinner and overlay in step throughout.
 */
package com.dalrevel.feature.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common.AppSettings;
import app.core.result.Resource;
import app.external.analytics.AnalyticsEvents;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.models.auth.CreateUserRequestEvent;
import app.models.auth.CreateUserResponseEvent;
import app.models.userdata.Data;
import app.models.userdata.UserData;
import app.models.userdata.VendorDetails;
import app.repo.AuthRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.feature.sidemenu.misc.WebViewActivity;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.FormValidator;
import com.dalrevel.structure.BaseActivity;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import org.koin.java.KoinJavaComponent;

public class SignUpCreatePasswordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtPassword)
    TextInputEditText edtPassword;
    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.tvHaveAReferralCode)
    TextView tvHaveAReferralCode;
    @BindView(R.id.edtReferral)
    TextInputEditText edtReferral;
    @BindView(R.id.tilReferral)
    TextInputLayout tilReferral;
    @BindView(R.id.tvRemoveReferralCode)
    TextView tvRemoveReferralCode;
    @BindView(R.id.lottieLoading)
    LottieAnimationView lottieLoading;
    @BindView(R.id.rlFullScreenLoadingLayoutTransparent)
    RelativeLayout rlFullScreenLoadingLayoutTransparent;
    @BindView(R.id.rlReferralView)
    RelativeLayout rlReferralView;
    /**
     * Released in onDestroy, which nulls the BindView fields.
     */
    private Unbinder unbinder;
    private FormValidator validator;
    /**
     * Set the first time the referral prompt appears, so each activity instance asks at most once.
     * Later attempts with an empty field go straight to createUser with a null code.
     */
    private boolean referralDialogShown = false;
    /**
     * Resolved lazily by Koin on the first getValue() call in performSignUp.
     */
    kotlin.Lazy<AuthRepository> viewModel = (KoinJavaComponent.inject(AuthRepository.class));
    /**
     * Holds this activity for helpers that take an Activity; it is assigned in onCreate before the
     * validator is built.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate, before the layout is inflated and before the
        // title string is read.
        AppUtils.setLocale(this, AppRepository.getDefaultLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_create_password);

        activity = this;

        // Must come after setContentView so the binder can find the views.
        unbinder = ButterKnife.bind(this);
        validator = new FormValidator(activity);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener((view -> onBackClicked(view)));
        getSupportActionBar().setTitle(getString(R.string.create_password));

        setupPrivacyPolicy();
        tilPassword.setPasswordVisibilityToggleEnabled(true);
        tilPassword.setPasswordVisibilityToggleDrawable(R.drawable.toogle_password);

        // Typing clears any error shown on the password field.
        edtPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilPassword.setError(null);
            }
        });

        getAnalytics().trackEvent(EventFactory.passwordSetInitiated());
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Empties and hides the referral input, so a removed code is not sent, and shows the
     * have-a-referral-code link again.
     */
    @OnClick(R.id.tvRemoveReferralCode)
    public void doRemoveReferralView() {
        edtReferral.setText("");
        tilReferral.setError(null);
        rlReferralView.setVisibility(View.GONE);
        tvHaveAReferralCode.setVisibility(View.VISIBLE);
    }

    /**
     * Also called from the Yes path of the referral dialog.
     */
    @OnClick(R.id.tvHaveAReferralCode)
    public void doShowReferralCodeView() {
        tvHaveAReferralCode.setVisibility(View.GONE);
        rlReferralView.setVisibility(View.VISIBLE);
    }

    /**
     * When validation fails, nothing changes. Without a network connection a dialog is shown and
     * loading is not started.
     */
    @OnClick(R.id.btnSignUp)
    public void doSignUp() {
        if (!validatePassword()) {
            return;
        }

        if (AppUtils.isNetworkAvailable(activity)) {
            AppUtils.hideKeyboard(this);
            setLoading(true);
            performSignUp();
        } else {
            AppUtils.showErrorDialog(activity, getString(R.string.no_internet_try_again));
        }
    }

    /**
     * Trace with an empty referral field: the first call sets referralDialogShown, shows the
     * prompt and clears loading. Choosing No calls this method again, and because the flag is now
     * set, the request goes out with refCode null. A non-blank field is trimmed and sent whatever
     * the flag is.
     */
    private void performSignUp() {
        String password = edtPassword.getText().toString();
        String refCode = null;

        if (edtReferral.getText().toString().trim().length() > 0) {
            refCode = edtReferral.getText().toString().trim();
        } else if (!referralDialogShown) {
            referralDialogShown = true;
            showAddReferralDialog();
            // The loading state turned on by doSignUp is switched off while the dialog waits for
            // an answer.
            setLoading(false);
            return;
        }

        CreateUserRequestEvent createUserRequestEvent = new CreateUserRequestEvent(
                password,
                refCode
        );
        // The result is observed with this activity as lifecycle owner; each call adds its own
        // observer.
        viewModel.getValue().createUser(createUserRequestEvent)
                .observe(this, this::handleCreateUserResult);
    }

    /**
     * Statuses other than SUCCESS and ERROR are ignored and leave the loading state as it is.
     */
    private void handleCreateUserResult(Resource<Data> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                CreateUserResponseEvent createUserResponseEvent = new CreateUserResponseEvent(resource.getData());
                // A SUCCESS that carries no data is treated as a failure by onCreateUserResponse.
                createUserResponseEvent.setSuccess(createUserResponseEvent.getUserData() != null);
                onCreateUserResponse(createUserResponseEvent);
                break;
            case ERROR:
                // handleError receives the error with a TRUE flag before showSignUpError ends
                // loading.
                handleError(resource.getError(), Boolean.TRUE);
                showSignUpError();
                break;
        }
    }

    private Boolean validatePassword() {
        return validator.validatePassword(edtPassword, tilPassword,
                getString(R.string.password_field_required),
                getString(R.string.password_field_invalid));
    }

    public void onCreateUserResponse(CreateUserResponseEvent event) {
        if (event.isSuccess()) {
            getAnalytics().trackEvent(EventFactory.passwordSet(true));
            Data userData = event.getUserData();

            // The vendor id goes to trackVendor only when the details and the id are both present;
            // otherwise it gets null.
            trackVendor(userData.getVendorDetails() != null && userData.getVendorDetails().getVendorId() != null ? userData.getVendorDetails().getVendorId() : null);

            onSignUpSuccess(userData);
        } else {
            showSignUpError();
        }
    }

    /**
     * Sends the login analytics event with the vendor id as text in the profile's phone field, or
     * an empty string for null.
     */
    private void trackVendor(Integer vendorId) {
        UserProfile userProfile = new UserProfile();
        userProfile.setPhone(vendorId != null ? String.valueOf(vendorId) : "");
        userProfile.setPhotoUrl("uae");
        getAnalytics().sendCustomEvent(AnalyticsEvents.buildLoginEvent(userProfile));
    }

    /**
     * Records a referral-status event with both flags false and ends loading; no message is shown
     * from here.
     */
    private void showSignUpError() {
        getAnalytics().trackEvent(EventFactory.referralStatus(false, false));
        setLoading(false);
    }

    /**
     * The user is saved before any navigation. The main screen opens when vendor details are
     * missing or the registration status is 1 through 6 or 8. Other statuses, such as 7, open
     * nothing and only end loading. The signup date is recorded only when vendor details exist.
     */
    private void onSignUpSuccess(Data userResponse) {
        UserData userData = new UserData();
        userData.setData(userResponse);
        AppRepository.saveUserData(activity, userData);

        Bundle bundle = new Bundle();
        bundle.putString("source", "sign_up");
        // The main screen receives the source tag and the UserData, keyed by the UserData class
        // name.
        bundle.putSerializable(UserData.class.getName(), userData);

        // Track user registration
        VendorDetails vendorDetails = userData.getData().getVendorDetails();
        if (vendorDetails != null) {
            getAnalytics().updateUserProfile(vendorDetails.getFirstName(), vendorDetails.getLastName(), vendorDetails.getEmail(), vendorDetails.getCountryCode(), vendorDetails.getPhoneNo(), vendorDetails.getProfileImageUrl(), vendorDetails.getVendorId(), vendorDetails.getCustomerType());
            getAnalytics().setSignupDate();
        }
        // The null check comes first, so getRegistrationStatus is never called on null details.
        if (vendorDetails == null || vendorDetails.getRegistrationStatus() == 1) {

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finishAffinity removes this screen and the screens below it that share its affinity,
            // so pressing back on the main screen does not return here.
            ActivityCompat.finishAffinity(activity);
        } else {
            switch (vendorDetails.getRegistrationStatus()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    ActivityCompat.finishAffinity(activity);
                    break;
            }
        }

        // This still runs after navigation, since finishAffinity does not end this method.
        setLoading(false);
        AppSettings.isEnabled = false;
    }

    /**
     * Builds the text as the prompt, a space, the clickable terms string and a period.
     */
    private void setupPrivacyPolicy() {

        tvPrivacyPolicy.setVisibility(View.VISIBLE);
        String msg = getString(R.string.by_proceeding_to_create_your_account) + " ";
        tvPrivacyPolicy.setText(msg);

        String text = getString(R.string.terms_conditions);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Guarded like the other taps: ignored when AppUtils.canClick() is false.
                if (!AppUtils.canClick()) return;

                getAnalytics().trackEvent(EventFactory.termsAndConditions());
                Intent intent = new Intent(SignUpCreatePasswordActivity.this, WebViewActivity.class);
                // WebViewActivity receives the terms URL from AppConfig, the terms title as its
                // header and the isTNC flag.
                intent.putExtra("url_webview", AppConfig.getConfig().getTermsUrl());
                intent.putExtra("header_webview", getString(R.string.terms_conditions));
                intent.putExtra("isTNC", true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.aqua_marine));
                ds.setUnderlineText(false);
            }
        };

        Spannable spannable = new SpannableString(text);
        // The span covers the whole terms string, from 0 to its length.
        spannable.setSpan(clickableSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyPolicy.append(spannable);
        tvPrivacyPolicy.append(".");
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * No dismisses the dialog and retries sign-up at once. Yes shows the referral field and
     * focuses it, leaving the user to press sign up again.
     */
    private void showAddReferralDialog() {

        final AddReferralDialogFragment dialog = AddReferralDialogFragment.newInstance();
        dialog.setListener(new AddReferralDialogFragment.ReferralListener() {
            @Override
            public void onNo() {
                dialog.dismiss();
                setLoading(true);
                performSignUp();
            }

            @Override
            public void onYes() {
                dialog.dismiss();
                doShowReferralCodeView();
                edtReferral.requestFocus();
            }
        });

        dialog.show(getSupportFragmentManager(), AddReferralDialogFragment.class.getName());
    }

    /**
     * Single switch for the busy state: the button is disabled exactly while the spinner and
     * overlay are visible.
     */
    private void setLoading(boolean isLoading) {
        btnSignUp.setEnabled(!isLoading);
        lottieLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        rlFullScreenLoadingLayoutTransparent.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields.
        unbinder.unbind();
    }
}
