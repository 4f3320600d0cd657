/*
 * Asks the user to enter a password and hands a verification token back to the caller as the
 * activity result. The verify button validates the field on the device, checks connectivity, then
 * sends the password through the AuthRepository and observes the LiveData result. SUCCESS finishes
 * with RESULT_OK and the token in the verify_token extra; ERROR goes to handleError and the screen
 * stays open.
 */
package com.dalrevel.feature.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.core.result.Resource;
import app.models.auth.VerifyPasswordRequestEvent;
import app.models.auth.VerifyPasswordResponseEvent;
import app.repo.AuthRepository;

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

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

public class PasswordVerificationActivity extends BaseActivity  {

    @BindView(R.id.et_password_layout) TextInputLayout etPasswordLayout;
    @BindView(R.id.et_password) TextInputEditText etPassword;

    /**
     * Its validatePassword result decides whether a request is sent; the two string resources are
     * passed as the required and invalid messages.
     */
    private FormValidator passwordValidator;

    private Unbinder unbinder;

    Lazy<AuthRepository> authRepository = KoinJavaComponent.inject(AuthRepository.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_verification);

        activity = this;

        unbinder = ButterKnife.bind(this);

        passwordValidator = new  FormValidator(this);  
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before the base class does its own teardown.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.btn_verify)
    public void update (View view) {
        // The keyboard is hidden before validation, so any validation message is not covered by
        // it.
        AppUtils.hideKeyboard(this);

        if (passwordValidator.validatePassword(etPassword, etPasswordLayout, getString(R.string.password_field_required), getString( R.string.password_field_invalid))) {

            this.verifyPassword();
        }   
    }

    private void verifyPassword () {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);

        // Without a network, a long toast is shown and nothing is sent.
        if (!isNetworkAvailable) {
           Toast.makeText(this, this.getString(R.string.no_internet_try_again), Toast.LENGTH_LONG).show();
           return;
        }

        VerifyPasswordRequestEvent requestEvent = new VerifyPasswordRequestEvent(etPassword.getText().toString());
        // Observed with this activity as lifecycle owner, so no result is handled after the screen
        // is destroyed.
        this.authRepository.getValue().verifyPassword(requestEvent).observe(this, r-> this.handleVerifyPasswordResult(r));
    }

    /**
     * LOADING shows the shared loading dialog, and both outcomes dismiss it before going on.
     */
    private void handleVerifyPasswordResult(Resource result) {
        switch (result.getStatus()) {

            case SUCCESS: {
                LoadingDialog.dismiss();
                finishWithToken((VerifyPasswordResponseEvent) result.getData());
                break;
            }

            case LOADING: {
                LoadingDialog.show(this);
                break;
            }

            case ERROR: {
                LoadingDialog.dismiss();
                handleError(result.getError(), Boolean.TRUE);
                break;
            }
        }
    }

    /**
     * Only this path sets a result here; leaving with the back icon goes through onBackPressed
     * without one.
     */
    public void finishWithToken(VerifyPasswordResponseEvent event) {
        Intent intent = new Intent();
        intent.putExtra("verify_token", event.getToken());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed ();
    }
}
