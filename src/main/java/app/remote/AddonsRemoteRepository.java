/*
 * Wraps the addons network API as a repository that hands each call's LiveData of Resource back to
 * the caller. Most methods return the API's LiveData unchanged. getHelpData is the exception: it
 * maps each emitted response so the caller receives the inner help list rather than the response
 * wrapper.
 */
package app.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.AddonsApi;
import app.models.addons.AddonsDetailRM;
import app.models.addons.AddonsListRemoteModel;
import app.models.addons.CreateAddonsRequest;
import app.models.addons.CreateAddonsResponseRM;
import app.models.addons.OrderAddonsResponseRM;
import app.models.help.network.HelpDataRM;

import java.util.List;

/**
 * Holds only the API reference and has no mutable state, so one instance can serve every addons
 * screen.
 */
public class AddonsRemoteRepository implements ResponseTransformer{
    private final AddonsApi addonsApi;

    public AddonsRemoteRepository(
            AddonsApi addonsApi
    ) {
        this.addonsApi = addonsApi;
    }

    /**
     * Returned as is, with no status mapping, so whatever Resource states the API emits reach the
     * caller directly.
     */
    public LiveData<Resource<AddonsListRemoteModel>> getAddonsList(Integer vehicleId) {
        return addonsApi.listAddons(vehicleId);
    }

    public LiveData<Resource<AddonsDetailRM>> getAddonsDetail(Integer addonId) {
        return addonsApi.getAddonDetails(addonId);
    }

    public LiveData<Resource<List<HelpDataRM>>> getHelpData() {
        // The API wraps the list twice, so success unwraps getData().getData() to expose the list
        // itself. An error keeps only its error, and any other status, such as loading, becomes an
        // empty loading Resource.
        return Transformations.map(addonsApi.getHelpData(), apiResponse -> {
            switch (apiResponse.getStatus()) {
                case SUCCESS:
                    return Resource.success(apiResponse.getData().getData());
                case ERROR:
                    return Resource.error(apiResponse.getError());
                default:
                    return Resource.loading();
            }
        });
    }

    public LiveData<Resource<OrderAddonsResponseRM>> getOrderAddons(Integer vehicleLicenseNo) {
        return addonsApi.getOrderAddons(vehicleLicenseNo);
    }

    /**
     * The request goes to the purchase endpoint without any added session data.
     */
    public LiveData<Resource<CreateAddonsResponseRM>> createAddons(CreateAddonsRequest createAddonsRequest) {
        return addonsApi.purchaseAddons(createAddonsRequest);
    }
}
