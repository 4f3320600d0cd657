/*
 * Drives the tracking screen's reschedule flow for a fuel order and then a car-wash order, and
 * checks that each backend stores the new slot. rescheduleToTheLastDay taps through to the last
 * listed date and hour, saves, and leaves the chosen moment in the shared day field. Each test
 * then compares that field with the server's record in the backend's own format: to the minute for
 * fuel, to the hour of day for car wash.
 */
package com.dalrevel.feature.tracking.reschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import app.models.service.Service;

import com.dalrevel.feature.tracking.TrackingTestCase;
import com.google.gson.JsonObject;
import com.mena.customer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class OrderRescheduleFragmentTest extends TrackingTestCase {

    /** The day moved to, at the hour chosen. */
    private Calendar day;

    /**
     * From the detail panel's reschedule-or-cancel row to the last day offered (the one other
     * tests have booked least), then its last free hour; returns that hour as listed, e.g.
     * "8 PM - 10 PM".
     */
    private String rescheduleToTheLastDay() throws Exception {
        until(() -> shows("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule order"));
        // Waits until the date list is attached and has at least two rows laid out before the last
        // one is read.
        until(() -> device.find("rvRescheduleDates") != null && ((ViewGroup) view(R.id.rvRescheduleDates)).getChildCount() > 1);
        String date = lastRow(R.id.rvRescheduleDates);
        day = Calendar.getInstance();
        SimpleDateFormat label = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
        while (!label.format(day.getTime()).equals(date)) day.add(Calendar.DATE, 1);
        tapIn(R.id.rvRescheduleDates, date);
        until(() -> device.find("rvRescheduleAddresses") != null && ((ViewGroup) view(R.id.rvRescheduleAddresses)).getChildCount() > 0);
        String hour = lastRow(R.id.rvRescheduleAddresses);
        tapIn(R.id.rvRescheduleAddresses, hour);
        Calendar start = Calendar.getInstance();
        // Only the start of the range is parsed: for "8 PM - 10 PM" the "h a" pattern reads "8
        // PM", giving hour of day 20, which is copied onto day with minutes zeroed.
        start.setTime(new SimpleDateFormat("h a", Locale.ENGLISH).parse(hour.split(" - ")[0]));
        day.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, 0);
        assertTrue(device.tap("btnRescheduleSave"));
        until(() -> shows("Your order has been scheduled"));
        return hour;
    }

    /**
     * Reads tvTimeSlot of the last child the list has laid out, which is the last row on screen
     * and not necessarily the adapter's last item.
     */
    private String lastRow(int listId) {
        ViewGroup rows = view(listId);
        return ((TextView) find(rows.getChildAt(rows.getChildCount() - 1), "tvTimeSlot")).getText().toString();
    }

    @Test
    public void fuelAndCarWashOrdersMoveToAnotherFreeSlot() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        open(jobId, 1, "6");
        rescheduleToTheLastDay();
        assertEquals(new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH).format(day.getTime()),
                fuelDetail(jobId).get("job_pickup_datetime").getAsString());
        assertTrue(device.tap("OK"));

        String orderId = orders.carWash();
        open(orderId, Service.CAR_WASH.getId(), "ACCEPTED");
        rescheduleToTheLastDay();
        JsonObject begins = orders.call("GET", "/car-services/v2/orders/" + orderId, null).getAsJsonObject("data")
                .getAsJsonObject("timeSlot").getAsJsonObject("beginsAt");
        SimpleDateFormat hourOfDay = new SimpleDateFormat("dd-MM-yyyy HH", Locale.ENGLISH);
        // beginsAt.value is in seconds, hence the factor of 1000; both sides are cut to day and
        // hour, so seconds left on day cannot make them differ.
        assertEquals(hourOfDay.format(day.getTime()), hourOfDay.format(new Date(begins.get("value").getAsLong() * 1000)));
    }
}
