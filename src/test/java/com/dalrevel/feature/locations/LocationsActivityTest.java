/*
 * Tests the saved-locations screen with its HOME and WORK slots. In the first test the device sits
 * at a known address. HOME is set from a search prediction, which is looked up and confirmed with
 * villa details on ConfirmLocationActivity, and then moved to the current location. The favourites
 * are read back from FavouriteLocationsRepository to check coordinates, parking details and that
 * the edit replaces the saved HOME. The second test picks a place outside the zones: confirming
 * shows the out-of-area dialog, "Notify me" files a report that the backend lists, and nothing is
 * saved.
 */
package com.dalrevel.feature.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import app.models.favLocations.LocationsBusinessModel;
import app.repo.FavouriteLocationsRepository;

import com.dalrevel.AppTestCase;
import com.mena.customer.R;

import host.Device;

import java.util.List;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;

public class LocationsActivityTest extends AppTestCase {

    @Test
    public void homeIsSetThroughSearchAndConfirmThenMovedToTheCurrentLocation() throws Exception {
        signIn();
        // The geocoder must know this address, as it heads the search list below.
        deviceAt(device, 25.1972, 55.2796, "Financial Centre Road, Dubai");
        start(LocationsActivity.class, new Intent());
        shown("HOME");
        shown("WORK");

        tap("HOME");
        assertEquals(context().getString(R.string.where_is_your_home_located), ((TextView) shown("etSearch")).getHint());
        // The device's location, resolved to its address, heads the search list.
        shown("Current location");
        shown("Financial Centre Road, Dubai");

        // A prediction has no coordinates: it is looked up, then confirmed on the map screen.
        type("etSearch", "marina walk");
        shown("Dubai Marina Walk");
        tap("Dubai Marina Walk");
        assertTrue(current() instanceof ConfirmLocationActivity);
        // The phone's geocoder answers there: its line, then its locality and country.
        waitFor(() -> text("tvAddress").equals("Dubai - United Arab Emirates"));
        assertTrue(text("tvLocationName").startsWith("Dubai Marina Walk"));
        tap("Villa");
        type("etVillaNumber", "12");
        type("etStreetAddress", "Marina Street");
        tap("btnConfirmLocation");
        assertTrue(current() instanceof LocationsActivity);
        // The saved title joins the place name, its area and its city.
        shown("Dubai Marina Walk, Dubai Marina, Dubai");
        // Type 0 is read after HOME is saved, so it is the home slot here.
        LocationsBusinessModel home = favourite(0);
        // These are the coordinates of the picked prediction, not of the device.
        assertEquals(25.0770, home.getLatitude(), 1e-6);
        assertEquals(55.1390, home.getLongitude(), 1e-6);
        assertEquals("VILLA", home.getMetaInfoPlace().getParkingType());
        assertEquals("12", home.getMetaInfoPlace().getVillaNo());
        assertEquals("Marina Street", home.getMetaInfoPlace().getStreetAddress());

        // A saved slot is edited in place.
        tap("HOME");
        tap("Current location");
        tap("btnConfirmLocation");
        assertTrue(current() instanceof LocationsActivity);
        shown("Financial Centre Road, Dubai");
        home = favourite(0);
        assertEquals(25.1972, home.getLatitude(), 1e-6);
        // Still one favourite, so the second confirm replaced HOME rather than adding another.
        assertEquals(1, favourites().size());
    }

    @Test
    public void aPlaceOutsideTheZonesIsNotReturnedAndShowsTheOutOfAreaDialog() throws Exception {
        // No deviceAt here, so no location is set and only the search is used.
        signIn();
        start(LocationsActivity.class, new Intent());
        shown("WORK");
        tap("WORK");
        type("etSearch", "corniche");
        shown("Abu Dhabi Corniche");
        tap("Abu Dhabi Corniche");
        // Outside the zones, confirming stays on the map screen and shows the out-of-area dialog.
        tap("btnConfirmLocation");
        assertTrue(current() instanceof ConfirmLocationActivity);
        shown(context().getString(R.string.not_service_area));

        // View shows the service areas; back returns to the place.
        tap("View");
        // View leaves the confirm screen until its button is gone, and back must restore the place
        // with the button.
        waitFor(() -> device.find("btnConfirmLocation") == null);
        device.back();
        assertTrue(current() instanceof ConfirmLocationActivity);
        shown("btnConfirmLocation");

        tap("btnConfirmLocation");
        tap("Notify me");
        shown(context().getString(R.string.msg_notify_me_stay_tune));
        // Lists the reports filed through "Notify me", and 24.476 is the latitude of the picked
        // place.
        String reports = backend("GET", "/control/out_of_service_area", null).toString();
        assertTrue(reports, reports.contains("24.476"));

        device.back();
        device.back();
        assertTrue(current() instanceof LocationsActivity);
        // Leaving with back after the refusal saves nothing.
        assertTrue(favourites().isEmpty());
    }

    /**
     * Takes the view's id name, unlike BookingTestCase's text(int), and reads it through shown.
     */
    private String text(String id) {
        return String.valueOf(((TextView) shown(id)).getText());
    }

    private List<LocationsBusinessModel> favourites() {
        // Reads what the repository holds, not the list on screen, and await blocks on the
        // repository call.
        return await(KoinJavaComponent.get(FavouriteLocationsRepository.class).getFavourites()).getFavouriteLocations();
    }

    private LocationsBusinessModel favourite(int type) {
        // Returns the first favourite of that type, or null when none is saved.
        for (LocationsBusinessModel place : favourites()) if (place.getLocType() == type) return place;
        return null;
    }

    /** The device is at this point, with location permission, and its geocoder knows the address. */
    public static void deviceAt(Device device, double lat, double lng, String address) {
        // Permissions are granted before the location is set, the same order openHome in
        // BookingTestCase uses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        device.location(lat, lng, address);
    }
}
