/*
 * Opens the web page screen on the configured terms URL and drives its WebViewClient by hand with
 * two return URLs. A success status must finish the screen with RESULT_OK and the
 * hitFetchMerchantCard flag set. An error status must instead show a message, and the screen only
 * ends when its action button is tapped, with the flag false.
 */
package com.dalrevel.feature.sidemenu.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.repo.country.AppConfig;

import com.dalrevel.AppTestCase;
import com.mena.customer.R;

import org.junit.Test;

public class WebViewActivityTest extends AppTestCase {

    @Test
    public void pageLoadsAndTheSuccessUrlEndsItWithItsResult() {
        Activity page = open();
        WebView web = view(R.id.wvWebsite);
        assertEquals(AppConfig.getConfig().getTermsUrl(), shadowOf(web).getLastLoadedUrl());
        // The client must claim the URL by returning true rather than let the web view load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://pay.example/return?status=success"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The default passed is false, so this holds only if the result carries the extra set to
        // true.
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("hitFetchMerchantCard", false));
    }

    @Test
    public void theErrorUrlSaysSoAndEndsItWithoutTheFlag() {
        Activity page = open();
        WebView web = view(R.id.wvWebsite);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://pay.example/return?status=error");
        // Lets the error message that the URL triggers be laid out before it is read.
        device.settle();
        assertEquals(context().getString(R.string.something_went_wrong_try_again_later), ((android.widget.TextView) device.find("tvMessage")).getText().toString());
        // The error case must not end the screen by itself; only the button below does.
        assertFalse(page.isFinishing());
        device.tap("btnAction");
        assertTrue(page.isFinishing());
        // The default here is true, so this passes only when the result carries the flag
        // explicitly as false.
        assertFalse(shadowOf(page).getResultIntent().getBooleanExtra("hitFetchMerchantCard", true));
    }

    private Activity open() {
        device.launch();
        // Starts the screen with the same extras the app passes: the URL, a header title and the
        // terms marker.
        return start(WebViewActivity.class, new Intent().putExtra("url_webview", AppConfig.getConfig().getTermsUrl())
                .putExtra("header_webview", "Terms").putExtra("isTNC", true));
    }
}
