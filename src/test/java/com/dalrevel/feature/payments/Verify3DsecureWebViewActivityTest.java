/*
 * Exercises the 3-D Secure verification web screen and the result it hands back.
 * authorizeSavedCard signs in, saves a card and asks the card repository to authorize it. The
 * resulting start data goes into the screen's intent together with the transaction type, header
 * and source. Each test then answers or leaves the secure page and reads the finishing result.
 * That result is RESULT_OK with success and the card, RESULT_OK with a failure message, or
 * RESULT_CANCELED after the back confirmation.
 */
package com.dalrevel.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.models.payment.InstrumentStartBM;
import app.models.payment.PaymentTransactionType;
import app.models.payment.request.InstrumentAuthRequest;
import app.models.userdata.UserData;
import app.repo.CardRepository;

import com.dalrevel.AppTestCase;
import com.mena.customer.R;

import java.io.IOException;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class Verify3DsecureWebViewActivityTest extends AppTestCase {

    private Activity open(InstrumentStartBM start, PaymentTransactionType type) {
        Intent intent = new Intent();
        intent.putExtra("verification_start", start);
        intent.putExtra("payment_transaction_type", type);
        intent.putExtra("header_webview", "Verify card");
        intent.putExtra("source", "checkout");
        return start(Verify3DsecureWebViewActivity.class, intent);
    }

    /** A saved card checked again, as the checkout asks before paying with it. */
    private InstrumentStartBM authorizeSavedCard() throws IOException {
        signIn();
        String cardId = PaymentsActivityTest.saveCard("4242424242424242").get("card_id").getAsString();
        InstrumentAuthRequest request = new InstrumentAuthRequest();
        // The request names only the saved card's id, taken from card_id in the save response.
        request.instrumentId = cardId;
        return await(KoinJavaComponent.get(CardRepository.class).authorizeInstrument(request, app.repo.country.AppRepository.UserSession.getUserId()));
    }

    @Test
    public void existingCardConfirmedReturnsOkWithTheCard() throws Exception {
        Activity screen = open(authorizeSavedCard(), PaymentTransactionType.EXISTING_PAYMENT_METHOD);
        assertTrue(device.answerSecurePage(true));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("verification_success", false));
        app.models.card.CardBusinessModel card = (app.models.card.CardBusinessModel)
                result.getSerializableExtra(app.models.card.CardBusinessModel.class.getName());
        // The returned card's last four digits must match the number saved in authorizeSavedCard.
        assertEquals("4242", card.getLast4Digits());
    }

    @Test
    public void declinedPageReturnsTheServersMessage() throws Exception {
        Activity screen = open(authorizeSavedCard(), PaymentTransactionType.EXISTING_PAYMENT_METHOD);
        assertTrue(device.answerSecurePage(false));
        // A declined page still finishes with RESULT_OK, so callers tell failure apart by
        // verification_success and not by the result code.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertFalse(result.getBooleanExtra("verification_success", true));
        assertEquals("Card authentication was not completed, please try again", result.getStringExtra("verification_failure_message"));
    }

    @Test
    public void backAsksFirstThenCancels() throws Exception {
        Activity screen = open(authorizeSavedCard(), PaymentTransactionType.NEW_PATMENT_METHOD);
        // The page is expected to be loaded already, with no progress text left on screen, before
        // back is pressed.
        assertFalse(device.screen().contains("Please wait"));
        device.back();
        // The first back only opens a confirmation. Cancel dismisses it and keeps the screen, and
        // only a second back followed by Confirm finishes it with RESULT_CANCELED.
        assertFalse(screen.isFinishing());
        assertTrue(device.screen(), device.screen().contains("Are you sure you want to go back?"));
        assertTrue(device.tap("Cancel"));
        assertFalse(screen.isFinishing());
        device.back();
        assertTrue(device.tap("Confirm"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
