/*
 * Sends vehicle add, update, delete, list, default-selection and make/model lookups to the vendor
 * API as flat parameter maps. Delete, default and the lookup calls build their map here from the
 * session access token. Most of them also send app_version from AppSettings.getDefaultTimeout()
 * and app_device_type from AppSettings.getDefaultRetryCount(). Add and update take a prebuilt
 * CommonParams builder from the request instead. Every result passes through mapStatusLiveData.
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
import app.models.vehicle.AddVehicleRemoteModel;
import app.models.vehicle.AddVehicleRequest;
import app.models.vehicle.BoatListRemoteModel;
import app.models.vehicle.DeleteVehicleRequestEvent;
import app.models.vehicle.GetVehicleMakeRequest;
import app.models.vehicle.GetVehicleModelRequestEvent;
import app.models.vehicle.MakeModelRemoteModel;
import app.models.vehicle.SetVehicleDefaultRequestEvent;
import app.models.vehicle.UpdateVehicleRemoteModel;
import app.models.vehicle.UpdateVehicleRequest;
import app.models.vehicle.VehicleListRemoteModel;

import java.util.List;

public class VehicleRemoteRepository implements ResponseTransformer {
    private final VendorApi vehicleApi;
    /**
     * Read on each call, so every request carries the access token that is current when it is
     * made.
     */
    private final AppSettings userSession;

    public VehicleRemoteRepository(VendorApi vehicleApi, AppSettings userSession) {
        this.vehicleApi = vehicleApi;
        this.userSession = userSession;
    }

    public LiveData<Resource<AddVehicleRemoteModel>> addVehicle(@NonNull AddVehicleRequest addVehicleRequest) {
        // This method adds no token or app fields. Anything the server needs must already be in
        // the builder that the request supplies.
        CommonParams.Builder commonParams = addVehicleRequest.getCommonParams();
        return mapStatusLiveData(vehicleApi.addVendorVehicles(commonParams.build().getMap()));
    }

    public LiveData<Resource<EmptyRemoteModel>> deleteVehicle(@NonNull DeleteVehicleRequestEvent deleteVehicleRequestEvent) {
        // Token, device type, version and vehicle id make up the whole map, and the same four keys
        // are used by setDefaultVehicle.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("vehicle_id", deleteVehicleRequestEvent.getVehicleId())
                .build();
        return mapStatusLiveData(vehicleApi.deleteVendorVehicles(commonParams.getMap()));
    }

    public LiveData<Resource<BoatListRemoteModel>> getBoats() {
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .build();
        // Sends only the access token, to the getNearbyParkingInfo endpoint.
        return mapStatusLiveData(vehicleApi.getNearbyParkingInfo(commonParams.getMap()));
    }

    public LiveData<Resource<VehicleListRemoteModel>> getVehicles() {
        // The list call sends just the three session and app fields, with no filters.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("app_access_token", userSession.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .build();
        return mapStatusLiveData(vehicleApi.getVendorVehicles(commonParams.getMap()));
    }

    public LiveData<Resource<List<MakeModelRemoteModel>>> getVehicleMakes(@NonNull GetVehicleMakeRequest getVehicleMakeRequest) {
        // vehicle_type narrows the brand list to one kind of vehicle; the result is a plain list
        // of make entries.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("app_access_token", userSession.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("vehicle_type", getVehicleMakeRequest.getVehicleType())
                .build();
        return mapStatusLiveData(vehicleApi.getVehicleBrands(commonParams.getMap()));
    }

    public LiveData<Resource<List<MakeModelRemoteModel>>> getVehicleModels(@NonNull GetVehicleModelRequestEvent getVehicleModelRequestEvent) {
        // Needs both vehicle_type and brand_id, so models can be fetched only after a make is
        // chosen from getVehicleMakes.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("app_access_token", userSession.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("vehicle_type", getVehicleModelRequestEvent.getVehicleType())
                .add("brand_id", getVehicleModelRequestEvent.getBrandId())
                .build();
        return mapStatusLiveData(vehicleApi.getVehicleModels(commonParams.getMap()));
    }

    public LiveData<Resource<EmptyRemoteModel>> setDefaultVehicle(@NonNull SetVehicleDefaultRequestEvent setVehicleDefaultRequestEvent) {
        // Marks the vehicle with the given id as default.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("vehicle_id", setVehicleDefaultRequestEvent.getVehicleId())
                .build();
        return mapStatusLiveData(vehicleApi.setDefaultVehicle(commonParams.getMap()));
    }

    public LiveData<Resource<UpdateVehicleRemoteModel>> updateVehicle(@NonNull UpdateVehicleRequest updateVehicleRequest) {
        // Like addVehicle, this sends the request's own builder as is, so all fields, including
        // any token, come from that request.
        CommonParams.Builder commonParams = updateVehicleRequest.getCommonParams();
        return mapStatusLiveData(vehicleApi.updateVendorVehicles(commonParams.build().getMap()));
    }


}
