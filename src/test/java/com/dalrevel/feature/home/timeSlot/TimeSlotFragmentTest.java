/*
 * Books fuel delivery through the time-slot screen. chooseVehiclesAndFuel sets up each booking
 * test the same way: two cars, both selected, a fuel type picked on the second row, and then the
 * slot header tapped. The tests call the backend directly too, to ask which slots are free, to
 * book a slot out with other accounts, or to see today's ETA offer. They then check what confirm
 * does: it starts a checkout intent whose extras are asserted, or it refuses with a message. The
 * last two tests cover changing the location and a user with no vehicle.
 */
package com.dalrevel.feature.home.timeSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.VehiclesWithOrderInfo;
import app.models.map.PlaceBM;
import app.models.userdata.UserData;

import com.dalrevel.feature.home.booking.BookingTestCase;
import com.dalrevel.feature.home.booking.HomeViewModel;
import com.dalrevel.feature.vehicles.makeModel.SelectMakeFragment;
import com.google.gson.JsonObject;
import com.mena.customer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;

/** Fuel delivery from the home screen to the checkout. */
public class TimeSlotFragmentTest extends BookingTestCase {

    /**
     * Adds one day to the current date and formats it with the given pattern, e.g. "dd-MM-yyyy"
     * for the checkout extra and "yyyy-MM-dd" for the backend. English locale keeps the digits in
     * the same form as the server's.
     */
    private static String tomorrow(String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(day.getTime());
    }

    /** Opens fuel with two petrol cars, selects both, and picks the second car's fuel. */
    private void chooseVehiclesAndFuel() throws Exception {
        UserData user = signIn();
        // Two cars with different models and fuel ids; the second becomes the Corolla row selected
        // below.
        addCar("111", 1002, 1);
        addCar("222", 1003, 2);
        openHome(user);
        tap("Fuel delivery");
        confirmLocation();
        assertTrue(shown() instanceof TimeSlotFragment);

        tap("ivVehiclesDropDownIcon");
        tap("Toyota Corolla");
        tap("tvAddSize");
        assertEquals("2 vehicle(s) selected", text(R.id.tvVehiclesHeader));
        RecyclerView rows = (RecyclerView) device.find("rvProducts");
        // Row 1 is the second vehicle's row, and its first fuel type is clicked directly and then
        // settled, as tap only finds views by name or text.
        RecyclerView corollaFuels = rows.getChildAt(1).findViewById(R.id.rvFuelTypes);
        corollaFuels.getChildAt(0).performClick();
        device.settle();
        tap("llSlotHeader");
    }

    @Test
    public void fuelForTwoVehiclesAtAChosenSlotOpensCheckout() throws Exception {
        chooseVehiclesAndFuel();
        pickTomorrow();
        String slot = tapSlot("rvSlotTimes", 1);
        Intent checkout = confirmToCheckout();

        Bundle extras = checkout.getExtras();
        assertEquals(1, extras.getInt("serviceId"));
        assertEquals(tomorrow("dd-MM-yyyy"), extras.getString("date"));
        // The extra reads e.g. "08:00 AM - 10:00 AM": dropping ":00" gives "08 AM - 10 AM", and
        // removing a 0 at a word start gives "8 AM - 10 AM", which is the row text. The 0 in "10"
        // follows a digit, so it is not at a word boundary and stays.
        assertEquals(slot, extras.getString("timeSlot").replace(":00", "").replaceAll("\\b0", ""));
        assertFalse(extras.getBoolean("isRealTimeSelected"));
        assertEquals("Al Khail Road, Dubai", extras.getString("locationTitle"));
        PlaceBM place = (PlaceBM) extras.getSerializable("place");
        // The place is the device location that openHome set.
        assertEquals(LAT, place.getLatitude(), 1e-9);
        assertEquals(LNG, place.getLongitude(), 1e-9);
        // An unchecked cast of the serialized list, with one order for each selected vehicle.
        List<VehiclesWithOrderInfo> orders = (List<VehiclesWithOrderInfo>) extras.getSerializable(VehiclesWithOrderInfo.class.getName());
        assertEquals(2, orders.size());
        assertEquals(1, (int) orders.get(0).fuelId);
        assertEquals(1, (int) orders.get(1).fuelId);
        assertEquals(1, (int) orders.get(1).isFullTank);
    }

    /** The first slot of today is the real-time one while the server offers an ETA. */
    @Test
    public void firstSlotOfTodayIsRealTimeWhileTheServerOffersAnEta() throws Exception {
        chooseVehiclesAndFuel();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new java.util.Date());
        // Asks the backend for today's slots at the same point, so the test knows whether an ETA
        // is on offer.
        JsonObject offer = backend("POST", "/v3/get_available_timeslots", "{\"app_access_token\":\""
                + AppSettings.getAccessToken(context()) + "\",\"latitude\":\"" + LAT + "\",\"longitude\":\"" + LNG
                + "\",\"date\":\"" + today + "\"}").getAsJsonObject("data");
        boolean eta = offer.getAsJsonObject("realTimeEta").get("success").getAsBoolean();
        // With no ETA and no standard slot today there is no first row to tap, so the test ends
        // without asserting.
        if (!eta && offer.getAsJsonArray("standardSlots").size() == 0) return;
        tapSlot("rvSlotTimes", 0);
        Bundle extras = confirmToCheckout().getExtras();
        // The first row is the real-time one exactly when the server offered an ETA, and only then
        // is a realTimeSlot extra sent.
        assertEquals(eta, extras.getBoolean("isRealTimeSelected"));
        assertEquals(eta, extras.getSerializable("realTimeSlot") != null);
    }

    @Test
    public void slotTakenMeanwhileIsRefusedAndShown() throws Exception {
        chooseVehiclesAndFuel();
        pickTomorrow();
        tapSlot("rvSlotTimes", 1);
        String label = ViewModelCompat.getViewModel(shown(), HomeViewModel.class).getSelectedTimeLabel();
        // Turns the shown label into the server's slot form: "10:00 AM - 12:00 PM" gives
        // substring(0, 8) "10:00 AM" and substring(11) "12:00 PM", so the slot is "10:00-12:00".
        String slot = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).parse(label.substring(0, 8)))
                + "-" + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).parse(label.substring(11)));
        // Other users book it out.
        for (int i = 0; i < 20 && offered(slot); i++) {
            JsonObject other = newAccount(newPhone(), "secret12");
            String token = other.get("app_access_token").getAsString();
            backend("POST", "/add_vendor_vehicles", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":\"1\","
                    + "\"brand_id\":\"1001\",\"fuel_id\":\"1\"}");
            backend("POST", "/control/card", "{\"app_access_token\":\"" + token + "\",\"number\":\"4242424242424242\"}");
            backend("POST", "/control/order", "{\"app_access_token\":\"" + token + "\",\"latitude\":\"" + LAT
                    + "\",\"longitude\":\"" + LNG + "\",\"slot\":\"" + slot + "\",\"date\":\"" + tomorrow("yyyy-MM-dd") + "\"}");
        }
        device.follow = false;
        tap("btnTimeSlotConfirm");
        // A refused confirm starts no activity, and the message replaces the day text.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(context().getString(R.string.time_slot_no_longer_available), text(R.id.tvSlotDays));
    }

    /** Whether the server still offers the slot ("HH:mm-HH:mm") tomorrow. */
    private boolean offered(String slot) throws Exception {
        // Uses the token of the signed-in test user and checks whether the quoted slot appears
        // anywhere in the standardSlots JSON text.
        return backend("POST", "/v3/get_available_timeslots", "{\"app_access_token\":\"" + KoinJavaComponent.get(AppSettings.class).getAccessToken()
                + "\",\"latitude\":\"" + LAT + "\",\"longitude\":\"" + LNG + "\",\"date\":\"" + tomorrow("yyyy-MM-dd") + "\"}")
                .getAsJsonObject("data").getAsJsonArray("standardSlots").toString().contains("\"" + slot + "\"");
    }

    @Test
    public void changingTheLocationGoesThroughItsConfirmationAndResumesTheBooking() throws Exception {
        openHome("888");
        tap("Fuel delivery");
        confirmLocation();
        tap("includedHeader");
        // type returns whether the text could be entered, and the search then lists the matching
        // place.
        assertTrue(device.type("etSearch", "Silicon"));
        tap("Dubai Silicon Oasis");
        tap("Villa");
        tap("btnConfirmLocation");
        assertTrue(shown() instanceof TimeSlotFragment);
        pickTomorrow();
        tapSlot("rvSlotTimes", 0);
        Bundle extras = confirmToCheckout().getExtras();
        // The title is what the phone's geocoder gives there.
        assertTrue(extras.getString("locationTitle").startsWith("Dubai Silicon Oasis"));
        PlaceBM place = (PlaceBM) extras.getSerializable("place");
        // The coordinates of the place that was picked, not those of the device.
        assertEquals(25.119, place.getLatitude(), 1e-9);
        assertEquals(55.382, place.getLongitude(), 1e-9);
        // The "Villa" choice is sent as the parking type "VILLA".
        assertEquals("VILLA", place.getMetaInfoPlace().getParkingType());
    }

    @Test
    public void withNoVehicleTheVehicleFlowStartsFirst() throws Exception {
        // No plates are given, so the account has no car and fuel delivery first opens the make
        // selection.
        openHome();
        tap("Fuel delivery");
        assertTrue(shown() instanceof SelectMakeFragment);
    }
}
