package com.dalrevel.feature.tracking.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.tracking.TrackingTestCase;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HelpViewFragmentTest extends TrackingTestCase {

    @Test
    public void answersForTheOrderAndLiveChat() throws Exception {
        signInWithOrders();
        OrderTrackingActivity tracking = open(orders.fuel(), 1, "6");
        until(() -> device.find("menuChat") != null);
        assertTrue(device.tap("menuChat"));
        // The questions the server answers for a fuel order not yet assigned, the day before its
        // slot, and the reschedule the screen adds while it is allowed.
        assertTrue(shows("I want to cancel my order") && shows("I want to reschedule"));
        assertTrue(device.tap("Where is my order?"));
        assertTrue(shows("Your order is already on its way. Chat with us if you need anything changed."));
        // Live chat opens the chat screen (read here rather than brought up).
        device.follow = false;
        assertTrue(device.tap("Chat with us"));
        assertEquals(ZopimChatActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(tracking).getNextStartedActivityForResult();
        device.follow = true;
        device.back();
        assertTrue(shows("How can we help?"));
    }
}
