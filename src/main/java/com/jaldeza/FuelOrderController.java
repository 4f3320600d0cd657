/*
 * Drives a fuel-order flow on top of repositories resolved through Koin. The request methods post
 * LiveData observations to the main thread, and the result handlers cache vehicles, favourite
 * locations, time slots, the default card and the created order in fields. The UI then picks
 * entries by index through the setters, and the getSelected methods resolve those indices against
 * the cached lists, returning null when an index is out of range. Time slots need a selected
 * vehicle and location, and placeOrder also needs a slot and a card, so the expected order is
 * vehicles, locations and cards first, then slots, then the order. Checkout analytics are sent
 * around order creation, and each tracking method swallows its own exceptions.
 */
package com.jaldeza;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;

import app.common.AppSettings;
import app.external.analytics.AnalyticsEvents;
import app.external.analytics.AnalyticsManager;
import app.external.analytics.CustomEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.models.VehiclesWithOrderInfo;
import app.models.card.CardBusinessModel;
import app.models.card.CardListBusinessModel;
import app.models.events.CheckoutFailedEvent;
import app.models.events.CheckoutInitiatedEvent;
import app.models.events.CheckoutSucceededEvent;
import app.models.favLocations.FavouriteLocationsBusinessModel;
import app.models.favLocations.LocationsBusinessModel;
import app.models.order.CreateOrderBusinessModel;
import app.models.order.CreateOrderRequest;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.order.GetAvailableTimesLotsRequest;
import app.models.regionConfig.FuelProduct;
import app.models.service.Service;
import app.models.service.Source;
import app.models.vehicle.VehicleBM;
import app.models.vehicle.VehicleListBusinessModel;
import app.repo.CardRepository;
import app.repo.FavouriteLocationsRepository;
import app.repo.OrderRepository;
import app.repo.VehicleRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;
import app.core.result.Resource;

import com.jaldeza.callbacks.CardCallback;
import com.jaldeza.callbacks.LocationsCallback;
import com.jaldeza.callbacks.OrderCreateCallback;
import com.jaldeza.callbacks.TimeSlotsCallback;
import com.jaldeza.callbacks.VehiclesCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class FuelOrderController {

    /**
     * Filtered vehicle list from the last successful vehicles response; it is null until then, and
     * vehicleIndex reads from it.
     */
    private List<VehicleBM> vehicles;
    private List<LocationsBusinessModel> favouriteLocations;
    /**
     * Standard slots with the last one already dropped; slotIndex indexes this list.
     */
    private List<String> timeSlots;
    /**
     * Default card from the last card response; it stays null when no card is flagged default, and
     * placeOrder then does nothing.
     */
    private CardBusinessModel selectedCard;
    private LocationsBusinessModel customLocation;
    private CreateOrderBusinessModel createdOrder;
    /**
     * -1 means nothing selected; the getSelected methods treat any out-of-range value the same
     * way.
     */
    private int vehicleIndex = -1;
    private int locationIndex = -1;
    private int slotIndex = -1;
    // Repositories
    private VehicleRepository vehicleRepository = KoinJavaComponent.get(VehicleRepository.class);
    private FavouriteLocationsRepository locationRepository = KoinJavaComponent.get(FavouriteLocationsRepository.class);
    private OrderRepository orderRepository = KoinJavaComponent.get(OrderRepository.class);
    private CardRepository cardRepository = KoinJavaComponent.get(CardRepository.class);
    private AnalyticsManager analytics = KoinJavaComponent.get(AnalyticsManager.class);

    /**
     * Only SUCCESS and ERROR reach the callback; any other status is ignored, and the callback
     * runs again on each later emission of the same LiveData.
     */
    private void onTimeSlotsResult(TimeSlotsCallback callback, Resource<GetAvailableTimesLotsBusinessModel> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                timeSlots = response.getData().getStandardSlots();
                if (timeSlots != null && timeSlots.size() > 0) {
                    // Drops the final standard slot before caching, so neither the callback nor
                    // slotIndex ever sees it; e.g. three slots become two. This edits the list
                    // object returned by getStandardSlots.
                    timeSlots.remove(timeSlots.size() - 1);
                }
                if (callback != null) {
                    callback.onSuccess(timeSlots);
                }
                break;

            case ERROR:
                if (callback != null) {
                    callback.onError(response.getError().getMessage());
                }
                break;

            default:
                break;
        }
    }

    private void onCardsResult(CardCallback callback, Resource<CardListBusinessModel> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                // The callback receives the same value that is cached, so a null on success means
                // no card is flagged default.
                selectedCard = selectDefaultCard(response.getData());
                if (callback != null) {
                    callback.onSuccess(selectedCard);
                }
                break;

            case ERROR:
                if (callback != null) {
                    callback.onError(response.getError().getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * pickTimeSlot and deliverTimeSlot are the times with ":00" appended, built in placeOrder, and
     * are passed through only for the failure event.
     */
    private void onOrderResult(OrderCreateCallback callback, String pickTimeSlot, String deliverTimeSlot, Resource<CreateOrderBusinessModel> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                createdOrder = response.getData();
                // Success tracking needs the job id, so it is skipped when the response carries no
                // data.
                if (createdOrder != null) {
                    trackCheckoutSucceeded(createdOrder.getJobIdString());
                }
                if (callback != null) {
                    callback.onSuccess(createdOrder);
                }
                break;

            case ERROR:
                // The failure event reads the currently selected location, so it reflects the
                // selection when the response arrives, not when the order was placed.
                trackCheckoutFailed(response.getError(), pickTimeSlot, deliverTimeSlot);
                if (callback != null) {
                    callback.onError(response.getError().getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds one profile and sends it as two custom events, product then fuel; any exception, such
     * as from missing prefs or config, is swallowed so order handling goes on.
     */
    private void trackJobCreated(final String jobId) {
        try {
            final UserProfile user = new UserProfile();
            user.setEmail(String.valueOf(jobId));
            user.setPhone(AppRepository.userPrefs.getPhone());
            user.setFirstName(AppConfig.getConfig().getCurrencyCode());
            user.setPhotoUrl("uae");
            user.setLastName(Service.FUEL.getName());
            final CustomEvent customEvent = AnalyticsEvents.buildProductEvent(user);
            analytics.sendCustomEvent(customEvent);

            final CustomEvent event = AnalyticsEvents.buildFuelEvent(user);
            analytics.sendCustomEvent(event);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the same event through two factories, the plain and the sdl variant; the service type
     * is empty when no vehicle or fuel product resolves.
     */
    private void trackCheckoutInitiated() {
        try {
            CheckoutInitiatedEvent checkoutInitiatedEvent = new CheckoutInitiatedEvent();
            checkoutInitiatedEvent.setService(Service.FUEL.getName());
            checkoutInitiatedEvent.setServiceType(getServiceType());
            checkoutInitiatedEvent.setSource(Source.getValue(Source.HOME));
            analytics.trackEvent(EventFactory.checkoutInitiated(checkoutInitiatedEvent));
            analytics.trackEvent(EventFactory.sdlCheckoutInitiated(checkoutInitiatedEvent));
        } catch (Exception ignored) {
        }
    }

    private void trackCheckoutFailed(Throwable pThrowable, final String pickTimeSlot, final String deliverTimeSlot) {
        try {
            String serviceType = getServiceType();
            CheckoutFailedEvent checkoutFailedEvent = new CheckoutFailedEvent();
            checkoutFailedEvent.setService(Service.FUEL.getName());
            checkoutFailedEvent.setServiceType(serviceType);
            checkoutFailedEvent.setSlotBegin(pickTimeSlot);
            checkoutFailedEvent.setSlotEnd(deliverTimeSlot);
            // If no location is selected, this call throws and the catch drops the whole failure
            // event.
            checkoutFailedEvent.setGeoLat(String.valueOf(getSelectedLocation().getLatitude()));
            checkoutFailedEvent.setGeoLong(String.valueOf(getSelectedLocation().getLongitude()));
            checkoutFailedEvent.setError(pThrowable.getMessage());
            analytics.trackEvent(EventFactory.checkoutFailed(checkoutFailedEvent));
            analytics.trackEvent(EventFactory.sdlCheckoutFailed(checkoutFailedEvent));
        } catch (Exception ignored) {
        }
    }

    /**
     * Job-created tracking runs first and catches its own errors, so the checkout-succeeded events
     * still go out if it fails.
     */
    private void trackCheckoutSucceeded(final String jobId) {
        try {
            trackJobCreated(jobId);
            CheckoutSucceededEvent checkoutSucceededEvent = new CheckoutSucceededEvent();
            checkoutSucceededEvent.setOrderId(jobId);
            checkoutSucceededEvent.setService(Service.FUEL.getName());
            checkoutSucceededEvent.setServiceType(getServiceType());
            checkoutSucceededEvent.setCurrency(AppConfig.getConfig().getCurrencyCode());
            analytics.trackEvent(EventFactory.checkoutSucceeded(checkoutSucceededEvent));
            analytics.trackEvent(EventFactory.sdlCheckoutSucceeded(checkoutSucceededEvent));
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns a comma-joined lowercase list of the product's fuel name, plus "petrol" for petrol
     * products; e.g. a petrol product named "Special" gives "special,petrol". It returns an empty
     * string when no vehicle is selected, no product matches the fuel id, or anything throws.
     */
    private String getServiceType() {
        String serviceType = "";
        try {
            if (getSelectedVehicle() == null) {
                return serviceType;
            }
            List<String> types = new ArrayList<>(1);
            FuelProduct fuelProduct = AppConfig.getConfig().getFuelProductById(getSelectedVehicle().getFuelId());
            if (fuelProduct == null) {
                return serviceType;
            }
            String fuelName = fuelProduct.getFuelName();
            types.add(fuelName.toLowerCase());
            if (fuelProduct.isPetrol()) {
                types.add("Petrol".toLowerCase());
            }
            serviceType = TextUtils.join(",", types);
        } catch (Exception ignored) {
        }

        return serviceType;
    }

    /**
     * Wraps the selected vehicle as a single full-tank entry with a zero amount in an immutable
     * list; it returns null when no vehicle is selected, and both callers check the selection
     * first.
     */
    @Nullable
    private List<VehiclesWithOrderInfo> buildVehiclesWithOrderInfo() {
        if (getSelectedVehicle() == null) {
            return null;
        }
        VehiclesWithOrderInfo vehiclesWithOrderInfo = new VehiclesWithOrderInfo();
        vehiclesWithOrderInfo.fuelId = getSelectedVehicle().getFuelId();
        vehiclesWithOrderInfo.fuelName = getSelectedVehicle().getFuelName();
        vehiclesWithOrderInfo.isFullTank = 1;
        vehiclesWithOrderInfo.orderAmount = 0.0D;
        vehiclesWithOrderInfo.vehicleId = getSelectedVehicle().getVehicleId();

        return Collections.singletonList(vehiclesWithOrderInfo);
    }

    /**
     * Formats the current date in the device's default time zone as yyyy-MM-dd; Locale.ENGLISH
     * keeps ASCII digits whatever the user's locale.
     */
    @NonNull
    private String getTodayDate() {
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return sdf.format(date);

    }

    /**
     * Each call starts a new observation bound to the owner's lifecycle; LiveData removes it only
     * when the owner is destroyed.
     */
    private void observeOrder(CreateOrderRequest request, LifecycleService owner, OrderCreateCallback callback, String pickTimeSlot, String deliverTimeSlot) {
        orderRepository.createOrder(request).observe(owner,
                response -> onOrderResult(callback, pickTimeSlot, deliverTimeSlot, response));
    }

    private void observeCards(LifecycleService owner, CardCallback callback) {
        cardRepository.getCardList().observe(owner,
                response -> onCardsResult(callback, response));
    }

    private void observeFavouriteLocations(LifecycleService owner, LocationsCallback callback) {
        locationRepository.getFavourites().observe(owner,
                response -> onFavouriteLocationsResult(callback, response));
    }

    private void observeTimeSlots(GetAvailableTimesLotsRequest request, LifecycleService owner, TimeSlotsCallback callback) {
        orderRepository.getAvailableTimeLots(request).observe(owner,
                response -> onTimeSlotsResult(callback, response));
    }

    private void observeVehicles(LifecycleService owner, VehiclesCallback callback) {
        vehicleRepository.getVehicleList().observe(owner,
                response -> onVehiclesResult(callback, response));
    }

    /**
     * Replaces the cached list with a fresh one, so an earlier vehicleIndex may now point at a
     * different vehicle or none.
     */
    private void onVehiclesResult(VehiclesCallback callback, Resource<VehicleListBusinessModel> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                vehicles = new ArrayList<>();
                List<VehicleBM> vehicleList = response.getData().getVehicleList();

                if (vehicleList != null && vehicleList.size() > 0) {
                    for (VehicleBM vehicleBusinessModel : vehicleList) {
                        String brandName = vehicleBusinessModel.getBrandName();
                        // Keeps only vehicles whose trimmed brand is ford or lincoln, ignoring
                        // case.
                        if (brandName.trim().equalsIgnoreCase("ford") ||
                                brandName.trim().equalsIgnoreCase("lincoln")) {
                            vehicles.add(vehicleBusinessModel);
                        }
                        // The check follows the add, so the loop stops after the sixth match; e.g.
                        // eight matching vehicles yield six.
                        if (vehicles.size() > 5) {
                            break;
                        }
                    }
                }

                if (callback != null) {
                    callback.onSuccess(vehicles);
                }
                break;

            case ERROR:
                if (callback != null) {
                    callback.onError(response.getError().getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Caches the favourites list as returned, and locationIndex indexes into it.
     */
    private void onFavouriteLocationsResult(LocationsCallback callback, Resource<FavouriteLocationsBusinessModel> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                favouriteLocations = response.getData().getFavouriteLocations();
                if (callback != null) {
                    callback.onSuccess(favouriteLocations);
                }
                break;

            case ERROR:
                if (callback != null) {
                    callback.onError(response.getError().getMessage());
                }
                break;

            default:
                break;
        }
    }

    public void setCustomLocation(LocationsBusinessModel location) {
        this.customLocation = location;
    }

    /**
     * No range check here; getSelectedLocation turns out-of-range values into null.
     */
    public void setLocationIndex(int position) {
        this.locationIndex = position;
    }

    public void setSlotIndex(int position) {
        this.slotIndex = position;
    }

    public void setVehicleIndex(int position) {
        this.vehicleIndex = position;
    }

    /**
     * Returns without calling the callback when the vehicle, location, slot or card is missing, so
     * callers get no signal for an incomplete selection.
     */
    public void placeOrder(LifecycleService owner, OrderCreateCallback callback) {
        if (getSelectedVehicle() == null) {
            return;
        }
        if (getSelectedLocation() == null) {
            return;
        }
        if (getSelectedSlot() == null) {
            return;
        }
        if (selectedCard == null) {
            return;
        }
        // Checkout-initiated is tracked before the request is built, so it is sent even if
        // building then throws.
        trackCheckoutInitiated();

        StringBuilder pickUpTime = new StringBuilder();
        StringBuilder deliverTime = new StringBuilder();
        String selectedSlot = getSelectedSlot();
        // The slot is split on '-' and ":00" is appended to each side; e.g. "10-12" gives pick-up
        // "10:00" and delivery "12:00". A slot without '-' throws ArrayIndexOutOfBoundsException
        // here.
        pickUpTime.append(selectedSlot.split("-")[0]).append(":00");
        deliverTime.append(selectedSlot.split("-")[1]).append(":00");

        CreateOrderRequest request = new CreateOrderRequest();

        request.formId = 2;
        request.paymentMethod = "8";
        request.appAccessToken = AppSettings.getAccessToken(owner);
        request.appDeviceType = String.valueOf(AppSettings.getDefaultRetryCount());
        request.timezone = AppConfig.getConfig().getTimezoneOffset();
        // The country code and the stored phone number are joined with no separator.
        request.customerPhone = AppRepository.userPrefs.getCountryCode() + AppRepository.userPrefs.getPhone();
        request.isScheduled = 1;
        request.latitude = getSelectedLocation().getLatitude().toString();
        request.longitude = getSelectedLocation().getLongitude().toString();
        request.customerAddress = getSelectedLocation().getAddress();
        request.jobDescription = getSelectedLocation().getNote();
        request.vehiclesWithOrderInfo = buildVehiclesWithOrderInfo();
        request.checkoutCardId = selectedCard.getCardId();
        // Both times are set on today's date, e.g. the date, a space, then "10:00".
        request.jobPickupDatetime = getTodayDate() + " " + pickUpTime;
        request.jobDeliveryDatetime = getTodayDate() + " " + deliverTime;

        // LiveData.observe must run on the main thread, so the observation is posted there, while
        // the request is fully built beforehand on the caller's thread.
        new Handler(Looper.getMainLooper()).post(() ->
                observeOrder(request,
                        owner,
                        callback, pickUpTime.toString(), deliverTime.toString()));
    }

    /**
     * Returns the first card with isDefault equal to 1, and null for a null or empty list or when
     * no card is flagged.
     */
    @Nullable
    public CardBusinessModel selectDefaultCard(CardListBusinessModel cardList) {
        if (cardList != null && cardList.getCardDetails() != null && cardList.getCardDetails().size() > 0) {
            for (CardBusinessModel card : cardList.getCardDetails()) {
                if (card.getIsDefault() == 1) {
                    return card;
                }
            }
        }
        return null;
    }

    public void requestCards(LifecycleService owner, CardCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                observeCards(owner, callback));
    }

    /**
     * Besides returning the first vehicle flagged default, this sets vehicleIndex to its position,
     * so getSelectedVehicle then returns it; with no default the index is left unchanged.
     */
    @Nullable
    public VehicleBM getDefaultVehicle() {
        if (vehicles != null && vehicles.size() > 0) {
            int index = 0;
            for (VehicleBM vehicle : vehicles) {
                if (vehicle.getIsDefault() == 1) {
                    vehicleIndex = index;
                    return vehicle;
                }
                index++;
            }
        }
        return null;
    }

    public void requestFavouriteLocations(LifecycleService owner, LocationsCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                observeFavouriteLocations(owner, callback));
    }

    /**
     * An index outside the favourites list gives null. A null favourites list gives null.
     */
    @Nullable
    public LocationsBusinessModel getSelectedLocation() {
        if (locationIndex == 8888) {
            return customLocation;
        }
        // The custom location is returned only for 8888. Any other index in range reads the
        // favourites list.
        if (favouriteLocations != null && locationIndex >= 0 && locationIndex < favouriteLocations.size()) {
            return favouriteLocations.get(locationIndex);
        } else {
            return null;
        }
    }

    /**
     * slotIndex reads from the shortened slot list, so the dropped last slot can never be
     * selected.
     */
    @Nullable
    public String getSelectedSlot() {
        if (timeSlots != null && slotIndex >= 0 && slotIndex < timeSlots.size()) {
            return timeSlots.get(slotIndex);
        } else {
            return null;
        }
    }

    @Nullable
    public VehicleBM getSelectedVehicle() {
        if (vehicles != null && vehicleIndex >= 0 && vehicleIndex < vehicles.size()) {
            return vehicles.get(vehicleIndex);
        } else {
            return null;
        }
    }

    /**
     * Returns without calling the callback when the vehicle or location is unset, and it asks only
     * for today's slots.
     */
    public void requestTimeSlots(LifecycleService owner, TimeSlotsCallback callback) {
        if (getSelectedVehicle() == null) {
            return;
        }

        if (getSelectedLocation() == null) {
            return;
        }

        GetAvailableTimesLotsRequest request = new GetAvailableTimesLotsRequest();
        request.appAccessToken = AppSettings.getAccessToken(owner);
        request.appDeviceType = String.valueOf(AppSettings.getDefaultRetryCount());
        request.latitude = getSelectedLocation().getLatitude().toString();
        request.longitude = getSelectedLocation().getLongitude().toString();
        request.timezone = AppConfig.getConfig().getTimezoneOffset();
        request.vehiclesWithOrderInfo = buildVehiclesWithOrderInfo();
        request.date = getTodayDate();

        new Handler(Looper.getMainLooper()).post(() ->
                observeTimeSlots(request, owner, callback));
    }

    /**
     * Each call adds another observer, so repeated calls deliver results to every callback passed
     * so far.
     */
    public void requestVehicles(LifecycleService owner, VehiclesCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                observeVehicles(owner, callback));
    }
}
