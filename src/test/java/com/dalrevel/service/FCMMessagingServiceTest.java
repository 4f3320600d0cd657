/*
 * Feeds push messages to the app through the test device and checks their effects. Messages with
 * type 21 carry an order: they refresh an open tracking screen, or post a notification that opens
 * that order. Type 20 alerts raise the unread count, or reload the alert list when it is open.
 * Before each push, TestOrders moves the order on the backend, so whatever the app fetches in
 * response already has the pushed status. status() reads the status label from priceText and
 * returns null until that view exists.
 */
package com.dalrevel.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.userdata.UserData;

import com.dalrevel.feature.notifications.NotificationActivity;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.tracking.TestOrders;
import com.dalrevel.feature.tracking.TrackingTestCase;

import java.util.Map;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class FCMMessagingServiceTest extends TrackingTestCase {

    private NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void orderMessageRefreshesTheOrdersTrackingScreen() throws Exception {
        signInWithOrders();
        // Only the push brings news here: the screen's own polls are an hour apart.
        KoinJavaComponent.get(AppSettings.class).setStatusFetchMillis(3_600_000);
        String jobId = orders.fuel();
        start(OrderTrackingActivity.class, new Intent().putExtra("serviceId", 1).putExtra("job_id", jobId));
        // Waits for the first load, so any later change can only come from the push.
        until(() -> "Upcoming".equals(status()));

        // The server order is moved on first, so the refresh that the push triggers finds it
        // started.
        TestOrders.advance(jobId, "ACCEPTED");
        TestOrders.advance(jobId, "STARTED");
        device.push(Map.of("notification_type", "21", "job_id", jobId, "job_status", "1",
                "title", "Order #" + jobId, "message", "Your driver is on the way"));
        until(() -> "Started".equals(status()));
    }

    @Test
    public void tapOnAnOrderNotificationOpensTheOrder() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        TestOrders.advance(jobId, "ACCEPTED");
        device.push(Map.of("notification_type", "21", "job_id", jobId, "job_status", "7",
                "title", "Order #" + jobId, "message", "A driver has accepted your order"));
        // With no screen of the app in front, the notification stays until it is tapped.
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Order #" + jobId, shadowOf(shown).getContentTitle().toString());
        // The tap opens the splash, which logs in and goes on to the order's tracking screen.
        assertTrue(device.tapNotification());
        waitFor(() -> current() instanceof OrderTrackingActivity);
        assertEquals(jobId, current().getIntent().getStringExtra("job_id"));
        until(() -> "Accepted".equals(status()));
    }

    @Test
    public void orderMessageWithoutAStatusStillPostsItsNotification() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        device.push(Map.of("notification_type", "21", "job_id", jobId,
                "title", "Order #" + jobId, "message", "Your order has an update"));
        // With no job_status the test waits for the notification itself rather than for a screen
        // change.
        waitFor(() -> !shadowOf(notifications()).getAllNotifications().isEmpty());
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Order #" + jobId, shadowOf(shown).getContentTitle().toString());
        assertEquals("Your order has an update", shadowOf(shown).getContentText().toString());
    }

    private String status() {
        TextView v = (TextView) device.find("priceText");
        return v == null ? null : v.getText().toString();
    }

    @Test
    public void alertMessageCountsAsUnreadAndReloadsTheAlertList() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        // With the app in the back: one more unread, and a notification that opens the app.
        device.push(Map.of("notification_type", "20", "title", "Order placed", "message", "Booked"));
        assertEquals(1, AppSettings.getUnreadNotificationCount(context()));
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        // An alert's notification intent has no open_order_tracking extra, so it opens the app
        // rather than an order.
        assertFalse(shadowOf(shown.contentIntent).getSavedIntent().hasExtra("open_order_tracking"));

        // With the alert list open, the next alert reloads it from the server.
        start(NotificationActivity.class, new Intent().putExtra(UserData.class.getName(), user));
        RecyclerView alerts = (RecyclerView) device.find("rvNotificationsList");
        // The list holds the single alert from the first push.
        assertEquals(1, alerts.getAdapter().getItemCount());
        TestOrders.advance(jobId, "ACCEPTED");
        device.push(Map.of("notification_type", "20", "title", "Order #" + jobId, "message", "Accepted"));
        device.settle();
        assertEquals(2, ((RecyclerView) device.find("rvNotificationsList")).getAdapter().getItemCount());
        // With the list open, the unread count is back at zero.
        assertEquals(0, AppSettings.getUnreadNotificationCount(context()));
    }
}
