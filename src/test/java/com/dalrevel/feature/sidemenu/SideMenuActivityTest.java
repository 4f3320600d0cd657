/*
 * Tests the side menu: opening it from the home screen, each row's target screen, passing on an
 * orders result, and signing out. Rows are found by their visible text. The wallet, deals and
 * referral rows follow configuration flags, which setFlags changes on the backend and then
 * reloads. The navigation tests turn device.follow off and read the started intents through the
 * activity's shadow instead.
 */
package com.dalrevel.feature.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.common.AppSettings;
import app.models.userdata.UserData;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.auth.SignInActivity;
import com.dalrevel.feature.help.HelpCentreActivity;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.feature.locations.LocationsActivity;
import com.dalrevel.feature.offers.OffersActivity;
import com.dalrevel.feature.orders.OrdersActivity;
import com.dalrevel.feature.payments.PaymentsActivity;
import com.dalrevel.feature.profile.ProfileActivity;
import com.dalrevel.feature.rewards.RewardsAndLoyaltyActivity;
import com.dalrevel.feature.sidemenu.misc.FeedbackActivity;
import com.dalrevel.feature.sidemenu.misc.ReferralActivity;
import com.dalrevel.feature.sidemenu.misc.WebViewActivity;
import com.dalrevel.feature.vehicles.VehiclesActivity;
import com.dalrevel.feature.wallet.WalletActivity;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A tall screen, so that every row of the menu is laid out. */
@Config(qualifiers = "h1600dp")
public class SideMenuActivityTest extends AppTestCase {

    @Test
    public void homeMenuButtonOpensTheMenuWithTheUserAndTheConfiguredRows() throws Exception {
        UserData user = signIn();
        start(MainActivity.class, new Intent().putExtra(UserData.class.getName(), user).putExtra("source", "app_open"));
        tap("ivMenu");
        shown("Hey Sam Lee");
        assertTrue(current() instanceof SideMenuActivity);
        // The default flags show Deals but not Payment methods, and with the flags off the check
        // below expects the reverse.
        assertNotNull(device.find("Silver tier"));
        assertNotNull(device.find("AED 0"));
        assertNull(device.find("Payment methods"));
        assertNotNull(device.find("Deals"));

        // The flags are changed on the backend, so finally turns them back on even when an
        // assertion fails, which keeps later tests on the default menu.
        try {
            setFlags(false);
            // The menu is closed and opened again after the flags change, so its rows are checked
            // anew.
            tap("ivSideMenuClose");
            tap("ivMenu");
            shown("Payment methods");
            assertNull(device.find("Wallet"));
            assertNull(device.find("Deals"));
            assertNull(device.find("Free fuel"));
        } finally {
            setFlags(true);
        }
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        signIn();
        Activity menu = start(SideMenuActivity.class, new Intent());
        device.follow = false;
        // Each row pairs the text tapped with the activity it must start. Promotions and Terms and
        // conditions both open WebViewActivity.
        Object[][] rows = {
                {"Hey Sam Lee", ProfileActivity.class}, {"Silver tier", RewardsAndLoyaltyActivity.class},
                {"My vehicles", VehiclesActivity.class}, {"My orders", OrdersActivity.class},
                {"My locations", LocationsActivity.class}, {"Wallet", WalletActivity.class},
                {"Deals", OffersActivity.class}, {"Free fuel", ReferralActivity.class},
                {"Promotions", WebViewActivity.class}, {"Help centre", HelpCentreActivity.class},
                {"Give feedback", FeedbackActivity.class}, {"Terms and conditions", WebViewActivity.class}};
        for (Object[] row : rows) {
            assertTrue(String.valueOf(row[0]), device.tap((String) row[0]));
            // getNextStartedActivity takes the intent off the queue, so each row is checked
            // against its own start and not a leftover from the previous row.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(String.valueOf(row[0]), ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
        device.tap("Fuel-up reminder");
        // Fuel-up reminder starts no screen of its own. It finishes the menu with a result flag
        // for the caller.
        assertTrue(menu.isFinishing());
        assertTrue(shadowOf(menu).getResultIntent().getBooleanExtra("should_open_fuel_reminder", false));
    }

    @Test
    public void aFinishedOrdersScreenClosesTheMenuAndPassesItsResultOnUnlessAnOrderIsToBePlaced() throws Exception {
        signIn();
        // The same flow runs twice, once for each is_place_order value, with a fresh menu each
        // time.
        for (boolean placeOrder : new boolean[]{false, true}) {
            Activity menu = start(SideMenuActivity.class, new Intent());
            device.follow = false;
            device.tap("My orders");
            ShadowActivity.IntentForResult orders = shadowOf(menu).getNextStartedActivityForResult();
            // The orders start is also drained from the plain started-activity list, so a later
            // getNextStartedActivity does not read it.
            shadowOf(menu).getNextStartedActivity();
            Intent data = new Intent().putExtra("is_place_order", placeOrder).putExtra("job_id", "77");
            shadowOf(menu).receiveResult(orders.intent, Activity.RESULT_OK, data);
            assertTrue(menu.isFinishing());
            // With is_place_order false the menu returns job_id "77". With true there is either no
            // result intent or no job_id, and both read as null.
            assertEquals(placeOrder ? null : "77", shadowOf(menu).getResultIntent() == null ? null
                    : shadowOf(menu).getResultIntent().getStringExtra("job_id"));
            device.follow = true;
        }
    }

    @Test
    public void signOutClearsTheSessionAndReturnsToSignIn() throws Exception {
        signIn();
        start(SideMenuActivity.class, new Intent());
        device.tap("Sign out");
        assertEquals(context().getString(com.mena.customer.R.string.sure_to_logout), dialogMessage());
        device.tap("OK");
        assertTrue(current() instanceof SignInActivity);
        // Sign out must clear the stored access token to an empty string and end the session.
        assertEquals("", AppSettings.getAccessToken(context()));
        assertTrue(!AppRepository.UserSession.isLoggedIn());
    }

    /** Turns the wallet, deals and referral rows on or off in the configuration, which the app then reloads. */
    private void setFlags(boolean on) throws Exception {
        for (String key : new String[]{"walletVisibility", "offersVisibility", "referralVisibility"}) {
            backend("POST", "/control/config", "{\"key\":\"" + key + "\",\"value\":" + on + "}");
        }
        KoinJavaComponent.get(AppRepository.class).loadConfig();
        // The wait uses the wallet flag as its sign that the reloaded configuration is in place.
        waitFor(() -> KoinJavaComponent.get(AppSettings.class).isWalletVisibility() == on);
    }
}
