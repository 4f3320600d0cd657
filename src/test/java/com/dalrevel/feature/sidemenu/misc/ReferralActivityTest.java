/*
 * Signs in, then checks the referral screen's two actions. Tapping the shown referral code copies
 * it to the clipboard and reveals the copied label. Tapping the invite button starts a plain share
 * intent whose text carries the code.
 */
package com.dalrevel.feature.sidemenu.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalrevel.AppTestCase;
import com.mena.customer.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReferralActivityTest extends AppTestCase {

    @Test
    public void theCodeIsCopiedAndShared() throws Exception {
        // The expected code is read from the sign-in reply, so the test follows whatever code the
        // backend issues.
        String code = signIn().getData().getVendorDetails().getReferralCode();
        start(ReferralActivity.class, new Intent());
        device.follow = false;
        // The code is tapped by its displayed text.
        device.tap(code);
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.tvCopied).getVisibility());

        device.tap("btnInvite");
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is expected to hold the code upper-cased, so a lower-case code from the
        // server still has to appear capitalised.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code.toUpperCase()));
    }
}
