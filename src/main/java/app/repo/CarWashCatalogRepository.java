/*
 * Reads catalog data for the car wash and related services from the service catalog remote source:
 * delivery zones, engine sizes, products, services, time slots and tyres. Location arguments
 * arrive as a LatLng and are split into latitude and longitude before the call, and a TyreSizeBM
 * is split into width, profile and rim. List results go through mapLiveModelList and single
 * results through mapLiveModel. The introduction and checklist calls return the source's LiveData
 * directly.
 */
package app.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.carwash.products.CWProductBM;
import app.models.carwash.services.CWServiceBM;
import app.models.carwash.timeSlots.CWTimeSlotDayBM;
import app.models.introduction.ServiceIntroduction;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.service.Service;
import app.models.tyreChange.TyreBM;
import app.models.tyreChange.TyrePriceBM;
import app.models.tyreChange.TyreSizeBM;
import app.models.zone.DeliveryZoneBM;
import app.remote.ServiceCatalogRemoteSource;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class CarWashCatalogRepository implements ListResponseTransformer {
    private final ServiceCatalogRemoteSource catalogApi;

    public CarWashCatalogRepository(ServiceCatalogRemoteSource catalogApi) {
        this.catalogApi = catalogApi;
    }

    public LiveData<Resource<List<DeliveryZoneBM>>> getDeliveryZones() {
        return mapLiveModelList(catalogApi.getDeliveryZones());
    }

    public LiveData<Resource<List<EngineSizeBM>>> getEngineSizes(@NonNull String fuelType) {
        return mapLiveModelList(catalogApi.getEngineSizes(fuelType));
    }

    /**
     * latLng is dereferenced at once, so passing null throws NullPointerException here before any
     * request is made; the same holds for getProductsByCategory and getTimeSlots.
     */
    public LiveData<Resource<List<CWProductBM>>> getProducts(String location, String brand, String model, boolean isCompleted, LatLng latLng) {
        return mapLiveModelList(catalogApi.getProducts(location, brand, model, isCompleted, latLng.latitude, latLng.longitude));
    }
    /**
     * Calls getProductsForVehicle rather than getProducts, forwarding category, subcategory,
     * brand, model and the onSale flag ahead of the coordinates.
     */
    public LiveData<Resource<List<CWProductBM>>> getProductsByCategory(Long categoryId, Long subCategoryId, String brand, String model, boolean onSale, LatLng latLng){
        return mapLiveModelList(catalogApi.getProductsForVehicle(categoryId, subCategoryId, brand, model, onSale, latLng.latitude, latLng.longitude));
    }

    public LiveData<Resource<List<CWServiceBM>>> getServices(@NonNull LatLng latLng, String code) {
        return mapLiveModelList(catalogApi.getServices(latLng.latitude, latLng.longitude, code));
    }

    public LiveData<Resource<ServiceIntroduction>> getServiceIntroduction(@NonNull Service code) {
        return catalogApi.getServiceIntroduction(code);
    }

    /**
     * Named getServiceSteps here but backed by getServiceChecklist on the source.
     */
    public LiveData<Resource<List<String>>> getServiceSteps(@NonNull Service code) {
        return catalogApi.getServiceChecklist(code);
    }

    public LiveData<Resource<List<CWTimeSlotDayBM>>> getTimeSlots(CWProductBM product, LatLng latLng) {
        return mapLiveModelList(catalogApi.getTimeSlots(product, latLng.latitude, latLng.longitude));
    }

    public LiveData<Resource<TyrePriceBM>> getTyrePrice(String code, int year) {
        return mapLiveModel(catalogApi.getTyrePrice(code, year));
    }

    public LiveData<Resource<List<TyreBM>>> getTyres(@NonNull TyreSizeBM code) {
        return mapLiveModelList(catalogApi.getTyres(code.getWidth(), code.getProfile(), code.getRim()));
    }
}
