/*
 * Screen where the user completes their name and email. onCreate records the landing in analytics,
 * binds views, builds the validator and fills the fields from stored preferences, locking the
 * email field when one is already stored. The confirm button checks the network, validates both
 * fields and submits through AuthRepository. The observed result drives the loading dialog and the
 * analytics events. On success, the name and email are saved to preferences and the screen
 * finishes with RESULT_OK.
 */
package com.dalrevel.feature.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.core.result.Resource;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.models.auth.CompleteProfileRequestEvent;
import app.models.userdata.UserData;
import app.repo.AuthRepository;
import app.repo.country.AppRepository;
import app.common.PrefsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.FormValidator;
import com.dalrevel.structure.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import java.util.Objects;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

public class CompleteProfileActivity extends BaseActivity {

    private Unbinder unbinder;
    @BindView(R.id.edtName)
    TextInputEditText edtName;
    @BindView(R.id.tilName)
    TextInputLayout tilName;
    @BindView(R.id.edtEmail)
    TextInputEditText edtEmail;
    @BindView(R.id.tilEmail)
    TextInputLayout tilEmail;
    private FormValidator validator;
    /**
     * Resolved from Koin only on the first getValue call, which happens inside submitProfile.
     */
    Lazy<AuthRepository> profileViewModel = KoinJavaComponent.inject(AuthRepository.class);

    /**
     * Stores the first landing (the count goes from 0 to 1) and sends the stored count with the
     * profile-initiated event.
     */
    private void trackScreenLanding() {
        int screenLandingCount = PrefsStore.getInstance(this).getInt("screenLandingCount", 0);
        if (screenLandingCount == 0) {
            // The prefix increment makes the first landing store and track 1. Every later landing
            // skips the write and tracks the stored 1.
            PrefsStore.getInstance(this).putInt("screenLandingCount", ++screenLandingCount);
        }
        getAnalytics().trackEvent(EventFactory.profileInitiated(screenLandingCount));
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    private void submitProfile() {
        String name = Objects.requireNonNull(edtName.getText()).toString();
        String email = "";
        // When an email is already stored, an empty string is sent instead of the locked field's
        // text. Otherwise the typed email is sent.
        if (!(AppRepository.userPrefs.getEmail().length() > 0)) {
            email = Objects.requireNonNull(edtEmail.getText()).toString();
        }
        CompleteProfileRequestEvent event = new CompleteProfileRequestEvent(name, email);
        // The observer is tied to this activity's lifecycle. Each confirm tap that passes
        // validation adds a new observer.
        profileViewModel.getValue()
                .completeProfile(event)
                .observe(this, this::handleUpdateResult);
    }

    private Boolean validateInputs() {

        // Stale errors are cleared first, and both validators always run, so both fields can show
        // errors at the same time.
        tilName.setError(null);
        tilEmail.setError(null);
        boolean isNameValid = validator.validateName(edtName, tilName);
        // This also runs on the locked email field, which then holds the stored email.
        boolean isEmailValid = validator.validateEmail(edtEmail, tilEmail);

        // Equivalent to isEmailValid && isNameValid; both checks have already run by this point.
        return (!isEmailValid) ? false : isNameValid;
    }

    private void initViews() {
        edtName.setText(AppRepository.userPrefs.getName());

        // A stored email makes the field read-only and borderless, and shows the stored value.
        if (AppRepository.userPrefs.getEmail().length() > 0) {
            edtEmail.setEnabled(false);
            edtEmail.setFocusable(false);
            edtEmail.setClickable(false);
            edtEmail.setBackground(null);
            edtEmail.setText(AppRepository.userPrefs.getEmail());
        }
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears the name error so it does not linger while the user corrects the
                // input.
                tilName.setError(null);
            }
        });

        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tilEmail.setError(null);
            }
        });
    }

    private void handleUpdateResult(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                LoadingDialog.dismiss();
                onProfileUpdated();
                break;

            case ERROR:
                LoadingDialog.dismiss();
                handleError(result.getError(), true);
                // Failed submissions are tracked with the error's message, so an ERROR result is
                // expected to carry a non-null error.
                BranchEvent branchEvent = EventFactory.profileAdded(
                        false,
                        "email_name",
                        result.getError().getMessage());
                getAnalytics().trackEvent(branchEvent);
                break;

            case LOADING:
                // The dialog shown here is dismissed in both the success and error branches.
                LoadingDialog.show(this);
                break;
        }
    }

    public void onProfileUpdated() {
        BranchEvent branchEvent = EventFactory.profileAdded(true, "email_name", "");
        getAnalytics().trackEvent(branchEvent);
        AppRepository.userPrefs.setFirstName(edtName.getText().toString());
        // The field text is saved; when the field is locked, this equals the email that was
        // already stored.
        AppRepository.userPrefs.setEmail(edtEmail.getText().toString());

        finishWithResult();
    }

    @OnClick
    public void doUpdateProfile() {

        // The network check comes before validation, so an offline tap shows a dialog and never
        // marks fields as invalid.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showErrorDialog(activity, getString(R.string.no_internet_try_again));
            return;
        }

        if (validateInputs()) {
            submitProfile();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complete_profile);

        // This needs only preferences and analytics, so it can run before views are bound.
        trackScreenLanding();
        // Must be set before FormValidator is built and before doUpdateProfile uses it.
        activity = this;
        unbinder = ButterKnife.bind(this);
        validator = new FormValidator(activity);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The serialized user data from the extras is used only when userData is not already
            // set.
            if (userData == null) {
                userData = (UserData) b.getSerializable(UserData.class.getName());
            }
            b.getInt("serviceId");

            b.getString("job_id");

            b.getBoolean("is_from_order_creation", false);
        }

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, the bound view fields are null, so no callback should touch them after
        // this point.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
