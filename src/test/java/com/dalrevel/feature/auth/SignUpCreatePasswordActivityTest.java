/*
 * Tests password creation at sign-up. An unknown referral code shows the server's error in a
 * dialog and keeps the user on the screen. A valid code is stored as the new account's referrer.
 * The terms link opens WebViewActivity on the configured terms URL. verifiedNewNumber does the
 * phone and OTP calls straight against the backend and saves the temporary token, so the screen
 * can be started directly, without the earlier screens.
 */
package com.dalrevel.feature.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.common.AppSettings;
import app.repo.country.AppConfig;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.feature.sidemenu.misc.WebViewActivity;
import com.google.gson.JsonObject;
import com.mena.customer.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SignUpCreatePasswordActivityTest extends AppTestCase {

    @Test
    public void referralCodeIsCheckedAndSentWithTheSignUp() throws Exception {
        // The referrer is a separate account; its referral_code and vendor_id are read from the
        // JSON that newAccount returns.
        JsonObject referrer = newAccount(newPhone(), "secret12");
        String phone = verifiedNewNumber();
        start(SignUpCreatePasswordActivity.class, new Intent());
        device.type("edtPassword", "newpass1");
        // The referral field is only typed into after this link is tapped.
        device.tap("tvHaveAReferralCode");

        device.type("edtReferral", "NOSUCHCODE");
        device.tap("btnSignUp");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The referral code NOSUCHCODE is not valid", dialogMessage());
        dialog.dismiss();
        assertTrue(current() instanceof SignUpCreatePasswordActivity);

        device.type("edtReferral", referrer.get("referral_code").getAsString());
        // follow is switched off before the valid sign-up so that MainActivity is only recorded;
        // its class name is then read off the queue.
        device.follow = false;
        device.tap("btnSignUp");
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JsonObject login = backend("POST", "/vendor_login",
                "{\"country_code\":\"+971\",\"phone_no\":\"" + phone + "\",\"password\":\"newpass1\"}");
        // The login answer for the new number carries referrer_id, which must equal the referrer
        // account's vendor_id.
        assertEquals(referrer.get("vendor_id").getAsInt(),
                login.getAsJsonObject("data").getAsJsonObject("vendor_details").get("referrer_id").getAsInt());
    }

    @Test
    public void termsLinkOpensTheTermsPage() throws Exception {
        verifiedNewNumber();
        start(SignUpCreatePasswordActivity.class, new Intent());
        device.follow = false;
        // tap returns whether a view with that text was found and tapped, so a missing link fails
        // here.
        assertTrue(device.tap("Terms and conditions"));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.getConfig().getTermsUrl(), web.getStringExtra("url_webview"));
        assertTrue(web.getBooleanExtra("isTNC", false));
    }

    /** A new number whose sign-up code was verified, as OTPActivity leaves it. */
    private String verifiedNewNumber() throws Exception {
        // The app is launched first, so the context and settings exist before the temporary token
        // is saved.
        device.launch();
        String phone = newPhone();
        // The %s slot makes one body serve both calls: an empty string for the phone check, and
        // ',"otp":"…"' for the OTP check.
        String body = "{\"country_code\":\"+971\",\"phone_no\":\"" + phone + "\"%s}";
        backend("POST", "/validate_phone_login", String.format(body, ""));
        JsonObject otp = backend("POST", "/verify_otp", String.format(body, ",\"otp\":\"" + SignInActivityTest.otpOf(phone) + "\""));
        // Saving temporary_session_token is the state the password screen expects to find after a
        // verified OTP.
        AppSettings.saveTempAccessToken(context(), otp.getAsJsonObject("data").get("temporary_session_token").getAsString());
        return phone;
    }
}
