/*
 * Drives deal checkout from the deals list. Setup decides the path: a verified default card buys
 * directly, an unverified card with deals 3-D Secure turned on goes through the secure page first,
 * and no card at all sends the buy button to the add-payment form. Purchases are checked against
 * the server through OffersRepository's active deals.
 */
package com.dalrevel.feature.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.common.AppSettings;
import app.models.offers.PuchasedOfferBM;
import app.repo.OffersRepository;

import com.dalrevel.feature.payments.AddPaymentActivity;
import com.dalrevel.feature.payments.Verify3DsecureWebViewActivity;
import com.mena.customer.R;

import java.util.List;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowActivity;

public class OfferCheckoutActivityTest extends DealsTestCase {

    /**
     * Only ACTIVE purchases are fetched, so an empty list means nothing was bought.
     */
    private List<PuchasedOfferBM> myDeals() {
        return await(KoinJavaComponent.get(OffersRepository.class).getPurchasedOffers("ACTIVE"));
    }

    /** The deals list, then the deal's checkout. */
    private void openDeal(String title) {
        start(OffersActivity.class, new Intent().putExtra("source", "slide_menu"));
        device.tap(title);
        assertTrue(current() instanceof OfferCheckoutActivity);
    }

    @Test
    public void buyWithTheDefaultCardShowsCompletionAndTheDealIsInMyDeals() throws Exception {
        signIn();
        saveCard(true);
        openDeal("5 free fuel deliveries");
        String screen = device.screen();
        // The checkout shows the price, the default card's last digits and the deal's prompt
        // before anything is bought.
        assertTrue(screen, screen.contains("\"AED 40\"") && screen.contains("4242") && screen.contains("\"Like this deal?\""));

        device.tap("buyButton");
        // The buy button alone does not purchase; btnPrimary confirms it.
        device.tap("btnPrimary");
        assertTrue(device.screen().contains("\"Your deal is ready\""));
        assertEquals(1, myDeals().size());
        assertEquals("deal_fd5", myDeals().get(0).getDeal().getId());

        device.tap("btnDone");
        assertTrue(current() instanceof OffersActivity);
        // The My deals count on the list refreshes after returning, so the test waits for "(1)".
        waitFor(() -> device.screen().contains("\"My deals (1)\""));
    }

    @Test
    public void unverifiedCardGoesThrough3DSecureBeforeBuying() throws Exception {
        signIn();
        saveCard(false);
        // Only deals need the flag, since the card itself was saved unverified.
        KoinJavaComponent.get(AppSettings.class).setIs3dsSecureeEnabledDeals(true);
        openDeal("3 exterior washes");

        // A declined check says why and buys nothing.
        device.tap("buyButton");
        device.tap("btnPrimary");
        assertTrue(device.screen(), current() instanceof Verify3DsecureWebViewActivity);
        // Declining the secure page returns to checkout with an error and no purchase.
        assertTrue(device.answerSecurePage(false));
        assertTrue(current() instanceof OfferCheckoutActivity);
        assertTrue(device.screen(), device.screen().contains("\"Card authentication was not completed, please try again\""));
        // Dismisses the error so the second attempt starts from the checkout screen.
        device.tap("btnPrimary");
        assertTrue(myDeals().isEmpty());

        // The confirmed check buys the deal with the card.
        device.tap("buyButton");
        device.tap("btnPrimary");
        // Accepting the same page completes the purchase of deal_cw3.
        assertTrue(device.answerSecurePage(true));
        assertTrue(device.screen().contains("\"Your deal is ready\""));
        assertEquals("deal_cw3", myDeals().get(0).getDeal().getId());
    }

    @Test
    public void withoutACardBuyingAddsOneFirst() throws Exception {
        signIn();
        openDeal("5 free fuel deliveries");
        // With no saved card the buy button reads as the add-a-payment-method action.
        assertEquals(getString(R.string.add_a_payment_method), ((android.widget.TextView) view(R.id.buyButton)).getText().toString());
        Activity checkout = current();
        // Turning off follow keeps the test on the checkout, so the intent it started can be
        // inspected instead of opening the form.
        device.follow = false;
        device.tap("buyButton");
        ShadowActivity.IntentForResult add = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(AddPaymentActivity.class.getName(), add.intent.getComponent().getClassName());
        // The form is started for a result with request code 550, and nothing is bought on the
        // way.
        assertEquals(550, add.requestCode);
        assertTrue(myDeals().isEmpty());
    }

    private static String getString(int id) {
        return context().getString(id);
    }
}
