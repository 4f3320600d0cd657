/*
 * Runs the location search screen end to end from the main screen. Each test sets up the account
 * through the app's Koin-provided repositories and the backend's control endpoints, fixes the
 * device position, and opens MainActivity for the signed-in user. It then taps and types by view
 * id or visible text. Results are read back from two places: the LocationViewModel's current place
 * shows what the main screen accepted, and the favourites repository shows what was saved. In the
 * first test the home favourite, a vehicle and a card are all created before the order is posted,
 * and that order is what supplies the recent place.
 */
package com.dalrevel.feature.locations.searchLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppSettings;
import app.models.favLocations.LocationsBusinessModel;
import app.models.map.PlaceBM;
import app.models.userdata.UserData;
import app.models.vehicle.AddVehicleRequest;
import app.models.vehicle.GetVehicleMakeRequest;
import app.models.vehicle.MakeModelBusinessModel;
import app.repo.FavouriteLocationsRepository;
import app.repo.VehicleRepository;
import app.repo.country.AppConfig;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.feature.locations.LocationsActivityTest;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

public class SearchLocationFragmentTest extends AppTestCase {

    @Test
    public void bannerSearchListsSavedAndRecentPlacesThenPredictionsAndConfirmsWithParking() throws Exception {
        UserData user = signIn();
        // The token read after signIn is the one each backend request below sends as
        // app_access_token.
        String token = KoinJavaComponent.get(AppSettings.class).getAccessToken();
        PlaceBM home = new PlaceBM();
        home.setTitle("Deira City Centre");
        home.setName("Home");
        home.setTypeID(0);
        home.setLatitude(25.2522);
        home.setLongitude(55.3330);
        // This is awaited before MainActivity starts, so the home slot is already on the account
        // when the search list is first built.
        await(KoinJavaComponent.get(FavouriteLocationsRepository.class).addFavourite(home));
        // A past order leaves its place among the recent ones.
        VehicleRepository vehicles = KoinJavaComponent.get(VehicleRepository.class);
        // Takes the first make in the returned list; an empty list would fail here with an index
        // error.
        MakeModelBusinessModel make = await(vehicles.getVehicleMakes(new GetVehicleMakeRequest(1))).get(0);
        await(vehicles.addVehicle(new AddVehicleRequest(token, make, "White", "A", "1", "Dubai", "",
                AppConfig.getConfig().getFuelProducts().get(0))));
        backend("POST", "/control/card", "{\"app_access_token\":\"" + token + "\",\"number\":\"4242424242424242\"}");
        // This order's customer_address is the text that later appears as the recent place "Al
        // Barsha 1, Dubai".
        backend("POST", "/control/order", "{\"app_access_token\":\"" + token
                + "\",\"latitude\":25.1181,\"longitude\":55.2006,\"customer_address\":\"Al Barsha 1, Dubai\"}");
        // The device position (25.1972) differs from every place the test accepts (25.2522,
        // 25.0770), so each latitude asserted later can only come from the chosen place.
        LocationsActivityTest.deviceAt(device, 25.1972, 55.2796, "Financial Centre Road, Dubai");
        MainActivity main = openMain(user);

        tap("includedBanner");
        shown("Al Barsha 1, Dubai");
        // Saved slots come first under their slot labels, not under the home place's own title
        // "Deira City Centre". The current location follows, and then the recent places.
        assertEquals(List.of("HOME", "WORK", "Current location", "Al Barsha 1, Dubai"), placeTitles());
        // A saved place is taken as it is, with no confirmation.
        tap("HOME");
        // The search screen counts as closed once etSearch can no longer be found. Waiting for
        // that keeps the view model from being read before the choice is applied.
        waitFor(() -> device.find("etSearch") == null);
        assertEquals(25.2522, place(main).getLatitude(), 1e-6);

        // An empty work slot turns the search into saving it.
        tap("includedBanner");
        tap("WORK");
        // The hint switching to the work prompt is how the test sees that the search is now in
        // save-work mode.
        assertEquals(context().getString(R.string.where_is_your_work_located), ((TextView) shown("etSearch")).getHint());
        type("etSearch", "marina walk");
        shown("Dubai Marina Walk");
        assertEquals("Dubai Marina Walk", placeTitles().get(0));
        tap("Dubai Marina Walk");
        // A prediction opens a confirmation step rather than being accepted at once, unlike the
        // home slot above.
        assertEquals("Dubai Marina Walk", text("tvLocationName"));
        assertEquals("Dubai Marina, Dubai", text("tvAddress"));
        tap("Indoors");
        type("etStreetAddress", "Level B2, bay 40");
        tap("btnConfirmLocation");

        // Same closing check as for the home slot, here keyed on the confirm button.
        waitFor(() -> device.find("btnConfirmLocation") == null);
        PlaceBM accepted = place(main);
        assertEquals(25.0770, accepted.getLatitude(), 1e-6);
        // The "Indoors" tap and the typed street address come back under getMetaInfoPlace.
        assertEquals("INDOORS", accepted.getMetaInfoPlace().getParkingType());
        assertEquals("Level B2, bay 40", accepted.getMetaInfoPlace().getStreetAddress());
        // The work favourite is stored after the screen closes, so the repository is polled until
        // a type-1 entry appears.
        waitFor(() -> work() != null);
        assertEquals(55.1390, work().getLongitude(), 1e-6);
    }

    @Test
    public void deniedLocationShowsTheRationaleAndTypedSearchStillWorks() throws Exception {
        MainActivity main = openMain(signIn());
        // Denies the location permission; the call has to report true for the test to go on.
        assertTrue(device.answerPermissions(false));

        // With location denied, the primary button brings up the rationale dialog, which CANCEL
        // dismisses.
        tap("fabPrimary");
        shown("Enable location services for a more accurate fuel delivery experience.");
        tap("CANCEL");

        tap("includedBanner");
        type("etSearch", "mall of the");
        tap("Mall of the Emirates");
        tap("btnConfirmLocation");
        // The prediction's coordinates are accepted even though no device location was granted.
        assertEquals(25.1181, place(main).getLatitude(), 1e-6);
        // The title is what the phone's geocoder gives there.
        assertTrue(place(main).getTitle().startsWith("Mall of the Emirates"));
    }

    /**
     * Passes the user as an extra keyed by the UserData class name.
     */
    private MainActivity openMain(UserData user) {
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        return start(MainActivity.class, intent);
    }

    /**
     * Reads the current place from the LocationViewModel that Koin resolves for this activity.
     */
    private static PlaceBM place(MainActivity main) {
        return ViewModelCompat.getViewModel(main, LocationViewModel.class).getCurrentPlace();
    }

    /**
     * Returns the first favourite with location type 1, the type the work search is expected to
     * save, or null while there is none. That null is what lets waitFor poll this method.
     */
    private LocationsBusinessModel work() {
        for (LocationsBusinessModel p : await(KoinJavaComponent.get(FavouriteLocationsRepository.class).getFavourites())
                .getFavouriteLocations()) {
            if (p.getLocType() == 1) return p;
        }
        return null;
    }

    /** The titles of the search list's rows, in order. */
    private List<String> placeTitles() {
        ViewGroup list = (ViewGroup) device.find("rvPlaces");
        List<String> titles = new ArrayList<>();
        // Only the children currently attached to the list are read. Rows that lack tvAddressTitle
        // are skipped rather than adding a null title.
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tvAddressTitle);
            if (title != null) titles.add(String.valueOf(((TextView) title).getText()));
        }
        return titles;
    }

    private String text(String id) {
        return String.valueOf(((TextView) shown(id)).getText());
    }
}
