/*
 * Tests the screen that re-asks a signed-in user's password. A wrong password keeps the screen
 * open and shows an error dialog. The right one finishes the screen with RESULT_OK and a
 * "verify_token" extra, and the server accepts that token for a profile email change.
 */
package com.dalrevel.feature.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import app.common.AppSettings;

import com.dalrevel.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PasswordVerificationActivityTest extends AppTestCase {

    @Test
    public void rightPasswordReturnsAVerifyTokenAndAWrongOneShowsItsError() throws Exception {
        signIn();
        Activity screen = start(PasswordVerificationActivity.class, new Intent());
        device.type("et_password", "wrong123");
        device.tap("btn_verify");
        // The dialog is captured before the message is checked so that it can be dismissed before
        // the second attempt.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The password you entered is incorrect", dialogMessage());
        assertFalse(screen.isFinishing());
        // Dismissing it keeps the error dialog from covering the field that the second attempt
        // types into.
        dialog.dismiss();

        device.type("et_password", "secret12");
        device.tap("btn_verify");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The token exists only as an extra on the result intent; it is sent as it is, with the
        // session's access token, to the profile edit call below.
        String token = shadowOf(screen).getResultIntent().getStringExtra("verify_token");
        // The token lets the email be changed.
        assertEquals(200, backend("POST", "/edit_vendor_profile", "{\"app_access_token\":\"" + AppSettings.getAccessToken(context())
                + "\",\"email\":\"new@mail.example\",\"verify_token\":\"" + token + "\"}").get("status").getAsInt());
    }
}
