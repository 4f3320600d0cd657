/*
 * Lets the user set a new password at the end of the forgot-password flow and then signs them
 * straight in. A tap on the reset button validates the password, shows a busy state and sends the
 * reset request through the Koin-injected AuthRepository. A successful reset saves the returned
 * access token and starts an access-token login. A successful login stores the user data, updates
 * the analytics profile and opens MainActivity on a cleared task. The busy state is the disabled
 * button plus the visible Lottie animation and overlay, and every failure path turns all three
 * back.
 */
package com.dalrevel.feature.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.common.AppSettings;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.auth.LoginViaAccessTokenResponseEvent;
import app.models.auth.ResetPasswordRequestEvent;
import app.models.auth.ResetPasswordResponseEvent;
import app.models.userdata.UserData;
import app.models.userdata.VendorDetails;
import app.repo.AuthRepository;
import app.repo.country.AppRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.dialog.ActionDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.FormValidator;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.structure.BaseActivity;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import org.koin.java.KoinJavaComponent;

public class ResetForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;

    @BindView(R.id.edtPassword)
    TextInputEditText edtPassword;

    @BindView(R.id.btnResetPassword)
    Button btnResetPassword;

    @BindView(R.id.lottieLoading)
    LottieAnimationView lottieLoading;
    @BindView(R.id.rlFullScreenLoadingLayoutTransparent)
    RelativeLayout rlFullScreenLoadingLayoutTransparent;

    /**
     * Holds this activity as the Context for helpers, dialogs and intents; it is assigned in
     * onCreate before any of them use it.
     */
    Activity activity;
    /**
     * Koin lazy injection: the repository is resolved on the first getValue() call, not when the
     * activity is constructed.
     */
    kotlin.Lazy<AuthRepository> viewModel = KoinJavaComponent.inject(AuthRepository.class);

    private Unbinder unbinder;
    private FormValidator formValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so the layout and strings loaded afterwards
        // use the default language.
        AppUtils.setLocale(this, AppRepository.getDefaultLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_forgot_password);

        this.activity = this;
        // Binding must follow setContentView because it looks up views in the inflated layout; the
        // returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        formValidator = new FormValidator(activity);

        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(this::onBackNavigation);

        getSupportActionBar().setTitle(getString(R.string.header_forgot_password));

        tilPassword.setPasswordVisibilityToggleEnabled(true);
        tilPassword.setPasswordVisibilityToggleDrawable(R.drawable.toogle_password);

        // Clear error as user types
        edtPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilPassword.setError(null);
            }
        });

        // Logged on every onCreate, so a recreated activity logs the initiation again.
        getAnalytics().logBranchEvent(EventFactory.passwordForgetInitiated());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void onBackNavigation(View view) {
        finish();
    }

    @OnClick(R.id.btnResetPassword)
    public void doSignUp(View view) {
        if (validatePasswordInput()) {
            AppUtils.hideKeyboard(this);
            btnResetPassword.setEnabled(false);
            lottieLoading.setVisibility(View.VISIBLE);
            rlFullScreenLoadingLayoutTransparent.setVisibility(View.VISIBLE);
            requestPasswordReset();
        }
    }

    private void requestPasswordReset() {
        // The busy state was already set by doSignUp, so the offline branch must undo all three
        // views before returning.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showErrorDialog(activity, getString(R.string.no_internet_try_again));
            btnResetPassword.setEnabled(true);
            lottieLoading.setVisibility(View.GONE);
            rlFullScreenLoadingLayoutTransparent.setVisibility(View.GONE);
            return;
        }
        String password = edtPassword.getText().toString();
        // The result is observed with this activity as lifecycle owner, and each status it emits
        // goes to handleResetPasswordResult.
        viewModel.getValue().resetPassword(new ResetPasswordRequestEvent(password))
                .observe(this, this::handleResetPasswordResult);
    }

    private Boolean validatePasswordInput() {
        // Passes the messages for an empty password and an invalid password; a true result means
        // the input is acceptable.
        return formValidator.validatePassword(
                edtPassword,
                tilPassword,
                getString(R.string.password_field_required),
                getString(R.string.password_field_invalid)
        );
    }

    private void navigateToMain(Bundle bundle) {
        Intent i = new Intent(activity, MainActivity.class);
        // CLEAR_TOP together with finishAffinity below finishes this screen and the other
        // activities of its affinity, so Back from MainActivity does not return to the auth flow.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtras(bundle);
        startActivity(i);
        ActivityCompat.finishAffinity(activity);
    }


    private void observeAccessTokenLogin() {
        // Called after a reset succeeds and again from the retry dialog. It is passed no token, so
        // onResetSucceeded stores the token before the first call.
        viewModel.getValue().loginViaAccessToken().observe(this, this::handleAccessTokenResult);
    }

    private void handleAccessTokenResult(Resource resource) {
        // Only SUCCESS and ERROR are handled. Any other status falls to default and leaves the
        // busy state as it is.
        switch (resource.getStatus()) {
            case SUCCESS:
                LoginViaAccessTokenResponseEvent data = (LoginViaAccessTokenResponseEvent) resource.getData();
                handleLoginSuccess(data);
                break;
            case ERROR:
                reportError(resource.getError());
                // On error the failure is reported and a retry dialog is shown. Retry repeats only
                // the access-token login, not the password reset.
                showRetryDialog(resource.getError());
                break;
            default:
                break;
        }
    }

    private void showRetryDialog(Throwable t) {
        ActionDialog.Builder builder = new ActionDialog.Builder(activity);
        builder.setMessage(t.getMessage());
        builder.setButtonText(getString(R.string.retry_text));
        builder.setCallback(this::onRetryClicked);
        builder.build().show();
        // The busy state is cleared here so the form is usable again behind the dialog.
        btnResetPassword.setEnabled(true);
        lottieLoading.setVisibility(View.GONE);
        rlFullScreenLoadingLayoutTransparent.setVisibility(View.GONE);
    }

    /**
     * The dialog's request code and extras are not used; any retry just restarts the login.
     */
    private void onRetryClicked(int requestCode, Bundle extras) {
        observeAccessTokenLogin();
    }


    private void showResetError(String msg) {
        btnResetPassword.setEnabled(true);
        lottieLoading.setVisibility(View.GONE);
        rlFullScreenLoadingLayoutTransparent.setVisibility(View.GONE);
        // Logs a failed reset with the error message. The error itself is shown by handleError in
        // the caller.
        getAnalytics().logBranchEvent(EventFactory.passwordReset(false, msg));
    }

    private void handleResetPasswordResult(Resource resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                ResetPasswordResponseEvent response = (ResetPasswordResponseEvent) resource.getData();
                // The access token is read from the nested user data of the reset response.
                String accessToken = response.getUserData().getData().getAppAccessToken();
                onResetSucceeded(accessToken);
                break;
            case ERROR:
                handleError(resource.getError(), true);
                showResetError(resource.getError().getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * Logs the success event with an empty message, saves the token, then starts the login. The
     * busy state stays on through the login.
     */
    public void onResetSucceeded(String s) {
        getAnalytics().logBranchEvent(EventFactory.passwordReset(true, ""));
        AppSettings.saveAccessToken(activity, s);
        observeAccessTokenLogin();
    }

    public void handleLoginSuccess(LoginViaAccessTokenResponseEvent s) {
        // When the response or its user data is null nothing happens: there is no navigation, and
        // the busy state stays visible.
        if (s != null && s.getUserData() != null) {
            AppRepository.saveUserData(activity, s.getUserData());
            // The analytics profile is updated only when vendor details are present; navigation to
            // MainActivity happens either way.
            if (s.getUserData() != null && s.getUserData().getData() != null && s.getUserData().getData().getVendorDetails() != null) {
                VendorDetails vDetails = s.getUserData().getData().getVendorDetails();
                getAnalytics().updateUserProfile(
                        vDetails.getFirstName(),
                        vDetails.getLastName(),
                        vDetails.getEmail(),
                        vDetails.getCountryCode(),
                        vDetails.getPhoneNo(),
                        vDetails.getProfileImageUrl(),
                        vDetails.getVendorId(),
                        vDetails.getCustomerType()
                );
            }
            Bundle b = new Bundle();
            // The user data goes to MainActivity as a Serializable extra keyed by UserData's fully
            // qualified class name.
            b.putSerializable(UserData.class.getName(), s.getUserData());
            navigateToMain(b);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, so no view may be touched after this; a second
        // unbind would throw.
        unbinder.unbind();
    }
}
