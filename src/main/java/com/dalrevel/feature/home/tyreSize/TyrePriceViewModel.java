/*
 * Drives the tyre price screen. It holds the chosen quantity as text, loads the tyre-change
 * service introduction when the screen starts, and fetches prices from the catalog repository.
 * loadPrices asks for a quantity of 4 and publishes into prices. loadPrice asks for one count and
 * publishes a (count, price) pair into selectedPrice, dropping answers for a count the user has
 * since moved away from. The buttons post TyrePriceAction values on navigation.
 */
package com.dalrevel.feature.home.tyreSize;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.introduction.ServiceIntroduction;
import app.models.service.Service;
import app.models.tyreChange.TyreBM;
import app.models.tyreChange.TyrePriceBM;
import app.repo.CarWashCatalogRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

import java.util.Objects;

public class TyrePriceViewModel extends BaseViewModel {

    @NonNull
    private final CarWashCatalogRepository repository;

    /**
     * Kept as a decimal string starting at "1". The increase and decrease handlers parse it and
     * keep it between 1 and 4, and onPriceForQuantity compares it with the requested count.
     */
    public final MutableLiveData<String> quantity = new MutableLiveData<>("1");

    final MutableLiveData<Event<TyrePriceAction>> navigation = new MutableLiveData<>();

    /**
     * Has no initial value, unlike the tyre list screen. Only the two price callbacks write it;
     * the service introduction load leaves it untouched.
     */
    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    final MutableLiveData<Throwable> error = new MutableLiveData<>();

    final MutableLiveData<ServiceIntroduction> introduction = new MutableLiveData<>();
    final MutableLiveData<Pair<Integer, TyrePriceBM>> selectedPrice = new MutableLiveData<>();

    final MutableLiveData<TyrePriceBM> prices = new MutableLiveData<>();

    public TyrePriceViewModel(@NonNull CarWashCatalogRepository repository) {
        this.repository = repository;
    }

    public enum TyrePriceAction {
        CLOSE, BACK, WARRENTY, NEXT
    }

    public void onCloseClick(View v) {
        navigation.setValue(new Event<>(TyrePriceAction.CLOSE));
    }

    public void onNextClick(View v) {
        navigation.setValue(new Event<>(TyrePriceAction.NEXT));
    }


    /**
     * A null quantity is ignored, and the value stops at 1: "3" becomes "2", while "1" stays "1".
     */
    public void onDecreaseQuantity(View v) {

        if (quantity.getValue() == null) {
            return;
        }

        int quantityValue = Integer.parseInt(quantity.getValue());
        if (quantityValue == 1) {
            return;
        }

        quantityValue--;
        quantity.setValue(String.valueOf(quantityValue));
    }

    /**
     * Mirrors onDecreaseQuantity with an upper bound of 4: "3" becomes "4", while "4" stays as it
     * is.
     */
    public void onIncreaseQuantity(View v) {

        if (quantity.getValue() == null) {
            return;
        }

        int quantityValue = Integer.parseInt(quantity.getValue());
        if (quantityValue == 4) {
            return;
        }
        quantityValue++;
        quantity.setValue(String.valueOf(quantityValue));
    }

    public void onWarrantyClick(View v) {
        navigation.setValue(new Event<>(TyrePriceAction.WARRENTY));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen requests the introduction again.
        loadServices();
    }

    void loadServices() {
        observe(repository.getServiceIntroduction(Service.TYRE_CHANGE),
                this::onServiceResult);
    }

    /**
     * Only SUCCESS has an effect. The loading and error states of this request change neither
     * loading nor error.
     */
    private void onServiceResult(Resource<ServiceIntroduction> result) {

        switch (result.getStatus()) {
            case SUCCESS:
                introduction.setValue(result.getData());
                break;
            case LOADING:
                break;
            case ERROR:
                break;
        }
    }

    void loadPrices(TyreBM tyre) {
        // The count is fixed at 4 here, whatever the quantity field holds.
        observe(repository.getTyrePrice(tyre.getId(), 4),
                this::onPriceResult);
    }

    private void onPriceResult(Resource<TyrePriceBM> result) {

        switch (result.getStatus()) {
            case SUCCESS:
                loading.setValue(Boolean.FALSE);
                prices.setValue(result.getData());
                break;
            case LOADING:
                loading.setValue(Boolean.TRUE);
                break;
            case ERROR:
                loading.setValue(Boolean.FALSE);
                error.setValue(result.getError());
                break;
        }
    }

    /**
     * The callback keeps its own count so a late answer can be matched. For example, if quantity
     * goes from "3" to "2" while the request for 3 is pending, that request's results, LOADING
     * included, are discarded and loading is not touched.
     */
    void loadPrice(TyreBM tyre, int count) {
        observe(repository.getTyrePrice(tyre.getId(), count),
                (result) -> onPriceForQuantity(count, result));
    }

    private void onPriceForQuantity(int count, Resource<TyrePriceBM> result) {

        // Ignore results for a quantity that is no longer selected.
        if (count != Integer.parseInt(Objects.requireNonNull(quantity.getValue()))) {
            return;
        }

        switch (result.getStatus()) {
            case SUCCESS:
                loading.setValue(Boolean.FALSE);
                selectedPrice.setValue(new Pair<>(count, result.getData()));
                break;
            case LOADING:
                loading.setValue(Boolean.TRUE);
                break;
            case ERROR:
                loading.setValue(Boolean.FALSE);
                error.setValue(result.getError());
                break;
        }
    }

    public void onBackClick(View v) {
        navigation.setValue(new Event<>(TyrePriceAction.BACK));
    }
}
