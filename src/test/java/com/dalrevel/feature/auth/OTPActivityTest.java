/*
 * Drives the OTP screen on sign-up: the backend is asked to send a code for a new phone, then a
 * wrong code shows its error and clears the last box. The resend link stays disabled until the
 * main looper's clock passes the countdown, and the right code opens password creation.
 */
package com.dalrevel.feature.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalrevel.AppTestCase;
import com.mena.customer.R;

import java.time.Duration;

import org.junit.Test;

public class OTPActivityTest extends AppTestCase {

    @Test
    public void wrongCodeShowsItsErrorAndResendWorksAfterTheCountdown() throws Exception {
        String phone = newPhone();
        backend("POST", "/validate_phone_login", "{\"country_code\":\"+971\",\"phone_no\":\"" + phone + "\"}");
        String first = SignInActivityTest.otpOf(phone);
        start(OTPActivity.class, new Intent().putExtra("otp_method", "otp_sign_up")
                .putExtra("phone_number", phone).putExtra("country_code", "+971"));

        // Adds one and wraps to four digits, so it always differs: "0042" gives "0043", "9999"
        // gives 10000 % 10000 = "0000".
        String wrong = String.format("%04d", (Integer.parseInt(first) + 1) % 10000);
        enter(wrong);
        TextView error = view(R.id.tvErrorMessageView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("The code you entered is incorrect", error.getText().toString());
        assertEquals("", ((TextView) view(R.id.etOTP4)).getText().toString());

        TextView resend = view(R.id.tvResendOTP);
        assertFalse(resend.isEnabled());
        // Advances the looper's clock 31 seconds instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());
        device.tap("tvResendOTP");
        // Resending starts the countdown again, so the link is disabled once more.
        assertFalse(resend.isEnabled());

        // Reads the code again after the resend.
        enter(SignInActivityTest.otpOf(phone));
        assertTrue(current() instanceof SignUpCreatePasswordActivity);
    }

    /**
     * Types one digit into each of etOTP1 to etOTP4; otp needs at least four characters or
     * substring throws.
     */
    private void enter(String otp) {
        for (int i = 0; i < 4; i++) device.type("etOTP" + (i + 1), otp.substring(i, i + 1));
    }
}
