/*
 * Shows the live state of one placed order and lets the user cancel, reschedule, rate, reorder,
 * ask for help or accept a car wash up-sell. readIntentExtras supplies the job id, status, service
 * and place before initialize builds four view models, whose LiveData drive the toolbar notes,
 * animations, map markers and the fragments swapped into the content containers. Refreshes come
 * from the first load, pull-to-refresh, a local "refresh" broadcast for the same job id, and a
 * java.util.Timer that runs while the activity is not paused. initViewModels must run before
 * observeViewModels and the binding call, because both dereference the models it creates. The
 * caller receives an update, up-sell or reorder result through setResult, and finish can overwrite
 * that result.
 */
package com.dalrevel.feature.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.external.analytics.EventFactory;
import app.models.CWTaskStatus;
import app.models.TaskStatus;
import app.models.VehiclesWithOrderInfo;
import app.models.carwash.order.CWOrderCoordsBM;
import app.models.carwash.products.CWProductBM;
import app.models.config.TrackingEta;
import app.models.map.PlaceBM;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.order.OrderUpdateState;
import app.models.order.PriceBreakdownItem;
import app.models.presentationModel.AddressPM;
import app.models.presentationModel.VehiclePM;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.service.Service;
import app.models.service.Source;
import app.models.userdata.UserData;
import app.models.vehicle.VehicleBM;
import app.repo.country.AppConfig;

import com.dalrevel.databinding.TrackingBinding2;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.feature.tracking.cancellation.OrderCancellationReasonFragment;
import com.dalrevel.feature.tracking.detail.OrderDetailFragment;
import com.dalrevel.feature.tracking.help.HelpNavigationViewModel;
import com.dalrevel.feature.tracking.help.HelpViewModel;
import com.dalrevel.feature.tracking.rating.RatingViewModel;
import com.dalrevel.feature.tracking.reschedule.OrderRescheduleFragment;
import com.dalrevel.feature.tracking.statusProgress.StatusProgressFragment;
import com.dalrevel.feature.tracking.upSellingCarWash.UpSellingCarWashOrderFragment;
import com.dalrevel.feature.tracking.upSellingCarWash.UpSellingCarWashProductFragment;
import com.dalrevel.feature.tracking.updateLocation.UpdateLocationFragment;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.helper.Event;
import com.dalrevel.util.map.MapController;
import com.dalrevel.util.map.MapEventListener;
import com.dalrevel.util.map.MapUtils;
import com.dalrevel.structure.BaseActivity2;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@Instrumented
public class OrderTrackingActivity extends BaseActivity2<TrackingBinding2, OrderTrackingViewModel> implements MapEventListener {

    //region Private Properties
    private boolean onDemand;
    /**
     * Markers drawn for the latest driver coordinates; each coordinate update clears and rebuilds
     * them, and the camera bounds are computed from this list.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Created only in setupMap, the first time the map is shown, so it is null until then.
     */
    private MapController mapHelper;
    /**
     * Assigned in onMapReady; updateMapMarkers does nothing while it is null.
     */
    private GoogleMap map;
    private String jobId;
    /**
     * Only ever read from the launching intent, so every isOrderFinished(jobStatus) call here
     * checks the status at launch, not the loaded status.
     */
    private String jobStatus;
    /**
     * Set once a cancellation fragment closes; finish then reports UPDATE, and that takes priority
     * over every other result.
     */
    private boolean updated = false;
    /**
     * Set when an up-sell product is chosen; finish uses it only when updated is false.
     */
    private boolean upSelling = false;
    private Service service;
    /**
     * Written in onResume and onPause and read by the timer tasks on the timer's own thread;
     * polling is skipped while it is true.
     */
    private boolean paused = false;
    /**
     * Guard that makes the toolbar set-up in showExitDialog run once.
     */
    private boolean exitDialogShown = false;
    /**
     * Guard that makes setupMap run only on the first mapVisible emission of true.
     */
    private boolean mapShown = false;
    /**
     * Chooses "checkout" or "side_menu" as the analytics source, and checkUpSelling stops early
     * when it is false.
     */
    private boolean fromOrderCreation;
    /**
     * Null when the intent carries no "place" extra, and checkFuelVehicle then skips all its work.
     */
    private PlaceBM place;
    /**
     * Makes checkFuelVehicle run once per activity instance, although onOrderUpdated calls it on
     * every full order load.
     */
    private boolean vehicleChecked = false;

    /**
     * Shared handler for the delayed up-sell reveal; cancelPendingHide and cancelHandler remove
     * every callback queued on it, not only that one.
     */
    private Handler handler = new Handler();
    /**
     * True from scheduleMapAnimation until onMapTimerExpired runs, so repeated productsLoading
     * emissions do not queue several reveals.
     */
    private boolean hideScheduled = false;
    /**
     * True when the detail fragment goes into the scroll container, and collapseDetailSheet then
     * leaves the sheet and header alone.
     */
    private boolean detailVisible;
    private RatingViewModel viewModel;
    /**
     * Holds one polling timer at a time; both start paths cancel the old one first, and onDestroy
     * cancels the last.
     */
    private Timer timer;

    /**
     * Result built by onUpSellingProductSelected; finish adds the up-sell state to it.
     */
    private Intent upSellIntent;

    private BottomSheetBehavior bottomSheet;
    /**
     * Real-time slot passed back by the reschedule listener and forwarded in the up-sell bundle.
     */
    private GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta;
    /**
     * scheduledDate comes from the reschedule listener in dd-MM-yyyy form, which
     * showScheduledDialog parses; scheduledTime is shown as it is.
     */
    private String scheduledDate, scheduledTime;
    /**
     * Settings from the service locator that give the polling period, the up-sell delay, the
     * reschedule window and the feature flags.
     */
    private AppSettings appConfig;

    /**
     * Marked non-null, yet it is only assigned in initViewModels, so it is null before initialize
     * runs.
     */
    @NonNull
    private HelpNavigationViewModel helpViewModel;
    @NonNull
    private HelpViewModel statusViewModel;

    //endregion

    //region Life Cycle
    @Override
    protected int getLayoutId() {
        return R.layout.order_tracking_activity;
    }

    @Override
    @NonNull
    protected Class getViewModelClass() {
        return OrderTrackingViewModel.class;
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {

        // With no extras at all, jobId, jobStatus, service and place stay null and
        // fromOrderCreation stays false.
        if (getIntent().getExtras() == null)
            return;

        jobId = getIntent().getExtras().getString("job_id");
        jobStatus = getIntent().getExtras().getString("job_status");
        // getIntExtra falls back to id 1 when "serviceId" is missing.
        service = Service.get(getIntent().getIntExtra("serviceId", 1));
        fromOrderCreation = getIntent().getExtras().getBoolean("is_from_order_creation", false);

        // getSerializableExtra gives null when "place" is absent, and that disables
        // checkFuelVehicle.
        place = (PlaceBM) getIntent().getSerializableExtra("place");
    }

    @Override
    protected void initialize() {
        // Must be set first: scheduleMapAnimation, canShowUpsell, checkUpSelling and both polling
        // methods read it.
        appConfig = core.di.locator.ServiceLocator.get(AppSettings.class);

        // The currency and minimum amount are set statically on PriceBreakdownItem before any
        // detail fragment formats prices.
        PriceBreakdownItem.setCurrency(AppConfig.getConfig().getCurrencyCode());
        PriceBreakdownItem.setFormat(AppConfig.getConfig().getMinimumAmount());

        // Despite its name, this sets up the toolbar with a back action once; it shows no dialog.
        showExitDialog();

        getViewModel().setService(service);

        // Creates the rating, help-navigation and help view models that observeViewModels and the
        // binding line use, so this step must come first.
        initViewModels();

        setupViews();

        observeViewModels();

        getBinding().setTrackingItem(viewModel);

        // First load of the order. For services other than fuel, the repeating timer starts only
        // when orderActive emits true.
        refreshOrder();

        // Fuel orders poll straight away through startStatusPolling, which calls
        // publishNotesEvent, while the other services poll through loadOrderStatus once tracking
        // starts.
        if (service == Service.FUEL) {
            startFuelPolling();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards permission results to the detail fragment in flContentDetail. Any exception
        // from the lookup, the cast or the forwarding is ignored.
        try {
            OrderDetailFragment detailFragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentById(R.id.flContentDetail);

            if (detailFragment != null) {
                detailFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {

        }

    }
    //endregion

    //region Click Events

    public void onUpSellingCarWashOrder() {
        // Result for the caller when no up-sell product list is available: the caller receives the
        // car wash service, the place, the up-sell source and the ids of every vehicle on the
        // current order.
        Intent intent = new Intent();
        intent.putExtra(OrderUpdateState.class.getName(), OrderUpdateState.UP_SELLING_CAR_WASH_ORDER);
        intent.putExtra(Service.class.getName(), Service.CAR_WASH);
        intent.putExtra(PlaceBM.class.getName(), place);
        intent.putExtra(Source.class.getName(), Source.UPSELL_FUEL_TIMESLOT_UNAVAILABLE);
        ArrayList<String> vehicleIds = new ArrayList<>();
        for (VehiclePM vehiclePM : getViewModel().getOrderDetail().getVehicleListPM()) {
            vehicleIds.add(vehiclePM.getId());
        }
        intent.putStringArrayListExtra("vehicle_ids", vehicleIds);
        // If a cancellation has already set updated, finish replaces this result with UPDATE.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs when a product is picked in UpSellingCarWashProductFragment; it needs a vehicle, a
     * product and the product's time slot, and does nothing without them.
     */
    public void onUpSellingProductSelected(CWProductBM wProductBM) {

        if (getViewModel().getVehicle() == null)
            return;
        if (wProductBM == null)
            return;

        if (wProductBM.getTimeSlot() == null)
            return;

        Bundle upSellData = new Bundle();

        upSellData.putSerializable(Source.class.getName(), Source.UPSELL_FUEL_TIMESLOT_AVAILABLE);

        upSellData.putSerializable("place", place);
        upSellData.putSerializable("cwProduct", wProductBM);
        upSellData.putSerializable(UserData.class.getName(), userData);
        // A one-item list holding the view model's vehicle goes under the VehicleBM key.
        ArrayList selectedVehiclesBMList = new ArrayList();
        selectedVehiclesBMList.add(getViewModel().getVehicle());
        upSellData.putSerializable(VehicleBM.class.getName(), selectedVehiclesBMList);
        upSellData.putSerializable(VehiclesWithOrderInfo.class.getName(), null);
        // The whole current product list is passed along, not only the chosen product.
        upSellData.putSerializable(CWProductBM.class.getName(), (Serializable) getViewModel().products.getValue());

        upSellData.putSerializable("realTimeSlot", realTimeEta);
        upSellData.putBoolean("isRealTimeSelected", onDemand);
        upSellData.putInt("serviceId", Service.CAR_WASH.getId());
        upSellData.putString("locationTitle", getViewModel().getOrderDetail().getAddressPM().getAddress());
        upSellData.putString("locationNote", "");
        // The date and the epoch bounds below come from the order's own slot, while "timeSlot"
        // uses the chosen product's slot, for example "09:00 AM - 10:00 AM".
        upSellData.putString("date", DateUtils2.getInstance().formatDate(getViewModel().getOrderDetail().getTimeSlotPM().getStartTime(), "dd-MM-yyyy"));
        upSellData.putString("timeSlot", formatTimeSlot(wProductBM));
        upSellData.putLong("selectedBegin", DateUtils2.getInstance().toEpochSeconds(getViewModel().getOrderDetail().getTimeSlotPM().getStartTime()));
        upSellData.putLong("selectedEnd", DateUtils2.getInstance().toEpochSeconds(getViewModel().getOrderDetail().getTimeSlotPM().getEndTime()));

        // The bundle is held in upSellIntent instead of being set as the result here; finish
        // attaches the up-sell state and sets it.
        upSellIntent = new Intent();
        upSellIntent.putExtras(upSellData);
        getAnalytics().logBranchEvent(EventFactory.upsellServiceConfirmed(wProductBM.getName()));
        upSelling = true;
        finish();
    }

    //endregion

    //region Methods
    @Override
    public void finish() {

        // updated wins over upSelling. If upSelling is set but upSellIntent is null, no result is
        // set here, and a result set earlier by reorder or by onUpSellingCarWashOrder stays in
        // place.
        if (updated) {
            Intent intent = new Intent();
            intent.putExtra(OrderUpdateState.class.getName(), OrderUpdateState.UPDATE);
            setResult(RESULT_OK, intent);
        } else if (upSelling) {
            if (upSellIntent != null) {
                upSellIntent.putExtra(OrderUpdateState.class.getName(), OrderUpdateState.UP_SELLING_CAR_WASH);
                setResult(RESULT_OK, upSellIntent);
            }
        }
        super.finish();
    }

    //region Helper Methods

    private void onAnimationChanged(Integer iconRes) {

        if (iconRes == null)
            return;

        playAnimation(iconRes);
    }

    /**
     * Fed by the animationRes LiveData; the toolbar icon animation gets the new resource and
     * starts playing 100 ms later.
     */
    private void onIconChanged(Integer iconRes) {

        if (iconRes == null)
            return;

        getBinding().toolbarSection.iconAnimation.setAnimation(iconRes);

        new Handler().postDelayed(getBinding().toolbarSection.iconAnimation::playAnimation, 100);
    }

    /**
     * Sets the status animation and, 200 ms later, calls stopAnimation, which starts playback.
     */
    private void playAnimation(Integer iconRes) {
        getBinding().toolbarSection.statusAnimation.setAnimation(iconRes);

        new Handler().postDelayed(() -> {

            stopAnimation();

        }, 200);
    }

    private void stopAnimation() {
        getBinding().toolbarSection.statusAnimation.playAnimation();
    }

    /**
     * Fed by notesSaved; only a true value reloads the order.
     */
    private void onRefreshSignal(Boolean refresh) {

        if (refresh == null)
            return;

        if (refresh) {
            refreshOrder();
        }
    }

    /**
     * Handles orderDetailRefresh: it updates the time state and passes the new detail to the
     * existing fragment in place, whereas onOrderUpdated builds a new fragment.
     */
    private void onDetailUpdated(OrderDetailPM orderDetailPM) {

        statusViewModel.updateTimeState(service, orderDetailPM.getJobStatus(),
                orderDetailPM.getTimeSlotPM().getStartTime(),
                orderDetailPM.getTimeSlotPM().getEndTime());

        // Only flContentDetail is checked, so a detail fragment placed in flContentScrollDetail
        // for a finished order does not get these updates.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContentDetail);

        if (fragment instanceof OrderDetailFragment) {
            OrderDetailFragment detailFragment = ((OrderDetailFragment) fragment);

            detailFragment.setOrderDetail(orderDetailPM);
        }
    }

    /**
     * Handles orderDetailData, a full load: it sets the service notes, then replaces the detail
     * fragment and schedules the sheet collapse.
     */
    private void onOrderUpdated(OrderDetailPM orderDetailPM) {

        statusViewModel.updateTimeState(service, orderDetailPM.getJobStatus(),
                orderDetailPM.getTimeSlotPM().getStartTime(),
                orderDetailPM.getTimeSlotPM().getEndTime());

        // Start and end are copied into the help model only when both are present.
        if(orderDetailPM.getTimeSlotPM().getStartTime() != null && orderDetailPM.getTimeSlotPM().getEndTime() != null){
            statusViewModel.setStartTime(orderDetailPM.getTimeSlotPM().getStartTime());
            statusViewModel.setEndTime(orderDetailPM.getTimeSlotPM().getEndTime());
        }
        // Each service picks its note texts and the enabled and visible flags; battery and tyre
        // change only set the first note and leave both flags as they were.
        if (service == Service.FUEL) {
            getBinding().toolbarSection.firstNote.setText(R.string.fuel_note);
            getViewModel().enabled.setValue(false);
        } else if (service == Service.CAR_WASH) {
            if (orderDetailPM != null && orderDetailPM.getCwProductBM().isExterior()) {
                getBinding().toolbarSection.firstNote.setText(R.string.carwash_note_exterior);
                getViewModel().enabled.setValue(false);
            } else {
                getBinding().toolbarSection.firstNote.setText(R.string.carwash_note_interior_1);
                getBinding().toolbarSection.secondNote.setText(R.string.carwash_note_interior_2);
                getViewModel().enabled.setValue(true);
            }
        } else if (service == Service.OIL_CHANGE) {
            getBinding().toolbarSection.firstNote.setText(R.string.oilchange_note_1);
            getBinding().toolbarSection.secondNote.setText(R.string.oilchange_note_2);
            getViewModel().enabled.setValue(true);
            getBinding().toolbarSection.thirdNote.setText(R.string.oilchange_note_3);
            getViewModel().visible.setValue(true);
        } else if (service == Service.BATTERY_CHANGE) {
            getBinding().toolbarSection.firstNote.setText(R.string.battery_service_note_1);
        } else if (service == Service.TYRE_CHANGE) {
            getBinding().toolbarSection.firstNote.setText(R.string.battery_service_note_1);
        }

        // Reset on every load, so the sheet placement is decided again each time.
        detailVisible = false;

        int fragmentId = R.id.flContentDetail;

        //Check if order detail should show in sheet
        if (isOrderFinished(jobStatus)) {
            detailVisible = true;
            getBinding().scrollDetailLayout.setVisibility(View.VISIBLE);
            fragmentId = R.id.flContentScrollDetail;
        }

        FragmentManager fragmentManagerDetail = getSupportFragmentManager();
        OrderDetailFragment orderDetailFragment = OrderDetailFragment.newInstance(service, orderDetailPM);

        // The fragment reports true to offer reschedule-or-cancel and false to go straight to
        // cancellation.
        orderDetailFragment.setListener(enable -> OrderTrackingActivity.this.onCancelOrReschedule(enable));

        FragmentTransaction fragmentTransactionDetail = fragmentManagerDetail.beginTransaction();
        fragmentTransactionDetail.replace(fragmentId, orderDetailFragment);
        fragmentTransactionDetail.commit();

        // Runs 500 ms later, after the transaction committed above has had time to apply.
        new Handler().postDelayed(() -> collapseDetailSheet(orderDetailPM), 500);
        checkFuelVehicle();
    }

    /**
     * Only when the detail is not in the scroll container: it collapses the sheet if the loaded
     * status is finished, then fades in over 300 ms the header that loadOrder and onLoadingChanged
     * hid.
     */
    private void collapseDetailSheet(OrderDetailPM orderDetailPM) {
        if (!detailVisible) {

            if (isOrderFinished(orderDetailPM.getJobStatus()))
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            AnimationUtils2.fadeInWithDuration(getBinding().headerLayout, 300);
        }
    }

    private void fetchOrderInBackground() {
        // Callback from the timer started by startPolling; the status fetch goes through
        // runWhenReady.
        runWhenReady(this::fetchOrderStatus);
    }

    private void fetchOrderStatus() {
        getViewModel().loadOrderStatus(String.valueOf(jobId));
    }

    /**
     * Fed by the products LiveData. While UpdateLocationFragment is on top nothing happens,
     * because handleBack runs checkUpSelling again when that fragment is popped.
     */
    private void onCartChanged(List<CWProductBM> cProductList) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContent);

        if (fragment instanceof UpdateLocationFragment) {
            return;
        }

        // A non-empty list cancels the delayed reveal; this clears every callback on the shared
        // handler.
        if (cProductList.size() > 0) {
            cancelPendingHide();
        }

        checkUpSelling();
    }

    /**
     * Only the chat item is consumed; it asks the help navigation model to open the help view.
     */
    private boolean onChatMenuClick(MenuItem item) {
        if (item.getItemId() == R.id.menuChat) {
            helpViewModel.navigationState.setValue(new HelpNavigationViewModel.NavigationEvent
                    (HelpNavigationViewModel.NavigationTarget.HELP_VIEW));
            return true;
        }
        return false;
    }

    private void showError(Throwable th) {
        handleError(th, true);
    }

    /**
     * Opens the cancellation screen in flContent on the back stack; when it closes, onSourceClosed
     * marks the order as updated and reloads it.
     */
    private void showCancelReasonFragment(Source source) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        OrderCancellationReasonFragment fragment = OrderCancellationReasonFragment.newInstance(jobId,
                service, source);
        fragment.setCancellationCallback(source1 -> this.onSourceClosed(source1));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flContent, fragment);
        transaction.addToBackStack("OrderCancellationReasonFragment");
        transaction.commit();

    }

    /**
     * Null or empty messages are ignored, so any earlier subtitle stays on screen.
     */
    private void showSubtitle(String orderCompletedMessage) {

        if (orderCompletedMessage == null)
            return;

        if (orderCompletedMessage.length() == 0) {
            return;
        }

        viewModel.subtitle.setValue(orderCompletedMessage);
    }

    /**
     * When the cancellation came from help, the help screens are closed through popFragment first.
     */
    private void onSourceClosed(Source source) {

        if (source == Source.HELP)
            helpViewModel.navigationState.setValue(new HelpNavigationViewModel.NavigationEvent(HelpNavigationViewModel.NavigationTarget.CLOSE));

        updated = true;

        refreshOrder();
    }

    private void observeViewModels() {

        // expanded emitting true behaves like a back press.
        getViewModel().expanded.observe(this, this::onCloseRequested);


        // orderDetailData rebuilds the detail fragment, while orderDetailRefresh below only
        // updates it in place.
        getViewModel().orderDetailData.observe(this, orderDetailPM -> onOrderUpdated(orderDetailPM));
        getViewModel().orderDetailRefresh.observe(this, orderDetailPM -> onDetailUpdated(orderDetailPM));
        getViewModel().pending.observe(this, hasPending -> enableRating(hasPending));
        getViewModel().orderCompletedMessage.observe(this, message -> showSubtitle(message));
        getViewModel().error.observe(this, error -> showError(error));
        getViewModel().loading.observe(this, loading -> onLoadingChanged(loading));
        getViewModel().iconRes.observe(this, iconRes -> onAnimationChanged(iconRes));
        getViewModel().animationRes.observe(this, iconRes -> onIconChanged(iconRes));
        // callRequested emitting true stops the polling timer.
        getViewModel().callRequested.observe(this, stop -> onPollingStopped(stop));
        // orderActive true restarts polling through startTracking; false cancels it.
        getViewModel().orderActive.observe(this, active -> onBookingComplete(active));
        // trackingError true opens the status-progress screen.
        getViewModel().trackingError.observe(this, show -> onProgressChanged(show));
        getViewModel().eta.observe(this, eta -> onEtaChanged(eta));
        // ready is set to true by the reschedule listener and leads to the scheduled dialog and a
        // reload.
        getViewModel().ready.observe(this, isDone -> onOrderRescheduled(isDone));

        // The rating model reports errors, a loading state and its own navigation events.
        viewModel.error.observe(this, error -> onError(error));
        viewModel.loading.observe(this, progress -> toggleProgress(progress));
        viewModel.navigation.observe(this, ratingAction -> handleRatingAction(ratingAction));

        helpViewModel.navigationState.observe(this, this::onNavigationEvent);

        // Every non-empty help item list sets the chat menu up again.
        statusViewModel.helpItems.observe(this, vehicleList -> onVehiclesChanged(vehicleList));
        getViewModel().taskStatus.observe(this,fuelTaskStatus -> trackFuelStatus(fuelTaskStatus));
        getViewModel().cwTaskStatus.observe(this,fuelTaskStatus -> trackCwStatus(fuelTaskStatus));
        getViewModel().notesSaved.observe(this, flags -> onRefreshSignal(flags));
        // Up-sell chain: a productsLoading emission schedules the delayed reveal; when it fires,
        // onMapTimerExpired sets productsLoading false and showProducts true; ensureCartList then
        // makes sure products is non-null; and the products change runs checkUpSelling.
        getViewModel().productsLoading.observe(this,productsLoading -> onLocationUpdated(productsLoading));
        getViewModel().products.observe(this,products -> onCartChanged(products));
        getViewModel().showProducts.observe(this,showProducts -> ensureCartList(showProducts));
    }

    private void onError(Throwable throwable) {
        handleError(throwable, true);
    }

    /**
     * true comes from the detail fragment when rescheduling is allowed, so the user can pick
     * either path; false goes straight to cancellation.
     */
    private void onCancelOrReschedule(boolean enable) {

        if (enable) {
            showRescheduleDialog();
        } else {
            showCancelReasonFragment(Source.TRACKING);
        }
    }

    private void showRescheduleDialog() {

        // The primary button reschedules and the secondary button cancels; each one dismisses the
        // dialog first.
        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
        dialog.setCloseVisible(true);
        dialog.setIconResId(R.drawable.ic_warning);
        dialog.setTitle(getString(R.string.cancel_or_reschedule));
        dialog.setDescription(getString(R.string.cancel_or_reschedule_description));
        dialog.setPrimaryText(getString(R.string.reschedule_order));
        dialog.setSecondaryText(getString(R.string.cancel_order));

        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
                showRescheduleFragment();
            }

            @Override
            public void onSecondaryClicked() {
                dialog.dismiss();
                showCancelReasonFragment(Source.TRACKING);
            }
        });

        dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    /**
     * The Boolean is unboxed, so this expects a non-null value.
     */
    private void onPollingStopped(Boolean stop) {

        if (stop) {
            cancelTimer();
        }
    }

    /**
     * For fuel, a true value here replaces the status timer started in initialize with the
     * startPolling timer.
     */
    private void onBookingComplete(Boolean bookingComplete) {

        if (!bookingComplete) {
            cancelTimer();
            return;
        }

        startTracking();
    }

    /**
     * Shows the dialog using the date and time the reschedule listener stored just before setting
     * ready, then reloads the order.
     */
    private void onOrderRescheduled(Boolean rescheduled) {

        if (!rescheduled)
            return;

        showScheduledDialog();
        refreshOrder();
    }

    private void refreshOrder() {
        runWhenReady(this::loadOrder);
    }

    /**
     * The isHandled check and getContentIfNotHandled together mean each event acts only once; only
     * RATE_ORDER does anything.
     */
    private void handleRatingAction(Event event) {

        if (event != null && !event.isHandled()) {
            switch ((RatingViewModel.RatingAction) event.getContentIfNotHandled()) {
                case RATE_ORDER:
                    runWhenReady(this::rateOrder);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Used for the rating model; unlike onLoadingChanged it leaves the header visible.
     */
    private void toggleProgress(Boolean loading) {
        if (loading) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }

    }

    /**
     * Hides the header while loading; it comes back through collapseDetailSheet after the next
     * full load.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            getBinding().headerLayout.setVisibility(View.GONE);
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void onProgressChanged(Boolean callRequested) {

        if (!callRequested)
            return;

        showStatusProgress();
    }

    /**
     * Needs a loaded order, because the fragment is built from the current job status.
     */
    private void showStatusProgress() {

        if (getViewModel().orderDetailData.getValue() == null)
            return;

        FragmentManager fm = getSupportFragmentManager();
        StatusProgressFragment statusProgressFragment = StatusProgressFragment.newInstance(getViewModel().orderDetailData.getValue().getJobStatus(),service);

        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.flContentStatus, statusProgressFragment);
        ft.addToBackStack("StatusProgressFragment");
        ft.commit();
    }

    /**
     * Only true is passed on, so a later false never clears the rating success flag.
     */
    private void enableRating(Boolean pending) {

        if (!pending)
            return;

        viewModel.success.setValue(true);
    }

    /**
     * The float rating is truncated to an int, so 3.5 stars are sent as 3.
     */
    private void rateOrder() {

        viewModel.submitRating(false, (int) getBinding().tabs.ratingBar.getRating(), this.jobId);
    }

    private void onNavigationEvent(HelpNavigationViewModel.NavigationEvent event) {

        if (event == null) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        // Shared views are passed through for the help screen transitions.
        View[] sharedViews = event.getSharedViews();

        switch (event.getTarget()) {
            case CLOSE:
                // Pops back to the first back-stack entry; see popFragment.
                popFragment();
                break;
            case HELP_VIEW: {

                // The analytics status text: fuel statuses are numeric strings mapped through
                // TaskStatus, and the other services use CWTaskStatus names. For a service outside
                // this list it stays empty.
                String status = "";
                switch (service) {
                    case FUEL:
                        status = TaskStatus.
                                getTaskStatusByValue(Integer.parseInt(getViewModel().getOrderDetail().getJobStatus())).getPassive(this);
                        break;
                    case CAR_WASH:
                    case OIL_CHANGE:
                    case BATTERY_CHANGE:
                    case TYRE_CHANGE:
                        status = CWTaskStatus.getTaskStatusByValue(getViewModel().getOrderDetail().getJobStatus()).getStatus();
                        break;
                }
                getAnalytics().logBranchEvent(EventFactory.trackingHelpTapped(status,getViewModel().getOrderDetail().isDelayed()));
                helpViewModel.setJobId(jobId);
                helpViewModel.setService(service);
                // Rescheduling from help is only offered when canShowUpsell holds, and that method
                // is false for every service except fuel.
                helpViewModel.setRescheduleEnabled(canShowUpsell());
                helpViewModel.navigateToHelpView(manager, sharedViews);
                break;
            }
            case HELP_VIEW_DETAIL:
                helpViewModel.navigateToDetail(manager, sharedViews);
                break;
            // Returns a reorder result with the service, the address and every vehicle id; the
            // caller is expected to prefill a new order from it.
            case REORDER: {

                Intent intent = new Intent();
                intent.putExtra(OrderUpdateState.class.getName(), OrderUpdateState.REORDER);
                intent.putExtra(Service.class.getName(), service);
                intent.putExtra(AddressPM.class.getName(), getViewModel().getOrderDetail().getAddressPM());

                ArrayList<String> vehicleIds = new ArrayList<>();

                for (VehiclePM vehiclePM : getViewModel().getOrderDetail().getVehicleListPM()) {
                    vehicleIds.add(vehiclePM.getId());
                }

                switch (service) {
                    case CAR_WASH:
                    case BATTERY_CHANGE:
                    case TYRE_CHANGE:
                        intent.putExtra("cw_product_id", getViewModel().getOrderDetail().getCwProductBM().getId());
                        break;
                    case OIL_CHANGE:
                        intent.putExtra("cw_product_id", getViewModel().getOrderDetail().getCwProductBM().getId());
                        // Oil change also sends the first vehicle's engine size.
                        intent.putExtra("oc_engine_size", getViewModel().getOrderDetail().getVehicleListPM().get(0).getEngineSize());
                        break;
                }

                intent.putStringArrayListExtra("vehicle_ids", vehicleIds);
                setResult(RESULT_OK, intent);

                // As with the other results, finish overwrites this one if updated is set.
                finish();
                break;
            }
            case CANCEL:
                showCancelReasonFragment(Source.HELP);
                break;
            case RESCHEDULE:
                showRescheduleFragment();
                break;
        }
    }

    private void onVehiclesChanged(List<?> vehicleList) {

        if (vehicleList.size() > 0) {
            setupChatMenu();
        }
    }
    /**
     * Removes every queued callback on the shared handler during teardown; any exception is
     * ignored.
     */
    private void cancelHandler(){
        try{

            if(handler!=null){
                handler.removeCallbacksAndMessages(null);
            }
        }catch(Exception err){

        }
    }
    /**
     * The emitted value is not used. Any productsLoading change schedules the reveal, unless
     * UpdateLocationFragment is showing or a reveal is already pending.
     */
    private void onLocationUpdated(Boolean updated) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContent);

        if (!(fragment instanceof UpdateLocationFragment) && !hideScheduled) {
            scheduleMapAnimation();
        }
    }

    /**
     * Opens the reschedule screen for the current order; its success callback stores the new slot
     * and then sets ready, which reaches onOrderRescheduled.
     */
    private void showRescheduleFragment() {

        OrderDetailPM orderDetailPM = getViewModel().getOrderDetail();

        OrderRescheduleFragment rescheduleFragment = OrderRescheduleFragment
                .newInstance(jobId, service,
                        orderDetailPM.getCwProductBM(),
                        orderDetailPM.getAddressPM().getLatLng(),
                        orderDetailPM.getVehicleInfo(),
                        true);

        rescheduleFragment.setListener(new OrderRescheduleFragment.Listener() {
            @Override
            public void onRescheduled(String date, String timeSlot, boolean realTime, GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeSlot, long beginEpoch, long endEpoch) {
                OrderTrackingActivity.this.scheduledDate = date;
                OrderTrackingActivity.this.scheduledTime = timeSlot;
                OrderTrackingActivity.this.onDemand = realTime;
                OrderTrackingActivity.this.realTimeEta = realTimeSlot;
                OrderTrackingActivity.this.getViewModel().ready.setValue(true);
            }

            @Override
            public void onFailed(Throwable throwable) {
                handleError(throwable, true);
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.replace(R.id.flContent, rescheduleFragment);
        transaction.addToBackStack("VehicleOrderInfoFragment");
        transaction.commit();
    }

    /**
     * Fires on every rating change, including ones not made by the user: it shows the submit
     * button and hides the header.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        getBinding().tabs.submitButton.setVisibility(View.VISIBLE);
        getBinding().tabs.headerContainer.setVisibility(View.GONE);
    }

    /**
     * For fuel the status is parsed as an integer, so a status that is not numeric throws
     * NumberFormatException. For fuel, CANCELED and SUCCESSFUL by value count as finished; for the
     * other services, the cancelled name (case-insensitive) counts; the successful name counts for
     * every service. Null counts as not finished.
     */
    private boolean isOrderFinished(String jobStatus) {


        if (jobStatus != null) {
            if (service == Service.FUEL) {
                if (Integer.parseInt(jobStatus) == TaskStatus.CANCELED.value || Integer.parseInt(jobStatus) == TaskStatus.SUCCESSFUL.value) {
                    return true;
                }
            }
            if (service == Service.CAR_WASH || service == Service.OIL_CHANGE
                    || service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE) {
                if (jobStatus.equalsIgnoreCase(CWTaskStatus.CANCELLED.getStatus())) {
                    return true;
                }
            }
            // The successful status string ends the order whatever the service
            if (jobStatus.equalsIgnoreCase(CWTaskStatus.SUCCESSFUL.getStatus())) {
                return true;
            }
        }

        return false;
    }

    private void pollOrder() {
        // The Thread is only used as a Runnable: runOnUiThread calls its run method on the main
        // thread, and no new thread is started. This moves the timer tick onto the UI thread.
        runOnUiThread(new Thread(this::fetchOrderInBackground));
    }

    /**
     * Removes each marker from the map before emptying the list.
     */
    private void clearMarkers() {
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
            markers = new ArrayList<>();
        }
    }


    /**
     * Runs after the up-sell delay: it marks products as loaded, clears the pending flag and asks
     * for the product list to be shown. Exceptions are only printed.
     */
    private void onMapTimerExpired() {
        try {

            getViewModel().productsLoading.setValue(false);
            hideScheduled = false;
            getViewModel().showProducts.setValue(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delay in milliseconds comes from settings; hideScheduled stays true until the callback
     * runs.
     */
    private void scheduleMapAnimation() {
        hideScheduled = true;

        int animationTime = appConfig.getUpSellingCarWashTimeOut();
        handler.postDelayed(() -> onMapTimerExpired(), animationTime);
    }

    /**
     * True only for a fuel order that is ACCEPTED or UNASSIGNED, with the reschedule flag on, and
     * more minutes left before the slot ends than settings allow. For example, 90 minutes left
     * with an allowance of 60 gives true. The difference is truncated, so 59 minutes 59 seconds
     * counts as 59, and a slot already over gives a negative value.
     */
    private boolean canShowUpsell() {
        if (service != Service.FUEL) {
            return false;
        }

        OrderDetailPM orderDetailPM = getViewModel().getOrderDetail();
        boolean statusCheck = Integer.parseInt(orderDetailPM.getJobStatus()) == TaskStatus.ACCEPTED.value ||
                Integer.parseInt(orderDetailPM.getJobStatus()) == TaskStatus.UNASSIGNED.value;
        Date d1 = new Date();
        final long diff = orderDetailPM.getTimeSlotPM().getEndTime().getTime() - d1.getTime();
        long minutesDiff = TimeUnit.MILLISECONDS.toMinutes(diff);
        return appConfig.isRescheduleVisibility()
                && statusCheck
                && minutesDiff > appConfig.getRescheduleAllowedMinutes();
    }

    /**
     * Turns the stored dd-MM-yyyy date into a short weekday-month-day text in English. If parsing
     * fails, the date part of the description stays empty.
     */
    private void showScheduledDialog() {

        String dateDay = "";
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH);
            Date customSceduledDate = outputFormat.parse(scheduledDate);
            Objects.requireNonNull(customSceduledDate);

            dateDay = formatter.format(customSceduledDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The on-demand label is used only when both the real-time flag and the real-time slot are
        // present; otherwise the stored slot text is shown.
        final String time = (onDemand && realTimeEta != null) ? getString(R.string.on_demand) : scheduledTime;

        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
        dialog.setIconResId(R.drawable.ic_success);
        dialog.setTitle(getString(R.string.your_order_has_been_scheduled));
        dialog.setDescription(getString(R.string.your_order_has_been_scheduled_description, dateDay, time));
        dialog.setPrimaryText(getString(R.string.ok_text));

        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    /**
     * Pops everything above the first back-stack entry. With entries A, B and C, B and C are
     * popped and A stays; with a single entry nothing happens.
     */
    private void popFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(1).getId()
                    , FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

    /**
     * Fed by mapVisible. When shown, a GONE container becomes INVISIBLE and stays hidden until
     * updateMapMarkers makes it visible; when hidden, the status animation comes back and the
     * markers are cleared.
     */
    private void updateMapState(Boolean shown) {

        if (shown) {

            if(getBinding().toolbarSection.mapContainer.getVisibility() == View.GONE) {
                getBinding().toolbarSection.mapContainer.setVisibility(View.INVISIBLE);
            }

            if (!mapShown) {
                mapShown = true;
                setupMap();
            }
        } else {
            getBinding().toolbarSection.mapContainer.setVisibility(View.GONE);
            getBinding().toolbarSection.statusAnimation.setVisibility(View.VISIBLE);
            clearMarkers();
        }
    }

    private void addMarker(double lat, double lng, @DrawableRes int iconRes) {
        Marker marker = mapHelper.addMarker(this, lat, lng, null, "marker", iconRes);
        markers.add(marker);
    }

    /**
     * Redraws the customer and pilot markers from the latest coordinates, fits the camera to them
     * with 44 dp of padding, then shows the map in place of the status animation.
     */
    private void updateMapMarkers() {

        if (map == null)
            return;

        if (getViewModel().driverCoords.getValue() == null)
            return;

        clearMarkers();

        CWOrderCoordsBM coords = getViewModel().driverCoords.getValue();

        if (coords.getCustomer() != null) {
            addMarker(coords.getCustomer().getLat(), coords.getCustomer().getLng(), 2131231334);
        }

        if (coords.getPilot() != null) {
            addMarker(coords.getPilot().getLat(), coords.getPilot().getLng(), R.drawable.ic_motor);
        }

        LatLngBounds.Builder b = new LatLngBounds.Builder();

        for (Marker m : markers) {
            b.include(m.getPosition());
        }

        int padding = AnimationUtils2.dpToPx(this, 44.0F);
        CameraUpdate u = CameraUpdateFactory.newLatLngBounds(b.build(), padding);
        map.animateCamera(u);


        getBinding().toolbarSection.mapContainer.setVisibility(View.VISIBLE);
        getBinding().toolbarSection.statusAnimation.setVisibility(View.GONE);
    }

    /**
     * Passes the tracking ETA to the help view model's state.
     */
    private void onEtaChanged(TrackingEta aLong) {
        statusViewModel.etaState.setValue(aLong);
    }

    /**
     * Logs that tracking opened, with the source and the readable fuel status.
     */
    private void trackFuelStatus(TaskStatus fuelTaskStatus) {
        getAnalytics().logBranchEvent(EventFactory.trackingOpened(fromOrderCreation ? "checkout" : "side_menu",fuelTaskStatus.getPassive(this)));
    }

    private void trackCwStatus(CWTaskStatus cwTaskStatus) {
        getAnalytics().logBranchEvent(EventFactory.trackingOpened(fromOrderCreation ? "checkout" : "side_menu",cwTaskStatus.getStatus()));
    }

    //endregion


    //region Helper Methods

    private void initViewModels() {
        getViewModel().setService(service);

        viewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, RatingViewModel.class);
        viewModel.onStart();
        viewModel.setService(service);

        helpViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, HelpNavigationViewModel.class);
        helpViewModel.onStart();

        statusViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, HelpViewModel.class);
        statusViewModel.onStart();
    }

    /**
     * Runs once because of exitDialogShown; the toolbar's back action goes through onBackPressed
     * and so through handleBack.
     */
    private void showExitDialog() {
        if (exitDialogShown) {
            return;
        }

        exitDialogShown = true;

        initToolbar("", false, this::onBackPressed);

        showBackButton(true);
    }

    /**
     * Acts only while a reveal is pending, and then removes every callback on the shared handler.
     */
    private void cancelPendingHide() {
        try {

            if (handler != null && hideScheduled) {

                handler.removeCallbacksAndMessages(null);
            }

        } catch (Exception e) {

        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why both start paths create a new one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Up-sell is shown only after a fuel order placed from checkout, with the flag on, at most one
     * vehicle, and a vehicle of type 1 when one is known. While products are still loading it
     * schedules the delayed reveal instead. Once a list exists, an empty list shows the car wash
     * order screen and a non-empty one shows the product picker.
     */
    private void checkUpSelling() {

        if (!fromOrderCreation)
            return;

        if (!appConfig.isUpSellingCarWashVisibility())
            return;

        if (service != Service.FUEL) {
            return;
        }

        if (getViewModel().getOrderDetail().getVehicleListPM() != null) {
            if (getViewModel().getOrderDetail().getVehicleListPM().size() > 1) {
                return;
            }
        }

        if (getViewModel().getVehicle() != null) {
            if (getViewModel().getVehicle().getVehicleType().intValue() != 1) {
                return;
            }
        }

        if (getViewModel().productsLoading.getValue() != null) {

            if (getViewModel().productsLoading.getValue()) {
                scheduleMapAnimation();
                return;
            }
        }

        if (getViewModel().products.getValue() == null) {
            return;
        }

        if (getViewModel().products.getValue().isEmpty()) {
            showUpSellingOrderFragment();
        } else {
            showUpSellingProductFragment();
        }
    }

    /**
     * Cancelling first keeps a second timer from running alongside the new one.
     */
    private void startTracking() {
        cancelTimer();
        startPolling();
    }


    private void onCloseRequested(Boolean expanded) {

        if (!expanded)
            return;

        onBackPressed();
    }

    /**
     * The fragment in flContent is captured before the pop, so popping UpdateLocationFragment
     * re-runs the up-sell check that onCartChanged skipped. When only one fragment exists, the
     * activity finishes and finish sets the result.
     */
    private void handleBack() {

        if (getSupportFragmentManager().getFragments().size() > 1) {
            Fragment frag = getSupportFragmentManager().findFragmentById(R.id.flContent);


            super.onBackPressed();

            if (frag instanceof UpdateLocationFragment) {

                checkUpSelling();
            }
        } else {
            finish();
        }
    }

    /**
     * Timer callback used for fuel polling; it goes through the same notes event as a full load.
     */
    private void fetchOrderDetail() {
        getViewModel().publishNotesEvent(String.valueOf(this.jobId));
    }

    private void setupChatMenu() {
        // Each new list of help items sets the menu up again, so it starts empty.
        getBinding().actionBar.toolbar.getMenu().clear();
        getBinding().actionBar.toolbar.inflateMenu(R.menu.menu_chat_text);

        // Menu clicks go to onChatMenuClick, which only consumes the chat item.
        getBinding().actionBar.toolbar.setOnMenuItemClickListener(this::onChatMenuClick);
    }

    /**
     * Hides the header until collapseDetailSheet fades it back after the order arrives.
     */
    private void loadOrder() {

        getBinding().headerLayout.setVisibility(View.GONE);

        getViewModel().publishNotesEvent(String.valueOf(jobId));
    }

    /**
     * The slot's begin and end epoch seconds are formatted as 12-hour times and joined with " - ".
     */
    private String formatTimeSlot(CWProductBM productBM) {

        String beginsAt = DateUtils2.getInstance().formatEpochSeconds(productBM.getTimeSlot().getBeginsAt().getValue(), "hh:mm aa");
        String endsAt = DateUtils2.getInstance().formatEpochSeconds(productBM.getTimeSlot().getEndsAt().getValue(), "hh:mm aa");

        return String.format("%s - %s", beginsAt, endsAt);
    }

    /**
     * Wires pull-to-refresh, the rating bar and the bottom sheet, then observes map visibility and
     * driver coordinates.
     */
    private void setupViews() {
        getBinding().refreshLayout.setRefreshing(false);
        getBinding().refreshLayout.setOnRefreshListener(this::onRefreshed);
        getBinding().refreshLayout.setColorSchemeResources(R.color.aqua_marine);

        getBinding().tabs.ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);

        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.scvBottomSheet));

        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.scvBottomSheet));

        // A finished order hides the pull-to-refresh area; otherwise the sheet starts collapsed.
        if (isOrderFinished(jobStatus))
            getBinding().refreshLayout.setVisibility(View.GONE);
        else
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The footer fades as the sheet rises: offset 0 gives alpha 1 and offset 0.5 gives
                // alpha 0.5. Above 0.95 the controls are hidden.
                getBinding().footerLayout.setAlpha(1 - slideOffset);

                setControlsVisibility(slideOffset < 0.95 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    getBinding().footerLayout.setAlpha(0);

                    setControlsVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBinding().footerLayout.setAlpha(1);

                    setControlsVisibility(View.VISIBLE);
                }
            }
        });

        getViewModel().mapVisible.observe(this, this::updateMapState);
        getViewModel().driverCoords.observe(this, this::onCoordsChanged);
    }

    private void onCoordsChanged(CWOrderCoordsBM coords) {
        updateMapMarkers();
    }

    /**
     * Ends the spinner at once and loads through refreshOrder.
     */
    private void onRefreshed() {
        getBinding().refreshLayout.setRefreshing(false);

        refreshOrder();
    }

    /**
     * The footer and the placeholder always share the same visibility.
     */
    private void setControlsVisibility(int controlsVisibility) {
        getBinding().footerLayout.setVisibility(controlsVisibility);
        getBinding().placeholderView.setVisibility(controlsVisibility);
    }

    /**
     * Used when the product list is empty; choosing the order sends the car wash result from
     * onUpSellingCarWashOrder.
     */
    private void showUpSellingOrderFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        UpSellingCarWashOrderFragment fragment = UpSellingCarWashOrderFragment.newInstance(Service.CAR_WASH);
        fragment.setListener(this::onUpSellingCarWashOrder);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flContent, fragment);
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.addToBackStack("UpSellingCarWashOrderFragment");
        transaction.commit();
    }

    /**
     * Shows the loaded products; picking one goes to onUpSellingProductSelected.
     */
    private void showUpSellingProductFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();

        UpSellingCarWashProductFragment fragment = UpSellingCarWashProductFragment.newInstance(getViewModel().products.getValue(),
                Service.CAR_WASH, Source.TRACKING);
        fragment.setListener(this::onUpSellingProductSelected);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flContent, fragment);
        transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        transaction.addToBackStack("UpSellingCarWashProductFragment");
        transaction.commit();

    }

    /**
     * The first run happens at once (delay 0) and then repeats at the period from settings. The
     * task runs on the timer thread, which is why pollOrder posts back to the UI thread.
     */
    private void startPolling() {
        timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (!paused)
                    pollOrder();
            }
        }, 0, appConfig.getStatusFetchMillis());
    }

    /**
     * When the list should be shown but is null, this sets an empty list, which reaches
     * onCartChanged and opens the order-style up-sell.
     */
    private void ensureCartList(Boolean showProducts) {
        if (!showProducts)
            return;

        if (getViewModel().products.getValue() != null) {
            if (getViewModel().products.getValue().size() > 0) {
                return;
            }
        }

        getViewModel().products.setValue(new ArrayList<>());
    }
    //endregion

    private void startFuelPolling() {
        cancelTimer();
        startStatusPolling();
    }

    /**
     * Runs once, and only for fuel with a known place. For a single-vehicle order it checks car
     * wash availability when the stored service list contains car wash and up-sell is enabled;
     * whenever the place has no meta info it then opens the location update screen.
     */
    private void checkFuelVehicle() {
        if (service != Service.FUEL) {
            return;
        }

        if (place == null) {
            return;
        }

        if (vehicleChecked) {
            return;
        }

        vehicleChecked = true;

        if (getViewModel().getOrderDetail().getVehicleListPM() != null && getViewModel().getOrderDetail().getVehicleListPM().size() == 1) {
            Service vehicleService = null;

            Type type = new TypeToken<List<Service>>() {
            }.getType();

            // The available services are read as JSON from settings and parsed into Service values
            // with Gson.
            ArrayList<Service> servicesFromSharedPrefs = (ArrayList<Service>) GsonInstrumentation.fromJson(new Gson(), appConfig.getAvailableServices(), type);

            if (servicesFromSharedPrefs != null && !servicesFromSharedPrefs.isEmpty()) {
                for (Service service : servicesFromSharedPrefs) {
                    if (service == Service.CAR_WASH) {
                        vehicleService = service;
                    }
                }
            }

            if (vehicleService != null && place.getLatLng() != null && appConfig.isUpSellingCarWashVisibility()) {

                // The engine size comes from the car wash Service entry, paired with the first
                // vehicle's id and the place coordinates.
                getViewModel().checkAvailability(vehicleService.getEngineSize(),
                        getViewModel().getOrderDetail().getVehicleListPM().get(0).getId(),
                        this.place.getLatLng());
            }
        }

        if (this.place.getMetaInfoPlace() != null) {
            return;
        }

        showUpdateLocation();
    }

    /**
     * Needs a loaded order. Existing address notes are passed in so the user can edit them.
     */
    private void showUpdateLocation() {

        if (getViewModel().orderDetailData.getValue() == null)
            return;

        FragmentManager fragmentManager = getSupportFragmentManager();

        String notes = "";

        if (getViewModel().getOrderDetail() != null && getViewModel().getOrderDetail().getAddressPM() != null && getViewModel().getOrderDetail().getAddressPM().getNotes() != null) {
            notes = getViewModel().getOrderDetail().getAddressPM().getNotes();
        }
        UpdateLocationFragment updateLocationFragment = UpdateLocationFragment.newInstance(place,
                notes);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        updateLocationFragment.setCallback(new UpdateLocationFragment.Callback2() {
            @Override
            public void onFailure(String notes, Throwable throwable) {
                // In both callbacks the screen is closed first and the notes are saved afterwards;
                // a failure also posts the error to the view model.
                onBackPressed();
                getViewModel().saveJobNotes(notes);
                getViewModel().error.setValue(throwable);
            }

            @Override
            public void onSuccess(String notes) {
                onBackPressed();
                getViewModel().saveJobNotes(notes);
            }
        });

        transaction.replace(R.id.flContent, updateLocationFragment);
        transaction.addToBackStack("UpdateLocationFragment");
        transaction.commit();
    }

    /**
     * Same schedule as startPolling, but each tick calls pollCarWash, which reaches
     * fetchOrderDetail.
     */
    private void startStatusPolling() {
        timer = new Timer();

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (!paused)
                    pollCarWash();
            }
        }, 0, appConfig.getStatusFetchMillis());
    }

    private void pollCarWash() {
        // As in pollOrder, the Thread only serves as a Runnable run on the main thread.
        runOnUiThread(new Thread(this::reloadOrder));
    }

    private void reloadOrder() {
        runWhenReady(this::fetchOrderDetail);
    }

    /**
     * Stops the timer and clears the handler, so no poll or reveal runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        cancelTimer();

        cancelHandler();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Lets the timer tasks poll again.
        paused = false;

        // The receiver is registered only while the activity is resumed, so refresh broadcasts
        // sent while it is paused are missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(jobRefreshReceiver, new IntentFilter("refresh"));
    }

    @Override
    public void onPause() {
        super.onPause();

        paused = true;

        LocalBroadcastManager.getInstance(this).unregisterReceiver(jobRefreshReceiver);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Extras are required: a "refresh" broadcast without extras throws NullPointerException. A
     * missing jobId is ignored, and a matching id (case-insensitive) reloads the order.
     */
    private final BroadcastReceiver jobRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            String jobIdExtra = Objects.requireNonNull(b).getString("jobId");

            if (jobIdExtra == null) {
                return;
            }

            if (jobIdExtra.equalsIgnoreCase(String.valueOf(jobId))) {
                OrderTrackingActivity.this.refreshOrder();
            }
        }
    };

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Once map is set, the next driver coordinates can draw markers.
        map = googleMap;

        // Applies the raw map style through the controller.
        mapHelper.moveToPlace(this, R.raw.map_style);

        mapHelper.applyUiSettings(this, false,
                false, false);
    }

    @Override
    public void onCameraMoveStarted() {
        // A camera move start is reported through MapUtils.notifyMapLoaded.
        MapUtils.notifyMapLoaded(this);
    }


    @Override
    public void onMapClick(LatLng latLng) {
        MapUtils.notifyMapClick(this, latLng);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return MapUtils.notifyMarkerClick(this, marker);
    }

    @Override
    public void onMyLocationButtonClick() {
    }

    @Override
    public void onZoomChanged(int level) {
        MapUtils.notifyZoomChange(this, level);
    }

    /**
     * The map fragment must exist in the layout; requireNonNull throws otherwise. updateMapMarkers
     * returns at once until onMapReady has set map, and later coordinate updates draw the markers.
     */
    private void setupMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        mapHelper = new MapController();

        Objects.requireNonNull(mapFragment);
        mapHelper.attach(this, mapFragment);

        updateMapMarkers();
    }
    //endregion

}
