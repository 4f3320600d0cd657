/*
 * Checks the deals list screen. Reached from the side menu with one bought deal, it must list
 * deals from several services, show a My deals count of one, and switch to the Bundle tab. Opened
 * with no purchases, it must keep the My deals button hidden.
 */
package com.dalrevel.feature.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.models.userdata.UserData;

import com.dalrevel.feature.sidemenu.SideMenuActivity;
import com.mena.customer.R;

import org.junit.Test;

public class OffersActivityTest extends DealsTestCase {

    @Test
    public void sideMenuDealsListsTheDealsByServiceWithTheMyDealsCount() throws Exception {
        UserData user = signIn();
        // The one purchase here is what makes the count read "My deals (1)".
        buy("deal_cw3", saveCard(true));
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        start(SideMenuActivity.class, intent);
        device.tap("Deals");

        assertTrue(current() instanceof OffersActivity);
        String screen = device.screen();
        assertTrue(screen, screen.contains("\"5 free fuel deliveries\"") && screen.contains("\"3 exterior washes\""));
        // The count arrives after the list, so the test waits for it rather than checking the
        // first screen.
        waitFor(() -> device.screen().contains("\"My deals (1)\""));
        // The Bundle tab shows the bundle deal, which is missing from the first screen's checks.
        device.tap("Bundle");
        assertTrue(device.screen().contains("\"Fuel and wash bundle\""));
    }

    @Test
    public void noDealsBoughtHidesMyDeals() throws Exception {
        signIn();
        start(OffersActivity.class, new Intent().putExtra("source", "branch"));
        assertTrue(device.screen().contains("\"5 free fuel deliveries\""));
        // Hidden means anything other than VISIBLE, so GONE and INVISIBLE both pass.
        assertTrue(view(R.id.fabMyDeals).getVisibility() != View.VISIBLE);
    }
}
