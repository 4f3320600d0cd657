/*
 * Checks the wallet screen against the server: balances and transactions after funding, card
 * top-ups with and without a 3-D Secure page, the minimum amount, reward points and the add-card
 * route. open starts WalletActivity for a given user, and openTopUp saves a card before opening
 * the top-up step. serverBalance reads the AED balance back through the app's WalletRepository, so
 * each figure on screen is matched against the stored one.
 */
package com.dalrevel.feature.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.userdata.UserData;
import app.models.wallet.network.WalletFundRequest;
import app.repo.WalletRepository;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.payments.AddPaymentActivity;
import com.dalrevel.feature.payments.AddPaymentActivityTest;
import com.dalrevel.feature.payments.PaymentsActivity;
import com.dalrevel.feature.payments.PaymentsActivityTest;
import com.dalrevel.feature.wallet.fragment.AddAmountIntoWalletCompleteFragment;
import com.mena.customer.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class WalletActivityTest extends AppTestCase {

    private WalletActivity open(UserData user) {
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        intent.putExtra("source", "slide_menu");
        return start(WalletActivity.class, intent);
    }

    /** A signed-in user with a saved card, on the wallet's top-up screen. */
    private void openTopUp() throws Exception {
        UserData user = signIn();
        PaymentsActivityTest.saveCard("4242424242424242");
        open(user);
        assertTrue(device.tap("topUpLabel"));
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int transactions() {
        // Counts laid-out history rows, which equals the item count only while every row fits on
        // screen.
        return ((RecyclerView) view(R.id.rvWalletHistory)).getChildCount();
    }

    /** The wallet balance as the server holds it, through the app's own repository. */
    private double serverBalance() {
        // Asks for the AED account of the session's user, so the figure comes from the server and
        // not from the screen.
        return await(KoinJavaComponent.get(WalletRepository.class).getWalletAccount(
                AppRepository.UserSession.getUserId(), "AED")).getAvailableBalance();
    }

    @Test
    public void showsTheEmptyStateThenTheBalanceAndTransactionsFromTheServer() throws Exception {
        UserData user = signIn();
        open(user);
        assertEquals("AED 0", text(R.id.tvWalletBalance));
        assertTrue(device.screen().contains("No transactions yet"));
        assertEquals(0, transactions());

        String card = PaymentsActivityTest.saveCard("4242424242424242").get("card_id").getAsString();
        // Funds the wallet straight through the repository, without the screen, charging 60 to the
        // saved card.
        WalletFundRequest fund = new WalletFundRequest(null, "AED", card, 60);
        await(KoinJavaComponent.get(WalletRepository.class).fundWallet(fund));
        // Closing and reopening the wallet makes it load the new balance and history.
        device.back();
        open(user);
        assertEquals("AED 60", text(R.id.tvWalletBalance));
        assertEquals(1, transactions());
        assertEquals("+AED 60", text(R.id.tvTransactionAmount));
        assertFalse(device.screen().contains("No transactions yet"));
    }

    @Test
    public void topUpWithAPresetGoesThroughThreeDSecureAndTheBalanceFollows() throws Exception {
        openTopUp();
        // The subtitle names the saved card by its last four digits.
        assertTrue(text(R.id.tvAmountSubtitle).endsWith("4242"));
        assertTrue(device.tap("100.00"));
        assertEquals("100.00", text(R.id.etAmount));
        assertTrue(device.tap("btnTopUp"));

        // true passes the secure page, after which the completion message shows inside
        // WalletActivity.
        assertTrue(device.answerSecurePage(true));
        assertTrue(current() instanceof WalletActivity);
        assertEquals("AED 100.00 was added to your wallet", text(R.id.messageText));
        assertEquals("AED 100", text(R.id.tvWalletBalance));
        assertEquals(1, transactions());
        assertEquals(100.0, serverBalance(), 0.001);

        assertTrue(device.tap("continueButton"));
        // Continue removes the completion fragment, leaving the activity with no fragments.
        assertTrue(((WalletActivity) current()).getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void declinedThreeDSecureShowsWhyAndChargesNothing() throws Exception {
        openTopUp();
        device.type("etAmount", "40");
        // A period key sent to the field is refused, so only whole amounts such as "40" can be
        // entered.
        shown("etAmount").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
        assertEquals("whole amounts only", "40", text(R.id.etAmount));
        assertTrue(device.tap("btnTopUp"));
        assertTrue(device.answerSecurePage(false));
        assertTrue(current() instanceof WalletActivity);
        String screen = device.screen();
        assertTrue(screen, screen.contains("Verification failed")
                && screen.contains("Card authentication was not completed, please try again"));
        assertEquals("AED 0", text(R.id.tvWalletBalance));
        assertEquals(0.0, serverBalance(), 0.001);
    }

    @Test
    public void amountBelowTheMinimumIsRefusedAndAnotherCardFromTheSheetPays() throws Exception {
        UserData user = signIn();
        PaymentsActivityTest.saveCard("4242424242424242");
        PaymentsActivityTest.saveCard("5555555555554444");
        // A wallet payment type without 3-D Secure: the top-up is charged at once.
        KoinJavaComponent.get(AppSettings.class).setIs3dsSecureeEnabledWallet(false);
        open(user);
        assertTrue(device.tap("topUpLabel"));
        device.type("etAmount", "5");
        assertTrue(device.tap("btnTopUp"));
        // 5 is below the minimum, so the hint appears and nothing is charged.
        assertEquals("Minimum top-up is AED 10.00", text(R.id.tvAmountHint));
        assertEquals(0.0, serverBalance(), 0.001);

        assertTrue(device.tap("clAmount"));
        RecyclerView cards = view(R.id.rvPaymentCards);
        // The second row is the second card saved; settle lets the sheet close and the subtitle
        // update.
        cards.getChildAt(1).performClick();
        device.settle();
        assertTrue(text(R.id.tvAmountSubtitle).endsWith("4444"));
        device.type("etAmount", "25");
        assertTrue(device.tap("btnTopUp"));
        // With no 3-D Secure step the charge completes at once, and the completion fragment fills
        // flContent.
        assertTrue(((WalletActivity) current()).getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof AddAmountIntoWalletCompleteFragment);
        assertTrue(text(R.id.titleText).endsWith("4444"));
        assertEquals("AED 25", text(R.id.tvWalletBalance));
        assertEquals(25.0, serverBalance(), 0.001);
    }

    @Test
    public void redeemsRewardPointsIntoTheWallet() throws Exception {
        UserData user = signIn();
        // Grants 600 points to this user's token through the backend's control endpoint.
        backend("POST", "/control/points", "{\"app_access_token\":\"" + AppSettings.getAccessToken(context()) + "\",\"amount\":600}");
        open(user);
        assertEquals("AED 12", text(R.id.benefitAmountLabel));
        assertTrue(view(R.id.redeemButton).isEnabled());
        assertTrue(device.tap("redeemButton"));
        assertTrue(device.tap("Confirm"));
        // 600 points at the reward's rate of 500 points for AED 10.
        assertEquals("AED 12", ((TextView) device.find("tvRedeemAmount")).getText().toString());
        assertEquals("AED 12", text(R.id.tvWalletBalance));
        assertEquals(12.0, serverBalance(), 0.001);
        // Once the points are spent, the redeem button is disabled.
        assertFalse(view(R.id.redeemButton).isEnabled());
    }

    @Test
    public void addsACardAndOpensTheSavedCardsFromTheWallet() throws Exception {
        UserData user = signIn();
        open(user);
        assertEquals(View.VISIBLE, view(R.id.llAddPayment).getVisibility());
        assertTrue(device.tap("clPayment"));
        assertTrue(current() instanceof AddPaymentActivity);
        AddPaymentActivityTest.addValidCard(device);
        assertTrue(current() instanceof WalletActivity);
        assertEquals(View.VISIBLE, view(R.id.llManagePayment).getVisibility());
        // Once a card exists, the add-payment row gives way to the manage row.
        assertEquals(View.GONE, view(R.id.llAddPayment).getVisibility());

        assertTrue(device.tap("clPayment"));
        assertTrue(current() instanceof PaymentsActivity);
        // The saved-cards list shows the card just added by its last four digits.
        assertTrue(device.screen().contains("0005"));
        device.back();
        assertTrue(current() instanceof WalletActivity);
    }
}
