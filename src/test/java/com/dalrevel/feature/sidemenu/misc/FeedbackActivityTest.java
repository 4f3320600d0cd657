/*
 * Checks the three contact rows of the feedback screen. Each row is tapped in turn, and each tap
 * must start a chooser that wraps a mail (ACTION_SENDTO) intent whose subject begins with that
 * row's title. The bug report's body must also carry the signed-in user's phone number.
 */
package com.dalrevel.feature.sidemenu.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FeedbackActivityTest extends AppTestCase {

    @Test
    public void eachRowOpensAMailChooserWithItsSubject() throws Exception {
        signIn();
        start(FeedbackActivity.class, new Intent());
        // The started activities are left to be read from the shadow application rather than
        // brought up, so each chooser can be inspected.
        device.follow = false;
        // Each pair holds the view id to tap and the title the mail subject must start with; only
        // the prefix is pinned, so the subject may carry more text after it.
        String[][] rows = {{"clIdea", "Suggest an Idea"}, {"clBug", "Report an issue"}, {"clFeedback", "Give feedback"}};
        for (String[] row : rows) {
            assertTrue(device.tap(row[0]));
            // Taking the next started activity consumes it, so each pass reads exactly the chooser
            // its own tap started.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(row[1]));
            // Only the bug report's body is checked; the expected number is the country code and
            // phone joined with no separator, for example a code of 971 and a phone of 501234567
            // gives "Mobile: 971501234567".
            if (row[0].equals("clBug")) {
                assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Mobile: "
                        + AppRepository.UserSession.getCountryCode() + AppRepository.UserSession.getPhone()));
            }
        }
    }
}
