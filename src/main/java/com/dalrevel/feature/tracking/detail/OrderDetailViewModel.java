/*
 * Loads an order's loyalty points from LoyaltyRepository and exposes three LiveData values that
 * the fragment observes: a loading flag, the points result, and one-shot click actions wrapped in
 * Event. Repository results pass through handleResource, which maps each Resource status onto
 * these fields.
 */
package com.dalrevel.feature.tracking.detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.loyalty.LoyaltyOrderPointsBM;
import app.repo.LoyaltyRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

public class OrderDetailViewModel extends BaseViewModel {

    public enum Action {
        POINTS,
        HOLD_AMOUNT_LEARN_MORE
    }

    @NonNull
    private final LoyaltyRepository repository;

    final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    final MutableLiveData<LoyaltyOrderPointsBM> loyaltyPoints = new MutableLiveData<>();
    final MutableLiveData<Event<Action>> actions = new MutableLiveData<>();


    public OrderDetailViewModel(@NonNull LoyaltyRepository repository) {
        this.repository = repository;
    }

    /**
     * SUCCESS and ERROR both clear loading. ERROR posts null points, which the fragment treats as
     * nothing to show, and any other status changes nothing.
     */
    private void handleResource(Resource res) {

        switch (res.getStatus()) {

            case SUCCESS:
                isLoading.setValue(false);
                ((MutableLiveData) loyaltyPoints).setValue(res.getData());
                break;

            case ERROR:
                isLoading.setValue(false);
                loyaltyPoints.setValue(null);
                break;

            case LOADING:
                isLoading.setValue(true);
                break;

            default:
                break;
        }
    }

    public void loadLoyaltyPoints(String orderId) {
        // The base class's observe subscribes to the repository LiveData, and each emission goes
        // to handleResource.
        observe(repository.getOrderPoints(orderId), this::handleResource);
    }

    /**
     * Wraps the action in a fresh Event so the fragment handles each tap once.
     */
    public void onPointsClicked(View view) {
        actions.setValue(new Event<>(Action.POINTS));
    }

    public void onHoldAmountLearnMoreClicked(View view) {
        actions.setValue(new Event<>(Action.HOLD_AMOUNT_LEARN_MORE));
    }


}
