/*
 * Tests the loyalty screen reached from the side menu's loyalty card. Before the screen opens,
 * earn posts points for the signed-in user to the backend control endpoint, keyed by the access
 * token, so what the screen shows comes from the server. The tests cover the tier message, the
 * points balance and its wallet value, and the latest transactions. They also cover the Gold
 * benefits sheet, redeeming all points into wallet credit, the 500-point redeem minimum and the
 * introduction page.
 */
package com.dalrevel.feature.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.userdata.UserData;
import app.models.wallet.WalletAccountBM;
import app.repo.WalletRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.rewards.dialog.GoldBenefitBottomSheetDialog;
import com.dalrevel.feature.rewards.fragment.RewardsIntroductionFragment;
import com.dalrevel.feature.sidemenu.SideMenuActivity;
import com.mena.customer.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class RewardsAndLoyaltyActivityTest extends AppTestCase {

    /** Points for an order of the amount, completed on the server (FUEL, CW, ...). */
    static void earn(double amount, String source) throws Exception {
        // The access token identifies whose points these are, so a user must already be signed in.
        // amount is written unquoted as a JSON number and source as a quoted string.
        backend("POST", "/control/points", "{\"app_access_token\":\"" + AppSettings.getAccessToken(context())
                + "\",\"amount\":" + amount + ",\"source\":\"" + source + "\"}");
    }

    /** The loyalty screen, from the side menu's loyalty card. */
    private void openFromSideMenu(UserData user) {
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        start(SideMenuActivity.class, intent);
        device.tap("clLoyalty");
        assertTrue(current() instanceof RewardsAndLoyaltyActivity);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void landingShowsTierPointsLatestTransactionsAndGoldBenefits() throws Exception {
        UserData user = signIn();
        earn(420, "FUEL");
        earn(180, "CW");
        openFromSideMenu(user);

        // 420 + 180 = 600 points, which is below the 1000-point threshold, so the tier message
        // still asks for Gold.
        assertEquals("600 points", text(R.id.tvAvailablePoints));
        assertEquals("Reach 1000 points to become Gold", text(R.id.tvTierMessage));
        assertEquals("/ 1000 points", text(R.id.tvThreshold).trim());
        RecyclerView latest = view(R.id.rvTransactions);
        // There is one row per earn call, so two here.
        assertEquals(2, latest.getAdapter().getItemCount());
        String screen = device.screen();
        assertTrue(screen, screen.contains("\"Car wash\"") && screen.contains("\"+ 180 points\"")
                && screen.contains("\"Fuel delivery\"") && screen.contains("\"+ 420 points\""));
        // 600 points at the reward's rate (500 points, AED 10) can be redeemed.
        assertTrue(screen, screen.contains("\"" + AppConfig.getConfig().getCurrencyCode() + " 12\"") && screen.contains("\"Redeem 600 pts\""));
        // With 600 points, past the 500 minimum, the redeem button is enabled.
        assertTrue(view(R.id.btnRedeem).isEnabled());

        device.tap("goldBenefitMessage");
        GoldBenefitBottomSheetDialog sheet = (GoldBenefitBottomSheetDialog) ((FragmentActivity) current())
                .getSupportFragmentManager().findFragmentByTag("GoldBenefitBottomSheetDialog");
        assertTrue(sheet.getDialog().isShowing());
        // The Gold benefits sheet is looked up by its fragment tag and must list three benefits.
        // btnClose then removes it from the fragment manager.
        assertEquals(3, ((RecyclerView) sheet.getDialog().findViewById(R.id.rvBenefits)).getAdapter().getItemCount());
        device.tap("btnClose");
        assertFalse(sheet.isAdded());
    }

    @Test
    public void redeemTurnsAllPointsIntoWalletCredit() throws Exception {
        UserData user = signIn();
        earn(1100, "FUEL");
        openFromSideMenu(user);
        // 1100 points pass the 1000 threshold, so the message turns to Gold with an end date.
        assertTrue(text(R.id.tvTierMessage).startsWith("You are Gold until "));

        device.tap("btnRedeem");
        device.tap("Confirm");
        String screen = device.screen();
        // Redeeming takes every point: 1100 at 500 points to 10 gives 22 in credit, the balance
        // drops to 0 and the button is disabled.
        assertTrue(screen, screen.contains("Redeemed successfully") && screen.contains("\"" + AppConfig.getConfig().getCurrencyCode() + " 22\""));
        assertEquals("0 points", text(R.id.tvAvailablePoints));
        assertFalse(view(R.id.btnRedeem).isEnabled());
        assertTrue(screen, screen.contains("\"Redeemed points\"") && screen.contains("\"- 1100 points\""));

        // The wallet is read back for the user's id and the configured currency, so the credit
        // must have reached the server and not only the screen.
        WalletAccountBM wallet = await(KoinJavaComponent.get(WalletRepository.class)
                .getWalletAccount(AppRepository.UserSession.getUserId(), AppConfig.getConfig().getCurrencyCode()));
        assertEquals(22.0, wallet.getAvailableBalance(), 0.001);
    }

    @Test
    public void tooFewPointsCannotBeRedeemed() throws Exception {
        UserData user = signIn();
        earn(120, "FUEL");
        openFromSideMenu(user);
        String screen = device.screen();
        // 120 points are under the 500-point minimum, so the shown value is 0 and redeeming is
        // disabled.
        assertTrue(screen, screen.contains("\"" + AppConfig.getConfig().getCurrencyCode() + " 0\"") && screen.contains("\"Minimum 500 pts to redeem\""));
        assertFalse(view(R.id.btnRedeem).isEnabled());
    }

    @Test
    public void learnMoreShowsTheIntroduction() throws Exception {
        openFromSideMenu(signIn());
        device.tap("btnLearnMore");
        RewardsIntroductionFragment intro = (RewardsIntroductionFragment) ((FragmentActivity) current())
                .getSupportFragmentManager().findFragmentById(R.id.flContent);
        RecyclerView benefits = intro.requireView().findViewById(R.id.rvFirst);
        assertTrue(benefits.getAdapter().getItemCount() > 0);
        assertTrue(device.screen().contains("100% more points with Gold"));
        device.tap("ivBack");
        assertTrue(current() instanceof RewardsAndLoyaltyActivity);
        // ivBack removes the introduction fragment, which leaves flContent empty on the loyalty
        // screen.
        assertEquals(null, ((FragmentActivity) current()).getSupportFragmentManager().findFragmentById(R.id.flContent));
    }
}
