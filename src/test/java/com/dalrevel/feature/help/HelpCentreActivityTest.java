/*
 * Signs in, opens the help centre and walks both pager pages. On the first page, a FAQ category
 * and question open the detail screen carrying the chosen article. On the second page, the Email
 * row starts a mailto SENDTO intent and the Phone row starts a dial intent.
 */
package com.dalrevel.feature.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.models.helpCentre.HCArticles;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.help.detail.HelpCentreDetailActivity;
import com.mena.customer.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HelpCentreActivityTest extends AppTestCase {

    @Test
    public void faqOpensItsArticlesAndContactRowsReachSupport() throws Exception {
        signIn();
        start(HelpCentreActivity.class, new Intent());
        device.tap("Payments");
        device.tap("Which cards can I use?");
        assertTrue(current() instanceof HelpCentreDetailActivity);
        assertEquals(100201L, (long) ((HCArticles) current().getIntent().getSerializableExtra(HCArticles.class.getName())).getId());
        device.back();

        ((ViewPager) view(R.id.viewPager)).setCurrentItem(1);
        device.settle();
        // With follow off, the mail and dial intents stay queued on the application shadow, and
        // each getNextStartedActivity call takes the next one in order.
        device.follow = false;
        device.tap("Email");
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        device.tap("Phone");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertNotNull(dial.getData().getSchemeSpecificPart());
    }
}
