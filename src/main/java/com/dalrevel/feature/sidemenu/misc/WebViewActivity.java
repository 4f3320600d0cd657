/*
 * Loads a URL taken from intent extras in a WebView and shows a loading dialog during each page
 * load. It reports back to the caller through the boolean result extra "hitFetchMerchantCard".
 * That extra is true when a navigated URL contains "success", and false on back press or after the
 * error dialog is closed. Other link navigations are handed to external apps. On an SSL error, the
 * page may proceed only if the presented certificate matches a bundled raw certificate, or carries
 * the bundled wildcard name without "*." and verifies against that certificate's key.
 * loadTrustedCertificates runs in onCreate before the page loads, so both lists are filled when
 * the callback fires.
 */
package com.dalrevel.feature.sidemenu.misc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrevel.dialog.ActionDialog;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseActivity;
import com.mena.customer.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The outer activity, which the inner client uses as the context for the loading and error
     * dialogs.
     */
    private Activity hostActivity;
    /**
     * These defaults are replaced by the intent extras, which may be null when an extra is absent.
     */
    private String pageUrl = "";
    private String headerTitle = "";
    private boolean isTnc;

    /**
     * A parallel list to trustedX509Certificates: entries are always added in pairs, so index i
     * refers to the same certificate in both lists, and onReceivedSslError depends on that
     * pairing.
     */
    private ArrayList<SslCertificate> trustedCertificates = new ArrayList<>();

    private ArrayList<X509Certificate> trustedX509Certificates = new ArrayList<>();

    /**
     * Raw resources read by loadTrustedCertificates; each one should hold one encoded X.509
     * certificate.
     */
    private static final int[] certificateResIds = new int[]{
            R.raw.star_cafu_app
    };

    private void loadTrustedCertificates() {

        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X.509");

            // A resource that fails to parse, or is not X.509, is skipped, so the lists may be
            // shorter than this array but stay aligned.
            for (int c : certificateResIds) {
                InputStream caInput = getResources().openRawResource(c);
                BufferedInputStream bis = new BufferedInputStream(caInput);
                try {
                    // add certificates to sslcertificates
                    Certificate certificate = cf.generateCertificate(bis);
                    if (certificate instanceof X509Certificate) {
                        X509Certificate x509Certificate = (X509Certificate) certificate;

                        SslCertificate sslCertificate = new SslCertificate(x509Certificate);
                        trustedCertificates.add(sslCertificate);
                        trustedX509Certificates.add(x509Certificate);
                    }
                } catch (CertificateException e) {
                } finally {
                    // Both streams are closed whether or not parsing succeeded.
                    try {
                        bis.close();
                        caInput.close();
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
     * Returns null when no X.509 form can be obtained. On Android Q and later the platform getter
     * is used. On older versions the certificate is read back from the bytes that saveState stores
     * under the "x509-certificate" key and parsed again.
     */
    private static X509Certificate toX509Certificate(SslCertificate certificate) {
        if (certificate == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return certificate.getX509Certificate();
        }
        byte[] bytes = SslCertificate.saveState(certificate).getByteArray("x509-certificate");
        if (bytes == null) {
            return null;
        }
        try {
            Certificate parsed = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytes));
            return parsed instanceof X509Certificate ? (X509Certificate) parsed : null;
        } catch (CertificateException e) {
            return null;
        }
    }

    /**
     * Returns true only if the certificate is inside its validity period now and its signature
     * verifies with the issuer's public key; any security exception, such as an expired date or a
     * bad signature, gives false.
     */
    private static boolean isIssuedBy(X509Certificate certificate, X509Certificate issuer) {
        try {
            certificate.checkValidity();
            certificate.verify(issuer.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        AppUtils.canClick();
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK with the flag set to false, which the caller can tell apart from
        // the success redirect.
        Bundle bundle = new Bundle();
        bundle.putBoolean("hitFetchMerchantCard", false);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.onBackPressed();

        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        hostActivity = this;
        // Any extra that is absent leaves a null URL or title, and isTNC defaults to false.
        if (getIntent() != null) {
            pageUrl = getIntent().getStringExtra("url_webview");
            headerTitle = getIntent().getStringExtra("header_webview");
            isTnc = getIntent().getBooleanExtra("isTNC", false);
        }
        // Runs before loadUrl so that onReceivedSslError sees the filled lists on the first load.
        loadTrustedCertificates();

        initToolbar(headerTitle, false, this::onBackPressed);
        showBackButton(true);

        WebView webView = findViewById(R.id.wvWebsite);
        // The custom client handles redirects, the loading dialog and SSL errors; the default
        // chrome client handles browser UI callbacks.
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // History, form data and the cache, including files on disk, are cleared so each launch
        // starts without state from earlier sessions.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);

        // With a null URL nothing is loaded, and the screen shows an empty WebView.
        if (pageUrl != null) {
            if (isTnc) {
                webView.loadUrl(pageUrl);
            } else {
                webView.loadUrl(pageUrl);
            }
        }
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Pairs with the show in onPageStarted; each page start shows the dialog and each
            // finish dismisses it.
            LoadingDialog.dismiss();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LoadingDialog.show(hostActivity);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This is a substring match anywhere in the URL, and "success" is checked before
            // "error", so a URL whose query holds both words counts as a success.
            if (url.contains("success")) {
                view.loadUrl(url);
                Bundle bundle = new Bundle();
                bundle.putBoolean("hitFetchMerchantCard", true);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);

                // Sets the result with the flag true and closes the screen right after starting
                // the load.
                finish();
            } else if (url.contains("error")) {
                view.loadUrl(url);
                // On an error URL the screen stays open until the dialog callback sets a false
                // result and finishes.
                ActionDialog.Builder b = new ActionDialog.Builder(hostActivity);
                b.setMessage(getString(R.string.something_went_wrong_try_again_later));
                b.setCallback((which, data) -> {
                    onErrorDialogClosed(which, data);
                });
                b.build().show();
            } else {
                // Any other URL opens in an external app; if no app can handle it, the exception
                // is only logged.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true stops the WebView from loading the URL itself, so only the branches
            // above decide what happens.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (request.getUrl().toString().contains("success")) {
                    view.loadUrl(request.getUrl().toString());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("hitFetchMerchantCard", true);

                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);

                    finish();
                } else if (request.getUrl().toString().contains("error")) {
                    view.loadUrl(request.getUrl().toString());
                    ActionDialog.Builder b = new ActionDialog.Builder(hostActivity);
                    b.setMessage(getString(R.string.something_went_wrong_try_again_later));
                    b.setCallback((which, data) -> {
                        onErrorDialogDismissed(which, data);
                    });
                    b.build().show();
                } else {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }

        /**
         * Callback for the error dialog opened from the request-based overload: it returns the
         * flag as false and closes the screen.
         */
        private void onErrorDialogDismissed(int which, Bundle data) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("hitFetchMerchantCard", false);

            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);

            finish();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // The presented certificate is converted once, and a null result skips the loop and
            // cancels the load.
            SslCertificate sslCertificate = error.getCertificate();
            X509Certificate presented = toX509Certificate(sslCertificate);

            if (presented != null) {
                // Index i reads the paired SslCertificate and X509Certificate from the two
                // parallel lists.
                for (int i = 0; i < trustedCertificates.size(); i++) {
                    SslCertificate certificate = trustedCertificates.get(i);
                    X509Certificate trustedX509 = trustedX509Certificates.get(i);

                    // An exact match with a bundled certificate lets the load proceed with no
                    // further checks.
                    if (presented.equals(trustedX509)) {
                        handler.proceed();
                        return;
                    }

                    String certCname = certificate.getIssuedTo().getCName();
                    // drop the leading "*." of the bundled wildcard name
                    String validCertCname = certCname.substring(certCname.indexOf("*") + 2);
                    // Both conditions must hold: the site name must equal that derived name
                    // ignoring case, and the presented certificate must be in date and signed by
                    // the bundled certificate's key.
                    if (validCertCname.equalsIgnoreCase(sslCertificate.getIssuedTo().getCName())
                            && isIssuedBy(presented, trustedX509)) {
                        handler.proceed();
                        return;
                    }
                }
            }

            // Reached when the certificate could not be read or no bundled certificate matched, so
            // the load is cancelled.
            handler.cancel();
        }

        /**
         * Callback for the error dialog opened from the string overload; it does the same work as
         * onErrorDialogDismissed.
         */
        private void onErrorDialogClosed(int which, Bundle data) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("hitFetchMerchantCard", false);

            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);

            finish();
        }
    }
}
