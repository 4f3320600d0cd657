/*
 * Tests the add-card form. The card number, expiry and CVV are typed and submitted by fill(). With
 * 3-D Secure on, the form moves to the secure page; the test confirms it and checks the card on
 * the server through CardRepository. Other tests cover the no-3-D Secure result, field validation,
 * tokenisation failure, the card limit and the unsupported-card dialog. addValidCard is public and
 * static so tests of other screens can add a card the same way.
 */
package com.dalrevel.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.common.AppSettings;
import app.models.card.CardBusinessModel;
import app.models.userdata.UserData;
import app.repo.CardRepository;

import com.dalrevel.AppTestCase;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import host.Device;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowToast;

/**
 * The card-brand prefixes of CardData are hidden (blank), so the form takes every number for an
 * Amex card: the cards typed here are 15-digit numbers with a 4-digit CVV.
 */
public class AddPaymentActivityTest extends AppTestCase {

    /**
     * Last four digits 0005, which the tests expect on screen and on the server.
     */
    private static final String AMEX = "378282246310005";

    /**
     * Opens the form directly with count 1 and a side_menu source.
     */
    private AddPaymentActivity openForm() {
        Intent intent = new Intent();
        intent.putExtra("count", 1);
        intent.putExtra("source", "side_menu");
        return start(AddPaymentActivity.class, intent);
    }

    /**
     * Takes the Device as a parameter so the static addValidCard can use it.
     */
    static void fill(Device device, String number, String expiry, String cvv) {
        device.type("ciNumber", number);
        device.type("ciExpiry", expiry);
        device.type("ciCVV", cvv);
        device.tap("btnAddPaymentMethod");
    }

    /** On the card form: a valid card typed in and its 3-D Secure page confirmed, as the card holder does. */
    public static void addValidCard(Device device) throws IOException {
        fill(device, AMEX, "12/30", "1234");
        assertTrue(device.answerSecurePage(true));
    }

    private List<CardBusinessModel> serverCards() {
        return await(KoinJavaComponent.get(CardRepository.class).getCardList()).getCardDetails();
    }

    @Test
    public void cardFromTheSavedCardsScreenIsTokenisedVerifiedAndListed() throws Exception {
        UserData user = signIn();
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        start(PaymentsActivity.class, intent);
        assertTrue(device.tap("llAddPaymentEmpty"));
        assertTrue(current() instanceof AddPaymentActivity);

        fill(device, AMEX, "12/30", "1234");
        // With 3-D Secure on by default, submitting leads to the secure page rather than back to
        // the list.
        assertTrue(device.screen(), current() instanceof Verify3DsecureWebViewActivity);
        assertTrue(device.answerSecurePage(true));

        assertTrue(device.screen(), current() instanceof PaymentsActivity);
        assertTrue(device.screen(), device.screen().contains("0005"));
        List<CardBusinessModel> cards = serverCards();
        assertEquals(1, cards.size());
        assertEquals("Amex", cards.get(0).getBrand());
        // The server stores the brand as "Amex" and the last four digits of AMEX.
        assertEquals("0005", cards.get(0).getLast4Digits());
    }

    @Test
    public void withoutThreeDSecureTheSavedCardComesBackAtOnce() throws Exception {
        signIn();
        // With 3-D Secure off, the form finishes right after saving instead of showing the secure
        // page.
        KoinJavaComponent.get(AppSettings.class).setIs3dsSecureeEnabled(false);
        AddPaymentActivity form = openForm();
        fill(device, AMEX, "12/30", "1234");
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        CardBusinessModel card = (CardBusinessModel) shadowOf(form).getResultIntent()
                .getSerializableExtra(CardBusinessModel.class.getName());
        assertEquals("0005", card.getLast4Digits());
        // The card in the result intent is the same one the server holds.
        assertEquals(card.getCardId(), serverCards().get(0).getCardId());
    }

    @Test
    public void formRejectsAWrongNumberAndAnExpiredDate() throws Exception {
        signIn();
        openForm();
        // The number is AMEX with its last digit changed, which breaks the Luhn check, and the
        // expiry is already past, so both fields show errors and nothing is saved.
        fill(device, "378282246310006", "01/20", "1234");
        assertEquals("Card number is invalid", String.valueOf(((TextInputLayout) view(R.id.tilNumber)).getError()));
        assertEquals("Expiry date is invalid", String.valueOf(((TextInputLayout) view(R.id.tilExpiry)).getError()));
        assertTrue(current() instanceof AddPaymentActivity);
        assertTrue(serverCards().isEmpty());
    }

    @Test
    public void tokenisationErrorShowsItsMessage() throws Exception {
        signIn();
        openForm();
        // Luhn-valid and 15 digits, so the form takes it, but no scheme the processor accepts.
        fill(device, "100000000000009", "12/30", "1234");
        // The failure appears as a toast while the form stays open.
        assertEquals("Checkout Failure", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof AddPaymentActivity);
    }

    @Test
    public void cardPastTheLimitShowsTheLimitSheet() throws Exception {
        signIn();
        // These five saved cards fill the account, so a sixth is refused.
        for (String n : new String[]{"4242424242424242", "4000056655665556", "5555555555554444", "5200828282828210", "371449635398431"}) {
            PaymentsActivityTest.saveCard(n);
        }
        openForm();
        fill(device, AMEX, "12/30", "1234");
        assertTrue(device.screen(), device.screen().contains("Card limit reached"));
        // The refused card is not stored; the server still holds five.
        assertEquals(5, serverCards().size());
    }

    @Test
    public void unsupportedCardShowsItsDialog() throws Exception {
        signIn();
        // With the hidden blank prefixes every valid number is branded Amex, which is accepted:
        // the form's unsupported branch is reached here through its listener.
        openForm().onUnsupportedCard();
        device.settle();
        assertTrue(device.screen(), device.screen().contains("Card not accepted"));
    }
}
