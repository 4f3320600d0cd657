/*
 * Places a fuel order, opens its tracking screen and cancels it through the reschedule or cancel
 * sheet. The test checks that the cancel button stays disabled until a reason is picked. After
 * confirming, it checks that the screen shows the cancelled order with that reason, and that the
 * server recorded the same reason.
 */
package com.dalrevel.feature.tracking.cancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalrevel.feature.tracking.TrackingTestCase;

import org.junit.Test;

public class OrderCancellationReasonFragmentTest extends TrackingTestCase {

    @Test
    public void cancelAnOrderWithAReason() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        // Opens tracking for the new fuel order as the orders list would, with service id 1.
        open(jobId, 1, "6");
        until(() -> shows("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule or cancel order"));
        assertTrue(device.tap("Cancel order"));
        until(() -> shows("Delayed order"));
        // No reason has been picked yet, so the cancel button must still be disabled.
        assertFalse(device.find("btnCancelOrder").isEnabled());
        assertTrue(device.tap("Delayed order"));
        assertTrue(device.tap("btnCancelOrder"));
        // Confirms the cancel prompt; only after this is the cancellation sent to the server.
        assertTrue(device.tap("Yes"));
        // The screen closes and shows the order as the server now has it, with the reason given.
        until(() -> shows("Order cancelled") && shows("Delayed order"));
        // The status label is the same view that shows the price while the order is active.
        assertEquals("Cancelled", ((TextView) device.find("priceText")).getText().toString());
        // The reason stored on the server must be the one chosen on the screen.
        assertEquals("Delayed order", fuelDetail(jobId).get("cancellation_reason").getAsString());
    }
}
