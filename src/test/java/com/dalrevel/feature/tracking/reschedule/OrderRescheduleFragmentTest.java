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

    private Calendar tomorrow;
    private String day;

    /** From the detail panel's reschedule-or-cancel row to the slots of tomorrow. */
    private void rescheduleToTomorrow() {
        until(() -> shows("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule or cancel order"));
        assertTrue(device.tap("Reschedule order"));
        tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        day = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(tomorrow.getTime());
        until(() -> shows(day));
        tapIn(R.id.rvRescheduleDates, day);
    }

    @Test
    public void fuelAndCarWashOrdersMoveToAnotherFreeSlot() throws Exception {
        signInWithOrders();
        String jobId = orders.fuel();
        open(jobId, 1, "6");
        rescheduleToTomorrow();
        until(() -> shows("8 PM - 10 PM"));
        assertTrue(device.tap("8 PM - 10 PM"));
        assertTrue(device.tap("btnRescheduleSave"));
        until(() -> shows("Your order has been scheduled"));
        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(tomorrow.getTime()) + " 08:00 PM",
                fuelDetail(jobId).get("job_pickup_datetime").getAsString());
        assertTrue(device.tap("OK"));

        String orderId = orders.carWash();
        open(orderId, Service.CAR_WASH.getId(), "ACCEPTED");
        rescheduleToTomorrow();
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
        SimpleDateFormat hourOfDay = new SimpleDateFormat("dd-MM-yyyy HH", Locale.ENGLISH);
        assertEquals(hourOfDay.format(tomorrow.getTime()), hourOfDay.format(new Date(begins.get("value").getAsLong() * 1000)));
    }
}
