/*
 * Exposes add-on and help data from the remote add-ons source as LiveData of Resource, but only
 * while the session reports Firebase Functions as available. Each method checks that flag on every
 * call. When the flag is off it returns a fresh MutableLiveData that never receives a value, so
 * observers get no loading, success or error state at all.
 */
package app.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.addons.AddonsDetailBM;
import app.models.addons.AddonsListBusinessModel;
import app.models.addons.CreateAddonsRequest;
import app.models.addons.CreateAddonsResponseBM;
import app.models.addons.OrderAddonsResponseBM;
import app.models.help.HelpDataBM;
import app.remote.AddonsRemoteRepository;

import java.util.List;

public class AddonsRepository implements ListResponseTransformer {
    private final AddonsRemoteRepository addonsApi;
    /**
     * Read on every call rather than cached, so a change to the availability flag takes effect on
     * the next request.
     */
    private final AppSettings session;
    public AddonsRepository(AddonsRemoteRepository addonsApi, AppSettings session) {
        this.addonsApi = addonsApi;
        this.session = session;
    }
    public LiveData<Resource<AddonsListBusinessModel>> getAddonsList(Integer orderId) {
        if (session.isFirebaseFunctionsAvailability()) {
            // mapLiveModel comes from ListResponseTransformer and wraps the remote result into the
            // Resource type returned here.
            return mapLiveModel(addonsApi.getAddonsList(orderId));
        }else return new MutableLiveData<>();
    }
    public LiveData<Resource<AddonsDetailBM>> getAddonDetail(Integer id) {
        if (session.isFirebaseFunctionsAvailability()) {
            return mapLiveModel(addonsApi.getAddonsDetail(id));
        }else return new MutableLiveData<>();
    }
    public LiveData<Resource<List<HelpDataBM>>> getHelpData() {
        if (session.isFirebaseFunctionsAvailability()) {
            // Help data is a list, so it goes through mapLiveModelList instead of mapLiveModel.
            return mapLiveModelList(addonsApi.getHelpData());
        }else return new MutableLiveData<>();
    }
    public LiveData<Resource<OrderAddonsResponseBM>> getOrderAddons(Integer orderID) {
        if (session.isFirebaseFunctionsAvailability()) {
            return mapLiveModel(addonsApi.getOrderAddons(orderID));
        }else return new MutableLiveData<>();
    }
    public LiveData<Resource<CreateAddonsResponseBM>> createAddons(CreateAddonsRequest createAddonsRequest) {
        if (session.isFirebaseFunctionsAvailability()) {
            return mapLiveModel(addonsApi.createAddons(createAddonsRequest));
        }else return new MutableLiveData<>();
    }
}
