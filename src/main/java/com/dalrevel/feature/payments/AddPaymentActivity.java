/*
 * Collects card details in a card form, turns them into a token through the checkout client and
 * passes the token to the view model to start card verification. The view model's LiveData drive
 * the rest of the flow. A started instrument opens the 3-D Secure web view under request code 582,
 * and an added card or a successful verification sends the card back to the caller with RESULT_OK.
 * The loading signal shows or hides the shared loading dialog, and errors show an alert. Intent
 * extras give the analytics source, the card count and whether the caller was order creation.
 */
package com.dalrevel.feature.payments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.common.AppSettings;
import app.core.result.ErrorCodeException;
import app.external.analytics.AnalyticsEvents;
import app.external.analytics.CustomEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.external.network.BaseUrls;
import app.models.card.CardBusinessModel;
import app.models.payment.InstrumentStartBM;
import app.models.payment.PaymentTransactionType;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.dalrevel.checkoutSdk.CheckoutAPIClient;
import com.dalrevel.checkoutSdk.request.CardTokenisationRequest;
import com.dalrevel.checkoutSdk.response.CardTokenisationResponse;
import com.dalrevel.checkoutSdk.response.ErrorResponse;
import com.dalrevel.databinding.CardFormActivityBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.AlertDialogHelper;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.feature.cardform.CardData;
import com.dalrevel.feature.cardform.CardForm;
import com.dalrevel.feature.cardform.OnPayClickListener;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import core.di.locator.ServiceLocator;

public class AddPaymentActivity extends BaseActivity2<CardFormActivityBinding, AddCardViewModel> implements
        OnPayClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set from the intent. When true, backing out uses the slide-down exit animation.
     */
    private boolean fromCreateOrder = false;

    /**
     * Card count reported in the paymentAdded event. It defaults to 1 when the caller passes no
     * "count" extra.
     */
    private int cardCount = 1;
    /**
     * Analytics source name for the initiated and added events. It is empty unless the intent
     * supplies one.
     */
    private String source = "";

    private AppSettings appSettings;
    /**
     * Holds the value of cardData.getBrand(), stored in onPayRequested. It is later passed to
     * startVerification and to every analytics event this screen sends.
     */
    private String cardHolderName = "";
    /**
     * Built in setupCardForm, so it exists before the form can raise a pay request.
     */
    private CheckoutAPIClient checkoutClient;
    private CardForm cardForm;

    @Override
    @NonNull
    protected Class<AddCardViewModel> getViewModelClass(){
        return AddCardViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_payment_activity;
    }

    @Override
    protected void initialize() {
        super.initialize();

        activity = this;
        appSettings = ServiceLocator.get(AppSettings.class);

        setupToolbar();
        setupCardForm();
        observeViewModel();
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle bundle) {
        // Each extra has a default, so a missing key gives false, "" or 1 rather than failing.
        fromCreateOrder = getIntent().getExtras().getBoolean("ADD_PAYMENT_CARD_FROM_CREATE_ORDER", false);
        source = getIntent().getExtras().getString("source", "");
        cardCount = getIntent().getExtras().getInt("count", 1);
    }

    @Override
    public void onUnsupportedCard() {
        final AlertDialogHelper.AlertHelperBuilder builder = new AlertDialogHelper.AlertHelperBuilder(this);
        builder.setTitleRes(R.string.card_not_accept_title);
        builder.setMessageRes(R.string.card_not_accept_message);
        builder.setPositiveButtonRes(R.string.ok_text);
        builder.setNegativeButtonText("");
        // Neither callback does anything, so the dialog only informs the user.
        builder.setCallback(new AlertDialogHelper.Callback2() {
            @Override
            public void onPositive(int id, Bundle bundle) {

            }

            @Override
            public void onNegative(int id, Bundle bundle) {

            }
        });
        builder.build().show();
    }

    /**
     * Runs when the card form's pay button fires. A network check comes first, then the request is
     * built and tokenisation starts asynchronously; the result arrives in tokenListener.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onPayRequested(CardData cardData, String cardNumber, String language, String billingZipCode) {
        // Returns before the loading dialog is shown, so no dialog is left open while offline.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showErrorDialog(AddPaymentActivity.this, getString(R.string.no_internet_try_again));
            return;
        }
        String month = String.valueOf(cardData.getExpiryMonth());
        // The year string comes from the fourth argument and keeps only its last two characters.
        // For example "2027" becomes "27", "27" stays "27", and null becomes "".
        String year = billingZipCode;
        // only the last two digits of the year are sent
        if (year != null) {
            if (year.length() > 2) {
                year = year.substring(year.length() - 2);
            }
        } else {
            year = "";
        }
        cardHolderName = cardData.getBrand();
        // Spaces are removed from the number, so "4242 4242 4242 4242" is sent as
        // "4242424242424242".
        CardTokenisationRequest tokenRequest = new CardTokenisationRequest(cardNumber.replace(" ", ""),
                month, year, language);

        // The error and network-error callbacks dismiss this dialog. The success callback does not
        // dismiss it, so it stays up while verification starts.
        LoadingDialog.show(this);
        checkoutClient.generateToken(tokenRequest);
    }

    /**
     * Registered on the checkout client in setupCardForm. Every token outcome comes through one of
     * its three callbacks.
     */
    private final CheckoutAPIClient.TokenListener tokenListener = new CheckoutAPIClient.TokenListener() {
        @Override
        public void onTokenSuccess(CardTokenisationResponse response) {
            // Success is tracked before verification starts, whatever verification later returns.
            trackTokenisation(true, "");
            addCardWithToken(response.getId());
        }

        @Override
        public void onErrorResponse(ErrorResponse errorResponse) {
            trackTokenisation(false, errorResponse.getMessage());
            LoadingDialog.dismiss();
            Toast.makeText(AddPaymentActivity.this, "Checkout Failure", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNetworkError(VolleyError error) {
            LoadingDialog.dismiss();
            Toast.makeText(AddPaymentActivity.this, "Checkout Failure", Toast.LENGTH_LONG).show();
        }
    };

    private void addCardWithToken(String token) {
        getViewModel().startVerification(token, cardHolderName);
    }

    private void clearCardForm() {
        cardForm.setCardNumber("");
        cardForm.setCardExpiry("");
        cardForm.setCardCVV("");
    }

    private void handleCardResult(CardBusinessModel card) {
        // LiveData can deliver null, which is ignored so nothing is returned to the caller.
        if (card == null) return;

        returnCardResult(card);
    }

    private void handleVerification(InstrumentStartBM startData) {
        if (startData == null) return;

        launch3DSecure(startData);
    }

    private void setLoading(Boolean loading) {
        // The boxed value may be null, and null leaves the dialog as it is.
        if (loading == null) return;

        if (loading) LoadingDialog.show(this);
        else LoadingDialog.dismiss();
    }

    /**
     * Starts from the generic auth-failed title and add-card message. For ErrorCodeException, code
     * 200030 replaces the message with the exception's own text, code 200023 replaces both title
     * and message with the max-card strings, and any other code keeps the defaults. Each of these
     * is shown in the bottom alert. Other throwables go to the base class's handleError instead.
     */
    private void showAddCardError(Throwable error) {
        String errorTitle = getString(R.string.card_auth_failed);
        String errorMessage = getString(R.string.error_add_card);
        if (error instanceof ErrorCodeException) {
            ErrorCodeException cardException = (ErrorCodeException) error;
            if (cardException.getCode() == 200030) {
                errorMessage = cardException.getMessage();
            } else if (cardException.getCode() == 200023) {
                errorTitle = getString(R.string.error_max_add_card_title);
                errorMessage = getString(R.string.error_max_add_card_desc);
            }
            showAlertDialog(errorTitle, errorMessage);
        } else {
            handleError(error, true);
        }
    }

    private void trackAddCardSuccess() {
        UserProfile params = new UserProfile();
        params.setPhone(AppRepository.UserSession.getPhone());
        params.setPhotoUrl("uae");
        CustomEvent event = AnalyticsEvents.buildSignupEvent(params);
        getAnalytics().sendCustomEvent(event);
    }

    private void trackTokenisation(boolean result, String message) {
        // "typed" is sent as the first argument for every tokenisation event from this screen.
        getAnalytics().trackEvent(EventFactory.paymentAuthInitiated("typed", cardHolderName, result, message));
    }

    private void launch3DSecure(InstrumentStartBM bm) {
        Intent intent = new Intent(this, Verify3DsecureWebViewActivity.class);
        intent.putExtra("verification_start", bm);
        intent.putExtra("header_webview", getResources().getString(R.string.verify_card));
        intent.putExtra("payment_transaction_type", PaymentTransactionType.NEW_PATMENT_METHOD);
        intent.putExtra("isTNC", false);
        intent.putExtra("source", "add_payment");
        // The request code 582 must match the check in onActivityResult, or the verification
        // result is ignored.
        startActivityForResult(intent, 582);
    }

    /**
     * Shared by both success paths: a card added directly by the view model and a card returned
     * after 3-D Secure succeeds. It sends the added and signup events, returns the card under its
     * class-name key and closes the screen.
     */
    private void returnCardResult(CardBusinessModel model) {
        getAnalytics().trackEvent(EventFactory.paymentAdded(source, cardCount, cardHolderName));
        trackAddCardSuccess();

        Intent returnIntent = new Intent();
        returnIntent.putExtra(CardBusinessModel.class.getName(), model);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void observeViewModel(){
        getViewModel().cardAdded.observe(this, card -> handleCardResult(card));
        getViewModel().startedInstrument.observe(this, startData -> handleVerification(startData));
        getViewModel().loading.observe(this, loading -> setLoading(loading));
        getViewModel().errorSignal.observe(this, e -> showAddCardError(e));
    }

    private void setupToolbar() {
        initToolbar(getString(R.string.add_payment_method), false, this::onBackPressed);
        showBackButton(true);
    }

    private void setupCardForm() {
        cardForm = findViewById(R.id.checkout_card_form);
        cardForm.setPayBtnClickListener(this);

        String publicKey;
        // The test flag picks the test public key; otherwise the live key is used.
        if (appSettings.isTestCheckoutEnabled()) {
            publicKey = AppConfig.getConfig().getTestPublicKey();
        } else {
            publicKey = AppConfig.getConfig().getPublicKey();
        }
        // The fixed tokenisation URL passes through BaseUrls.rebase before it reaches the client.
        String baseUrl = BaseUrls.rebase("https://api2.checkout.com/v2/tokens/card/");
        checkoutClient = new CheckoutAPIClient(this, publicKey, baseUrl);
        checkoutClient.setTokenListener(tokenListener);

        getAnalytics().trackEvent(EventFactory.paymentAddInitiated(source));
        // The card number, expiry and CVV fields are emptied before focus moves to the number
        // field.
        clearCardForm();
        // The supported-card text is formatted with the configured country.
        String msg = String.format(getString(R.string.card_support_text), AppConfig.getConfig().getCountry());
        cardForm.setSupportCardInfoText(msg);
        cardForm.focusNumberField();
    }

    private void showAlertDialog(String title, String message) {
        AlertBottomDialogFragment defaultDialog = AlertBottomDialogFragment.newInstance();
        defaultDialog.setIconResId(R.drawable.ic_fraud);
        defaultDialog.setTitle(title);
        defaultDialog.setDescription(message);
        defaultDialog.setPrimaryText(getString(R.string.ok_text));
        defaultDialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                // Only the primary button is given text here, and it just closes the sheet.
                defaultDialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });
        defaultDialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    /**
     * Every exit through finish, including returnCardResult, uses the right-in/left-out
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 582 is handled. A cancelled verification leaves
        // the user on the form.
        if (requestCode == 582 && resultCode == RESULT_OK) {
            boolean result = data.getBooleanExtra("verification_success", false);
            String message = data.getStringExtra("verification_failure_message");
            CardBusinessModel card = (CardBusinessModel) data.getSerializableExtra(CardBusinessModel.class.getName());
            // When verification fails, the alert shows the message from the result extra, which
            // may be null if that extra is absent.
            if (result) returnCardResult(card);
            else showAlertDialog(getString(R.string.card_auth_failed), message);
        }
    }

    /**
     * super.onBackPressed finishes through the overridden finish. The cancel result and, for order
     * creation, the slide-down animation are then applied after that.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, new Intent());
        if (fromCreateOrder)
            overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }
}
