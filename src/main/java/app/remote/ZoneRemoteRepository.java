/*
 * Reports locations outside the service area and fetches delivery zones and the zone id for a
 * coordinate, all through the vendor API. The first two build a CommonParams map that carries the
 * session access token, while getZoneId sends the raw coordinates. Every result passes through
 * mapStatusLiveData.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.common.AppSettings;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.VendorApi;
import app.models.CommonParams;
import app.models.EmptyRemoteModel;
import app.models.zone.AddOutOfServiceAreaRequestEvent;
import app.models.zone.DeliveryZoneRM;
import app.models.zone.ZoneIdAPIResponse;

import java.util.List;

public class ZoneRemoteRepository implements ResponseTransformer {
    private final VendorApi zoneApi;
    private final AppSettings userSession;

    public ZoneRemoteRepository(VendorApi zoneApi, AppSettings userSession) {
        this.zoneApi = zoneApi;
        this.userSession = userSession;
    }

    public LiveData<Resource<EmptyRemoteModel>> addOutOfServiceArea(@NonNull AddOutOfServiceAreaRequestEvent addOutOfServiceAreaRequestEvent) {
        // Reads getLatLng() twice, once for latitude and once for longitude. The event must
        // therefore hold a non-null position, or building the map throws before any request is
        // sent.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("current_lat", addOutOfServiceAreaRequestEvent.getLatLng().latitude)
                .add("current_long", addOutOfServiceAreaRequestEvent.getLatLng().longitude)
                .build();
        return mapStatusLiveData(zoneApi.reportOutOfServiceArea(commonParams.getMap()));
    }

    public LiveData<Resource<List<DeliveryZoneRM>>> getDeliveryZones() {
        // Sends a fixed integer user_id of 1 with the token, and returns the zones as a list.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("user_id",1)
                .build();
        return mapStatusLiveData(zoneApi.getDeliveryRegions(commonParams.getMap()));
    }

    public LiveData<Resource<ZoneIdAPIResponse>> getZoneId(Double lat, Double lang) {
        // lat and lang are boxed Doubles passed on unchecked, so a null reaches the API call as
        // is.
        return mapStatusLiveData(zoneApi.getRegion(lat, lang));
    }
}
