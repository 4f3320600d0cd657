/*
 * Covers the "My deals" screens. One test buys a deal with a verified card, reaches
 * MyOffersActivity through the deals list's button, and opens the bought deal's detail. The other
 * opens MyOffersActivity with no purchases and checks that each list tab shows its empty header.
 * Screen contents are checked as quoted strings in device.screen().
 */
package com.dalrevel.feature.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.offers.fragment.MyOffersListFragment;
import com.mena.customer.R;

import org.junit.Test;

public class MyOffersActivityTest extends DealsTestCase {

    @Test
    public void myDealsListsTheBoughtDealAndItsDetailShowsHowItWorks() throws Exception {
        signIn();
        // A verified card is used so the purchase needs no 3-D Secure step.
        buy("deal_fd5", saveCard(true));
        start(OffersActivity.class, new Intent().putExtra("source", "slide_menu"));
        // The My deals button is only waited on here, because it is not there when the screen
        // first starts.
        waitFor(() -> device.find("fabMyDeals") != null);
        device.tap("fabMyDeals");
        assertTrue(device.screen(), current() instanceof MyOffersActivity);
        String screen = device.screen();
        assertTrue(screen, screen.contains("\"Active\"") && screen.contains("\"5 free fuel deliveries\"") && screen.contains("\"Expires in 30 days\""));

        device.tap("5 free fuel deliveries");
        assertTrue(current() instanceof MyOfferDetailActivity);
        screen = device.screen();
        assertTrue(screen, screen.contains("4242") && screen.contains("\"5 uses within 30 days\""));
        // The detail lists three how-it-works steps.
        assertEquals(3, ((RecyclerView) view(R.id.howItWorksList)).getAdapter().getItemCount());
    }

    @Test
    public void noDealsShowsTheEmptyStateOnEachTab() throws Exception {
        signIn();
        // The empty Bundle gives the activity an extras object that carries no values.
        start(MyOffersActivity.class, new Intent().putExtras(new android.os.Bundle()));
        device.tap("Bundle");
        // Counts only the MyOffersListFragment instances, so other fragments in the manager are
        // ignored; exactly three tabs must show the empty header.
        int tabs = 0;
        for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MyOffersListFragment)) continue;
            tabs++;
            assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.headerLayout).getVisibility());
        }
        assertEquals(3, tabs);
    }
}
