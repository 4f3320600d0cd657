/*
 * Drives the phone-number sign-in flow from launch. A registered number goes to the password
 * screen, where a correct password starts MainActivity with source "sign_in". An unknown number
 * goes through OTPActivity to password creation and signs up. A forgotten password is reset
 * through the same OTP screen. Each test first gets a fresh number from the backend, enters it
 * with enterPhone and then follows the screens as they open. The helpers otpOf, enterOtp and
 * lastStarted are also used by the other auth tests.
 */
package com.dalrevel.feature.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.common.AppSettings;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.home.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SignInActivityTest extends AppTestCase {

    @Test
    public void registeredNumberSignsInWithItsPassword() throws Exception {
        String phone = newPhone();
        newAccount(phone, "secret12");
        // Typed with its trunk prefix, as many users do.
        enterPhone("0" + phone);
        assertTrue(current() instanceof SignInPasswordActivity);

        device.type("mobilePasswordEditText", "wrong123");
        device.tap("tvSignIn");
        // The error sits on the TextInputLayout, not on its EditText, so it is read from the
        // layout by its resource id.
        assertEquals("The password you entered is incorrect", String.valueOf(((TextInputLayout) view(R.id.mobilePassword)).getError()));

        device.type("mobilePasswordEditText", "secret12");
        // lastStarted is used here because MainActivity must only be recorded, not brought up, for
        // its extras to be read.
        Intent main = lastStarted(() -> device.tap("tvSignIn"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("sign_in", main.getStringExtra("source"));
        assertEquals(phone, AppRepository.userPrefs.getPhone());
        assertFalse(AppSettings.getAccessToken(context()).isEmpty());
    }

    @Test
    public void signUpOnThePasswordScreenOpensNumberEntry() throws Exception {
        String phone = newPhone();
        newAccount(phone, "secret12");
        enterPhone(phone);
        // The country code the password screen was opened with is captured so it can be compared
        // with the one the new SignInActivity receives.
        String countryCode = current().getIntent().getStringExtra("country_code");
        device.tap("signUpTV");
        assertTrue(current() instanceof SignInActivity);
        assertEquals(countryCode, current().getIntent().getStringExtra("country_code"));
    }

    @Test
    public void newNumberSignsUpThroughOtpAndAPassword() throws Exception {
        String phone = newPhone();
        enterPhone(phone);
        assertTrue(current() instanceof OTPActivity);
        enterOtp(otpOf(phone));
        assertTrue(current() instanceof SignUpCreatePasswordActivity);

        device.type("edtPassword", "newpass1");
        device.tap("btnSignUp");
        // No referral code typed: the sheet asks once; "no" signs up without one.
        Intent main = lastStarted(() -> device.tap("btnNo"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("sign_up", main.getStringExtra("source"));
        assertEquals(phone, AppRepository.userPrefs.getPhone());
        // The new password works at the server login, so the sign-up really stored it.
        assertEquals(200, backend("POST", "/vendor_login",
                "{\"country_code\":\"+971\",\"phone_no\":\"" + phone + "\",\"password\":\"newpass1\"}").get("status").getAsInt());
    }

    @Test
    public void emptyOrInvalidNumberShowsItsErrorAndCallsNothing() throws Exception {
        device.launch();
        TextInputLayout layout = view(R.id.mobileNumber);
        device.tap("tvSignIn");
        // With an empty field the "required" message is shown; the next check types a four-digit
        // number, which gets the "invalid" message instead.
        assertEquals(context().getString(R.string.phone_field_required), String.valueOf(layout.getError()));

        device.type("mobileNumberEditText", "5012");
        device.tap("tvSignIn");
        assertEquals(context().getString(R.string.phone_field_invalid), String.valueOf(layout.getError()));
        assertTrue(current() instanceof SignInActivity);
        // Nothing reached the server: a new number would have been sent its sign-up code.
        assertEquals(404, backend("GET", "/control/otp?country_code=%2B971&phone_no=5012", null).get("ErrorCode").getAsInt());
    }

    @Test
    public void forgottenPasswordIsResetThroughOtp() throws Exception {
        String phone = newPhone();
        newAccount(phone, "secret12");
        enterPhone(phone);
        device.tap("tvForgotPassword");
        assertTrue(current() instanceof OTPActivity);
        enterOtp(otpOf(phone));
        assertTrue(current() instanceof ResetForgotPasswordActivity);

        device.type("edtPassword", "fresh123");
        Intent main = lastStarted(() -> device.tap("btnResetPassword"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(phone, AppRepository.userPrefs.getPhone());
        String login = "{\"country_code\":\"+971\",\"phone_no\":\"" + phone + "\",\"password\":\"%s\"}";
        // After the reset the old password gets status 201 and the new one gets 200, so the server
        // replaced the password.
        assertEquals(201, backend("POST", "/vendor_login", String.format(login, "secret12")).get("status").getAsInt());
        assertEquals(200, backend("POST", "/vendor_login", String.format(login, "fresh123")).get("status").getAsInt());
    }

    @Test
    public void offlineResetLeavesTheFormUsable() throws Exception {
        String phone = newPhone();
        newAccount(phone, "secret12");
        enterPhone(phone);
        device.tap("tvForgotPassword");
        enterOtp(otpOf(phone));
        assertTrue(current() instanceof ResetForgotPasswordActivity);
        device.type("edtPassword", "fresh123");
        // The network is cut just before the reset is sent, so the request fails while the form is
        // still on screen.
        device.network(false);
        device.tap("btnResetPassword");
        // After back, the reset button must be enabled again and the full-screen loading layout
        // gone; otherwise the user could not retry.
        device.back();
        assertTrue(view(R.id.btnResetPassword).isEnabled());
        assertEquals(android.view.View.GONE, view(R.id.rlFullScreenLoadingLayoutTransparent).getVisibility());
    }

    /**
     * Each call launches the app from its start screen, so it always begins at number entry,
     * whatever screen a test was on.
     */
    private void enterPhone(String phone) {
        device.launch();
        device.type("mobileNumberEditText", phone);
        device.tap("tvSignIn");
    }

    /**
     * Reads the code issued for the number from the backend's control endpoint, assuming the +971
     * country code that every test here uses.
     */
    static String otpOf(String phone) throws Exception {
        return backend("GET", "/control/otp?country_code=%2B971&phone_no=" + phone, null).get("otp").getAsString();
    }

    /** Types the code a digit a field; the fourth digit sends it. */
    void enterOtp(String otp) {
        // The code must have at least four characters, or substring throws; only the first four
        // are typed, one into each of etOTP1 to etOTP4.
        for (int i = 0; i < 4; i++) device.type("etOTP" + (i + 1), otp.substring(i, i + 1));
    }

    /** Runs the action without bringing up the screens it starts, and returns the last one started. */
    Intent lastStarted(Runnable action) {
        // With follow off, taps still record their started intents, but the screens are not
        // created, so their extras can be read without running them.
        device.follow = false;
        action.run();
        Intent last = null;
        // Drains the application's whole started-activity queue, keeping the last intent; the
        // queue is left empty for later checks.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        // follow is restored before the assertion, so a failed assertion still leaves the device
        // following new screens.
        device.follow = true;
        assertNotNull(last);
        return last;
    }
}
