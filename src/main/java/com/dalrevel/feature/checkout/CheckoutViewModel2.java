/*
 * Builds and submits checkout orders of three kinds (a general order, a car wash order, and
 * add-ons for an existing order) and reports their progress through LiveData. Each submit method
 * assembles a request and hands the repository's result to observe with a handler. The handler
 * sets loadingLiveData on LOADING and publishes the data or an error when the call ends.
 * submitOrder and submitCarWashOrder first call computeSchedule, which stores the pickup and
 * delivery strings and their pattern in shared fields. buildOrderRequest, ScheduleWindow and the
 * display getters all read those fields, so they only have values after a submit has run. A
 * successful general order may move an expired window forward before its result is published.
 */
package com.dalrevel.feature.checkout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.models.VehiclesWithOrderInfo;
import app.models.addons.AddonsDetailBM;
import app.models.addons.CreateAddonsRequest;
import app.models.addons.CreateAddonsResponseBM;
import app.models.card.CardBusinessModel;
import app.models.card.PaymentMethod;
import app.models.carwash.checkout.network.CWItemSimple;
import app.models.carwash.checkout.network.CWVehicleSimple;
import app.models.carwash.order.CWOrderBM;
import app.models.carwash.order.create.CWAddress;
import app.models.carwash.order.create.CWCoords;
import app.models.carwash.order.create.CWCreateOrderRequest;
import app.models.carwash.order.create.CWInstruments;
import app.models.carwash.order.create.CWPaymentInfo;
import app.models.carwash.order.create.CWTimeSlot;
import app.models.carwash.products.CWProductBM;
import app.models.map.PlaceBM;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.order.CreateOrderBusinessModel;
import app.models.order.CreateOrderRequest;
import app.models.order.FirstOrderBM;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.tyreChange.TyreBM;
import app.models.vehicle.VehicleBM;
import app.repo.AddonsRepository;
import app.repo.CarWashRepository;
import app.repo.OrderRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CheckoutViewModel2 extends BaseViewModel {

    @NonNull
    private final StringResourceProvider resourceProvider;
    @NonNull
    private final OrderRepository orderRepository;
    @NonNull
    private final CarWashRepository carWashRepository;
    @NonNull
    private final AddonsRepository addonRepository;
    @NonNull
    private final AppSettings userSession;
    final MutableLiveData<Event<OrderAction>> orderEvent = new MutableLiveData<>();
    final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    final MutableLiveData<CreateOrderBusinessModel> createOrderLiveData = new MutableLiveData<>();
    final MutableLiveData<CWOrderBM> carWashOrderLiveData = new MutableLiveData<>();
    final MutableLiveData<CreateAddonsResponseBM> addonsLiveData = new MutableLiveData<>();
    /**
     * Gets the count on success and 0 on failure, so a failed lookup never reaches errorLiveData.
     */
    final MutableLiveData<Integer> firstOrderCountLiveData = new MutableLiveData<>();
    /**
     * Set to true when add-on submission fails; add-on errors are kept apart from errorLiveData.
     */
    final MutableLiveData<Boolean> addonsErrorLiveData = new MutableLiveData<>();

    /**
     * Written by computeSchedule or ScheduleWindow and read by buildOrderRequest and the display
     * getters. Once set, dateFormat is yyyy-MM-dd HH:mm:ss, and both strings are in that pattern.
     */
    private String pickupDateTime;
    private String deliveryDateTime;
    private String dateFormat;
    private final ScheduleWindow scheduleWindow = new ScheduleWindow();

    public MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isCancelled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isRetrying = new MutableLiveData<>(false);

    public CheckoutViewModel2(
            @NonNull StringResourceProvider resourceProvider,
            @NonNull OrderRepository orderRepository,
            @NonNull CarWashRepository carWashRepository,
            @NonNull AddonsRepository addonsRepository,
            @NonNull AppSettings userSession) {
        this.resourceProvider = resourceProvider;
        this.orderRepository = orderRepository;
        this.carWashRepository = carWashRepository;
        this.addonRepository = addonsRepository;
        this.userSession = userSession;
    }

    /**
     * Like the other result handlers: LOADING turns loading on, and SUCCESS or ERROR turns it off
     * before publishing.
     */
    private void onFirstOrderCountResult(Resource<FirstOrderBM> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);
                firstOrderCountLiveData.setValue(resource.getData().getCount());
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                firstOrderCountLiveData.setValue(0);
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
        }
    }

    private void onCarWashOrderResult(Resource<CWOrderBM> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);
                carWashOrderLiveData.setValue(resource.getData());
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                errorLiveData.setValue(resource.getError());
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
        }
    }

    private void onCreateOrderResult(Resource<CreateOrderBusinessModel> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                // Runs before createOrderLiveData is set, so an observer that reads the display
                // getters on success sees the adjusted window.
                refreshScheduleWindow();
                loadingLiveData.setValue(false);
                createOrderLiveData.setValue(resource.getData());
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                errorLiveData.setValue(resource.getError());
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
        }
    }

    /**
     * Turns either a real-time ETA or a chosen date and slot label into pickupDateTime and
     * deliveryDateTime strings, and records the pattern they use.
     */
    private void computeSchedule(String date, String timeSlot, boolean isRealTime, @Nullable GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta) {
        //Construct schedule
        if (isRealTime && realTimeEta != null) {
            // Real-time ETA strings are stored as given and are expected to already match this
            // pattern.
            dateFormat = "yyyy-MM-dd HH:mm:ss";
            pickupDateTime = realTimeEta.getPickupDateTime();
            deliveryDateTime = realTimeEta.getDeliveryDateTime();
        } else {
            //Construct schedule
            try {
                SimpleDateFormat formatFullDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat outFullDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // A dd-MM-yyyy input becomes yyyy-MM-dd. If parsing fails, the date is used
                // unchanged in the strings built below.
                date = outFullDate.format(formatFullDate.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A label such as "09:00 AM - 11:00 AM" splits into start and end. A label without " -
            // " returns early and leaves the previous schedule fields untouched, which are null on
            // first use.
            String[] timeParts = timeSlot.split(" - ");
            if (timeParts.length < 2) return;
            String startTimeString = timeParts[0];
            String endTimeString = timeParts[1];
            try {
                // "09:00 AM" becomes "09:00:00" and "12:00 AM" becomes "00:00:00". If either side
                // fails to parse, both sides fall back to the raw label text.
                SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                startTimeString = outFormat.format(inFormat.parse(timeParts[0]));
                endTimeString = outFormat.format(inFormat.parse(timeParts[1]));
            } catch (ParseException e) {
                startTimeString = timeParts[0];
                endTimeString = timeParts[1];
                e.printStackTrace();
            }
            String startDate = date + " " + startTimeString;
            String endDate;
            // A midnight end belongs to the next day. So a "10:00 PM - 12:00 AM" slot ends at
            // 00:00:00 on the day after date, not earlier than it starts.
            if (endTimeString.equalsIgnoreCase("00:00:00")) {
                Date tempDate = (Date) DateUtils2.getInstance().parseWithPattern(date, "yyyy-MM-dd");
                // Deal with the day month year components.
                Calendar cal = Calendar.getInstance();
                cal.setTime(tempDate);
                cal.add(Calendar.DATE, 1);
                Date nextDate = cal.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String nextDateString = formatter.format(nextDate);
                endDate = nextDateString + " " + endTimeString;
            } else {
                endDate = date + " " + endTimeString;
            }

            dateFormat = "yyyy-MM-dd HH:mm:ss";

            pickupDateTime = startDate;
            deliveryDateTime = endDate;
        }
    }

    ScheduleWindow getScheduleWindow() {
        return scheduleWindow;
    }

    /**
     * The computed pickup and delivery as dates. Setting a time rewrites its schedule field in
     * dateFormat, so the display getters show the moved window.
     */
    class ScheduleWindow {
        private boolean changed;

        Date getStartTime() {
            // Parses with the current dateFormat, so computeSchedule must have run first.
            return DateUtils2.getInstance().parseWithPattern(pickupDateTime, dateFormat);
        }

        void setStartTime(Date startTime) {
            pickupDateTime = DateUtils2.getInstance().formatDate(startTime, dateFormat);
        }

        void setEndTime(Date endTime) {
            deliveryDateTime = DateUtils2.getInstance().formatDate(endTime, dateFormat);
        }

        void setChanged(boolean changed) {
            this.changed = changed;
        }
    }

    /**
     * Acts only when the fuel-cap setting is on and the window's start has already passed. The
     * start then becomes now and the end becomes now plus 42 hours. For example, a 09:00 start
     * checked at 10:00 becomes 10:00 to 04:00 two days later.
     */
    private void refreshScheduleWindow() {
        if (userSession.isFuelCapClosed()) {
            Date etaStartTime = getScheduleWindow().getStartTime();
            Date currentDateTime = new Date();
            if (currentDateTime.after(etaStartTime)) {
                // Move an expired schedule window so that it starts now
                getScheduleWindow().setStartTime(currentDateTime);

                Calendar cal = Calendar.getInstance();
                cal.setTime(currentDateTime);
                cal.add(Calendar.HOUR_OF_DAY, 42);
                Date nextDate = cal.getTime();
                getScheduleWindow().setEndTime(nextDate);

                getScheduleWindow().setChanged(true);
            }
        }
    }

    @NonNull
    private CreateOrderRequest buildOrderRequest(List<VehiclesWithOrderInfo> vehicles, PlaceBM place, String address, String notes, CardBusinessModel card, String promoCode, boolean isDiesel, boolean isRealTime, GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta, String walletId) {
        Boolean isFirstOrder = false;
        if (isDiesel) {
            // For a diesel order with the promo field hidden, any entered code is replaced by the
            // stored diesel promo code.
            if (!userSession.isDieselPromoCodeVisibility()) {
                promoCode = userSession.getDieselPromoCode();
            }
        }

        String myFistCafu = resourceProvider.getString(R.string.my_first_cafu);

        // The first-order promo text is matched case-insensitively against the string resource. It
        // is not sent as a code; it only sets the first-order flag so applyPromo becomes 1.
        if (promoCode != null && promoCode.equalsIgnoreCase(myFistCafu)) {
            isFirstOrder = true;
            promoCode = null;
        }

        CreateOrderRequest apiRequest = new CreateOrderRequest();

        apiRequest.appAccessToken = userSession.getAccessToken();
        apiRequest.appDeviceType = String.valueOf(AppSettings.getDefaultRetryCount());
        apiRequest.customerPhone = AppRepository.userPrefs.getCountryCode() + AppRepository.userPrefs.getPhone();
        apiRequest.formId = 2;
        apiRequest.timezone = AppConfig.getConfig().getTimezoneOffset();
        apiRequest.longitude = String.valueOf(place.getLongitude());
        apiRequest.latitude = String.valueOf(place.getLatitude());
        apiRequest.customerAddress = address;
        apiRequest.addressTitle = address;
        apiRequest.jobDescription = notes;
        apiRequest.vehiclesWithOrderInfo = vehicles;

        apiRequest.paymentMethod = "8";

        // applyPromo is 1 for the first-order text or any non-empty code. An empty or null code is
        // sent as null.
        boolean applyPromo = isFirstOrder || (promoCode != null && !promoCode.isEmpty());
        apiRequest.applyPromo = applyPromo ? 1 : 0;
        apiRequest.promoCode = promoCode != null && !promoCode.isEmpty() ? promoCode : null;

        // Both branches send the same computed times; only isScheduled differs, 0 for real-time
        // and 1 for a scheduled slot.
        if (isRealTime && realTimeEta != null) {
            //Update pickup and delivery time here
            apiRequest.jobPickupDatetime = pickupDateTime;
            apiRequest.jobDeliveryDatetime = deliveryDateTime;
            apiRequest.isScheduled = 0;
        } else {
            apiRequest.jobPickupDatetime = pickupDateTime;
            apiRequest.jobDeliveryDatetime = deliveryDateTime;
            apiRequest.isScheduled = 1;
        }

        // The converted ETA is sent whenever one is supplied, even when the order is scheduled.
        if (realTimeEta != null) {
            apiRequest.upfrontEta = AppSettings.toMinutes(realTimeEta.getEta());
        }
        apiRequest.checkoutCardId = card.getCardId();
        // An empty walletId leaves the request's walletId unset.
        if (!walletId.equalsIgnoreCase("")) {
            apiRequest.walletId = walletId;
        }
        return apiRequest;
    }

    private void onAddonsResult(Resource<CreateAddonsResponseBM> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);
                addonsLiveData.setValue(resource.getData());
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                addonsErrorLiveData.setValue(true);
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
        }
    }

    /**
     * Sums the add-on prices and lists their ids under the first vehicle, then posts one add-on
     * order for orderId charged to the given card.
     */
    void submitAddons(String orderId, List<VehiclesWithOrderInfo> vehicles, List<AddonsDetailBM> addonsDetailBMS, CardBusinessModel cardBusinessModel) {
        Double addOnTotal = 0.0;
        for (AddonsDetailBM addonsDetailBM : addonsDetailBMS) {
            addOnTotal += addonsDetailBM.getAddonTotal();
        }

        CreateAddonsRequest addonsRequest = new CreateAddonsRequest();

        // AddOnOrder, OrderItems and VasProduct are inner classes, so each is created from its own
        // new CreateAddonsRequest instance; only addonsRequest is sent.
        CreateAddonsRequest.AddOnOrder addOnOrder = new CreateAddonsRequest().new AddOnOrder();

        List<CreateAddonsRequest.OrderItems> orderItems = new ArrayList<>();

        CreateAddonsRequest.OrderItems orderItem = new CreateAddonsRequest().new OrderItems();

        List<CreateAddonsRequest.VasProduct> vasProducts = new ArrayList<>();
        for (AddonsDetailBM addonsDetailBM : addonsDetailBMS) {
            CreateAddonsRequest.VasProduct vasProduct = new CreateAddonsRequest().new VasProduct();
            vasProduct.vasProductId = addonsDetailBM.getAddonId();
            vasProducts.add(vasProduct);
        }

        orderItem.vasProducts = vasProducts;
        // Every add-on goes into a single order item tied to the first vehicle, so vehicles must
        // not be empty.
        orderItem.cafuVehicleId = String.valueOf(vehicles.get(0).vehicleId);
        orderItems.add(orderItem);

        // Sent in hundredths, rounded to the nearest cent.
        addOnOrder.vasOrderTotal = (int) Math.round(addOnTotal * 100);
        addOnOrder.cafuOrderId = String.valueOf(orderId);
        addOnOrder.cafuCustomerId = AppRepository.userPrefs.getUserId();
        addOnOrder.cafuCustomerEmail = AppRepository.userPrefs.getEmail();
        addOnOrder.cafuCustomerPhone = AppRepository.userPrefs.getCountryCode() + AppRepository.userPrefs.getPhone();
        addOnOrder.cafuInstrumentId = cardBusinessModel.getCardId();
        addOnOrder.orderItems = orderItems;
        addonsRequest.order = addOnOrder;

        observe(addonRepository.createAddons(addonsRequest), this::onAddonsResult);
    }

    void loadFirstOrderCount() {
        observe(orderRepository.getFirstOrder(), this::onFirstOrderCountResult);
    }

    /**
     * Sends a single-item car wash order for the first vehicle. The time slot is carried by the
     * date together with the selectedBegin and selectedEnd epochs.
     */
    void submitCarWashOrder(List<VehicleBM> vehicles, PlaceBM place, @Nullable EngineSizeBM engineSize, @Nullable TyreBM tyre, CWProductBM product, String branchId, String address, String date, String timeSlot, CardBusinessModel card, Long selectedBegin, Long selectedEnd, String itemNote, String rawNotes, String walletId) {
        String vehicleId = String.valueOf(vehicles.get(0).getVehicleId());
        // A missing engine size is sent as an empty id and a missing tyre as an empty list, so the
        // item is always complete.
        String engineSizeId = engineSize == null ? "" : engineSize.getId();
        List tyreIds = tyre == null ? new ArrayList<>(0) : tyre.getItemTyres();

        CWCoords coords = new CWCoords(place.getLongitude(), place.getLatitude());
        CWAddress order_address = new CWAddress(address, branchId, place.getName(), coords);
        CWTimeSlot order_timeslot = new CWTimeSlot(date, selectedBegin, selectedEnd);
        List<CWItemSimple> items = Collections.singletonList(new CWItemSimple(product.getId(), new CWVehicleSimple(vehicleId, engineSizeId), itemNote, tyreIds));
        List<CWInstruments> cwInstruments = new ArrayList<>();
        // The card is always the first instrument, and a non-empty walletId adds a wallet
        // instrument after it.
        cwInstruments.add(new CWInstruments(card.getCardId(), PaymentMethod.CARD.getName()));
        if (!walletId.equalsIgnoreCase("")) {
            cwInstruments.add(new CWInstruments(walletId, PaymentMethod.WALLET.getName()));
        }
        CWPaymentInfo paymentInfo = new CWPaymentInfo(cwInstruments);

        //Construct schedule
        computeSchedule(date, timeSlot, false, null);

        CWCreateOrderRequest orderRequest = new CWCreateOrderRequest(items, order_address, order_timeslot, paymentInfo, rawNotes);
        observe(carWashRepository.createOrder(orderRequest), this::onCarWashOrderResult);
    }

    void submitOrder(List<VehicleBM> vehicles, List<VehiclesWithOrderInfo> vehiclesWithOrderInfo, PlaceBM place, String address, String notes, String date, String timeSlot, CardBusinessModel card, String promoCode, boolean isRealTime, GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta, String walletId) {
        //Construct schedule
        computeSchedule(date, timeSlot, isRealTime, realTimeEta);

        // Diesel handling depends only on the first vehicle in vehicles.
        CreateOrderRequest request = buildOrderRequest(vehiclesWithOrderInfo, place, address, notes, card, promoCode, vehicles.get(0).isDiesel(), isRealTime, realTimeEta, walletId);
        observe(orderRepository.createOrder(request), this::onCreateOrderResult);
    }

    /**
     * Reformats the stored delivery string from dateFormat. For example, "... 14:30:00" ends in
     * "_14_30" after dd/MM/yyyy. If parsing fails, the stored string is returned unchanged.
     */
    String getDeliveryDisplay() {
        String finalString;
        try {
            SimpleDateFormat formatFullDate = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            SimpleDateFormat outFullDate = new SimpleDateFormat("dd/MM/yyyy_HH_mm", Locale.ENGLISH);
            finalString = outFullDate.format(formatFullDate.parse(deliveryDateTime));
        } catch (ParseException e) {
            finalString = deliveryDateTime;
            e.printStackTrace();
        }
        return finalString;
    }

    /**
     * Same conversion as getDeliveryDisplay, applied to the pickup string.
     */
    String getPickupDisplay() {
        String finalString;
        try {
            SimpleDateFormat formatFullDate = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            SimpleDateFormat outFullDate = new SimpleDateFormat("dd/MM/yyyy_HH_mm", Locale.ENGLISH);

            finalString = outFullDate.format(formatFullDate.parse(pickupDateTime));
        } catch (ParseException e) {
            finalString = pickupDateTime;
            e.printStackTrace();
        }
        return finalString;
    }

    public enum OrderAction {
        CANCEL
    }

}
