package com.dalrevel.feature.tracking;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppSettings;
import app.models.favLocations.MetaInfoPlaceBM;
import app.models.map.PlaceBM;
import app.models.userdata.UserData;

import com.dalrevel.AppTestCase;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.koin.java.KoinJavaComponent;

/**
 * A signed-in user with orders placed on the stand-in backend (TestOrders), and the tracking screen
 * opened as the app opens it.
 */
public abstract class TrackingTestCase extends AppTestCase {

    protected UserData user;
    protected TestOrders orders;

    /** Signs in with a vehicle and a card, and a status poll period short enough to see a few polls. */
    protected void signInWithOrders() throws IOException {
        user = signIn();
        orders = new TestOrders(AppSettings.getAccessToken(context()));
        KoinJavaComponent.get(AppSettings.class).setStatusFetchMillis(1500);
    }

    /** The fuel order's details as the server has them. */
    protected JsonObject fuelDetail(String jobId) throws IOException {
        return orders.call("POST", "/get_order_history", "{\"job_id\":" + jobId + "}").getAsJsonObject("data");
    }

    // ---- the tracking screen ----------------------------------------------------------------

    /** Opens tracking as the home cards and the orders list do. */
    protected OrderTrackingActivity open(String orderId, int serviceId, String status) {
        return start(OrderTrackingActivity.class, new Intent().putExtra("serviceId", serviceId).putExtra("job_id", orderId)
                .putExtra("job_status", status).putExtra("is_from_order_creation", false));
    }

    /** Tracking as checkout's success opens it: the fuel order just placed, at the place chosen. */
    protected static Intent placed(String jobId, PlaceBM place) {
        return new Intent().putExtra("serviceId", 1).putExtra("job_id", jobId).putExtra("place", place)
                .putExtra("is_from_order_creation", true);
    }

    /** The place of the test orders; parking null when the user never said where the car is parked. */
    protected static PlaceBM place(String parking) {
        MetaInfoPlaceBM meta = parking == null ? null : new MetaInfoPlaceBM(parking, null, "");
        return new PlaceBM(null, null, null, "Sheikh Zayed Road", "Sheikh Zayed Road", -1, null, false, 25.2048, 55.2708, null, meta);
    }

    /**
     * Lets the app run on until the condition holds, the looper's clock jumping ahead too so the
     * screen's delayed steps (the detail sheet fades in after a reload) are not waited out.
     */
    protected void until(BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            device.settle();
        }
        assertTrue("the screen never got there:\n" + device.screen(), condition.getAsBoolean());
    }

    protected boolean shows(String text) {
        return device.find(text) != null;
    }

    /** Taps the item of a list that shows the text (the list's own, where other views show it too). */
    protected void tapIn(int listId, String text) {
        View v = find(view(listId), text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        assertNotNull("no " + text + " in the list", v);
        v.performClick();
        device.settle();
    }

    /** The view under v that shows the text or has the id name. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v.getId() != View.NO_ID && text.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
