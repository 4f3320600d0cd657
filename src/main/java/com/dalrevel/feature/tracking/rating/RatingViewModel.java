/*
 * Holds the state of the order-rating screen and sends a rating to the repository that matches the
 * order's service. setService stores the service and sets the title text. submitRating sends a
 * fuel rating to the order repository, or a car wash, oil, battery or tyre rating to the car-wash
 * repository. Each returned status is mapped onto the loading, success and error LiveData. The
 * click handlers only post navigation events for the screen to act on.
 */
package com.dalrevel.feature.tracking.rating;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.resources.StringResourceProvider;
import app.core.result.Resource;
import app.models.carwash.rating.network.CWRateOrderRequest;
import app.models.order.SubmitRatingRequest;
import app.models.service.Service;
import app.repo.CarWashRepository;
import app.repo.OrderRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

public class RatingViewModel extends BaseViewModel {
    /**
     * error and errorMessage are set together from the same failure.
     */
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final MutableLiveData<Event<RatingAction>> navigation = new MutableLiveData<>();
    /**
     * loading and success start false, and the rating handlers update them.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> success = new MutableLiveData<>(false);
    public final MutableLiveData<String> title = new MutableLiveData<>("");
    public final MutableLiveData<String> subtitle = new MutableLiveData<>("");
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    @NonNull
    private OrderRepository fuelRepository;
    @NonNull
    private CarWashRepository carWashRepository;
    @NonNull
    private StringResourceProvider stringProvider;
    /**
     * Set by setService; submitRating reads it to choose the repository.
     */
    private Service service;

    public RatingViewModel(@NonNull OrderRepository fuelRepository, @NonNull CarWashRepository carWashRepository, @NonNull StringResourceProvider stringProvider) {
        this.fuelRepository = fuelRepository;
        this.carWashRepository = carWashRepository;
        this.stringProvider = stringProvider;
    }

    /**
     * Maps a request Resource onto the screen state. SUCCESS sets success before clearing loading.
     * ERROR clears loading and publishes the error and its message. Any other status changes nothing.
     */
    private void handleFuelRatingResult(Resource<?> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                success.setValue(true);
                loading.setValue(false);
                break;
            case ERROR:
                loading.setValue(false);
                error.setValue(result.getError());
                errorMessage.setValue(result.getError().getMessage());
                break;
            case LOADING:
                loading.setValue(true);
                break;
        }
    }

    /**
     * Applies the same state mapping as the fuel handler to rating results from the car-wash
     * repository.
     */
    private void handleServiceRatingResult(Resource<?> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                success.setValue(true);
                loading.setValue(false);
                break;
            case ERROR:
                loading.setValue(false);
                error.setValue(result.getError());
                // Reads the message from the error, so an ERROR resource must carry a non-null
                // error.
                errorMessage.setValue(result.getError().getMessage());
                break;
            case LOADING:
                loading.setValue(true);
                break;
        }
    }

    /**
     * Each click posts a new Event that wraps the chosen action.
     */
    public void onDoneClicked(View view) {
        navigation.setValue(new Event<>(RatingAction.DONE));
    }

    public void onRateOrderClicked(View view) {
        navigation.setValue(new Event<>(RatingAction.RATE_ORDER));
    }

    public void onRatePlayStoreClicked(View view) {
        navigation.setValue(new Event<>(RatingAction.RATE_PLAY_STORE));
    }

    public void onSkipRateClicked(View view) {
        navigation.setValue(new Event<>(RatingAction.SKIP_RATE));
    }

    /**
     * When the service is null or not one of the listed ones, nothing is sent and no state
     * changes. Fuel ratings carry the anonymity flag, while the other services send only the
     * rating value.
     */
    public void submitRating(boolean isAnonymous, int rating, String orderId) {
        if (service == Service.FUEL) {
            SubmitRatingRequest request = new SubmitRatingRequest(orderId, rating, isAnonymous);
            observe(fuelRepository.submitRating(request), result -> handleFuelRatingResult(result));
        } else if (service == Service.CAR_WASH || service == Service.OIL_CHANGE || service == Service.BATTERY_CHANGE
                || service == Service.TYRE_CHANGE) {
            CWRateOrderRequest rateRequest = new CWRateOrderRequest(rating);
            observe(carWashRepository.rateOrder(orderId, rateRequest), result -> handleServiceRatingResult (result));
        }
    }

    public void setService(Service service) {
        this.service = service;
        // A null service is stored but leaves the title unchanged; services that are not listed
        // also keep the previous title.
        if (service == null) return;
        if (service == Service.FUEL) {
            title.setValue(stringProvider.getString(R.string.how_was_your_refueling_experience));
        } else if (service == Service.CAR_WASH || service == Service.OIL_CHANGE || service == Service.BATTERY_CHANGE
                || service == Service.TYRE_CHANGE) {
            // The service title is lowercased before it goes into the sentence, so a title of "Car
            // Wash" would read as "car wash".
            String serviceName = stringProvider.getString(service.getTitleResId()).toLowerCase();
            title.setValue(stringProvider.getFormattedString(R.string.how_was_your_service_experience, serviceName));
        }
    }

    /**
     * Navigation targets posted by the click handlers.
     */
    public enum RatingAction {
        SKIP_RATE, RATE_ORDER, DONE, RATE_PLAY_STORE
    }
}
