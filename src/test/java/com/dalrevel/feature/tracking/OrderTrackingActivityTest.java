package com.dalrevel.feature.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import app.common.AppSettings;

import app.models.carwash.products.CWProductBM;
import app.models.favLocations.MetaInfoPlaceBM;
import app.models.map.PlaceBM;
import app.models.order.OrderUpdateState;
import app.models.presentationModel.AddressPM;
import app.models.service.Service;
import app.models.vehicle.VehicleBM;

import com.dalrevel.AppTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mena.customer.R;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

public class OrderTrackingActivityTest extends AppTestCase {

    private TestOrders orders;

    private void signInWithOrders() throws Exception {
        signIn();
        orders = new TestOrders(AppSettings.getAccessToken(context()));
        // The server's status poll period, short enough for a test to see a few polls.
        KoinJavaComponent.get(AppSettings.class).setStatusFetchMillis(1500);
    }

    /** Opens tracking as checkout's success does: the order just placed, at the place chosen. */
    private OrderTrackingActivity openPlaced(String jobId, PlaceBM place) {
        Intent intent = new Intent();
        intent.putExtra("serviceId", 1);
        intent.putExtra("job_id", jobId);
        intent.putExtra("place", place);
        intent.putExtra("is_from_order_creation", true);
        return start(OrderTrackingActivity.class, intent);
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

    /** Taps the item of a list that shows the text (the list's own, where other views show it too). */
    private void tapIn(int listId, String text) {
        View v = find(view(listId), text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        assertNotNull("no " + text + " in the list", v);
        v.performClick();
        device.settle();
    }

    /** The view under v that shows the text or has the id name. */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v.getId() != View.NO_ID && text.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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

        // The detail panel puts the order's slot in the device's calendar.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        List<ContentValues> events = new ArrayList<>();
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, new DeviceCalendar(events));
        assertTrue(device.tap("Add to calendar"));
        assertTrue(device.tap("OK"));
        ContentValues event = events.get(0);
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("Sheikh Zayed Road", event.getAsString(CalendarContract.Events.EVENT_LOCATION));
        String pickup = orders.call("POST", "/get_order_history", "{\"job_id\":" + jobId + "}").getAsJsonObject("data")
                .get("job_pickup_datetime").getAsString();
        assertEquals(new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH).parse(pickup).getTime(),
                (long) event.getAsLong(CalendarContract.Events.DTSTART));

        TestOrders.advance(jobId, "ACCEPTED");
        TestOrders.advance(jobId, "STARTED");
        until(() -> device.screen().contains("Estimated arrival"));

        TestOrders.advance(jobId, "SUCCESSFUL");
        until(() -> shows("Order completed"));
        // The detail panel shows the loyalty points the delivery earned.
        until(() -> device.screen().contains("You earned"));
        RatingBar stars = view(R.id.rbRate);
        stars.setRating(4);
        assertTrue(device.tap("btnSubmitRating"));
        assertTrue(shows("Thank you for your feedback"));
        JsonObject past = orders.call("POST", "/get_order_history", "{\"is_active\":0}").getAsJsonObject("data")
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(jobId, past.get("order_id").getAsString());
        assertEquals(4, past.get("customer_order_rating").getAsInt());
    }

    @Test
    public void carWashOrderShowsItsCrewOnTheMap() throws Exception {
        signInWithOrders();
        String orderId = orders.carWash();
        open(orderId, Service.CAR_WASH.getId(), "ACCEPTED");
        until(() -> shows("Your order is confirmed") && shows("Car wash"));
        System.out.println(device.screen());

        TestOrders.advance(orderId, "STARTED");
        until(() -> device.screen().contains("Arriving in"));
        System.out.println(device.screen());
        TestOrders.advance(orderId, "ARRIVED");
        until(() -> shows("Crew arrived"));
        TestOrders.advance(orderId, "IN_PROGRESS");
        TestOrders.advance(orderId, "SUCCESSFUL");
        until(() -> shows("Order completed"));
        System.out.println(device.screen());
    }

    @Test
    public void cancelAnOrderWithAReason() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        open(jobId, 1, "6");
        until(() -> shows("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule or cancel order"));
        assertTrue(device.tap("Cancel order"));
        until(() -> shows("Delayed order"));
        assertTrue(device.tap("Delayed order"));
        assertTrue(device.tap("btnCancelOrder"));
        assertTrue(device.tap("Yes"));
        // The screen closes and shows the order as the server now has it, with the reason given.
        until(() -> shows("Order cancelled") && shows("Delayed order"));
        assertEquals("Cancelled", ((TextView) device.find("priceText")).getText().toString());
    }

    @Test
    public void rescheduleAFuelOrder() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        open(jobId, 1, "6");
        until(() -> shows("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule order"));
        // Tomorrow, its last slot.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String day = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(tomorrow.getTime());
        until(() -> shows(day));
        tapIn(R.id.rvRescheduleDates, day);
        until(() -> shows("8 PM - 10 PM"));
        assertTrue(device.tap("8 PM - 10 PM"));
        assertTrue(device.tap("btnRescheduleSave"));
        until(() -> shows("Your order has been scheduled"));
        JsonObject detail = orders.call("POST", "/get_order_history", "{\"job_id\":" + jobId + "}").getAsJsonObject("data");
        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(tomorrow.getTime()) + " 08:00 PM",
                detail.get("job_pickup_datetime").getAsString());
        assertTrue(device.tap("OK"));

        String orderId = orders.carWash();
        open(orderId, Service.CAR_WASH.getId(), "ACCEPTED");
        until(() -> shows("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule order"));
        until(() -> shows(day));
        tapIn(R.id.rvRescheduleDates, day);
        until(() -> device.find("rvRescheduleAddresses") != null);
        // The last hour the list shows, e.g. "2 PM - 3 PM".
        ViewGroup hours = view(R.id.rvRescheduleAddresses);
        String hour = ((TextView) find(hours.getChildAt(hours.getChildCount() - 1), "tvTimeSlot")).getText().toString();
        tapIn(R.id.rvRescheduleAddresses, hour);
        assertTrue(device.tap("btnRescheduleSave"));
        until(() -> shows("Your order has been scheduled"));
        JsonObject begins = orders.call("GET", "/car-services/v2/orders/" + orderId, null).getAsJsonObject("data")
                .getAsJsonObject("timeSlot").getAsJsonObject("beginsAt");
        Calendar start = Calendar.getInstance();
        start.setTime(new SimpleDateFormat("h a", Locale.ENGLISH).parse(hour.split(" - ")[0]));
        tomorrow.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH", Locale.ENGLISH).format(tomorrow.getTime()),
                new SimpleDateFormat("dd-MM-yyyy HH", Locale.ENGLISH).format(new java.util.Date(begins.get("value").getAsLong() * 1000)));
    }

    @Test
    public void parkingTypeOfANewOrderGoesIntoItsNotes() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        openPlaced(jobId, new PlaceBM(null, null, null, "Sheikh Zayed Road", "Sheikh Zayed Road", -1, null, false,
                25.2048, 55.2708, null, null));
        until(() -> device.find("btnConfirm") != null);
        assertTrue(device.tap("Outdoors"));
        assertTrue(device.type("etStreetAddress", "Tower 2, gate B"));
        assertTrue(device.tap("btnConfirm"));
        // Back on the tracking screen, which shows the order's notes as the server keeps them.
        until(() -> device.find("btnConfirm") == null && shows("Parking type: OUTDOOR\nTower 2, gate B"));
        JsonObject detail = orders.call("POST", "/get_order_history", "{\"job_id\":" + jobId + "}").getAsJsonObject("data");
        assertEquals("Parking type: OUTDOOR\nTower 2, gate B", detail.get("job_description").getAsString());
    }

    @Test
    public void carWashUpSellAfterAFuelOrder() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        // The services the booking screen saw at this place, as it leaves them for the up-sell.
        KoinJavaComponent.get(AppSettings.class).setAvailableServices(new Gson().toJson(List.of(Service.FUEL, Service.CAR_WASH)));
        MetaInfoPlaceBM parking = new MetaInfoPlaceBM();
        parking.setParkingType("OUTDOORS");
        OrderTrackingActivity tracking = openPlaced(jobId, new PlaceBM(null, null, null, "Sheikh Zayed Road",
                "Sheikh Zayed Road", -1, null, false, 25.2048, 55.2708, null, parking));
        until(() -> shows("Car wash at your location"));
        assertTrue(device.tap("Exterior Wash"));
        assertTrue(device.tap("Add Exterior Wash"));
        // The choice goes back to the home screen (request 571) with what checkout needs.
        assertTrue(tracking.isFinishing());
        Intent result = shadowOf(tracking).getResultIntent();
        assertEquals(OrderUpdateState.UP_SELLING_CAR_WASH, result.getSerializableExtra(OrderUpdateState.class.getName()));
        assertEquals(Service.CAR_WASH.getId(), result.getIntExtra("serviceId", 0));
        assertEquals("cw_exterior", ((CWProductBM) result.getSerializableExtra("cwProduct")).getId());
        assertEquals(1, ((List<?>) result.getSerializableExtra(VehicleBM.class.getName())).size());
        assertNotNull(result.getStringExtra("timeSlot"));
    }

    @Test
    public void helpAnswersForTheOrderAndLiveChat() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        OrderTrackingActivity tracking = open(jobId, 1, "6");
        until(() -> device.find("menuChat") != null);
        assertTrue(device.tap("menuChat"));
        // The answers the server gives for this service, status and time before the slot.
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
        // Cancel and place a new order: the server cancels it, and the order goes back to be booked again.
        assertTrue(device.tap("I want to add a note for the driver"));
        assertTrue(device.tap("Cancel and place a new order"));
        assertTrue(device.tap("Yes"));
        assertTrue(tracking.isFinishing());
        Intent result = shadowOf(tracking).getResultIntent();
        assertEquals(OrderUpdateState.REORDER, result.getSerializableExtra(OrderUpdateState.class.getName()));
        assertEquals(List.of(String.valueOf(orders.vehicleId)), result.getStringArrayListExtra("vehicle_ids"));
        assertEquals("Sheikh Zayed Road", ((AddressPM) result.getSerializableExtra(AddressPM.class.getName())).getAddress());
        JsonObject detail = orders.call("POST", "/get_order_history", "{\"job_id\":" + jobId + "}").getAsJsonObject("data");
        assertEquals(9, detail.get("job_status").getAsInt());
    }

    @Test
    public void statusStepsShowWhenLiveTrackingFails() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        TestOrders.advance(jobId, "ACCEPTED");
        TestOrders.call(null, "POST", "/control/outage", "{\"prefix\":\"/tracking/\"}");
        try {
            open(jobId, 1, "7");
            until(() -> device.find("rvStatusProgress") != null);
            ViewGroup steps = view(R.id.rvStatusProgress);
            List<String> texts = new ArrayList<>();
            List<String> selected = new ArrayList<>();
            for (int i = 0; i < steps.getChildCount(); i++) {
                TextView step = steps.getChildAt(i).findViewById(R.id.tvStatusProgress);
                texts.add(step.getText().toString());
                if (step.getAlpha() == 1F) selected.add(step.getText().toString());
            }
            assertEquals(List.of("Your order is confirmed", "Pilot on the way", "Pilot arrived", "Order completed"), texts);
            assertEquals(List.of("Your order is confirmed"), selected);
        } finally {
            TestOrders.call(null, "POST", "/control/outage", "{\"prefix\":\"/tracking/\",\"down\":false}");
        }
    }

    /** The device's calendar: one primary calendar, and the rows inserted. */
    private static final class DeviceCalendar extends ContentProvider {
        private final List<ContentValues> rows;

        DeviceCalendar(List<ContentValues> rows) {
            this.rows = rows;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor calendars = new MatrixCursor(projection);
            calendars.addRow(new Object[]{3L, "sam", "Sam", "sam", "1"});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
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
            return 1;
        }
    }
}
