/*
 * Supplies catalog data for the booking flows from three places: CarWashApi calls for services,
 * products, time slots, engine sizes and tyres; a bundled JSON asset for delivery zones; and
 * introduction screens and a checklist built in code. Every public getter returns
 * LiveData<Resource>. The network getters map each emission so that SUCCESS exposes the inner
 * payload, ERROR keeps its error and any other status becomes loading. The local getters fill a
 * new MutableLiveData before returning, but only for the cases their switches handle. Wherever
 * coordinates are sent, they go as one "longitude,latitude" string.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.common.resources.StringResourceProvider;
import app.core.ResponseMappers;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.CarWashApi;
import app.models.carwash.products.CWProductBM;
import app.models.carwash.products.network.CWProductRM;
import app.models.carwash.products.network.CWProductsAPIResponse;
import app.models.carwash.services.network.CWServiceRM;
import app.models.carwash.services.network.CWServicesAPIResponse;
import app.models.carwash.timeSlots.network.CWTimeSlotDayRM;
import app.models.carwash.timeSlots.network.CWTimeSlotsAPIResponse;
import app.models.introduction.BenefitsIntroduction;
import app.models.introduction.FaqIntroduction;
import app.models.introduction.HowItWorksIntroduction;
import app.models.introduction.ServiceIntroduction;
import app.models.introduction.WarrantyInformation;
import app.models.oilChange.engineSize.network.EngineSizeAPIResponse;
import app.models.oilChange.engineSize.network.EngineSizeRM;
import app.models.service.Service;
import app.models.service.ServiceIntroductionVideo;
import app.models.tyreChange.network.TyrePriceRM;
import app.models.tyreChange.network.TyreRM;
import app.models.tyreChange.network.TyresAPIResponse;
import app.models.zone.DeliveryZoneRM;
import app.remote.config2.AssetJsonReader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ServiceCatalogRemoteSource implements ResponseTransformer {
    /**
     * Reads bundled JSON assets by name; only getDeliveryZones uses it.
     */
    @NonNull
    private final AssetJsonReader preferences;

    @NonNull
    private final CarWashApi api;

    /**
     * Resolves string resource ids to text. Only the tyre change introduction uses it, so that
     * screen's texts come from resources, while the battery and car wash texts are fixed literals
     * in this class.
     */
    @NonNull
    private final StringResourceProvider appConfig;

    public ServiceCatalogRemoteSource(@NonNull AssetJsonReader preferences, @NonNull CarWashApi api, @NonNull StringResourceProvider appConfig) {
        this.preferences = preferences;
        this.api = api;
        this.appConfig = appConfig;
    }

    /**
     * Builds the battery change introduction from fixed English literals: five benefits, three
     * how-it-works steps, ten FAQs and a warranty block. The title id comes from
     * service.getTitleResId() and the video list argument is null. The footnote string explains
     * the asterisk on the unlimited jump starts benefit, so those two literals must be edited
     * together.
     */
    @NonNull
    private ServiceIntroduction buildBatteryChangeIntroduction(@NonNull Service service) {
        List<BenefitsIntroduction> benefits = new ArrayList<>();
        benefits.add(new BenefitsIntroduction(R.drawable.ic_bs_benefits_diagnostic, "On-site diagnostic check"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_bs_benefits_nocharge, "No charge if the battery wasn’t the problem"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_bs_benefits_unlimited, "Unlimited jump starts during the warranty period*"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_bs_benefits_pay, "Convenient service at an affordable price"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_bs_benefits_truck, "No need to go anywhere, we’ll come to you"));

        List<HowItWorksIntroduction> howItWorks = new ArrayList<>();
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_bs_hiw_diagnostic, "On-site diagnostic", "Upon arrival, the technician will run a diagnostic check to determine the problem. You will be advised if your vehicle needs a battery replacement or a jump start."));
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_bs_hiw_battery_replacement, "Battery variants", "The technician will bring the available battery options from the category you select."));
        // The jump start charge stated in this step is also written out in the third FAQ answer;
        // change both literals together.
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_bs_hiw_payment, "Payment charge", "Battery charges mentioned includes installation, delivery, diagnostic check and a roadside warranty. If your car only requires a jump start, a charge of AED 100 will be applied."));

        List<FaqIntroduction> faqs = new ArrayList<>();
        faqs.add(new FaqIntroduction("What is included in the Battery Service?", "Our technician will first conduct a full diagnostic to understand what has caused your battery issue, as well as assess if a jump start will be enough to fix your battery. If we conclude that the battery is at fault and a battery change will fix your issue, then we will proceed with the battery change."));
        faqs.add(new FaqIntroduction("What batteries are used for Battery Change?", "We use a range of battery brands in order to best suit your vehicle’s needs. All brands we carry are compatible with your vehicle, and it is very likely that at least one of the brands manufactures the battery your vehicle is equipped with at the factory. \n\nAll batteries we offer have been tested to ensure their performance and durability in the UAE climate. \n\nOur services will not void your vehicle’s warranty."));
        faqs.add(new FaqIntroduction("What is the price of the Battery Service, and what is included?", "The cost of the battery service depends on your vehicle make and model. The factors that influence the price are the battery amperage your vehicle requires and the battery brand you choose.\n\nBeyond just the battery, the service includes professional diagnostic service, battery replacement, and warranty including roadside assistance. \n\nIn case the technician discovers that you only require a jump start you will only be charged AED 100.\n\nIn case your vehicle battery does not have an issue, we will not charge you, and where possible assist to identify the underlying issue."));
        faqs.add(new FaqIntroduction("How does the Battery Change pricing works?", "At the time of booking on the app you will be shown a range of brands and prices. Once you have booked your Battery Service, our technician will arrive in your preferred slot and conduct a full diagnostic to confirm the issue and final price. Depending on your vehicles make and model we will show you several battery options.\n\nThe price depends on your vehicle along with the battery brand. The price includes the battery, delivery, installation, diagnostic check on the charging system and a roadside warranty."));
        faqs.add(new FaqIntroduction("How does the warranty work?", "The warranty duration for a replaced battery depends on the chosen battery brand. You can contact our Motorly customer care (800-555-0100 or through the app Chat) to assist with the warranty. Please keep the order number on hand for reference\n\nThe warranty cover allows you to get a free diagnostic check on the battery and a replacement under warranty, if the test results on the battery require a battery replacement.\n\nIn order to claim the warranty contact Motorly customer care 800-555-0100 or through the app Chat."));
        faqs.add(new FaqIntroduction("How is payment handled?", "Once the technician has arrived and the service has been completed the final payment will be charged to your account."));
        faqs.add(new FaqIntroduction("Where is the Battery Service available?", "Our Battery Service can be ordered to most locations within Dubai, whether you are parked indoors or outdoors, 7AM-12AM all days of the week."));
        faqs.add(new FaqIntroduction("What is the Battery Service operating hours?", "Our Battery Service can be ordered 7AM-12AM all days of the week to most locations within Dubai, whether you are parked indoors or outdoors."));
        faqs.add(new FaqIntroduction("Can the Battery Service be done inside a parking garage?", "Our Battery Service can be performed in any parking area, as long as there is a 1 m space between your car & surrounding objects and the bonnet/hood is unlocked and you are available to start car.\n\nDepending on your vehicle make and model, our technician may also require access to the interior of your vehicle in order to assess or replace the battery."));
        faqs.add(new FaqIntroduction("How long does the Battery Service take?", "The Battery diagnostics check, and change will take between 15 and 45 minutes. The time depends on how easy it is to diagnose your issue and the make and model of your vehicle."));

        // Its text overlaps the warranty FAQ answer, but it is a separate literal passed to the
        // introduction as its own argument.
        WarrantyInformation warrantyInformation = new WarrantyInformation(
            "Warranty Information",
            "The warranty duration for a replaced battery depends on the chosen Battery brand. \n\nThe warranty cover allows you to get a free diagnostic check on the battery and a replacement under warranty if the test results on the battery require a battery replacement.\n\nYou can contact our Motorly customer care (800-555-0100 or through Chat) to assist with the warranty. Please keep the order number in handy for our reference."
        );

        return new ServiceIntroduction(
            R.drawable.ic_cafu_small_truck,
            service.getTitleResId(),
            null,
            "Our technician will test the battery before suggesting whether a jump start or a new battery is required.",
            benefits,
            "* Unlimited jump starts are applicable if the vehicle’s charging & electrical system is working correctly",
            howItWorks,
            warrantyInformation,
            faqs
        );
    }

    /**
     * Builds the car wash introduction with four benefits, three videos and eight FAQs. The
     * description, footnote, how-it-works list and warranty are all null. Both leading resource
     * ids are 0 here, whereas the battery introduction sets an icon and a title.
     */
    @NonNull
    private ServiceIntroduction buildCarWashIntroduction() {
        List<BenefitsIntroduction> benefits = new ArrayList<>();
        benefits.add(new BenefitsIntroduction(R.drawable.ic_cw_benefits_1, "Eco-friendly car wash service"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_cw_benefits_2, "Avoid long queues at the petrol stations"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_cw_benefits_3, "Convenient service at an affordable price"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_cw_benefits_4, "No need to go anywhere, we’ll come to you"));

        List<FaqIntroduction> faqs = new ArrayList<>();
        faqs.add(new FaqIntroduction("What materials and process will you use to clean my vehicle?", "SuperShineTM\u00a0Exterior\u00a0\nThroughout the wash we use environmentally friendly chemical cleaning products to provide a smooth exterior surface and remove contaminants, high-quality wax sealant to provide an exterior shine, and microfiber towels to ensure the best quality finish.\n\u00a0\nSuperShineTM\u00a0with Interior\u00a0\nWhen cleaning the interior, we use our anti-bacterial solution to wipe down surfaces and carry out interior vacuuming, cleaning of upholstery, carpets, panels and windows.\nWe finish off with a SuperShineTM\u00a0Exterior Car Wash.\n\nSteam Wash\nUsing a steam jet on your car’s exterior and interior, we remove oils, grease and dirt, as well as eliminate odours.\nWe finish off the exterior with high-quality wax sealant to provide an exterior shine to the vehicle body and a foam detailing solution to the tyres."));
        faqs.add(new FaqIntroduction("How can I order car wash for multiple vehicles?", "You will need to place a separate order for each\u00a0vehicle."));
        faqs.add(new FaqIntroduction("Where is Motorly Car Wash available?", "SuperShine\u2122 is available in Dubai, Sharjah, Ajman & most areas of Abu Dhabi. Steam Wash is available in Dubai.\n\nVehicle should be parked safely & in an accessible area, whether underground or outdoors. \n\nIn case your car is parked in an area with security, please request that they provide us with access. \n\nDue to safety, if your vehicle is parked on the shoulder of a road or on street parking with high volumes of traffic, we will not be able to  wash your car."));
        faqs.add(new FaqIntroduction("What are Motorly Car Wash operating hours?", "SuperShine\u2122 Car Wash is available between 6 am to 11 pm \n\nSteam Car Wash is available between 9 am to 10 pm. \n \nWe commit to arriving within your chosen slot, however we cannot guarantee it will be at the beginning of the slot. \n \n- SuperShine\u2122 Exterior takes approx. 40 - 50 min \n- SuperShine\u2122 with Interior approx. 50 - 70 min \n- Steam Wash takes approx. 75 - 90 min"));
        faqs.add(new FaqIntroduction("How long does the car wash take?", "SuperShine\u2122 Exterior takes approx. 40 - 50 min \nSuperShine\u2122 with Interior approx. 50 - 70 min \nSteam Wash takes approx. 75 - 90 min"));
        faqs.add(new FaqIntroduction("Can the car wash be done inside a parking garage?", "Vehicle should be parked safely & in an accessible area, whether underground or outdoors. \n\nIn case your car is parked in an area with security, please request that they provide us with access. \n\nDue to safety, if your vehicle is parked on the shoulder of a road or on street parking with high volumes of traffic, we will not be able to wash your car."));
        faqs.add(new FaqIntroduction("Does the cleaning crew call when they arrive?", "If the crew is unable to locate your vehicle, they will call you.\n\nWhen making an order on the Motorly app, you can leave additional instructions for the crew.\n\nOnce you have placed an order, you can track the status on the order tracking screen on the app. "));
        faqs.add(new FaqIntroduction("How can I schedule a delivery for future date and time?", "While placing your order on the Motorly app you will be asked to confirm your desired car wash date and time."));

        // The capacity of 3 matches the three videos added below. Each video takes a title string
        // id, a thumbnail drawable, a video address and a final integer passed through as given.
        List<ServiceIntroductionVideo> videos = new ArrayList<>(3);
        videos.add(new ServiceIntroductionVideo(R.string.cw_video_exterior_title, R.drawable.exterior_thumb, "https://media.example/customer_app/SuperShine_Exterior_1920x1080.mp4", 40));
        videos.add(new ServiceIntroductionVideo(R.string.cw_video_interior_title, R.drawable.interior_thumb, "https://media.example/customer_app/SuperShine_with_Interior_1920x1080.mp4", 50));
        videos.add(new ServiceIntroductionVideo(R.string.cw_video_steam_title, R.drawable.steam_thumb, "https://media.example/customer_app/Steam_Car_Wash_1920x1080.mp4", 50));

        return new ServiceIntroduction(
            0,
            0,
            videos,
            null,
            benefits,
            null,
            null,
            null,
            faqs
        );
    }

    /**
     * Builds the tyre change introduction with every caption, step and warranty text resolved
     * through appConfig from string resources. It has six benefits, four how-it-works steps and a
     * warranty block. Its title id is 0, and it has no videos, description, footnote or FAQs.
     */
    @NonNull
    private ServiceIntroduction buildTyreChangeIntroduction(@NonNull Service service) {
        List<BenefitsIntroduction> benefits = new ArrayList<>();
        benefits.add(new BenefitsIntroduction(R.drawable.ic_tc_benefits_infinity, appConfig.getString(R.string.tc_benefits_1)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_tc_benefits_gauge, appConfig.getString(R.string.tc_benefits_2)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_tc_benefits_tire, appConfig.getString(R.string.tc_benefits_3)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_tc_benefits_nocharge, appConfig.getString(R.string.tc_benefits_4)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_tc_benefits_vehicle, appConfig.getString(R.string.tc_benefits_5)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_tc_benefits_truck, appConfig.getString(R.string.tc_benefits_6)));

        List<HowItWorksIntroduction> howItWorks = new ArrayList<>();
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_tc_benefits_tire, appConfig.getString(R.string.tyre_replacement), appConfig.getString(R.string.tyre_replacement_description)));
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_tc_benefits_gauge, appConfig.getString(R.string.refill_air), appConfig.getString(R.string.refill_air_description)));
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_tc_hiw_balance, appConfig.getString(R.string.tyre_balancing), appConfig.getString(R.string.tyre_balancing_description)));
        // This step reuses the battery diagnostic icon. The tire and gauge icons also appear in
        // both this list and the benefits list.
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_bs_benefits_diagnostic, appConfig.getString(R.string.conduct_vehicle_health_check), appConfig.getString(R.string.conduct_vehicle_health_check_description)));

        WarrantyInformation warrantyInformation = new WarrantyInformation(
            appConfig.getString(R.string.warranty_information),
            appConfig.getString(R.string.warranty_information_tc_description)
        );

        return new ServiceIntroduction(
            R.drawable.ic_cafu_small_truck,
            0,
            null,
            null,
            benefits,
            null,
            howItWorks,
            warrantyInformation,
            null
        );
    }

    /**
     * Reads the cw_delivery_zones asset and parses it into DeliveryZoneRM objects with a new Gson
     * on each call. The anonymous TypeToken subclass keeps the List element type that erasure
     * would otherwise drop. The value is set before returning, so the first observer gets it at
     * once, and this method only ever sets a success value.
     */
    public LiveData<Resource<List<DeliveryZoneRM>>> getDeliveryZones() {
        MutableLiveData<Resource<List<DeliveryZoneRM>>> liveData = new MutableLiveData<>();
        String jsonString = preferences.readAssetJson("cw_delivery_zones");
        List<DeliveryZoneRM> deliveryZones = GsonInstrumentation.fromJson(new Gson(), jsonString, new TypeToken<List<DeliveryZoneRM>>() {
        }.getType());
        // setValue rather than postValue, so LiveData requires this call to run on the main
        // thread.
        liveData.setValue(Resource.success(deliveryZones));
        return liveData;
    }

    /**
     * Same unwrapping as the other list getters: on SUCCESS, the engine variant list nested in the
     * response for this vehicle id is returned.
     */
    public LiveData<Resource<List<EngineSizeRM>>> getEngineSizes(@NonNull String vehicleId) {
        return Transformations.map(api.getEngineVariants(vehicleId), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData().getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    public LiveData<Resource<List<CWProductRM>>> getProducts(String date, String slotId, String zoneId, boolean isMaintenancePackage, double latitude, double longitude) {
        // Longitude goes first. For latitude 25.2 and longitude 55.3, %s formats each double with
        // Double.toString, which gives "55.3,25.2".
        String coordinates = String.format("%s,%s", longitude, latitude);
        // The coordinates string is the first API argument, followed by date, slot id, zone id and
        // the maintenance package flag, all passed as given.
        return Transformations.map(api.getProducts(coordinates, date, slotId, zoneId, isMaintenancePackage), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData().getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    /**
     * Like getProducts, but keyed by vehicle make, model, odometer and engine capacity instead of
     * date, slot and zone, and it calls the API's getProductsForTimeslot.
     */
    public LiveData<Resource<List<CWProductRM>>> getProductsForVehicle(Long makeId, Long modelId, String odometer, String engineCapacity, boolean isMaintenancePackage, double latitude, double longitude) {
        String coordinates = String.format("%s,%s", longitude, latitude);
        return Transformations.map(api.getProductsForTimeslot(coordinates, makeId, modelId, odometer, engineCapacity, isMaintenancePackage), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData().getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    /**
     * Only OIL_CHANGE gets a value: ten fixed inspection and top-up items, set as success before
     * returning. For any other service the switch matches nothing, and the returned LiveData never
     * receives a value, so observers get no emission at all rather than an empty list or an error.
     */
    public LiveData<Resource<List<String>>> getServiceChecklist(@NonNull Service service) {
        MutableLiveData<Resource<List<String>>> liveData = new MutableLiveData<>();
        switch (service) {
            case OIL_CHANGE:
                List<String> checklist = new ArrayList<>();
                checklist.add("Coolant level top-up");
                checklist.add("Brake fluid level top-up");
                checklist.add("Steering fluid level top-up");
                checklist.add("Windscreen washer fluid top-up");
                checklist.add("Tyre pressure inspection & top-up");
                checklist.add("Air filter inspection");
                checklist.add("Battery inspection");
                checklist.add("Wiper blade inspection");
                checklist.add("Headlights & brake inspection");
                checklist.add("Parking brake inspection");
                // There is no break, but this is the last case, so nothing falls through.
                liveData.setValue(Resource.success(checklist));
        }
        return liveData;
    }

    /**
     * deliveryDateTime is sent unchanged after the longitude-first coordinates string, and the
     * service list is unwrapped from the SUCCESS payload.
     */
    public LiveData<Resource<List<CWServiceRM>>> getServices(double latitude, double longitude, String deliveryDateTime) {
        String coordinates = String.format("%s,%s", longitude, latitude);
        return Transformations.map(api.getServices(coordinates, deliveryDateTime), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData().getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    /**
     * Chooses the builder for CAR_WASH, BATTERY_CHANGE or TYRE_CHANGE and emits its result as
     * success before returning. A new introduction is built on every call. Any other service,
     * OIL_CHANGE included, leaves the LiveData without a value.
     */
    public LiveData<Resource<ServiceIntroduction>> getServiceIntroduction(@NonNull Service service) {
        MutableLiveData<Resource<ServiceIntroduction>> liveData = new MutableLiveData<>();
        switch (service) {
            case CAR_WASH:
                liveData.setValue(Resource.success(buildCarWashIntroduction()));
                break;
            case BATTERY_CHANGE:
                liveData.setValue(Resource.success(buildBatteryChangeIntroduction(service)));
                break;
            case TYRE_CHANGE:
                liveData.setValue(Resource.success(buildTyreChangeIntroduction(service)));
                break;
        }
        return liveData;
    }

    public LiveData<Resource<List<CWTimeSlotDayRM>>> getTimeSlots(CWProductBM product, double latitude, double longitude) {
        String coordinates = String.format("%s,%s", longitude, latitude);
        // Only product.getId() is sent with the coordinates, so product must not be null.
        return Transformations.map(api.getTimeSlots(coordinates, product.getId()), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData().getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    /**
     * Unlike the list getters, SUCCESS unwraps only one level, because response.getData() is
     * already the TyrePriceRM. tyreSize and quantity go to the API unchecked.
     */
    public LiveData<Resource<TyrePriceRM>> getTyrePrice(String tyreSize, int quantity) {
        return Transformations.map(api.getTyrePricing(tyreSize, quantity), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    /**
     * year, makeId and modelId are boxed and are passed on even when null; on SUCCESS the nested
     * tyre list is returned.
     */
    public LiveData<Resource<List<TyreRM>>> getTyres(Integer year, Integer makeId, Integer modelId) {
        return Transformations.map(api.getTyreProducts(year, makeId, modelId, ""), response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    return Resource.success(response.getData().getData());
                case ERROR:
                    return Resource.error(response.getError());
            }

            return Resource.loading();
        });
    }

    @Override
    public Resource mapStringStatusResponse(Resource resource) {
        return ResponseMappers.mapStringStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStatusLiveData(LiveData liveData) {
        return ResponseMappers.mapStatusLiveData(this, liveData);
    }

    @Override
    public Resource mapStatusResponse(Resource resource) {
        return ResponseMappers.mapStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStringStatusLiveData(LiveData liveData) {
        return ResponseMappers.mapStringStatusLiveData(this, liveData);
    }
}
