/*
 * Backs the order-cancellation screen. It loads the cancellation reasons and sends one cancel
 * request, choosing the repository call by service type. loadReasons and cancelOrder both store
 * the service, then hand a repository result stream to observe along with a handler. Each handler
 * maps LOADING, SUCCESS and ERROR onto the shared loading, reasons, success and error LiveData
 * fields. Click handlers only post an ActionType event, which leaves the view to confirm before it
 * calls cancelOrder. The non-fuel cancel handler reads the stored service, so cancelOrder sets
 * that field before it starts the request.
 */
package com.dalrevel.feature.tracking.cancellation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.resources.StringResourceProvider;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.EmptyBusinessModel;
import app.models.carwash.cancellation.network.CWCancellationReasonRequest;
import app.models.carwash.order.CWOrderBM;
import app.models.order.CancellationReasonBM;
import app.models.service.Service;
import app.repo.CarWashRepository;
import app.repo.OrderRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.util.List;

public class CancellationViewModel extends BaseViewModel {

    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    /**
     * Actions are wrapped in Event so the view can skip one it has already handled when the last
     * value is delivered again.
     */
    public final MutableLiveData<Event<ActionType>> actionLiveData = new MutableLiveData<>();
    /**
     * Starts false; each handler sets it true on LOADING and false on SUCCESS or ERROR.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
    /**
     * Starts false and is only ever set to true, after a cancel request succeeds.
     */
    public final MutableLiveData<Boolean> successLiveData = new MutableLiveData<>(false);
    /**
     * Package-private so the fragment in this package can observe it; it is set only when a
     * reasons request succeeds.
     */
    final MutableLiveData<List<CancellationReasonBM>> reasonsLiveData = new MutableLiveData<>();
    @NonNull
    private final StringResourceProvider resourceProvider;
    @NonNull
    private final OrderRepository fuelRepository;
    @NonNull
    private final CarWashRepository carWashRepository;
    /**
     * The last service passed to loadReasons or cancelOrder; it stays null until one of them runs.
     */
    private Service service;

    public CancellationViewModel(@NonNull StringResourceProvider resourceProvider,
                                 @NonNull OrderRepository fuelRepository,
                                 @NonNull CarWashRepository carWashRepository) {
        this.resourceProvider = resourceProvider;
        this.fuelRepository = fuelRepository;
        this.carWashRepository = carWashRepository;
    }

    /**
     * Result handler for the non-fuel cancel request. Analytics use the stored service's name,
     * with an empty message on success and the error's message on failure.
     */
    private void onCarWashCancelResult(Resource<CWOrderBM> result) {

        switch (result.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);
                successLiveData.setValue(true);
                getAnalytics().trackEvent(EventFactory.singleOrderCancelTapped(service.getName(), true, ""));
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                errorLiveData.setValue(result.getError());
                getAnalytics().trackEvent(EventFactory.singleOrderCancelTapped(service.getName(), false, result.getError().getMessage()));
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
        }
    }

    private void onReasonsResult(Resource<List<CancellationReasonBM>> result) {

        switch (result.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);
                reasonsLiveData.setValue(result.getData());
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                errorLiveData.setValue(result.getError());
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
        }
    }

    /**
     * Behaves the same as onReasonsResult; it is only attached to the fuel (pilot) reasons request
     * instead.
     */
    private void onFuelReasonsResult(Resource<List<CancellationReasonBM>> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);
                reasonsLiveData.setValue(result.getData());
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                errorLiveData.setValue(result.getError());
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
        }
    }

    /**
     * Result handler for the fuel cancel request. Analytics always report the FUEL name here
     * rather than the stored service.
     */
    private void onFuelCancelResult(Resource<EmptyBusinessModel> result) {

        switch (result.getStatus()) {
            case SUCCESS:
                loadingLiveData.setValue(false);
                successLiveData.setValue(true);
                getAnalytics().trackEvent(EventFactory.singleOrderCancelTapped(Service.FUEL.getName(), true, ""));
                break;
            case ERROR:
                loadingLiveData.setValue(false);
                errorLiveData.setValue(result.getError());
                getAnalytics().trackEvent(EventFactory.singleOrderCancelTapped(Service.FUEL.getName(), false, result.getError().getMessage()));
                break;
            case LOADING:
                loadingLiveData.setValue(true);
                break;
        }
    }

    /**
     * Bound to the cancel button. It posts CANCEL_ORDER instead of cancelling, so the fragment can
     * show a confirmation first.
     */
    public void onCancelClick(@NonNull View view) {
        actionLiveData.setValue(new Event<>(ActionType.CANCEL_ORDER));
    }

    public void onGoBackClick(View view) {
        actionLiveData.setValue(new Event<>(ActionType.GO_BACK));
    }

    /**
     * FUEL uses the pilot reasons call. Every other service fetches generic reasons with a role
     * title: technician for oil, battery and tyre changes, and crew for car wash and for any
     * service the switch does not list.
     */
    void loadReasons(Service service) {
        this.service = service;

        if (service == Service.FUEL) {
            observe(fuelRepository.getPilotCancellationReasons(), this::onFuelReasonsResult);
        } else {

            // This is the default title, kept for services the switch below does not name.
            String title = resourceProvider.getString(R.string.crew);
            switch (service) {
                case CAR_WASH:
                    title = resourceProvider.getString(R.string.crew);
                    break;
                case OIL_CHANGE:
                case BATTERY_CHANGE:
                case TYRE_CHANGE:
                    title = resourceProvider.getString(R.string.technician);
                    break;
            }

            observe(fuelRepository.getCancellationReasons(title), this::onReasonsResult);
        }
    }

    /**
     * For FUEL, jobId must parse as an int, or Integer.parseInt throws NumberFormatException. The
     * four other listed services send jobId as a string with the reason wrapped in a request. Any
     * other service starts no request and changes no LiveData.
     */
    public void cancelOrder(String jobId, Service service, String reason) {
        this.service = service;

        if (service == Service.FUEL) {
            observe(fuelRepository.cancelOrder(Integer.parseInt(jobId), reason), this::onFuelCancelResult);
        } else if (service == Service.CAR_WASH || service == Service.OIL_CHANGE || service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE) {
            CWCancellationReasonRequest cancelRequest = new CWCancellationReasonRequest(reason);
            observe(carWashRepository.cancelOrder(jobId, cancelRequest), this::onCarWashCancelResult);
        }
    }

    /**
     * The button actions the fragment reacts to: confirm and cancel, or leave the screen.
     */
    public enum ActionType {
        CANCEL_ORDER,
        GO_BACK
    }
}
