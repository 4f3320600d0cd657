/*
 * Tests the launch screen. On a fresh install it ends on SignInActivity with the
 * device-registration flag set, the app config loaded, and an "ip_api" analytics event for country
 * "ae". With a saved session it starts MainActivity, passing the UserData and source "app_open".
 * When offline it shows a retry dialog; after the network comes back, retry carries the user on to
 * MainActivity.
 */
package com.dalrevel.feature.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.common.AppSettings;
import app.models.userdata.UserData;
import app.repo.country.AppConfig;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.home.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void newInstallRegistersTheDeviceOnceAndOpensSignIn() {
        device.launch();
        assertTrue(current() instanceof SignInActivity);
        // The flag is read from AppSettings after launch, so registration happened during that
        // single launch.
        assertTrue(AppSettings.isUnregisterDeviceApiCall(context()));
        assertNotNull(AppConfig.getConfig());

        // The country lookup's event went through AnalyticsManager to Firebase Analytics.
        boolean logged = false;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getInstance(context()).getLoggedEvents()) {
            // The event only counts when its country_code parameter is exactly "ae"; an event name
            // on its own is not enough.
            if (e.name.equals("ip_api") && "ae".equals(e.params.getString("country_code"))) logged = true;
        }
        assertTrue(logged);
    }

    @Test
    public void savedAccessTokenLogsInAndOpensMainWithTheUser() throws Exception {
        UserData user = signIn();
        // With follow off, MainActivity is never created, so its intent stays in the queue for
        // inspection.
        device.follow = false;
        device.launch();
        // The splash starts the next screen asynchronously, so the test waits for the queue to
        // hold an intent before taking it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        // The user travels serialised in the extras under the UserData class name; matching phone
        // numbers show it is the signed-in user.
        UserData passed = (UserData) extras.getSerializable(UserData.class.getName());
        assertEquals(user.getData().getVendorDetails().getPhoneNo(), passed.getData().getVendorDetails().getPhoneNo());
        assertEquals("app_open", extras.getString("source"));
    }

    @Test
    public void noNetworkShowsRetryWhichRunsTheFlowAgain() throws Exception {
        signIn();
        device.network(false);
        device.launch();
        // The latest dialog is the offline prompt; current() still being SplashActivity shows
        // nothing moved on without the network.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(current() instanceof SplashActivity);

        device.network(true);
        // The network is restored before the positive button is pressed, so the retried flow can
        // reach the server.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retry also starts the session that the splash skipped offline, so the user goes on.
        waitFor(() -> current() instanceof MainActivity);
    }
}
