/*
 * Tests the loyalty history's tabs. openHistory loads the loyalty profile, opens the loyalty
 * screen with it, follows View all to the history and switches to the Spent tab. tabs then walks
 * the fragment manager and reports, for each RewardsListFragment, its row count, or -1 when its
 * empty-state header shows. The tests compare those counts with the points earned on the backend.
 */
package com.dalrevel.feature.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.loyalty.LoyaltyProfileBM;
import app.models.loyalty.TransactionTab;
import app.repo.LoyaltyRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.rewards.fragment.RewardsListFragment;
import com.mena.customer.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class RewardsHistoryActivityTest extends AppTestCase {

    /** The history, as View all on the loyalty screen opens it. */
    private void openHistory() {
        Intent intent = new Intent();
        intent.putExtra(LoyaltyProfileBM.class.getName(), await(KoinJavaComponent.get(LoyaltyRepository.class).getProfile()));
        start(RewardsAndLoyaltyActivity.class, intent);
        device.tap("tvViewAll");
        assertTrue(current() instanceof RewardsHistoryActivity);
        device.tap("Spent");
    }

    /** Each tab's list: how many rows, or -1 when the tab shows its empty state. */
    private Map<TransactionTab, Integer> tabs() {
        Map<TransactionTab, Integer> rows = new HashMap<>();
        for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof RewardsListFragment)) continue;
            // Each list fragment's tab comes from its arguments. The map is keyed by tab, so a
            // second fragment for the same tab would replace the first.
            TransactionTab tab = (TransactionTab) f.requireArguments().getSerializable(TransactionTab.class.getName());
            RecyclerView list = f.requireView().findViewById(R.id.rvLoyaltytems);
            // A visible headerLayout marks the empty state, and the row count is then not read.
            boolean empty = f.requireView().findViewById(R.id.headerLayout).getVisibility() == View.VISIBLE;
            rows.put(tab, empty ? -1 : list.getAdapter().getItemCount());
        }
        return rows;
    }

    @Test
    public void tabsListAllEarnedAndSpentTransactions() throws Exception {
        signIn();
        String token = AppSettings.getAccessToken(context());
        backend("POST", "/control/points", "{\"app_access_token\":\"" + token + "\",\"amount\":400,\"source\":\"FUEL\"}");
        backend("POST", "/control/points", "{\"app_access_token\":\"" + token + "\",\"amount\":150,\"source\":\"CW\"}");
        await(KoinJavaComponent.get(LoyaltyRepository.class).getRedeemTransactions());
        openHistory();
        Map<TransactionTab, Integer> rows = tabs();
        // ALL holds every transaction: the two earned ones counted under TOPUP plus the one under
        // SPEND, so 2 + 1 = 3.
        assertEquals(Integer.valueOf(3), rows.get(TransactionTab.ALL));
        assertEquals(Integer.valueOf(2), rows.get(TransactionTab.TOPUP));
        assertEquals(Integer.valueOf(1), rows.get(TransactionTab.SPEND));
    }

    @Test
    public void noTransactionsShowTheEmptyStateOnEachTab() throws Exception {
        signIn();
        openHistory();
        Map<TransactionTab, Integer> rows = tabs();
        // Three entries means one list fragment per tab, and each one shows the empty state, -1.
        assertEquals(3, rows.size());
        for (Integer n : rows.values()) assertEquals(Integer.valueOf(-1), n);
    }
}
