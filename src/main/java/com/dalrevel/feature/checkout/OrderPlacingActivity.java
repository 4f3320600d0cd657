/*
 * Shows an animated waiting screen while an order is placed, then hands the outcome back to the
 * caller. A Handler ticks progress every 10 ms until it reaches PROGRESS_MAX. It then sends
 * checkout analytics and asks CheckoutViewModel2 for a fuel order or, for every other service, a
 * car-wash-style order. The view model's LiveData drive the rest: a created order may add addons,
 * fuel orders load a first-order count, and the success paths end in a profile check and a
 * RESULT_OK carrying the job id. Slot and payment errors stop the countdown and open another
 * screen, whose result either restarts the countdown or ends this one.
 */
package com.dalrevel.feature.checkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.common.AppSettings;
import app.core.result.DefaultException;
import app.core.result.ErrorCodeException;
import app.core.result.StatusCode;
import app.external.analytics.AnalyticsEvents;
import app.external.analytics.CustomEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.models.VehiclesWithOrderInfo;
import app.models.addons.AddonsDetailBM;
import app.models.addons.CreateAddonsResponseBM;
import app.models.card.CardBusinessModel;
import app.models.carwash.order.CWOrderBM;
import app.models.carwash.products.CWProductBM;
import app.models.events.CheckoutFailedEvent;
import app.models.events.CheckoutSucceededEvent;
import app.models.events.CheckoutTappedEvent;
import app.models.map.PlaceBM;
import app.models.order.CreateOrderBusinessModel;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.regionConfig.FuelProduct;
import app.models.service.Service;
import app.models.userdata.UserData;
import app.models.vehicle.VehicleBM;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import butterknife.OnClick;

import com.dalrevel.databinding.CheckoutSummaryBinding2;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.feature.home.booking.HomeViewModel;
import com.dalrevel.feature.home.booking.TimeSlotType;
import com.dalrevel.feature.profile.CompleteProfileActivity;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class OrderPlacingActivity extends BaseActivity2<CheckoutSummaryBinding2, CheckoutViewModel2> {

    /**
     * Progress units counted before submitting. At 10 units per 10 ms tick this is 300 ticks,
     * about three seconds. The bar shows progress / 3000 * 100, so 1500 draws 50.
     */
    private static final Float PROGRESS_MAX = 3000f;
    private List<VehicleBM> vehicles;
    private List<VehiclesWithOrderInfo> vehiclesWithOrderInfo;
    /**
     * Addons to attach once the order exists. readIntentExtras replaces this list with the intent
     * extra, which may be null, and onOrderCreated treats null the same as empty.
     */
    private List<AddonsDetailBM> addons = new ArrayList<>();
    private CardBusinessModel card;
    private Service service;
    private PlaceBM place;
    private CWProductBM carWashProduct;
    /**
     * Filled by the order-created callbacks and then carried into the success result, the profile
     * screen and analytics. It is null until an order id arrives.
     */
    private String jobId = null;
    private String locationTitle;
    private String locationNote;
    private String date;
    private String timeSlot;
    /**
     * Begin and end of the chosen slot. They are read as longs, with 0 when absent, and replaced
     * after a slot is reselected. Only the car-wash-style order sends them.
     */
    private Long selectedBegin;
    private Long selectedEnd;
    private String promo;
    private String serviceNote;
    private GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta;
    private boolean isRealTimeSelected;
    /**
     * Assigned in initTimeSlot, which initialize calls first because requestFuelEta and
     * onTimeSlotsLoaded read it.
     */
    @NonNull
    private HomeViewModel timeSlotViewModel;
    /**
     * Countdown position shared by the runnable and the two screens that interrupt it.
     * openChangePayment and openReselectTimeSlot reset it to 0, so a restarted countdown runs its
     * full length again.
     */
    private Float progress = 0f;
    private final Handler handler = new Handler();
    /**
     * Each run advances the countdown and reposts itself until the maximum is reached, then calls
     * submitOrder once. It stops early only when its callbacks are removed.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            progress += 10;
            getBinding().progressBar.setProgress(progress / PROGRESS_MAX * 100);
            if (progress < PROGRESS_MAX)
                postProgressTick(this);
            else
                submitOrder();
        }
    };
    /**
     * An empty id means no wallet. Both order calls pass it unchanged, and the success analytics
     * count the wallet as enabled only for a non-empty value.
     */
    private String walletId = "";

    private CheckoutSucceededEvent checkoutSucceededEvent;
    /**
     * Stays null unless the intent has the extra. A negative value, including the -1 default, is
     * left out of the analytics.
     */
    private Integer estimatedPoints;
    private Double walletBalance;
    private String currentTier;

    @NonNull
    @Override
    protected Class<CheckoutViewModel2> getViewModelClass() {
        return CheckoutViewModel2.class;
    }

    @Override
    protected void initialize() {
        // initTimeSlot has to run before anything reads timeSlotViewModel. The countdown is posted
        // last, so submission comes PROGRESS_MAX units after setup.
        initTimeSlot();
        observeViewModel();
        observeCheckoutResult();
        setupServiceView();
        postProgressTick(progressRunnable);

    }

    @Override
    protected void readIntentExtras(@Nullable Bundle intentExtras) {
        // Every extra is read from getIntent() rather than from the passed bundle. Lists and
        // models arrive as Serializable extras keyed by class name or by fixed strings, and a
        // missing serviceId is looked up as -1.
        userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
        vehicles = (List<VehicleBM>) getIntent().getSerializableExtra(VehicleBM.class.getName());
        vehiclesWithOrderInfo = (List<VehiclesWithOrderInfo>) getIntent().getSerializableExtra(VehiclesWithOrderInfo.class.getName());
        addons = (List<AddonsDetailBM>) getIntent().getSerializableExtra(AddonsDetailBM.class.getName());
        card = (CardBusinessModel) getIntent().getSerializableExtra("card");
        place = (PlaceBM) getIntent().getSerializableExtra("place");
        carWashProduct = (CWProductBM) getIntent().getSerializableExtra("cwProduct");
        realTimeEta = (GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel) getIntent().getSerializableExtra("realTimeSlot");
        isRealTimeSelected = getIntent().getBooleanExtra("isRealTimeSelected", false);
        service = Service.get(getIntent().getIntExtra("serviceId", -1));
        locationTitle = getIntent().getStringExtra("locationTitle");
        locationNote = getIntent().getStringExtra("locationNote");
        date = getIntent().getStringExtra("date");
        timeSlot = getIntent().getStringExtra("timeSlot");
        selectedBegin = getIntent().getLongExtra("selectedBegin", 0);
        selectedEnd = getIntent().getLongExtra("selectedEnd", 0);
        promo = getIntent().getStringExtra("promo");
        serviceNote = getIntent().getStringExtra("serviceNote");
        // Optional analytics values are read only when present; otherwise their fields keep their
        // defaults, the empty walletId or null.
        if (getIntent().hasExtra(CheckoutSucceededEvent.class.getName()))
            checkoutSucceededEvent = (CheckoutSucceededEvent) getIntent().getSerializableExtra(CheckoutSucceededEvent.class.getName());
        if (getIntent().hasExtra("walletId"))
            walletId = getIntent().getStringExtra("walletId");
        if (getIntent().hasExtra("walletBalance"))
            walletBalance = getIntent().getDoubleExtra("walletBalance", 0.0);
        if (getIntent().hasExtra("estimatedPoints"))
            estimatedPoints = getIntent().getIntExtra("estimatedPoints", -1);
        if (getIntent().hasExtra("currentTier"))
            currentTier = getIntent().getStringExtra("currentTier");
        // Without a card extra, the screen finishes.
        if (card == null) finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    /**
     * These observers form the chain that follows a submission; none of these handlers is called
     * directly from submitOrder.
     */
    private void observeViewModel() {
        getViewModel().errorLiveData.observe(this, this::handleOrderError);
        getViewModel().loadingLiveData.observe(this, this::toggleLoading);
        getViewModel().addonsLiveData.observe(this, this::onAddonsCreated);
        getViewModel().createOrderLiveData.observe(this, this::onOrderCreated);
        getViewModel().carWashOrderLiveData.observe(this, this::onCarWashOrderCreated);
        getViewModel().firstOrderCountLiveData.observe(this, this::onCheckoutStep);
        getViewModel().addonsErrorLiveData.observe(this, this::onAddonsUnavailable);
    }

    private void observeCheckoutResult() {
        getViewModel().orderEvent.observe(this, this::onPaymentStepResult);
    }

    /**
     * Reuses HomeViewModel in order-placing mode and seeds it with the date and slot label being
     * booked, so that loaded slots can be checked against that label. Fuel orders also request a
     * slot and ETA load.
     */
    private void initTimeSlot() {
        timeSlotViewModel = ViewModelCompat.getViewModel(this, HomeViewModel.class);
        timeSlotViewModel.setTimeSlotType(TimeSlotType.ORDER_PLACE_TIME_SLOT);
        timeSlotViewModel.selectedDate.setValue(date);
        timeSlotViewModel.selectedTimeLabel.setValue(timeSlot);
        timeSlotViewModel.standardSlots.observe(this, this::onTimeSlotsLoaded);
        loadFuelEtaIfNeeded();
    }

    private void setupServiceView() {

        // Each service picks its animation and texts. Non-exterior car wash and oil change also
        // set isCancelled, and oil change additionally sets isRetrying. A service that matches no
        // branch keeps the layout defaults and only plays the current animation.
        if (service == Service.FUEL) {
            getBinding().animationView.setAnimation(R.raw.fuel_opening);
            getBinding().titleText.setText(R.string.fuel_note);
            getViewModel().isSubmitting.setValue(true);
        } else if (service == Service.CAR_WASH) {
            if (carWashProduct != null && carWashProduct.isExterior()) {
                getBinding().animationView.setAnimation(R.raw.tracking_wash_on_his_way_v3);
                getBinding().titleText.setText(R.string.carwash_note_exterior);
                getViewModel().isSubmitting.setValue(true);
            } else {
                getBinding().animationView.setAnimation(R.raw.wash_unlock);
                getBinding().titleText.setText(R.string.carwash_note_interior_1);
                getBinding().subtitleText.setText(R.string.carwash_note_interior_2);
                getViewModel().isSubmitting.setValue(true);
                getViewModel().isCancelled.setValue(true);
            }

        } else if (service == Service.OIL_CHANGE) {
            getBinding().animationView.setAnimation(R.raw.oil_change_hood_opening);
            getBinding().titleText.setText(R.string.oilchange_note_1);
            getBinding().subtitleText.setText(R.string.oilchange_note_2);
            getBinding().priceText.setText(R.string.oilchange_note_3);
            getViewModel().isSubmitting.setValue(true);
            getViewModel().isCancelled.setValue(true);
            getViewModel().isRetrying.setValue(true);
        } else if (service == Service.BATTERY_CHANGE) {
            getBinding().animationView.setAnimation(R.raw.battery_truck_tracking);
            getBinding().titleText.setText(R.string.battery_service_note_1);
            getViewModel().isSubmitting.setValue(true);
        } else if (service == Service.TYRE_CHANGE) {
            getBinding().animationView.setAnimation(R.raw.battery_truck_tracking);
            getBinding().titleText.setText(R.string.battery_service_note_1);
            getViewModel().isSubmitting.setValue(true);
        }

        getBinding().animationView.playAnimation();
    }

    private void showAddonsNotFulfilledDialog() {
        new AlertDialog.Builder(this, R.style.Theme_AppCompat)
                .setMessage(R.string.add_on_not_full_fill_msg)
                .setPositiveButton(R.string.ok_text, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(this::onDialogDismissed)
                .setCancelable(false)
                .create().show();
    }

    /**
     * A single countdown step: the runnable runs on the Handler after 10 ms.
     */
    private void postProgressTick(Runnable runnable) {
        handler.postDelayed(runnable, 10);
    }

    /**
     * Fuel orders fetch the first-order count first, and onCheckoutStep then continues to the
     * profile check. Other services go straight to the profile check.
     */
    private void continueAfterAddons() {
        if (service == Service.FUEL) {
            getViewModel().loadFirstOrderCount();
        } else {
            proceedWithProfile();
        }
    }

    /**
     * Runs when the countdown completes. The tapped event is sent before the request, so it is
     * recorded even if the order later fails.
     */
    private void submitOrder() {
        sendCheckoutTapped();
        if (service == Service.FUEL)
            runWhenReady(this::createFuelOrder);
        else
            runWhenReady(this::createOrder);
    }

    /**
     * Joins lower-cased fuel names with commas, skipping vehicles whose fuel id has no configured
     * product. "petrol" is appended when any vehicle that resolved is petrol.
     */
    private String getFuelTypes() {
        // For example, vehicles resolving to products named "Super" (petrol) and "Diesel" give
        // "super,diesel,petrol". If no vehicle resolves, the result is an empty string.
        List<String> listTypes = new ArrayList<>(vehicles.size());
        boolean isPetrol = false;
        for (VehicleBM vehicle : vehicles) {
            FuelProduct fuelProduct = AppConfig.getConfig().getFuelProductById(vehicle.getFuelId());
            if (fuelProduct == null) continue;

            listTypes.add(fuelProduct.getFuelName().toLowerCase());
            isPetrol = isPetrol || fuelProduct.isPetrol();
        }

        if (isPetrol)
            listTypes.add("Petrol".toLowerCase());

        return TextUtils.join(",", listTypes);
    }

    private void loadFuelEtaIfNeeded() {
        if (service == Service.FUEL) {
            runWhenReady(this::requestFuelEta);
        }
    }

    /**
     * Stops and resets the countdown so nothing is submitted while the payment choice is open. Its
     * result, under request 578, restarts the countdown, finishes this screen or returns a
     * change-payment result.
     */
    private void openChangePayment(String message) {
        handler.removeCallbacks(progressRunnable);
        progress = 0f;
        Intent intent = new Intent(this, ChangePaymentActivity.class);
        intent.putExtra("message", message);
        startActivityForResult(intent, 578);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    /**
     * Both the name and the email must be non-empty to return success directly. Otherwise profile
     * completion runs first, and its result (577) always ends in returnSuccess.
     */
    private void proceedWithProfile() {
        String name = AppRepository.UserSession.getName();
        String email = AppRepository.UserSession.getEmail();
        if (name.length() > 0 && email.length() > 0)
            returnSuccess();
        else
            openCompleteProfile();
    }

    /**
     * Success result for the caller: both flags are true, and job_id holds whatever id the order
     * callbacks stored.
     */
    private void returnSuccess() {
        Intent resultIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable("place", place);
        extras.putBoolean("is_order_creation_success", true);
        extras.putBoolean("is_from_order_creation", true);
        extras.putInt("serviceId", service.getId());
        extras.putString("job_id", jobId);

        resultIntent.putExtras(extras);

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Stops and resets the countdown, then passes the service, place, product and vehicle list so
     * a new slot can be chosen. An OK result under 572 restarts the countdown with that slot.
     */
    private void openReselectTimeSlot() {
        handler.removeCallbacks(progressRunnable);
        progress = 0f;
        Bundle extras = new Bundle();
        extras.putInt("serviceId", service.getId());
        extras.putSerializable("place", place);
        extras.putSerializable("cwProduct", carWashProduct);
        extras.putSerializable(VehiclesWithOrderInfo.class.getName(), (Serializable) vehiclesWithOrderInfo);

        Intent intent = new Intent(this, ReselectTimeSlotActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, 572);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    /**
     * Sends the same order context as the success result. Whatever comes back under 577, this
     * activity then returns success.
     */
    private void openCompleteProfile() {
        Bundle extras = new Bundle();
        extras.putSerializable(UserData.class.getName(), userData);
        extras.putInt("serviceId", service.getId());
        extras.putSerializable("place", place);
        extras.putString("job_id", jobId);
        extras.putBoolean("is_from_order_creation", true);
        Intent intent = new Intent(this, CompleteProfileActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, 577);
    }

    /**
     * Fuel orders send the per-vehicle order info, the real-time ETA choice and the wallet, but
     * not the begin/end times or the service note.
     */
    private void createFuelOrder() {
        getViewModel().submitOrder(vehicles, vehiclesWithOrderInfo, place, locationTitle, locationNote, date, timeSlot, card, promo,
                isRealTimeSelected, realTimeEta, walletId);
    }

    /**
     * Every non-fuel service is placed through this car-wash call, with engine size and tyre taken
     * from the Service value.
     */
    private void createOrder() {
        getViewModel().submitCarWashOrder(vehicles, place,
                service.getEngineSize(), service.getTyre(), carWashProduct,
                locationTitle, locationNote, date, timeSlot, card,
                selectedBegin, selectedEnd, serviceNote, promo, walletId);
    }

    /**
     * Loads slots for the booked date at the place's coordinates. The answer comes back through
     * standardSlots into onTimeSlotsLoaded.
     */
    private void requestFuelEta() {
        timeSlotViewModel.loadTimeLots(timeSlotViewModel.selectedDate.getValue(),
                String.valueOf(place.getLatitude()),
                String.valueOf(place.getLongitude()),
                vehiclesWithOrderInfo);
    }

    /**
     * Only the two codes below get their own screen. Other codes and other Throwable types go to
     * the generic handler.
     */
    private void handleOrderError(Throwable throwable) {
        if (throwable instanceof ErrorCodeException) {
            ErrorCodeException errorCodeException = (ErrorCodeException) throwable;
            if (errorCodeException.getCode() == 200006) { // slot no longer available
                openReselectTimeSlot();
            } else if (errorCodeException.getCode() == 200007) { // payment failed
                openChangePayment(errorCodeException.getMessage());
            } else {
                handleNonFirebaseError(throwable);
            }
        } else {
            handleNonFirebaseError(throwable);
        }
    }

    private void handleNonFirebaseError(Throwable throwable) {
        // A DefaultException with PAYMENT_FAILURE status is handled like code 200007. Everything
        // else becomes a failure result.
        if (throwable instanceof DefaultException) {
            DefaultException defaultException = (DefaultException) throwable;
            if (defaultException.getStatus() == StatusCode.PAYMENT_FAILURE) {
                openChangePayment(defaultException.getMessage());
                return;
            }
        }
        sendCheckoutFailedEvent(throwable);
        // A failure is still returned with RESULT_OK, so the caller has to read
        // is_order_creation_success. The Throwable is attached as a Serializable extra keyed by
        // its class name.
        Intent intent = new Intent();
        intent.putExtra(Throwable.class.getName(), throwable);
        intent.putExtra("is_order_creation_success", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void toggleLoading(Boolean isLoading) {
        if (isLoading) LoadingDialog.show(this);
        else LoadingDialog.dismiss();
    }

    private void onAddonsCreated(CreateAddonsResponseBM response) {
        continueAfterAddons();
    }

    /**
     * Stores the new job id and sends success analytics before anything else. When there are
     * addons they are submitted against that id, and onAddonsCreated or onAddonsUnavailable
     * continues the flow; otherwise it continues here directly.
     */
    private void onOrderCreated(CreateOrderBusinessModel orderResponse) {
        jobId = orderResponse.getJobIdString();
        sendCheckoutSucceededEvent(jobId);
        if (addons == null || addons.isEmpty())
            continueAfterAddons();
        else {
            getViewModel().submitAddons(jobId, vehiclesWithOrderInfo, addons, card);
        }
    }

    /**
     * Car-wash-style orders have no addon or first-order step and go straight to the profile
     * check.
     */
    private void onCarWashOrderCreated(CWOrderBM orderResponse) {
        jobId = orderResponse.getData().getId();
        sendCheckoutSucceededEvent(jobId);

        proceedWithProfile();
    }

    /**
     * A count of exactly 1 adds first-purchase tracking. Either way, the profile check follows.
     */
    private void onCheckoutStep(Integer firstOrderNumber) {
        if (firstOrderNumber == 1)
            sendOrderPlacedTracking();

        proceedWithProfile();
    }

    /**
     * A false value is ignored. A true value shows a dialog whose dismissal continues to the
     * profile check, skipping the first-order count even for fuel.
     */
    private void onAddonsUnavailable(Boolean isUnavailable) {
        if (!isUnavailable) return;
        showAddonsNotFulfilledDialog();
    }

    private void onPaymentStepResult(Event result) {
        if (result == null || result.isHandled()) return;

        // Only CANCEL finishes the screen; other actions are consumed without effect.
        switch ((CheckoutViewModel2.OrderAction) result.getContentIfNotHandled()) {
            case CANCEL:
                finish();
                break;
        }

        result.reset();
    }

    private void onTimeSlotsLoaded(Object o) {
        if (o == null) return;

        // The slot counts as still available when its label is a substring of the text form of
        // either slot list. For example, label "10:00" is found in a list printed as "[09:00,
        // 10:00]". Only when both lists lack the label does the user reselect a slot.
        if (!timeSlotViewModel.getStandardSlots().toString().contains(timeSlotViewModel.getSelectedTimeLabel())
                && !timeSlotViewModel.getFlexibleSlots().toString().contains(timeSlotViewModel.getSelectedTimeLabel())) {
            openReselectTimeSlot();
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        proceedWithProfile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Slot reselection: a result other than OK ends this screen. An OK result with data
        // replaces the slot fields and restarts the countdown from 0, which submits again.
        if (requestCode == 572) {
            if (resultCode != RESULT_OK) {
                finish();
                return;
            }

            // An OK result without data returns here with the countdown still stopped.
            if (data == null) return;

            date = data.getStringExtra("date");
            timeSlot = data.getStringExtra("timeSlot");
            realTimeEta = (GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel) data.getSerializableExtra("realTimeSlot");
            isRealTimeSelected = data.getBooleanExtra("isRealTimeSelected", false);
            selectedBegin = data.getLongExtra("selectedBegin", 0);
            selectedEnd = data.getLongExtra("selectedEnd", 0);
            postProgressTick(progressRunnable);
        } else if (requestCode == 577) {
            returnSuccess();
        } else if (requestCode == 578) {
            // Payment choice: RESULT_CANCELED from the CANCEL action ends this screen. RETRY
            // restarts the countdown with the same card. CHANGE_PAYMENT returns a non-success
            // result flagged is_change_payment_method.
            if (resultCode != RESULT_OK) {
                finish();
                return;
            }

            if (data == null) return;

            boolean hasChangePayment = data.getBooleanExtra("change_payment", false);

            if (hasChangePayment) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("is_order_creation_success", false);
                resultIntent.putExtra("is_change_payment_method", true);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                postProgressTick(progressRunnable);
            }
        }
    }

    /**
     * Back is ignored while the order is being placed. The cancel control, an activity result or a
     * CANCEL order action closes the screen instead.
     */
    @Override
    public void onBackPressed() {
        //nothing to do here
    }

    /**
     * Bound to the tvCancel view by OrderPlacingActivity_ViewBinding.
     */
    @OnClick
    void onCancelClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_placing;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick keeps submitOrder from running after the screen is destroyed.
        handler.removeCallbacks(progressRunnable);
        super.onDestroy();
    }

    /**
     * Reuses the event passed in the intent when there is one, so its prefilled values are kept,
     * and adds the order, service, wallet, points, tier and zone details.
     */
    private void sendCheckoutSucceededEvent(String orderId) {
        sendOrderEvents();
        if (checkoutSucceededEvent == null)
            checkoutSucceededEvent = new CheckoutSucceededEvent();

        checkoutSucceededEvent.setOrderId(orderId);
        checkoutSucceededEvent.setService(service.getName());

        if (service == Service.FUEL) {
            checkoutSucceededEvent.setServiceType(getFuelTypes());
        } else {
            // For example, a product named "Premium Wash" is reported as "premium_wash".
            checkoutSucceededEvent.setServiceType(carWashProduct.getName().toLowerCase().replace(' ', '_'));
        }

        if (realTimeEta != null) {
            // The ETA is taken as the leading number of the formatted duration, so text "25 min"
            // gives 25. Any formatting or parsing failure leaves the pre-order ETA as it was.
            try {
                String eta = AppSettings.formatDuration(realTimeEta.getEta(), this);
                checkoutSucceededEvent.setPreOrderEta(Integer.parseInt(eta.split(" ")[0]));
            } catch (Exception ignored) {

            }
        }

        // The balance is added only when the wallet is enabled and the intent supplied a balance.
        checkoutSucceededEvent.setWalletEnable(walletId != null && !walletId.equalsIgnoreCase(""));

        if (checkoutSucceededEvent.getWalletEnable() && walletBalance != null) {
            checkoutSucceededEvent.setWalletBalance(walletBalance);
        }

        if (estimatedPoints != null && estimatedPoints >= 0) {
            checkoutSucceededEvent.setEstimatedPoints(estimatedPoints);
        }

        checkoutSucceededEvent.setCurrentTier(currentTier);

        checkoutSucceededEvent.setZoneId(place.getZoneId());

        getAnalytics().trackEvent(EventFactory.checkoutSucceeded(checkoutSucceededEvent));
    }

    /**
     * The UserProfile fields carry order data. The email holds the job id as text, which is "null"
     * when jobId is null.
     */
    private void sendOrderEvents() {
        UserProfile userProfile = new UserProfile();
        userProfile.setEmail(String.valueOf(jobId));
        userProfile.setPhone(AppRepository.UserSession.getPhone());
        // currency
        userProfile.setFirstName(AppConfig.getConfig().getCurrencyCode());
        // country code
        userProfile.setPhotoUrl("uae");
        // service name
        userProfile.setLastName(service.getName());
        CustomEvent productEvent = AnalyticsEvents.buildProductEvent(userProfile);
        getAnalytics().sendCustomEvent(productEvent);

        CustomEvent orderCompleteEvent;
        if (service == Service.FUEL) {
            orderCompleteEvent = AnalyticsEvents.buildFuelEvent(userProfile);
        } else {
            orderCompleteEvent = AnalyticsEvents.buildServiceEvent(userProfile, service);
        }

        // The built completion event may be null, in which case only the product event is sent.
        if (orderCompleteEvent != null) {
            getAnalytics().sendCustomEvent(orderCompleteEvent);
        }
    }

    /**
     * Runs only for a first order. It records the phone, job id, currency and country code both as
     * a custom event and through EventFactory.
     */
    private void sendOrderPlacedTracking() {

        UserProfile userProfile = new UserProfile();
        userProfile.setPhone(AppRepository.UserSession.getPhone());
        userProfile.setPhotoUrl("uae");
        userProfile.setFirstName(AppConfig.getConfig().getCurrencyCode());
        userProfile.setEmail(jobId);
        CustomEvent firstPurchaseEvent = AnalyticsEvents.buildFirstPurchaseEvent(userProfile);
        getAnalytics().sendCustomEvent(firstPurchaseEvent);

        getAnalytics().trackEvent(EventFactory.firstPurchaseFuel(AppRepository.UserSession.getPhone(), jobId, AppConfig.getConfig().getCurrencyCode(), "uae"));

    }

    /**
     * Sent just before the order request, so it always reports success with an empty failure
     * reason.
     */
    private void sendCheckoutTapped() {
        CheckoutTappedEvent tappedEvent = new CheckoutTappedEvent();
        String fuelTypes = "";

        if (service == Service.FUEL) {
            fuelTypes = getFuelTypes();
            // The quantity comes from the first vehicle only: "full_tank" when isFullTank is 1,
            // otherwise the formatted order amount followed by the currency code.
            if (vehiclesWithOrderInfo != null && !vehiclesWithOrderInfo.isEmpty()) {
                tappedEvent.setFuelQuantity(vehiclesWithOrderInfo.get(0).isFullTank == 1 ?
                        "full_tank" : AppUtils.formatPrice(vehiclesWithOrderInfo.get(0).orderAmount) + " " + AppConfig.getConfig().getCurrencyCode());
            }
            tappedEvent.setServiceType(fuelTypes);
        } else {
            tappedEvent.setServiceType(carWashProduct.getName().toLowerCase().replace(' ', '_'));
        }

        tappedEvent.setService(service.getName());
        if (card != null && card.getBrand() != null)
            tappedEvent.setPaymentMethodIssuer(card.getBrand().toLowerCase());

        tappedEvent.setCheckoutSucceeded(true);
        tappedEvent.setFailureReason("");

        getAnalytics().trackEvent(EventFactory.checkoutTapped(tappedEvent));
    }

    /**
     * Uses the same service-type rules as the tapped event and adds the slot texts from the view
     * model, the coordinates, the error message and the zone.
     */
    private void sendCheckoutFailedEvent(Throwable throwable) {
        String fuelTypes;
        CheckoutFailedEvent failedEvent = new CheckoutFailedEvent();

        if (service == Service.FUEL) {
            fuelTypes = getFuelTypes();
        } else {
            fuelTypes = carWashProduct.getName().toLowerCase().replace(' ', '_');
        }
        failedEvent.setService(service.getName());
        failedEvent.setServiceType(fuelTypes);
        failedEvent.setSlotBegin(getViewModel().getPickupDisplay());
        failedEvent.setSlotEnd(getViewModel().getDeliveryDisplay());
        failedEvent.setGeoLat(String.valueOf(place.getLatitude()));
        failedEvent.setGeoLong(String.valueOf(place.getLongitude()));
        failedEvent.setError(throwable.getMessage());
        failedEvent.setZoneId(place.getZoneId());
        getAnalytics().trackEvent(EventFactory.checkoutFailed(failedEvent));
    }

}
