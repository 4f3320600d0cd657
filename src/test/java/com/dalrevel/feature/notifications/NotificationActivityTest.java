/*
 * Checks the notifications flow. The test posts a promotion (type 22, with a promo code) and an
 * alert (type 21) to the backend and sets the unread count to 2. It then opens
 * NotificationActivity from the home screen bell, checks that each tab shows only its own kind,
 * and copies the promotion's code from its detail screen. Both helpers inspect the view tree
 * directly.
 */
package com.dalrevel.feature.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.AppSettings;
import app.models.userdata.UserData;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.home.MainActivity;
import com.mena.customer.R;

import org.junit.Test;

public class NotificationActivityTest extends AppTestCase {

    @Test
    public void promotionsAndAlertsShowAndAPromotionsCodeIsCopied() throws Exception {
        UserData user = signIn();
        String token = AppSettings.getAccessToken(context());
        backend("POST", "/control/notification", "{\"app_access_token\":\"" + token
                + "\",\"type\":22,\"title\":\"Weekend deal\",\"text\":\"Save on delivery\",\"promo_code\":\"SAVE20\"}");
        backend("POST", "/control/notification", "{\"app_access_token\":\"" + token
                + "\",\"type\":21,\"title\":\"Order delivered\",\"text\":\"Your fuel was delivered\"}");
        // A non-zero count is set first so the assertion after opening shows that the screen
        // resets it to 0.
        AppSettings.saveUnreadNotificationCount(context(), 2);

        // From the bell on the home screen.
        start(MainActivity.class, new Intent().putExtra(UserData.class.getName(), user).putExtra("source", "app_open"));
        device.tap("rlNotification");
        assertTrue(current() instanceof NotificationActivity);
        assertEquals(0, AppSettings.getUnreadNotificationCount(context()));
        // Promotions on the first tab, alerts (shown under their order) on the second, once they come.
        waitFor(() -> shows(fragmentView(0), "Weekend deal") && shows(fragmentView(1), "Your fuel was delivered"));
        // Each item is checked against the other tab as well, so a list that showed both kinds
        // would fail.
        assertFalse(shows(fragmentView(0), "Your fuel was delivered"));
        assertFalse(shows(fragmentView(1), "Weekend deal"));

        device.tap("Weekend deal");
        assertTrue(current() instanceof PromotionDetailActivity);
        assertNotNull(device.find("Save on delivery"));
        device.tap("btnCopyCode");
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the promo code as the first item of the primary clip.
        assertEquals("SAVE20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The tvCopied label becoming visible is the on-screen confirmation of the copy.
        assertEquals(View.VISIBLE, view(R.id.tvCopied).getVisibility());
    }

    /**
     * Indexes the fragment manager's list, so page 0 and page 1 only match the tabs while those
     * are its first two fragments.
     */
    private View fragmentView(int page) {
        return ((FragmentActivity) current()).getSupportFragmentManager().getFragments().get(page).getView();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; a partial
     * match does not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
