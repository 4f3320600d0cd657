/*
 * Runs the order tracking screen against live orders created through TestOrders and moved on with
 * TestOrders.advance. Each test waits with until, which repeatedly idles the looper, for the
 * screen's status polls to catch up. The tests cover a fuel order's calendar entry, steps, receipt
 * and rating, and a promo discount on the delivery fee. They also cover a car wash crew shown on
 * the map, the fallback status steps during a tracking outage, and the up-sell choices handed back
 * to home.
 */
package com.dalrevel.feature.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import app.common.AppSettings;
import app.models.carwash.products.CWProductBM;
import app.models.service.Service;
import app.models.userdata.UserData;

import com.dalrevel.feature.checkout.OrderCheckoutActivity;
import com.dalrevel.feature.home.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mena.customer.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

public class OrderTrackingActivityTest extends TrackingTestCase {

    @Test
    public void fuelOrderFollowsTheServerItsDetailPanelAndRating() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        // Opens tracking as the orders list does, with service id 1 and the status string the list
        // would pass.
        open(jobId, 1, "6");
        until(() -> shows("ID " + jobId));
        assertTrue(shows("Your order is confirmed"));

        // The detail panel puts the order's slot in the device's calendar.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        List<ContentValues> events = new ArrayList<>();
        // Calendar queries and inserts made through the content resolver are served by
        // DeviceCalendar, which records each inserted event into events.
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, new DeviceCalendar(events));
        assertTrue(device.tap("Add to calendar"));
        // Confirms the dialog that follows the calendar tap; the event is inserted only after
        // this.
        assertTrue(device.tap("OK"));
        ContentValues event = events.get(0);
        // 3 is the id of the single calendar row that DeviceCalendar's query returns, so the event
        // went to that calendar.
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("Sheikh Zayed Road", event.getAsString(CalendarContract.Events.EVENT_LOCATION));
        // The event's start is the server's pickup time parsed in this format in the default time
        // zone; any other parse pattern would shift or reject it.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH).parse(fuelDetail(jobId).get("job_pickup_datetime").getAsString())
                .getTime(), (long) event.getAsLong(CalendarContract.Events.DTSTART));

        // The driver sets off: the polls bring the step, then the arrival window.
        TestOrders.advance(jobId, "ACCEPTED");
        // Two steps in a row, with no wait between, so the screen only has to catch up to the
        // later one.
        TestOrders.advance(jobId, "STARTED");
        until(() -> "Started".equals(((TextView) device.find("priceText")).getText().toString())
                && device.screen().contains("Estimated arrival"));

        // Delivered: the panel shows the points the order earned, and the order can be rated.
        TestOrders.advance(jobId, "SUCCESSFUL");
        // "You earned" appears only once the completed order's points have been loaded.
        until(() -> shows("Order completed") && device.screen().contains("You earned"));
        // The first order's delivery is free (no code): the receipt totals what the card paid.
        assertEquals(((TextView) device.find("cardPaymentText")).getText().toString(), ((TextView) device.find("totalAmountText")).getText().toString());
        RatingBar stars = view(R.id.rbRate);
        // The rating is set on the bar directly, as a touch would, before the submit button sends
        // it.
        stars.setRating(4);
        assertTrue(device.tap("btnSubmitRating"));
        assertTrue(shows("Thank you for your feedback"));
        // is_active 0 asks for past orders; the newest one, first in the list, is expected to be
        // this order with the submitted rating of 4.
        JsonObject past = orders.call("POST", "/get_order_history", "{\"is_active\":0}").getAsJsonObject("data")
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(jobId, past.get("order_id").getAsString());
        assertEquals(4, past.get("customer_order_rating").getAsInt());
    }

    @Test
    public void promoCodeOrderShowsTheDeliveryFeeLessItsDiscount() throws Exception {
        signInWithOrders();
        // The fuel order is placed for an amount of 200 rather than a full tank and carries a
        // promo code. The server then returns both the full and the discounted delivery fee.
        String jobId = orders.fuel("\"is_full_tank\":0,\"order_amount\":200", ",\"promo_code\":\"SAVE20\"");
        open(jobId, 1, "6");
        until(() -> device.find("originalDeliveryChargeText") != null);
        assertEquals("AED 10.00", ((TextView) device.find("originalDeliveryChargeText")).getText().toString());
        // The discounted fee shown is the original AED 10.00 less 2.00.
        assertEquals("AED 8.00", ((TextView) device.find("deliveryChargeText")).getText().toString());
    }

    @Test
    public void carWashOrderShowsItsCrewOnTheMapUntilDone() throws Exception {
        signInWithOrders();
        String orderId = orders.carWash();
        // Car wash orders are opened with a named status string and the car wash service id, not
        // the numeric form used for fuel.
        open(orderId, Service.CAR_WASH.getId(), "ACCEPTED");
        until(() -> shows("Your order is confirmed") && shows("Car wash"));
        // The crew's map is hidden while the order is only confirmed.
        assertTrue(device.find("mapContainer") == null);

        TestOrders.advance(orderId, "STARTED");
        // Once the crew has started, the map appears together with the arrival estimate.
        until(() -> device.screen().contains("Arriving in") && device.find("mapContainer") != null);
        TestOrders.advance(orderId, "ARRIVED");
        // On arrival the map is taken away again.
        until(() -> shows("Crew arrived") && device.find("mapContainer") == null);
        TestOrders.advance(orderId, "IN_PROGRESS");
        // IN_PROGRESS and SUCCESSFUL are sent back to back; only the final completed state is
        // awaited.
        TestOrders.advance(orderId, "SUCCESSFUL");
        until(() -> shows("Order completed") && shows("How was your car wash experience?"));
        this.<RatingBar>view(R.id.rbRate).setRating(5);
        assertTrue(device.tap("btnSubmitRating"));
        assertTrue(shows("Thank you for your feedback"));
        // The car services order endpoint must report the rating of 5 submitted from the screen.
        assertEquals(5, orders.call("GET", "/car-services/v2/orders/" + orderId, null).getAsJsonObject("data")
                .getAsJsonObject("feedback").get("rating").getAsInt());
    }

    @Test
    public void statusStepsShowWhenLiveTrackingFails() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        TestOrders.advance(jobId, "ACCEPTED");
        // Makes the backend fail every call under /tracking/, so the screen has no live tracking
        // and must fall back to its status list. The finally block lifts the outage, so later
        // tests on the same backend are not affected.
        backend("POST", "/control/outage", "{\"prefix\":\"/tracking/\"}");
        try {
            open(jobId, 1, "7");
            until(() -> device.find("rvStatusProgress") != null);
            ViewGroup steps = view(R.id.rvStatusProgress);
            List<String> texts = new ArrayList<>(), selected = new ArrayList<>();
            for (int i = 0; i < steps.getChildCount(); i++) {
                TextView step = steps.getChildAt(i).findViewById(R.id.tvStatusProgress);
                texts.add(step.getText().toString());
                // A step drawn at full opacity counts as a current one; any other alpha counts as
                // not reached.
                if (step.getAlpha() == 1F) selected.add(step.getText().toString());
            }
            assertEquals(List.of("Your order is confirmed", "Pilot on the way", "Pilot arrived", "Order completed"), texts);
            // An accepted order whose tracking fails still marks only the first step.
            assertEquals(List.of("Your order is confirmed"), selected);
        } finally {
            backend("POST", "/control/outage", "{\"prefix\":\"/tracking/\",\"down\":false}");
        }
    }

    @Test
    public void upSellChoicesGoBackToHomeWhichActsOnThem() throws Exception {
        signInWithOrders();
        // Home is started first so that tracking, opened from it for a result, has somewhere to
        // return its choice.
        MainActivity home = start(MainActivity.class, new Intent().putExtra(UserData.class.getName(), user).putExtra("source", "app_open"));

        // Checkout's result opens tracking for the new order (request 571); the car wash chosen
        // among the products (the services the booking screen saw at this place, as it leaves
        // them) goes back to home, which opens checkout for it.
        KoinJavaComponent.get(AppSettings.class).setAvailableServices(new Gson().toJson(List.of(Service.FUEL, Service.CAR_WASH)));
        // Tracking is opened as checkout's success opens it, for request 571, with the place's
        // parking given as outdoors.
        home.startActivityForResult(placed(orders.fuel(), place("OUTDOORS")).setClass(home, OrderTrackingActivity.class), 571);
        device.settle();
        until(() -> shows("Exterior Wash"));
        assertTrue(device.tap("Exterior Wash"));
        assertTrue(device.tap("Add Exterior Wash"));
        waitFor(() -> current() instanceof OrderCheckoutActivity);
        assertEquals(Service.CAR_WASH.getId(), current().getIntent().getIntExtra("serviceId", 0));
        assertEquals("cw_exterior", ((CWProductBM) current().getIntent().getSerializableExtra("cwProduct")).getId());
        // Steps back at most three times to return to home, so a screen that never closes cannot
        // loop forever.
        for (int i = 0; i < 3 && current() != home; i++) device.back();

        // With no car-wash products to offer in time, tracking offers a plain car wash, which home
        // starts booking at the same place.
        KoinJavaComponent.get(AppSettings.class).setAvailableServices("[]");
        home.startActivityForResult(placed(orders.fuel(), place("OUTDOORS")).setClass(home, OrderTrackingActivity.class), 571);
        device.settle();
        until(() -> shows("Order now"));
        assertTrue(device.tap("Order now"));
        // Home acts on the returned choice by starting a new booking, which shows its first step.
        until(() -> current() == home && shows("Get started"));
    }

    /** The device's calendar: one primary calendar, and the rows inserted. */
    private static final class DeviceCalendar extends ContentProvider {
        /**
         * The same list the test holds, so inserts are visible to the test's assertions.
         */
        private final List<ContentValues> rows;

        DeviceCalendar(List<ContentValues> rows) {
            this.rows = rows;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, and the row values are matched to its
            // columns by position. Every query, whatever its URI or selection, returns the same
            // single calendar, with the id 3 in the first column.
            MatrixCursor calendars = new MatrixCursor(projection);
            calendars.addRow(new Object[]{3L, "sam", "Sam", "sam", "1"});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A copy is stored so later changes the caller makes to its values cannot alter the
            // recorded event.
            rows.add(new ContentValues(values));
            // Each insert returns the URI with the new row count appended, for example the first
            // insert returns the URI ending in "/1".
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Each update reports one row changed without storing anything.
            return 1;
        }
    }
}
