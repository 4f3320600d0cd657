package com.dalrevel.feature.tracking.updateLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.tracking.TrackingTestCase;

import org.junit.Test;

public class UpdateLocationFragmentTest extends TrackingTestCase {

    @Test
    public void parkingTypeOfANewOrderGoesIntoItsNotes() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        // Placed at a place whose parking the user never gave: tracking asks for it.
        start(OrderTrackingActivity.class, placed(jobId, place(null)));
        until(() -> device.find("btnConfirm") != null);
        assertTrue(device.tap("Outdoors"));
        assertTrue(device.type("etStreetAddress", "Tower 2, gate B"));
        assertTrue(device.tap("btnConfirm"));
        // Back on the tracking screen, which shows the order's notes as the server keeps them.
        until(() -> device.find("btnConfirm") == null && shows("Parking type: OUTDOOR\nTower 2, gate B"));
        assertEquals("Parking type: OUTDOOR\nTower 2, gate B", fuelDetail(jobId).get("job_description").getAsString());
    }
}
