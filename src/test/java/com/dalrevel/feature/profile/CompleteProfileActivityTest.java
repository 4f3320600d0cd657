/*
 * Checks the complete-profile screen's name step. An empty name sets the required-field error on
 * tilName and keeps the screen open. A filled one finishes with RESULT_OK after storing the name
 * in the local user preferences and on the server.
 */
package com.dalrevel.feature.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.models.auth.LoginViaAccessTokenResponseEvent;
import app.repo.AuthRepository;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class CompleteProfileActivityTest extends AppTestCase {

    @Test
    public void nameIsSavedAndAnEmptyOneShowsItsError() throws Exception {
        signIn();
        Activity screen = start(CompleteProfileActivity.class, new Intent());
        device.type("edtName", "");
        device.tap("btnConfirm");
        assertEquals(context().getString(R.string.first_name_field_required),
                String.valueOf(((TextInputLayout) view(R.id.tilName)).getError()));
        assertFalse(screen.isFinishing());

        device.type("edtName", "Alex");
        device.tap("btnConfirm");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Alex", AppRepository.userPrefs.getFirstName());
        // The server copy is read back through a fresh login, so the assertion below checks what
        // was saved remotely and not only the local preferences.
        LoginViaAccessTokenResponseEvent login = await(KoinJavaComponent.get(AuthRepository.class).loginViaAccessToken());
        assertEquals("Alex", login.getUserData().getData().getVendorDetails().getFirstName());
    }
}
