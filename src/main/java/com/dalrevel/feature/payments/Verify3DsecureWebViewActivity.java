/*
 * Runs the 3-D Secure step in a WebView and returns its outcome to the calling activity.
 * initialize reads the start model, transaction type, header and source from the intent. It then
 * loads the bundled certificates, sets up the toolbar and web view, and observes VerifyViewModel.
 * The web client takes over every navigation; once a URL contains "session-id", the page is hidden
 * and the view model verifies either the instrument or the wallet fund, depending on the
 * transaction type. The view model's results finish the activity with RESULT_OK, while a confirmed
 * back press finishes it with RESULT_CANCELED.
 */
package com.dalrevel.feature.payments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.models.payment.InstrumentStartBM;
import app.models.payment.PaymentTransactionType;
import app.models.wallet.WalletFundBM;

import com.dalrevel.databinding.WebsiteBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

public class Verify3DsecureWebViewActivity extends BaseActivity2<WebsiteBinding, VerifyViewModel> implements View.OnClickListener {

    /**
     * First URL the web view opens, taken from the start model.
     */
    private String redirectUrl = "";
    private InstrumentStartBM verificationStart;
    private PaymentTransactionType transactionType;
    private String headerTitle = "";
    /**
     * Fallback text for a failed verification. onVerificationComplete sets it before the request
     * starts.
     */
    private String failureMessage;
    private String source;
    /**
     * Holds this activity so the inner web client can pass it to LoadingDialog.show.
     */
    private Activity activity;

    /**
     * Raw resources that loadCertificates parses as X.509 certificates; onReceivedSslError
     * compares against them.
     */
    private static final int[] certificateResIds = new int[]{
            R.raw.star_cafu_app,
    };

    /**
     * Filled by loadCertificates; a resource that fails to parse leaves no entry here.
     */
    private ArrayList<SslCertificate> certificates = new ArrayList<>();

    @Override
    @NonNull
    protected Class<VerifyViewModel> getViewModelClass() {
        return VerifyViewModel.class;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initialize() {
        activity = this;

        // Without an intent, transactionType stays null and the check below finishes the activity.
        if (getIntent() != null) {
            verificationStart = (InstrumentStartBM) getIntent().getSerializableExtra("verification_start");
            transactionType = (PaymentTransactionType) getIntent().getSerializableExtra("payment_transaction_type");
            redirectUrl = verificationStart.getRedirectUrl();
            headerTitle = getIntent().getStringExtra("header_webview");
            source = getIntent().getStringExtra("source");

        }
        // The initiated event is logged before the type check, so it is sent even when the
        // activity then finishes at once.
        getAnalytics().logBranchEvent(EventFactory.payment3dsSecureInitiated(source));
        // Later steps switch on transactionType, so without it the screen closes before any setup.
        if (transactionType == null) {
            finish();
            return;
        }

        // Certificates must be loaded before setupWebView starts the first load, because SSL
        // errors on that load are checked against them.
        loadCertificates();
        setupToolbar();
        setupWebView();
        observeViewModel();

    }

    /**
     * The message depends on the transaction type. Adding a new card uses the back alert message,
     * while existing cards and wallet funding share the transaction message. Confirm cancels and
     * finishes; cancel only closes the dialog.
     */
    private void showBackConfirmDialog() {
        String message = "";
        switch (transactionType) {
            case NEW_PATMENT_METHOD:
                message = getString(R.string.back_alert_message);
                break;
            case EXISTING_PAYMENT_METHOD:
            case WALLET:
                message = getString(R.string.back_alert_transaction_message);
                break;
        }

        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
        dialog.setIconResId(R.drawable.ic_fraud);
        dialog.setTitle(getString(R.string.back_alert_title));
        dialog.setDescription(message);
        dialog.setPrimaryText(getString(R.string.confirm));
        dialog.setSecondaryText(getString(R.string.cancel));
        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();

                cancelAndFinish();
            }

            @Override
            public void onSecondaryClicked() {
                dialog.dismiss();
            }
        });

        dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());

    }

    /**
     * A null value is ignored; true shows the shared LoadingDialog and false dismisses it.
     */
    private void setLoadingVisible(Boolean visible) {
        if (visible == null) {
            return;
        }
        if (visible) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    /**
     * A null card is ignored; any other card finishes the activity as a success with an empty
     * failure message.
     */
    private void onCardVerified(CardBusinessModel card) {
        if (card == null) {
            return;
        }

        finishWithCard(true, card, "");
    }

    /**
     * Only null is ignored. The result carries the server's message, or when it sent none the
     * failureMessage that onVerificationComplete sets for the transaction type before the request
     * starts.
     */
    private void onCardVerifyFailed(String message) {
        if (message == null) {
            return;
        }
        finishWithCard(false, null, message.isEmpty() ? failureMessage : message);
    }

    private void onWalletVerified(WalletFundBM wallet) {
        if (wallet == null) {
            return;
        }

        finishWithWallet(true, wallet, "");
    }

    /**
     * Mirrors onCardVerifyFailed for the wallet flow: null is ignored and an empty message falls
     * back to failureMessage.
     */
    private void onWalletVerifyFailed(String message) {
        if (message == null) {
            return;
        }

        finishWithWallet(false, null, message.isEmpty() ? failureMessage : message);
    }

    /**
     * Every resource is parsed with one X.509 factory, and only X509Certificate results are
     * wrapped in SslCertificate and kept. Both streams are closed in finally, whether parsing
     * worked or not. If the factory cannot be obtained, the list stays empty.
     */
    private void loadCertificates() {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");

            for (int certId : certificateResIds) {
                Certificate certificate = null;
                InputStream inputStream = getResources().openRawResource(certId);
                BufferedInputStream bis = new BufferedInputStream(inputStream);
                try {
                    certificate = factory.generateCertificate(bis);

                    if (certificate instanceof X509Certificate) {
                        X509Certificate x509Certificate = (X509Certificate) certificate;

                        SslCertificate sslCerts = new SslCertificate(x509Certificate);

                        certificates.add(sslCerts);
                    }
                } catch (CertificateException e) {
                    // a resource that is not a valid certificate is skipped
                } finally {
                    try {
                        bis.close();
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the loading dialog from page events and accepts SSL errors only for the bundled
     * certificates. It also takes over every navigation through handleUrl.
     */
    private class VerifyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            Log.d("Verify3DSLog","onPageFinished: " + url);
            super.onPageFinished(webView, url);
            LoadingDialog.dismiss();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            Log.d("Verify3DSLog","onPageStarted: " + url);
            super.onPageStarted(webView, url, favicon);
            getAnalytics().logBranchEvent(EventFactory.payment3dsSecureWebViewUrls("onPageStarted: ", url));
            // Each page start shows the loading dialog again, and onPageFinished dismisses it.
            LoadingDialog.show(activity);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Runs for any certificate problem on a page load. An empty certificate list, or an
            // error without a certificate, means the load is cancelled.
            SslCertificate tempSSlCertificate = error.getCertificate();

            // proceed only when the presented certificate is one of the bundled certificates
            if (tempSSlCertificate != null) {
                for (SslCertificate sslCertificate : certificates) {
                    if (isSameCertificate(sslCertificate, tempSSlCertificate)) {
                        handler.proceed();
                        return;
                    }
                }
            }

            handler.cancel();
        }

        /**
         * From Android Q on, SslCertificate exposes its X509Certificate, and the two are compared
         * with equals. Older versions compare the byte arrays that saveState stores under the
         * "x509-certificate" key. A missing expected certificate or byte array counts as no match.
         */
        private boolean isSameCertificate(SslCertificate expected, SslCertificate presented) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                X509Certificate expectedX509 = expected.getX509Certificate();
                X509Certificate presentedX509 = presented.getX509Certificate();
                return expectedX509 != null && expectedX509.equals(presentedX509);
            }
            byte[] expectedBytes = SslCertificate.saveState(expected).getByteArray("x509-certificate");
            byte[] presentedBytes = SslCertificate.saveState(presented).getByteArray("x509-certificate");
            return expectedBytes != null && Arrays.equals(expectedBytes, presentedBytes);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest req) {
            // Both overloads return true, so the WebView never navigates on its own. handleUrl
            // either loads the URL itself or ends the page flow.
            Log.d("Verify3DSLog","shouldOverrideUrlLoading: WebResourceRequest " + req.getUrl());

            handleUrl(webView, req.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.d("Verify3DSLog","shouldOverrideUrlLoading: String " + url);

            handleUrl(webView, url);
            return true;
        }

        /**
         * A URL containing "session-id" ends the page flow. The OTP event records whether the URL
         * also contains "success", so ".../return?session-id=x&status=success" logs true.
         * onVerificationComplete runs for both outcomes, leaving the decision to the server check.
         * Any other URL is loaded into the same WebView.
         */
        private void handleUrl(WebView webView, String url) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getAnalytics().logBranchEvent(EventFactory.payment3dsSecureWebViewUrls("onPageStarted: ", url));

                if (url.contains("session-id")) {
                    getAnalytics().logBranchEvent(EventFactory.payment3dsSecureOtpVerify(url.contains("success")));
                    onVerificationComplete();
                } else {
                    try {
                        webView.loadUrl(url);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


    }

    /**
     * Finishes with RESULT_CANCELED and an intent whose extras bundle is empty.
     */
    private void cancelAndFinish() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Success and failure both finish with RESULT_OK, and the caller tells them apart by the
     * "verification_success" extra. The card is stored under CardBusinessModel's class name and is
     * null on failure.
     */
    private void finishWithCard(boolean success, CardBusinessModel card, String failureMessage) {
        getAnalytics().logBranchEvent(EventFactory.payment3dsSecureVerification(success));
        Bundle bundle = new Bundle();
        bundle.putBoolean("verification_success", success);
        bundle.putSerializable(CardBusinessModel.class.getName(), card);
        bundle.putString("verification_failure_message", failureMessage);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Same result layout as finishWithCard, with the wallet fund stored under WalletFundBM's class
     * name.
     */
    private void finishWithWallet(boolean success, WalletFundBM walletFund, String failureMessage) {
        getAnalytics().logBranchEvent(EventFactory.payment3dsSecureVerification(success));

        Bundle bundle = new Bundle();
        bundle.putBoolean("verification_success", success);
        bundle.putSerializable(WalletFundBM.class.getName(), walletFund);
        bundle.putString("verification_failure_message", failureMessage);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Card and wallet results arrive through separate LiveData pairs, so each flow triggers only
     * its own finish method.
     */
    private void observeViewModel() {

        getViewModel().loading.observe(this, loading -> setLoadingVisible(loading));

        getViewModel().cardVerified.observe(this, card -> onCardVerified(card));
        getViewModel().errorMessage.observe(this, message -> onCardVerifyFailed(message));

        getViewModel().walletVerified.observe(this, wallet -> onWalletVerified(wallet));
        getViewModel().walletErrorMessage.observe(this, message -> onWalletVerifyFailed(message));

    }

    private void setupToolbar() {

        // The toolbar's navigation action goes through onBackPressed, so it also asks for
        // confirmation.
        initToolbar(headerTitle, false, this::onBackPressed);
        showBackButton(true);
    }


    /**
     * Cache, history and form data are cleared before the redirect URL is loaded. The loading
     * dialog stays up until onPageFinished. JavaScript, DOM storage and script-opened windows are
     * enabled for the page.
     */
    private void setupWebView() {
        getBinding().webSite.setWebViewClient(new VerifyWebViewClient());
        getBinding().webSite.setWebChromeClient(new WebChromeClient());
        getBinding().webSite.getSettings().setLoadsImagesAutomatically(true);
        getBinding().webSite.getSettings().setJavaScriptEnabled(true);
        getBinding().webSite.getSettings().setDomStorageEnabled(true);
        getBinding().webSite.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        getBinding().webSite.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        getBinding().webSite.clearHistory();
        getBinding().webSite.clearFormData();
        getBinding().webSite.clearCache(true);
        if (redirectUrl != null) {
            LoadingDialog.show(activity);
            getBinding().webSite.loadUrl(redirectUrl);
        }
    }

    private void verifyInstrument() {
        getViewModel().verifyInstrument(verificationStart, source);
    }

    /**
     * Hides the web view and shows the waiting views. It sets failureMessage before the request
     * starts, so a failed reply with an empty message can fall back to it. New and existing cards
     * both call verifyInstrument, but with different fallback texts; wallet funding calls
     * verifyWalletFund.
     */
    private void onVerificationComplete() {
        getBinding().webSite.setVisibility(View.GONE);
        getBinding().ivSafety.setVisibility(View.VISIBLE);
        getBinding().loadingDescription.setVisibility(View.VISIBLE);
        getBinding().loadingTitle.setVisibility(View.VISIBLE);
        switch (transactionType) {
            case NEW_PATMENT_METHOD:
                failureMessage = getString(R.string.error_add_card);
                verifyInstrument();
                break;

            case EXISTING_PAYMENT_METHOD:
                failureMessage = getString(R.string.verification_failed_msg);
                verifyInstrument();
                break;

            case WALLET:
                failureMessage = getString(R.string.verification_failed_msg);
                verifyWalletFund();
                break;
        }

    }

    private void verifyWalletFund() {
        getViewModel().verifyWalletFund(verificationStart, source);
    }

    /**
     * Back never closes the screen directly; it always opens the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showBackConfirmDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        AppUtils.canClick();
    }
}
