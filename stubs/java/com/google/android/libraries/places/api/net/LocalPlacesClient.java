// The Google Places SDK stand-in's client (not a class of the real SDK): it answers autocomplete
// queries and place lookups from the small catalogue below, on a background thread, as gms Tasks.
// A prediction is a place of the requested country where every word of the query starts a word of
// its name or address; an unknown place id fails with an ApiException. nearestAddress() (not in the
// real SDK) lets the device's geocoder (the host's) answer from the same catalogue.
package com.google.android.libraries.places.api.net;

import android.location.Address;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LocalPlacesClient implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "places-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    /** id, name, address, country, latitude, longitude. */
    private static final Object[][] CATALOGUE = {
            {"local-place-01", "Dubai Mall", "Financial Centre Road, Downtown Dubai, Dubai", "AE", 25.1972, 55.2796},
            {"local-place-02", "Dubai Marina Walk", "Dubai Marina, Dubai", "AE", 25.0770, 55.1390},
            {"local-place-03", "Jumeirah Beach Residence", "The Walk, Dubai Marina, Dubai", "AE", 25.0785, 55.1340},
            {"local-place-04", "Dubai International Airport Terminal 3", "Al Garhoud, Dubai", "AE", 25.2440, 55.3650},
            {"local-place-05", "Deira City Centre", "Port Saeed, Deira, Dubai", "AE", 25.2522, 55.3330},
            {"local-place-06", "Business Bay Metro Station", "Business Bay, Dubai", "AE", 25.1855, 55.2650},
            {"local-place-07", "Mall of the Emirates", "Al Barsha 1, Dubai", "AE", 25.1181, 55.2006},
            {"local-place-08", "Jumeirah Lake Towers", "JLT, Dubai", "AE", 25.0690, 55.1420},
            {"local-place-09", "Dubai Festival City Mall", "Al Kheeran, Dubai", "AE", 25.2220, 55.3530},
            {"local-place-10", "Al Quoz Industrial Area 3", "Al Quoz, Dubai", "AE", 25.1300, 55.2350},
            {"local-place-11", "Dubai Silicon Oasis", "Nad Al Sheba, Dubai", "AE", 25.1190, 55.3820},
            {"local-place-12", "Abu Dhabi Corniche", "Al Khalidiyah, Abu Dhabi", "AE", 24.4760, 54.3370},
            {"local-place-13", "Al Ain Oasis", "Al Mutawaa, Al Ain", "AE", 24.2170, 55.7630},
    };

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // The session token and any location bias are ignored, and results keep catalogue order
        // instead of the relevance ranking the real service returns.
        return Tasks.call(WORKER, () -> {
            String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            List<String> words = query.isEmpty() ? new ArrayList<>() : Arrays.asList(query.split("[\\s,]+"));
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Object[] place : CATALOGUE) {
                if (words.isEmpty() || predictions.size() == MAX_PREDICTIONS) break;
                if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase((String) place[3])) continue;
                if (matches(words, place[1] + " " + place[2])) {
                    predictions.add(new AutocompletePrediction((String) place[0], (String) place[1], (String) place[2], words));
                }
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(WORKER, () -> {
            for (Object[] place : CATALOGUE) {
                if (!place[0].equals(request.getPlaceId())) continue;
                List<Place.Field> fields = request.getPlaceFields();
                return new FetchPlaceResponse(new Place(
                        fields.contains(Place.Field.ID) ? (String) place[0] : null,
                        fields.contains(Place.Field.NAME) ? (String) place[1] : null,
                        fields.contains(Place.Field.ADDRESS) ? (String) place[2] : null,
                        fields.contains(Place.Field.LAT_LNG) ? new LatLng((Double) place[4], (Double) place[5]) : null));
            }
            throw new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId()));
        });
    }

    /** The catalogue's place nearest to the point, as a geocoder's address. */
    public static Address nearestAddress(double latitude, double longitude) {
        Object[] best = CATALOGUE[0];
        for (Object[] place : CATALOGUE) {
            if (distance(place, latitude, longitude) < distance(best, latitude, longitude)) best = place;
        }
        String[] parts = ((String) best[2]).split(",\\s*");
        Address address = new Address(Locale.US);
        address.setLatitude((Double) best[4]);
        address.setLongitude((Double) best[5]);
        address.setFeatureName((String) best[1]);
        address.setAddressLine(0, best[1] + ", " + best[2]);
        address.setLocality(parts[parts.length - 1]);
        address.setCountryCode((String) best[3]);
        address.setCountryName(new Locale("", (String) best[3]).getDisplayCountry(Locale.US));
        return address;
    }

    private static double distance(Object[] place, double latitude, double longitude) {
        return Math.hypot((Double) place[4] - latitude, ((Double) place[5] - longitude) * Math.cos(Math.toRadians(latitude)));
    }

    private static boolean matches(List<String> queryWords, String text) {
        List<String> textWords = Arrays.asList(text.toLowerCase(Locale.ROOT).split("[\\s,]+"));
        for (String queryWord : queryWords) {
            boolean found = false;
            for (String textWord : textWords) {
                if (textWord.startsWith(queryWord)) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }
}
