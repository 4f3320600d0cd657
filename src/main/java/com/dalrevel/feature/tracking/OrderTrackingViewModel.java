/*
 * Drives an order-tracking screen by turning order detail, status polls and ETA results into
 * LiveData fields that the view binds to. onStart subscribes to the dispatcher's order-detail
 * result and the ETA loader's result. handleOrderDetail stores orderDetail and vehicle, then
 * branches on service: fuel orders read jobStatus as a numeric TaskStatus code, while car wash,
 * oil, battery and tyre orders compare it against CWTaskStatus strings. loadOrderStatus polls one
 * of two repositories, and status changes update orderDetail in place and redraw the step through
 * setStep. setService must run before any load, and methods that read orderDetail need a
 * successful detail load first.
 */
package com.dalrevel.feature.tracking;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.CWTaskStatus;
import app.models.TaskStatus;
import app.models.carwash.order.CWOrderCoordsBM;
import app.models.carwash.order.CWOrderTrackingBM;
import app.models.carwash.products.CWProductBM;
import app.models.config.TrackingEta;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.order.UpdateOrderNotesRequest;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.service.Service;
import app.models.trackOrder.TrackOrderBM;
import app.models.vehicle.VehicleBM;
import app.repo.CarWashCatalogRepository;
import app.repo.CarWashRepository;
import app.repo.OrderRepository;

import com.dalrevel.feature.tracking.detail2.TaskStatusUpdate;
import com.dalrevel.feature.tracking.detail2.TrackingDispatcher;
import com.dalrevel.feature.tracking.detail2.TrackingEtaLoader;
import com.dalrevel.feature.tracking.detail2.TrackingRequest;
import com.dalrevel.structure.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackingViewModel extends BaseViewModel {
    /**
     * Display pattern passed to DateUtils2.formatDate for time-slot bounds and ETA range ends.
     */
    private static final String DATE_TIME_DISPLAY   = "hh:mm aa";

    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> productsLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);
    public MutableLiveData<String> subtitle = new MutableLiveData<>("");
    public MutableLiveData<String> delayMessage = new MutableLiveData<>("");
    public MutableLiveData<Integer> iconRes = new MutableLiveData<>();
    public MutableLiveData<Integer> animationRes = new MutableLiveData<>();
    public MutableLiveData<Boolean> animationLooping = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> visible = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> completed = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> cancelled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> delayed = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> mapVisible = new MutableLiveData<>(false);
    public MutableLiveData<TaskStatus> taskStatus = new MutableLiveData<>();
    public MutableLiveData<CWTaskStatus> cwTaskStatus = new MutableLiveData<>();
    public MutableLiveData<TrackingEta> eta = new MutableLiveData<>();
    public MutableLiveData<CWOrderCoordsBM> driverCoords = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProducts = new MutableLiveData<>(false);
    public final MutableLiveData<String> orderCompletedMessage = new MutableLiveData<>("");
    public final MutableLiveData<List<CWProductBM>> products = new MutableLiveData<>();

    /**
     * orderDetailData is emitted after a full detail load and after an on-site status change.
     * orderDetailRefresh is emitted on every successful fuel poll.
     */
    final MutableLiveData<OrderDetailPM> orderDetailData     = new MutableLiveData<>();
    final MutableLiveData<OrderDetailPM> orderDetailRefresh  = new MutableLiveData<>();
    final MutableLiveData<Boolean> pending          = new MutableLiveData<>(false);
    /**
     * Has no initial value, so observers get nothing until the first order detail or on-site
     * status change sets it.
     */
    final MutableLiveData<Boolean> orderActive      = new MutableLiveData<>();
    final MutableLiveData<Boolean> trackingError    = new MutableLiveData<>();
    final MutableLiveData<Boolean> callRequested    = new MutableLiveData<>(false);
    final MutableLiveData<Boolean> ready            = new MutableLiveData<>(false);
    final MutableLiveData<Boolean> notesSaved       = new MutableLiveData<>();
    @NonNull
    private final StringResourceProvider resources;
    @NonNull
    private final AppSettings session;
    @NonNull
    private final OrderRepository orderRepository;
    @NonNull
    private final CarWashRepository carWashRepository;
    @NonNull
    private final CarWashCatalogRepository bookingRepository;
    @NonNull
    private final TrackingDispatcher coordinator;
    @NonNull
    private final TrackingEtaLoader navigator;
    /**
     * Null until handleOrderDetail receives its first SUCCESS. Fuel polls then mutate this same
     * instance in place.
     */
    private OrderDetailPM orderDetail;
    private VehicleBM vehicle;
    /**
     * Chooses every branch below. A value outside the five handled services makes both poll
     * methods return and leaves the step fields untouched.
     */
    private Service service;


    public OrderTrackingViewModel(@NonNull final TrackingDispatcher coordinator,
                                  @NonNull final TrackingEtaLoader navigator,
                                  @NonNull final StringResourceProvider resources,
                                  @NonNull final AppSettings session,
                                  @NonNull final OrderRepository orderRepository,
                                  @NonNull final CarWashRepository carWashRepository,
                                  @NonNull final CarWashCatalogRepository bookingRepository)
    {
        // Both loaders also go to the base class; this class only observes their getResult streams
        // in onStart.
        super(coordinator,navigator);
        this.coordinator        = coordinator;
        this.navigator          = navigator;
        this.resources          = resources;
        this.session            = session;
        this.orderRepository    = orderRepository;
        this.carWashRepository  = carWashRepository;
        this.bookingRepository  = bookingRepository;

    }

    public void onCallClick(View view){
        // Only ever set to true here; nothing in this class resets it.
        callRequested.setValue(true);
    }

    public void setService(Service service){
        this.service = service;
    }

    /**
     * Skips the network call for non-fuel services and for orders already CANCELED or SUCCESSFUL.
     */
    void fetchFuelTracking(String orderId){
        if(this.service != Service.FUEL)
            return;

        // If orderDetail is still null, the NullPointerException is caught below and the poll
        // still runs. handleTrackOrder then drops its result because orderDetail is null.
        try{
            if(Integer.parseInt(orderDetail.getJobStatus()) == TaskStatus.CANCELED.value){
                return;
            }
            if(Integer.parseInt(orderDetail.getJobStatus()) == TaskStatus.SUCCESSFUL.value){
                return;
            }
        }catch (Exception ignore){
            // status could not be read, keep tracking
        }
        // The order id is captured so that the result handler can tag the analytics event and
        // request a reload.
        observe(orderRepository.trackOrder(orderId),res-> handleTrackOrder(orderId,res));
    }

    /**
     * Reads the job id from orderDetail, so it needs a loaded detail. Success sets notesSaved, and
     * a failure goes to error.
     */
    public void saveJobNotes(String notes){
        final UpdateOrderNotesRequest request = new UpdateOrderNotesRequest();
        request.appAccessToken = session.getAccessToken();
        request.jobDescription = notes;

        observe(orderRepository.updateOrderNotes(String.valueOf(orderDetail.getJobId()), request),res-> handleNotesUpdate(res));
    }

    @Override
    public void onNavigationClick(View view) {
        expanded.setValue(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions start here, so any result the loaders deliver before onStart is not
        // handled by this view model.
        observe(coordinator.getResult(),res-> handleOrderDetail(res));
        observe(navigator.getResult(),res-> handleEta(res));
    }

    /**
     * A null engine size is sent as an empty id. The booked slot's start and end are converted to
     * epoch seconds for the catalog query.
     */
    public void checkAvailability(@Nullable EngineSizeBM engineSizeBM, String categoryId,@NonNull LatLng location){
        String engineId = engineSizeBM==null ? "" : engineSizeBM.getId();
        observe(bookingRepository.getProductsByCategory(
                DateUtils2.getInstance().toEpochSeconds(orderDetail.getTimeSlotPM().getStartTime()),
                DateUtils2.getInstance().toEpochSeconds(orderDetail.getTimeSlotPM().getEndTime()),
                categoryId,engineId,session.isApplyPromo(),location),
                res -> handleProductsResult(res));
    }

    public OrderDetailPM getOrderDetail(){
        return orderDetail;
    }

    void publishNotesEvent(String notes){
        // Results from coordinator are observed by handleOrderDetail once onStart has
        // subscribed.
        coordinator.load(new TrackingRequest(service,notes));
    }

    public VehicleBM getVehicle(){
        return vehicle;
    }

    /**
     * LOADING only raises the spinner. SUCCESS updates the status fields before emitting
     * orderDetailData, so observers see the step already drawn. A service outside the handled ones
     * only stores and emits the detail.
     */
    private void handleOrderDetail(Resource<Pair<OrderDetailPM,VehicleBM>> resource){
        switch (resource.getStatus()){
            case SUCCESS:
                orderDetail = resource.getData().first;
                vehicle     = resource.getData().second;

                if(service == Service.FUEL) {
                    updateFuelStatus();
                    // Fuel statuses are numeric codes held as strings and are parsed here for the
                    // active check.
                    updateFuelOrderActive(Integer.parseInt(orderDetail.getJobStatus()));
                }
                else if(service == Service.CAR_WASH || service == Service.OIL_CHANGE || service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE) {
                    updateServiceStep();
                    updateOrderActive(orderDetail.getJobStatus());
                }
                orderDetailData.setValue(orderDetail);
                loading.setValue(false);
                break;
            case ERROR:
                loading.setValue(false);
                error.setValue(resource.getError());
                break;
            case LOADING:
                loading.setValue(true);
                break;
        }
    }

    /**
     * One status poll: fuel orders go through fetchFuelTracking, on-site services through
     * fetchDriverTracking. Each returns at once for the other kind.
     */
    void loadOrderStatus(String orderId){
        fetchFuelTracking(orderId);
        fetchDriverTracking(orderId);
    }

    void fetchDriverTracking(String orderId){
        // Only the four on-site services poll the car wash tracking endpoint.
        if(service != Service.CAR_WASH && service != Service.OIL_CHANGE && service != Service.BATTERY_CHANGE && service != Service.TYRE_CHANGE)
            return;

        observe(carWashRepository.getOrderTracking(String.valueOf(orderId)),res -> handleOrderTracking(res));
    }

    /**
     * Only SUCCESS is handled; LOADING and ERROR leave the title as it is.
     */
    private void handleEta(Resource<TrackingEta> resource){
        switch (resource.getStatus()){
            case SUCCESS:
                TrackingEta etaObject = resource.getData();
                // eta is published even when it is null, and only then does the method return.
                eta.setValue(etaObject);
                if(etaObject == null)
                    return;
                String title = "";
                switch (etaObject){
                    case NOT_AVAILABLE:
                        // NOT_AVAILABLE still gets a title for UNASSIGNED, ACCEPTED, STARTED and
                        // ARRIVED. Any other status leaves the title empty.
                        int taskStatus = Integer.parseInt(orderDetail.getJobStatus());
                        String pilotText = getProviderLabel();
                        if(taskStatus == TaskStatus.UNASSIGNED.value || taskStatus == TaskStatus.ACCEPTED.value){
                            title = resources.getString(R.string.your_order_confirmed);
                        }
                        else if(taskStatus == TaskStatus.STARTED.value){
                            title = String.format(resources.getString(R.string.tracking_step4_title),pilotText);
                        }
                        else if(taskStatus == TaskStatus.ARRIVED.value){
                            title = String.format(resources.getString(R.string.tracking_step5_title),pilotText);
                        }
                        // An empty title returns before setTitle, so the previous title stays on
                        // screen.
                        if(title.equalsIgnoreCase(""))
                            return;
                        break;
                    case ETA:
                        // The ETA string is read as whole seconds, and a missing value counts as
                        // 0. For example, "600" is formatted by AppSettings.formatDuration into
                        // the to_arrival text.
                        long durationInSeconds = Long.parseLong(etaObject.getEta() != null ? etaObject.getEta() : "0") ;
                        String durationFormatted = AppSettings.formatDuration(durationInSeconds,resources.getContext());
                        title = String.format(resources.getString(R.string.to_arrival),durationFormatted);
                        break;
                    case RANGE:
                        // A RANGE ETA shows its from and to times in the 12-hour display pattern.
                        title = String.format(resources.getString(R.string.estimated_eta_range),
                                DateUtils2.getInstance().formatDate(etaObject.getFrom(), DATE_TIME_DISPLAY),
                                DateUtils2.getInstance().formatDate(etaObject.getTo(), DATE_TIME_DISPLAY));
                        break;
                }
                setTitle(title);
                break;
        }
    }

    /**
     * A SUCCESS result is dropped while orderDetail, the payload or its status is missing. ERROR
     * only raises trackingError.
     */
    private void handleTrackOrder(String orderId,Resource<TrackOrderBM> resource){
        switch (resource.getStatus()){
            case SUCCESS:
                if(orderDetail == null)
                    return;

                if(resource.getData() == null)
                    return;

                if(resource.getData().getStatus() == null)
                    return;

                String jobStatus = resource.getData().getStatus();
                String jobStatusText = resource.getData().getTrackingStatus();
                Long driverEta = resource.getData().getDuration();
                // The analytics event is logged only when the poll carries a duration.
                if(driverEta != null)
                    getAnalytics().logBranchEvent(EventFactory.trackingEta(driverEta,orderId));

                orderDetail.setDriverEta(driverEta != null ? String.valueOf(driverEta) : null);
                // The status name from the poll is mapped to its numeric code and compared as a
                // string with the stored code. Only a different code counts as a change.
                String statusValue = String.valueOf(TaskStatus.getValueForTaskStatus(jobStatus));
                boolean statusChanged = !statusValue.equals(orderDetail.getJobStatus());
                orderDetail.setJobStatus(statusValue);
                // Emitted on every successful poll, changed or not, so the driver ETA set above
                // reaches observers.
                orderDetailRefresh.setValue(orderDetail);

                // Sends the raw status name and text, with the current driver ETA, to the ETA
                // loader; its result comes back through handleEta.
                publishTrackingStatus(jobStatus,jobStatusText);
                // A new status reloads the whole detail, which redraws the step and ends the
                // polling once the order is finished.
                if(statusChanged)
                    publishNotesEvent(orderId);
                break;
            case ERROR:
                // Only ever set to true here; later successful polls do not clear it.
                trackingError.setValue(true);
                break;
        }
    }

    /**
     * LOADING is ignored, so no spinner is shown while notes are saved.
     */
    private void handleNotesUpdate(Resource<?> resource){
        switch (resource.getStatus()){
            case SUCCESS:
                notesSaved.setValue(true);
                break;
            case ERROR:
                error.setValue(resource.getError());
                break;
        }
    }

    /**
     * Picks the title, subtitle and animations from the numeric fuel status. For UNASSIGNED and
     * ACCEPTED the subtitle is the slot as "start - end".
     */
    private void updateFuelStep(){
        String time;
        String title;

        int taskStatus = Integer.parseInt(orderDetail.getJobStatus());
        String pilotText = getProviderLabel();
        if(taskStatus == TaskStatus.UNASSIGNED.value || taskStatus == TaskStatus.ACCEPTED.value){
            time = String.format("%s - %s",DateUtils2.getInstance().formatDate(orderDetail.getTimeSlotPM().getStartTime(),DATE_TIME_DISPLAY),
                    DateUtils2.getInstance().formatDate(orderDetail.getTimeSlotPM().getEndTime(),DATE_TIME_DISPLAY));
            title = resources.getString(R.string.your_order_confirmed);

            // setStep writes animationLooping again with its last argument, so that argument
            // decides the final value. ARRIVED therefore ends non-looping.
            animationLooping.setValue(true);
            setStep(title,time,R.raw.fuel_opening,R.raw.loading_01,true);
        }
        else if(taskStatus == TaskStatus.STARTED.value){
            animationLooping.setValue(true);
            setStep(String.format(resources.getString(R.string.tracking_step4_title),pilotText),
                    String.format(resources.getString(R.string.pilot_on_the_way),pilotText.toLowerCase()),
                    R.raw.tracking_fuel_on_his_way_v3,R.raw.loading_02, true);
        }
        else if(taskStatus == TaskStatus.ARRIVED.value){
            animationLooping.setValue(true);
            setStep(String.format(resources.getString(R.string.tracking_step5_title),pilotText),
                    String.format(resources.getString(R.string.pilot_reached_desc),pilotText.toLowerCase()),
                    R.raw.tracking_fuel_arrived_v3,R.raw.loading_03,false);
        }
        else if(taskStatus == TaskStatus.SUCCESSFUL.value){
            // SUCCESSFUL and CANCELED skip setStep, so the last title and animation stay while
            // completed or cancelled is raised.
            animationLooping.setValue(false);
            completed.setValue(true);
            orderCompletedMessage.setValue(String.format(resources.getString(R.string.order_completed_message),resources.getString(service.getTitleResId())));
        }
        else if(taskStatus == TaskStatus.CANCELED.value) {
            cancelled.setValue(true);
            animationLooping.setValue(false);
        }
    }

    /**
     * Statuses are compared case-insensitively with the CWTaskStatus strings. The delay banner is
     * resolved first, then the step.
     */
    private void updateServiceStep(){
        String taskStatus = orderDetail.getJobStatus();
        // Retrieve the display pilot text from R.strings based on the service enum.
        String pilotText = getProviderLabel();
        cwTaskStatus.setValue(CWTaskStatus.getTaskStatusByValue(taskStatus));
        boolean accepted = taskStatus.equalsIgnoreCase(CWTaskStatus.ACCEPTED.getStatus());
        if(taskStatus.equalsIgnoreCase(CWTaskStatus.SUCCESSFUL.getStatus()) || taskStatus.equalsIgnoreCase(CWTaskStatus.CANCELLED.getStatus())) {
            delayed.setValue(false);
            delayMessage.setValue(null);
        }
        else if(orderDetail.isDelayed()) {
            // A delayed order in any other status, such as IN_PROGRESS, sets delayed true but
            // keeps whatever delayMessage was already set.
            if(accepted) {
                delayMessage.setValue(resources.getString(R.string.undelivered_msg_1));
            }
            else if(taskStatus.equalsIgnoreCase(CWTaskStatus.STARTED.getStatus()) ||taskStatus.equalsIgnoreCase(CWTaskStatus.ARRIVED.getStatus())) {
                delayMessage.setValue(resources.getString(R.string.undelivered_msg_2));
            }
            delayed.setValue(true);
        }
        else {
            delayed.setValue(false);
            delayMessage.setValue(null);
        }

        if(accepted){
            mapVisible.setValue(false);
            String time = DateUtils2.getInstance().formatDate(orderDetail.getTimeSlotPM().getStartTime(),DATE_TIME_DISPLAY);
            String endtime = DateUtils2.getInstance().formatDate(orderDetail.getTimeSlotPM().getEndTime(),DATE_TIME_DISPLAY);
            // Stays 0 for a service outside the four handled here.
            int anim = 0;

            if(service == Service.CAR_WASH){
                // Exterior washes reuse the on-the-way animation; other washes show the unlock
                // animation.
                anim = orderDetail.getCwProductBM().isExterior() ? R.raw.tracking_wash_on_his_way_v3 : R.raw.wash_unlock;
            }
            else if(service == Service.OIL_CHANGE){
                anim = R.raw.oil_change_hood_opening;
            }
            else if(service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE){
                anim = R.raw.battery_truck_tracking;
            }

            time = String.format("%s - %s",time,endtime);
            animationLooping.setValue(true);
            setStep(resources.getString(R.string.your_order_confirmed),time,anim, R.raw.loading_5_line_01,true);
        }
        else if(taskStatus.equalsIgnoreCase(CWTaskStatus.STARTED.getStatus())){
            // STARTED does not touch mapVisible; handleDriverLocation shows the map once
            // coordinates arrive.
            animationLooping.setValue(true);
            int anim = 0;
            
            if(service == Service.CAR_WASH){
                anim = R.raw.tracking_wash_on_his_way_v3;
            }
            else if(service == Service.OIL_CHANGE){
                anim = R.raw.tracking_oil_change_on_his_way;
            }
            else if(service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE){
                anim = R.raw.battery_truck_tracking;
            }

            String duration = orderDetail.getDriverEta();
            // Uses the ETA title when handleDriverLocation or a fuel poll has stored a driver ETA;
            // otherwise the title names the provider label.
            String title = duration != null ? String.format(resources.getString(R.string.tracking_step4_title_eta), duration) : String.format(resources.getString(R.string.tracking_step4_title),pilotText);
            setStep(title,
                    String.format(resources.getString(R.string.pilot_on_the_way),pilotText.toLowerCase()),
                    anim,R.raw.loading_5_line_02, true);
        }
        else if(taskStatus.equalsIgnoreCase(CWTaskStatus.ARRIVED.getStatus())){
            mapVisible.setValue(false);
            animationLooping.setValue(true);
            int anim = 0;

            if(service == Service.CAR_WASH){
                anim = R.raw.tracking_wash_arrived_v3;
            }
            else if(service == Service.OIL_CHANGE){
                anim = R.raw.tracking_oil_change_arrived;
            }
            else if(service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE){
                anim = R.raw.battery_truck_tracking;
            }

            setStep(String.format(resources.getString(R.string.tracking_step5_title),pilotText),
                    String.format(resources.getString(R.string.pilot_reached_desc),pilotText.toLowerCase()),
                    anim,R.raw.loading_5_line_03,false);
        }
        else if(taskStatus.equalsIgnoreCase(CWTaskStatus.IN_PROGRESS.getStatus())){
            mapVisible.setValue(false);
            animationLooping.setValue(true);
            String title = "";
            String desc = "";
            int anim = 0;

            if(service == Service.CAR_WASH){
                desc = String.format(resources.getString(R.string.order_fulfillment_desc),pilotText.toLowerCase());
                anim = R.raw.tracking_wash_arrived_v3;
            }
            else if(service == Service.OIL_CHANGE){
                desc = String.format(resources.getString(R.string.order_oil_chnage_fulfillment_desc),pilotText.toLowerCase());
                anim = R.raw.tracking_oil_change_in_progress;
            }
            else if(service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE){
                desc = String.format(resources.getString(R.string.order_battery_service_fulfillment_desc),pilotText.toLowerCase());
                anim = R.raw.battery_truck_tracking;
            }

            title = resources.getString(R.string.tracking_step6_title);
            setStep(title,desc,anim,R.raw.loading_5_line_04,false);
        }
        else if(taskStatus.equalsIgnoreCase(CWTaskStatus.SUCCESSFUL.getStatus())){
            mapVisible.setValue(false);
            animationLooping.setValue(false);
            completed.setValue(true);
            orderCompletedMessage.setValue(String.format(resources.getString(R.string.order_completed_message),resources.getString(service.getTitleResId())));
        }
        else if(taskStatus.equalsIgnoreCase(CWTaskStatus.CANCELLED.getStatus())){
            mapVisible.setValue(false);
            cancelled.setValue(true);
            animationLooping.setValue(false);
        }
    }

    /**
     * A null title is ignored, and an equal title is not re-emitted, so observers of the inherited
     * title field only fire on real changes.
     */
    private void setTitle(String title){
        if(title == null)
            return;
        if(!title.equals(this.title.getValue()))
            this.title.setValue(title);
    }

    /**
     * Unlike setTitle, this writes all five fields every time, even when they are unchanged.
     */
    private void setStep(String title,String subtitle, @RawRes int icon, @RawRes int animation, boolean animationLooping){
        this.title.setValue(title);
        this.subtitle.setValue(subtitle);
        this.iconRes.setValue(icon);
        this.animationRes.setValue(animation);
        this.animationLooping.setValue(animationLooping);
    }

    /**
     * Draws the step first, then publishes taskStatus and resolves the delay banner from the same
     * parsed code.
     */
    private void updateFuelStatus(){
        if(orderDetail == null)
            return;
        updateFuelStep();

        int status = Integer.parseInt(orderDetail.getJobStatus());
        taskStatus.setValue(TaskStatus.getTaskStatusByValue(status));
        if(status == TaskStatus.CANCELED.value || status == TaskStatus.SUCCESSFUL.value){
            delayed.setValue(false);
            delayMessage.setValue(null);
        }
        else if(orderDetail.isDelayed()){
            // Delayed orders in UNASSIGNED or ACCEPTED get the first message, and those in STARTED
            // or ARRIVED get the second. Other statuses keep the previous message.
            if(status == TaskStatus.UNASSIGNED.value || status == TaskStatus.ACCEPTED.value){
                delayMessage.setValue(resources.getString(R.string.undelivered_msg_1));
            }
            else if(status == TaskStatus.STARTED.value || status == TaskStatus.ARRIVED.value){
                delayMessage.setValue(resources.getString(R.string.undelivered_msg_2));
            }
            delayed.setValue(true);
        }
        else {
            delayed.setValue(false);
            delayMessage.setValue(null);
        }
    }

    /**
     * The fuel counterpart of updateOrderActive: SUCCESSFUL and CANCELED stop the tracking, any
     * other status keeps the order active.
     */
    private void updateFuelOrderActive(int status){
        orderActive.setValue(status != TaskStatus.SUCCESSFUL.value && status != TaskStatus.CANCELED.value);
    }

    /**
     * The on-site counterpart of updateFuelOrderActive: only SUCCESSFUL or CANCELLED, in any
     * letter case, end the tracking.
     */
    private void updateOrderActive(String jobStatus){
        if(jobStatus.equalsIgnoreCase(CWTaskStatus.SUCCESSFUL.getStatus()) || jobStatus.equalsIgnoreCase(CWTaskStatus.CANCELLED.getStatus())){
            orderActive.setValue(false);
        }
        else {
            orderActive.setValue(true);
        }
    }

    /**
     * Acts only while the order is STARTED. Coordinates show the map even when no duration is
     * present.
     */
    private void handleDriverLocation(String jobStatus, String duration, CWOrderCoordsBM coords){
        if(!jobStatus.equalsIgnoreCase(CWTaskStatus.STARTED.getStatus()))
            return;

        if(coords != null){
            mapVisible.setValue(true);
            driverCoords.setValue(coords);
        }
        if(duration == null)
            return;

        // The step is redrawn only when the duration text differs from the stored ETA. For
        // example, a stored "5 mins" followed by "5 mins" does nothing, while "4 mins" stores the
        // new value and redraws.
        if(orderDetail.getDriverEta() == null || (orderDetail.getDriverEta() != null && !orderDetail.getDriverEta().equalsIgnoreCase(duration))) {
            orderDetail.setDriverEta(duration);
            String pilotText = getProviderLabel();
            animationLooping.setValue(true);

            int anim = 0;
            if(service == Service.CAR_WASH){
                anim = R.raw.tracking_wash_on_his_way_v3;
            }
            else if(service == Service.OIL_CHANGE){
                anim = R.raw.tracking_oil_change_on_his_way;
            }
            else if(service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE){
                anim = R.raw.battery_truck_tracking;
            }

            setStep(String.format(resources.getString(R.string.tracking_step4_title_eta),duration),
                    String.format(resources.getString(R.string.pilot_on_the_way),pilotText.toLowerCase()),
                    anim,R.raw.loading_5_line_02, true);
        }
    }

    private void publishTrackingStatus(String taskStatus,String taskStatusText){
        // Reads the job id and current driver ETA from orderDetail, so this needs a loaded detail.
        final TaskStatusUpdate taskStatusUpdate = new TaskStatusUpdate(service,orderDetail.getJobId(),orderDetail.getDriverEta(),taskStatus,taskStatusText);
        navigator.load(taskStatusUpdate);
    }

    /**
     * Retrieves the display text for the pilot based on the current service.
     * Defaults to a generic label if the service is not recognized.
     */
    private String getProviderLabel() {
        String result = resources.getString(R.string.pilot);
        switch (service) {
            case FUEL:
                result = resources.getString(R.string.pilot);
                break;
            case CAR_WASH:
                result = resources.getString(R.string.crew);
                break;
            case OIL_CHANGE:
            case BATTERY_CHANGE:
            case TYRE_CHANGE:
                result = resources.getString(R.string.technician);
                break;
        }
        return result;
    }

    /**
     * Results replace products only while showProducts holds false. When it is true or null the
     * result is dropped, and only productsLoading changes.
     */
    private void handleProductsResult(Resource<List<CWProductBM>> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                this.productsLoading.setValue(true);
                break;
            case ERROR:
                this.productsLoading.setValue(false);
                if(this.showProducts.getValue() != null && !this.showProducts.getValue()) {
                    // A failed load shows an empty list rather than leaving the previous products.
                    this.products.setValue(new ArrayList<>());
                }
                break;
            case SUCCESS:
                this.productsLoading.setValue(false);
                if(this.showProducts.getValue() != null && !this.showProducts.getValue()) {
                    this.products.setValue(resource.getData());
                }
                break;
        }
    }

    /**
     * Only SUCCESS is handled; a LOADING or ERROR poll changes nothing.
     */
    private void handleOrderTracking(Resource<CWOrderTrackingBM> resource){
        switch (resource.getStatus()){
            case SUCCESS:
                CWOrderTrackingBM trackingBM = resource.getData();
                if(trackingBM == null)
                    return;
                String jobStatus = trackingBM.getStatus();

                String duration = null;
                CWOrderCoordsBM coords = null;
                // Coordinates are read only when an ETA is present, so a poll without an ETA never
                // shows the map.
                if(trackingBM.getEta() != null) {
                    duration = trackingBM.getEta().getText();
                    coords = trackingBM.getCoords();
                }

                if(orderDetail == null || jobStatus == null)
                    return;

                // The driver location runs before the status comparison, so ETA and position
                // update even when the status is unchanged.
                handleDriverLocation(jobStatus,duration,coords);

                if(orderDetail.getJobStatus().equalsIgnoreCase(jobStatus))
                    return;

                // The new status must be stored before updateServiceStep, which reads it from
                // orderDetail. A finished order ends the polling.
                orderDetail.setJobStatus(jobStatus);
                orderDetailData.setValue(orderDetail);
                updateServiceStep();
                updateOrderActive(jobStatus);
                break;
        }
    }

}
