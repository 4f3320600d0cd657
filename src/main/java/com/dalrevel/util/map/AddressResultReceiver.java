/*
 * Unpacks a result Bundle into a coordinate and place names and hands them to a LocationCallback
 * on the constructor's Handler.
 */
package com.dalrevel.util.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;

public class AddressResultReceiver extends ResultReceiver {
    private LocationCallback listener;


    public AddressResultReceiver(Handler handler, LocationCallback onLocationResolved) {
        super(handler);
        listener = onLocationResolved;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // A null bundle is dropped with no callback; resultCode is never checked, and missing keys
        // arrive as null.
        if (resultData == null) {
            return;
        }
        LatLng latLng = resultData.getParcelable("latlng");
        String locality = resultData.getString("decoded_locality");
        String country = resultData.getString("decoded_country");
        String city = resultData.getString("city");
        listener.onLocationResolved(latLng, locality, country, city);

    }
}
