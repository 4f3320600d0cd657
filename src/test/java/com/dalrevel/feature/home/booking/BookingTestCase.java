package com.dalrevel.feature.home.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.userdata.UserData;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.checkout.OrderCheckoutActivity;
import com.dalrevel.feature.home.MainActivity;
import com.mena.customer.R;

import java.io.IOException;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.robolectric.RuntimeEnvironment;

/**
 * The booking jobs start on the home screen of a signed-in user whose device stands at a known
 * address inside the delivery zone (and outside the micro zones, so every slot is listed).
 */
public abstract class BookingTestCase extends AppTestCase {

    protected static final double LAT = 25.10, LNG = 55.30;

    /** A car on the user's account (Toyota Camry unless model is null), with the given fuel id. */
    protected void addCar(String plate, Integer model, int fuelId) throws IOException {
        String token = AppSettings.getAccessToken(context());
        backend("POST", "/add_vendor_vehicles", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":\"1\","
                + "\"brand_id\":\"1001\"," + (model == null ? "" : "\"model_id\":\"" + model + "\",")
                + "\"fuel_id\":\"" + fuelId + "\",\"color\":\"White\",\"plate_code\":\"A\",\"plate_number\":\"" + plate + "\"}");
    }

    /** Signs in, adds one car per plate, and opens the home screen as the device reports its location. */
    protected MainActivity openHome(String... plates) throws IOException {
        UserData user = signIn();
        for (String plate : plates) addCar(plate, 1002, 1);
        return openHome(user);
    }

    protected MainActivity openHome(UserData user) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        device.location(LAT, LNG, "Al Khail Road, Dubai");
        Intent intent = new Intent().putExtra(UserData.class.getName(), user).putExtra("source", "app_open");
        MainActivity main = start(MainActivity.class, intent);
        device.location(LAT, LNG, null);
        device.settle();
        return main;
    }

    /** Confirms the location as the first step asks (parked outdoors). */
    protected void confirmLocation() {
        tap("Outdoors");
        tap("btnConfirmLocation");
    }

    /** The fragment shown in the home's content frame. */
    protected Fragment shown() {
        return ((MainActivity) current()).getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * Taps row index of a day (rvSlotDays) or time (rvSlotTimes) list of the time-slot card and
     * returns the row's text as shown, e.g. "10 AM - 12 PM".
     */
    protected String tapSlot(String list, int index) {
        RecyclerView rv = (RecyclerView) device.find(list);
        assertNotNull(list, rv);
        View row = rv.getChildAt(index);
        String shown = String.valueOf(((android.widget.TextView) row.findViewById(R.id.tvTimeSlot)).getText());
        row.findViewById(R.id.clDate).performClick();
        device.settle();
        return shown;
    }

    /**
     * Picks tomorrow and waits for its slots, those the server still has free (other tests book
     * some of them), to be listed.
     */
    protected void pickTomorrow() {
        HomeViewModel slots = ViewModelCompat.getViewModel(shown(), HomeViewModel.class);
        waitFor(() -> !slots.isLoading.getValue());
        tapSlot("rvSlotDays", 1);
        waitFor(() -> !slots.isLoading.getValue() && slots.getStandardSlots().size() > 1);
        // "08:00 AM - 10:00 AM" is listed as "8 AM - 10 AM".
        String first = slots.getStandardSlots().get(0).substring(0, 8).replace(":00", "").replaceFirst("^0", "");
        waitFor(() -> {
            RecyclerView rv = (RecyclerView) device.find("rvSlotTimes");
            View row = rv == null ? null : rv.getChildAt(0);
            return row != null && String.valueOf(((android.widget.TextView) row.findViewById(R.id.tvTimeSlot)).getText()).startsWith(first);
        });
    }

    /** Taps the time slot's confirm and returns the checkout intent it started. */
    protected Intent confirmToCheckout() {
        device.follow = false;
        tap("btnTimeSlotConfirm");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("checkout was not started", next);
        assertEquals(OrderCheckoutActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    protected String text(int id) {
        return String.valueOf(((android.widget.TextView) device.find(current().getResources().getResourceEntryName(id))).getText());
    }
}
