/*
 * Drives the pending-payment screen end to end for a user who owes an amount on an order. Each
 * test creates the debt on the backend and logs in again so the returned UserData carries it. It
 * hands that user to the screen as an extra, then checks the order id, the amount and the chosen
 * card on screen. Paying goes through pay(), which confirms the success dialog and returns the
 * activity the app starts next. A fresh login afterwards must report no vendor debts.
 */
package com.dalrevel.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.userdata.UserData;
import app.repo.AuthRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.auth.SplashActivity;
import com.mena.customer.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;

public class PendingPaymentActivityTest extends AppTestCase {

    /** A signed-in user owing the amount for an order, as the app learns it at its next login. */
    private UserData userOwing(String amount) throws Exception {
        // The access token read below exists only after signing in, and the debt is tied to that
        // token, so signIn has to come first.
        signIn();
        backend("POST", "/control/debt", "{\"app_access_token\":\"" + AppSettings.getAccessToken(context())
                + "\",\"job_id\":7001,\"amount\":" + amount + "}");
        // The login happens after the debt is posted, so the returned UserData reflects it.
        return login();
    }

    private UserData login() {
        return await(KoinJavaComponent.get(AuthRepository.class).loginViaAccessToken()).getUserData();
    }

    private void open(UserData user) {
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        start(PendingPaymentActivity.class, intent);
    }

    /** Confirms the payment and the success dialog, and returns the screen the app restarts on. */
    private Intent pay() {
        assertTrue(device.tap("rlConfirmPurchase"));
        assertTrue(device.screen(), device.screen().contains("Pending payment successful"));
        // With follow turned off, tapping OK leaves the started activity to be read by
        // getNextStartedActivity, which shows where the app restarts.
        device.follow = false;
        assertTrue(device.tap("OK"));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheDuePaysItWithAnotherCardAndRestarts() throws Exception {
        UserData user = userOwing("35.5");
        // Both cards are saved before the screen opens, and the one shown first ends in 4242, the
        // first one saved.
        PaymentsActivityTest.saveCard("4242424242424242");
        PaymentsActivityTest.saveCard("5555555555554444");
        open(user);
        assertEquals("7001", ((TextView) view(R.id.tvOrderId)).getText().toString());
        assertEquals("35.5", ((TextView) view(R.id.tvFinalPrice)).getText().toString());
        assertTrue(((TextView) view(R.id.tvCardNumber)).getText().toString().endsWith("4242"));

        // The picker returns the card tapped.
        assertTrue(device.tap("rlPaymentCardView"));
        assertTrue(current() instanceof PaymentsActivity);
        RecyclerView cards = view(R.id.rvCardList);
        // Row 1 is the second card in the list, so the screen has to come back showing the card
        // ending in 4444.
        cards.getChildAt(1).performClick();
        device.settle();
        assertTrue(current() instanceof PendingPaymentActivity);
        assertTrue(((TextView) view(R.id.tvCardNumber)).getText().toString().endsWith("4444"));

        Intent next = pay();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // A new login reads the debt state from the server, so an empty list shows that the
        // payment cleared it on the server side.
        assertTrue(login().getData().getVendorDebts().isEmpty());
    }

    @Test
    public void withNoCardAddsOneThenPaysWithIt() throws Exception {
        open(userOwing("20"));
        assertEquals("Add payment method", ((TextView) view(R.id.btnAddPaymentMethod)).getText().toString());
        assertTrue(device.tap("btnAddPaymentMethod"));
        AddPaymentActivityTest.addValidCard(device);
        assertTrue(current() instanceof PendingPaymentActivity);
        assertTrue(((TextView) view(R.id.tvCardNumber)).getText().toString().endsWith("0005"));

        assertEquals(SplashActivity.class.getName(), pay().getComponent().getClassName());
        assertTrue(login().getData().getVendorDebts().isEmpty());
    }

    @Test
    public void withNoCardConfirmOpensTheCardPicker() throws Exception {
        open(userOwing("20"));
        waitFor(() -> "Add payment method".equals(((TextView) view(R.id.btnAddPaymentMethod)).getText().toString()));
        tap("rlConfirmPurchase");
        waitFor(() -> current() instanceof PaymentsActivity);
        // Without a card, confirming opens the card picker with ADD_PAYMENT_CARD_FROM_CREATE_ORDER
        // set.
        assertTrue(current().getIntent().getBooleanExtra("ADD_PAYMENT_CARD_FROM_CREATE_ORDER", false));
    }
}
