/*
 * onHandleWork reads a coordinate from the work intent and asks the platform Geocoder for one
 * address. It passes that address's first line, country and locality to deliverResult with code 0,
 * or empty strings with code 1. deliverResult packs the values into a Bundle and sends it to the
 * receiver that the same work item stored in resultReceiver.
 */
package com.dalrevel.service;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes a coordinate and reports the address to the caller's {@link ResultReceiver}.
 */
public class GeocodeBackgroundService extends JobIntentService {

    protected ResultReceiver resultReceiver;

    /**
     * Returns without sending when a code-0 result has a null or empty address line. The code-1
     * call below is always sent.
     */
    private void deliverResult(int responseCode, LatLng latLng, String decodedLocation,
                               String country,String city, String errorMsg) {
        if (responseCode == 0 && (decodedLocation == null || decodedLocation.isEmpty())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("latlng", latLng);
        bundle.putString("decoded_locality", decodedLocation);
        bundle.putString("decoded_country", country);
        bundle.putString("city", city);
        if (errorMsg != null) {
            bundle.putString("error", errorMsg);
        }
        resultReceiver.send(responseCode, bundle);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        // Missing extras default to 0, so an intent without coordinates asks for the address at
        // 0,0.
        double lat = intent.getDoubleExtra("lat", 0);
        double lng = intent.getDoubleExtra("lng", 0);

        // Each work item replaces the receiver, and deliverResult sends to it, so the caller must
        // put a ResultReceiver under this key.
        resultReceiver = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER");


        List<Address> addresses = null;
        try {
            // At most one address is requested. IOException and IllegalArgumentException (latitude
            // outside -90..90 or longitude outside -180..180) are logged and end in the code-1
            // result below.
            addresses = geocoder.getFromLocation(lat, lng, 1);
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
        LatLng latLng = new LatLng(lat, lng);
        if (addresses == null || addresses.size() == 0) {
            // The empty error string is non-null, so code-1 bundles carry an "error" key, while
            // code-0 bundles, sent with null, do not.
            deliverResult(1, latLng, "", "","", "");
        } else {
            deliverResult(
                    0,
                    latLng,
                    addresses.get(0) == null || addresses.get(0).getAddressLine(0) == null ? "" :
                            addresses.get(0).getAddressLine(0),
                    addresses.get(0) == null ? "" : addresses.get(0).getCountryName(),
                    addresses.get(0).getLocality()
                            ,null
            );
        }
    }
}
