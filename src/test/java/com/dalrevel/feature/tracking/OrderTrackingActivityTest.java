package com.dalrevel.feature.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import app.common.AppSettings;

import com.dalrevel.AppTestCase;
import com.google.gson.JsonObject;
import com.mena.customer.R;

import java.time.Duration;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class OrderTrackingActivityTest extends AppTestCase {

    private TestOrders orders;

    private void signInWithOrders() throws Exception {
        signIn();
        orders = new TestOrders(AppSettings.getAccessToken(context()));
        // The server's status poll period, short enough for a test to see a few polls.
        KoinJavaComponent.get(AppSettings.class).setStatusFetchMillis(1500);
    }

    /** Opens tracking as the home cards and the orders list do. */
    private OrderTrackingActivity open(String orderId, int serviceId, String status) {
        Intent intent = new Intent();
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("job_id", orderId);
        intent.putExtra("job_status", status);
        intent.putExtra("is_from_order_creation", false);
        return start(OrderTrackingActivity.class, intent);
    }

    /**
     * Lets the app run on until the condition holds: the main looper's clock moves on too, so the
     * screen's delayed steps (the sheet's fade-in) run, and the real-time polls get their turn.
     */
    private void until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            device.settle();
        }
        assertTrue("the screen never got there:\n" + device.screen(), condition.getAsBoolean());
    }

    private boolean shows(String text) {
        return device.find(text) != null;
    }

    @Test
    public void fuelOrderFollowsTheServerUntilRated() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        open(jobId, 1, "6");
        until(() -> shows("ID " + jobId));
        assertTrue(shows("Your order is confirmed"));

        TestOrders.advance(jobId, "ACCEPTED");
        TestOrders.advance(jobId, "STARTED");
        until(() -> device.screen().contains("Estimated arrival"));

        TestOrders.advance(jobId, "SUCCESSFUL");
        until(() -> shows("Order completed"));
        RatingBar stars = view(R.id.rbRate);
        stars.setRating(4);
        assertTrue(device.tap("btnSubmitRating"));
        assertTrue(shows("Thank you for your feedback"));
        JsonObject past = orders.call("POST", "/get_order_history", "{\"is_active\":0}").getAsJsonObject("data")
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(jobId, past.get("order_id").getAsString());
        assertEquals(4, past.get("customer_order_rating").getAsInt());
    }
}
