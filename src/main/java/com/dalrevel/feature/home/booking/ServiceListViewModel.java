/*
 * Builds the list of bookable services for the booking sheet and loads car wash products for a
 * chosen service. Results, loading flags and errors go out through public LiveData fields. update
 * and setQuery store the fuel flag, location and search text, then call loadServices. loadServices
 * either builds the list locally or asks CarWashCatalogRepository and passes the answers to
 * onServicesResult. Each load stores a new ServiceQuery in currentServiceQuery, so answers for
 * older queries are dropped. fetchProducts runs one product request at a time, guarded by
 * requestPending.
 */
package com.dalrevel.feature.home.booking;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.carwash.products.CWProductBM;
import app.models.carwash.services.CWServiceBM;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.service.Service;
import app.models.vehicle.VehicleBM;
import app.repo.CarWashCatalogRepository;

import kotlin.jvm.functions.Function1;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ServiceListViewModel extends BaseViewModel {

    @NonNull private final AppSettings settings;
    @NonNull private final CarWashCatalogRepository repository;

    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Each list is paired with the ServiceQuery that produced it, so observers know which fuel
     * flag and location it belongs to.
     */
    public final MutableLiveData<Pair<List<Service>, ServiceQuery>> services = new MutableLiveData<>();
    public final MutableLiveData<List<Service>> availableServices = new MutableLiveData<>();

    public final MutableLiveData<Boolean> listLoading = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> listLoaded = new MutableLiveData<>(false);

    public final MutableLiveData<List<CWProductBM>> products = new MutableLiveData<>();

    private boolean fuelIncluded;
    private LatLng location;
    private String query;
    /**
     * The latest query. Repository answers tagged with any other instance are stale; the check
     * compares identity, not field values.
     */
    private ServiceQuery currentServiceQuery;

    /**
     * Set while a product request is in flight and cleared only by its ERROR or SUCCESS result. A
     * LOADING result keeps later fetchProducts calls blocked.
     */
    private boolean requestPending = false;

    public ServiceListViewModel(@NonNull final CarWashCatalogRepository repository,
                                @NonNull final AppSettings settings) {
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * On LOADING only listLoading changes. On ERROR, and on a null or empty success, the list
     * holds just FUEL when the query asked for fuel and is empty otherwise, so the view still gets
     * a list and listLoading ends.
     */
    private void onServicesResult(Pair<Resource<List<CWServiceBM>>, ServiceQuery> pair) {
        Resource<List<CWServiceBM>> resource = pair.first;
        ServiceQuery serviceQuery = pair.second;
        switch (resource.getStatus()) {
            case LOADING:
                listLoading.setValue(true);
                break;
            case ERROR:
                errors.setValue(resource.getError());
                listLoading.setValue(false);
                List<Service> serviceList = new ArrayList<>();
                if (serviceQuery.isFuel()) {
                    serviceList.add(Service.FUEL);
                }
                services.setValue(new Pair<>(serviceList, serviceQuery));
                break;
            case SUCCESS:
                List<CWServiceBM> serviceBMS = resource.getData();
                if (serviceBMS == null || serviceBMS.isEmpty()) {
                    serviceList = new ArrayList<>();
                    if (serviceQuery.isFuel()){
                        serviceList.add(Service.FUEL);
                    }
                    services.setValue(new Pair<>(serviceList, serviceQuery));
                    listLoading.setValue(false);
                    break;
                }
                // These are per-service switches from AppSettings; a backend service whose code
                // matches a switched-off one is skipped below.
                boolean isCarwashAvailable = settings.isCarwashAvailability();
                boolean isOilChangeAvailable = settings.isOilChangeAvailability();
                boolean isBatteryChangeAvailable = settings.isBatteryChangeAvailability();
                boolean isTyreChangeAvailable = settings.isTyreChangeAvailability();

                List<Service> list = new ArrayList<>();

                // FUEL goes first when requested, ahead of every backend service.
                if (serviceQuery.isFuel()) {
                    list.add(Service.FUEL);
                }
                for (CWServiceBM serviceBM : serviceBMS) {

                    // Codes are compared ignoring case, so a backend code that differs from
                    // Service.CAR_WASH's code only in letter case is still dropped while car wash
                    // is off.
                    if (serviceBM.getCode().equalsIgnoreCase(Service.CAR_WASH.getCode()) && !isCarwashAvailable) {
                        continue;
                    }

                    if (serviceBM.getCode().equalsIgnoreCase(Service.OIL_CHANGE.getCode()) && !isOilChangeAvailable) {
                        continue;
                    }

                    if (serviceBM.getCode().equalsIgnoreCase(Service.BATTERY_CHANGE.getCode()) && !isBatteryChangeAvailable) {
                        continue;
                    }

                    if (serviceBM.getCode().equalsIgnoreCase(Service.TYRE_CHANGE.getCode()) && !isTyreChangeAvailable) {
                        continue;
                    }

                    // Attaches the backend model to the Service that Service.get returns for this
                    // code.
                    Service service = Service.get(serviceBM.getCode());
                    service.setCwService(serviceBM);
                    list.add(service);
                }
                services.setValue(new Pair<>(list, serviceQuery));
                listLoading.setValue(false);
                break;
            default:
                break;
        }
    }

    /**
     * Picks one of three paths. Empty text lists the locally available services. Text with no
     * location, or with the new-vertical setting off, lists only FUEL when requested. Otherwise
     * the repository is asked. The first two publish at once; only the third is asynchronous.
     */
    private void loadServices(boolean fuel, LatLng location, String string, boolean searching) {
        final ServiceQuery serviceQuery = new ServiceQuery(fuel, searching, location);
        // Replacing currentServiceQuery here makes answers to any earlier request stale before the
        // new one starts.
        currentServiceQuery = serviceQuery;
        boolean isNewVerticalAvailability = settings.isNewVerticalAvailability();
        if (string == null || string.isEmpty()) {
            // Without a query, list every service that is available locally
            List<Service> services = new ArrayList<>();
            if (serviceQuery.isFuel()) {
                services.add(Service.FUEL);
            }
            List<Service> areaServices = new ArrayList<>();
            for (Service service : Service.values()) {
                if (service.isAvailable()) {
                    areaServices.add(service);
                }
            }
            for (Service service : areaServices) {
                // FUEL can be both requested and locally available, and this check keeps it only
                // once. For example, fuel=true with FUEL available gives FUEL followed by the
                // others, not two FUEL entries.
                if (!services.contains(service)) {
                    services.add(service);
                }
            }
            this.services.setValue(new Pair<>(services, serviceQuery));
            listLoading.setValue(false);

        } else if (location == null || !isNewVerticalAvailability) {
            List<Service> services = new ArrayList<>();
            if(serviceQuery.isFuel()){
                services.add(Service.FUEL);
            }
            this.services.setValue(new Pair<>(services, serviceQuery));
            listLoading.setValue(false);

        } else {
            // Tags each repository emission with the query that started it, so the observer can
            // compare it with currentServiceQuery.
            final LiveData<Pair<Resource<List<CWServiceBM>>, ServiceQuery>> source = Transformations.map(repository.getServices(location, string), new Function1<Resource<List<CWServiceBM>>, Pair<Resource<List<CWServiceBM>>, ServiceQuery>>() {
                @Override
                public Pair<Resource<List<CWServiceBM>>, ServiceQuery> invoke(Resource<List<CWServiceBM>> input) {
                    return new Pair<>(input, serviceQuery);
                }
            });

            final ServiceListViewModel viewModel = this;
            observe(source, new Observer<Pair<Resource<List<CWServiceBM>>, ServiceQuery>>() {
                @Override
                public void onChanged(Pair<Resource<List<CWServiceBM>>, ServiceQuery> listServiceQueryPair) {
                    // An answer for an older query removes its own observer and is ignored. For
                    // example, after a search for "a" then "ab", the "a" source detaches on its
                    // next emission.
                    if (listServiceQueryPair.second != viewModel.currentServiceQuery) {
                        source.removeObserver(this);
                        return;
                    }
                    viewModel.onServicesResult(listServiceQueryPair);
                }
            });
        }
    }

    /**
     * On ERROR, products is set to an empty list, so the view does not keep showing the previous
     * products.
     */
    private void onProductsResult(Resource<List<CWProductBM>> resource) {

        switch (resource.getStatus()) {
            case LOADING:
                loading.setValue(true);
                break;
            case ERROR:
                requestPending = false;
                this.loading.setValue(false);
                products.setValue(new ArrayList<>());
                errors.setValue(resource.getError());
                break;
            case SUCCESS:
                requestPending = false;
                this.loading.setValue(false);
                products.setValue(resource.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Ignored while an earlier request is pending, so repeated calls start at most one request. A
     * null engine size is sent as an empty id, and the vehicle id is sent as its string form.
     */
    public void fetchProducts(CWServiceBM cwService, @Nullable EngineSizeBM engineSizeBM, VehicleBM selectedVehicle, @NonNull LatLng selectedLatLng) {

        if (requestPending) {
            return;
        }

        requestPending = true;
        String engineSizeId;
        if (engineSizeBM == null) {
            engineSizeId = "";
        } else {
            engineSizeId = engineSizeBM.getId();
        }

        observe(repository.getProducts(cwService.getId(), String.valueOf(selectedVehicle.getVehicleId()), engineSizeId, settings.isApplyPromo(),
                selectedLatLng), new Observer<Resource<List<CWProductBM>>>() {
            @Override
            public void onChanged(Resource<List<CWProductBM>> listResource) {
                onProductsResult(listResource);
            }
        });
    }

    /**
     * Reloads only when the text differs from the stored query; the fuel flag and location stay as
     * update last set them.
     */
    public void setQuery(String string, boolean searching) {
        if (query.equals(string)) {
            return;
        }
        query = string;
        loadServices(fuelIncluded, location, query, searching);
    }

    /**
     * Skips the reload when the fuel flag and text are unchanged and the new location is within 5
     * of the old one as AppUtils.isWithinDistance measures it, so small moves cause no refetch.
     * Otherwise it stores all three values, which setQuery later reuses, and then loads.
     */
    public void update(boolean fuelIncluded, LatLng location, String string, boolean searching) {
        if (this.fuelIncluded == fuelIncluded &&
                AppUtils.isWithinDistance(this.location, location, 5) &&
                this.query.equals(string)) {
            return;
        }

        this.fuelIncluded = fuelIncluded;
        this.location = location;
        this.query = string;

        loadServices(fuelIncluded, location, query, searching);
    }

    /**
     * Unboxes listLoaded, which starts as false.
     */
    public boolean isListLoaded() {
        return listLoaded.getValue();
    }

    public boolean isSubmitEnabled() {
        return submitEnabled.getValue();
    }

    /**
     * The service sheet's visibility while listLoaded is set, which is while the out-of-area
     * dialog is up: hidden, as HomeFragment.onLoadingStateChanged also does.
     */
    public int getLoadedVisibility() {
        return View.GONE;
    }

    /**
     * Visibility used while listLoaded is not set.
     */
    public int getNotLoadedVisibility() {
        return View.VISIBLE;
    }

    /**
     * The services section hides with this: the error text once submit is enabled or the list
     * loaded, the list while it loads, and the shimmer when it does not.
     */
    public int getFullVisibility() {
        return View.GONE;
    }

    /**
     * The services section shows with this, in the cases getFullVisibility does not cover.
     */
    public int getEmptyVisibility() {
        return View.VISIBLE;
    }

    /**
     * Being an inner class, each instance belongs to one view model; loadServices tells queries
     * apart by instance, not by field values.
     */
    public class ServiceQuery {
        private final Boolean fuel;
        /**
         * Holds the searching flag passed to loadServices.
         */
        private final Boolean exact;
        private final LatLng location;

        ServiceQuery(Boolean fuel, Boolean exact, LatLng location) {
            this.fuel = fuel;
            this.exact = exact;
            this.location = location;
        }

        public LatLng getLocation() {
            return location;
        }

        public Boolean isExact() {
            return exact;
        }

        public Boolean isFuel() {
            return fuel;
        }
    }
}
