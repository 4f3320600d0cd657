/*
 * Shows the user's purchased offers split into fuel, car wash and bundle lists. On each start it
 * observes the loader's result. A successful result is a map from service type to items, which is
 * regrouped into three lists that the view reads through getters once loaded turns true. refresh()
 * asks the loader to retry, and a close click publishes a CLOSE navigation event.
 */
package com.dalrevel.feature.offers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.offers.PurchasedOfferListItem;
import app.models.service.Service;

import com.dalrevel.helper.Event;
import com.dalrevel.feature.offers.PurchasedOffersContract.PurchasedOffersLoader;
import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchasedOffersViewModel extends BaseViewModel {

    @NonNull
    private final PurchasedOffersLoader purchasedOffersRepository;

    final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();

    public enum PurchasedOffersTarget {CLOSE}

    final MutableLiveData<Event<PurchasedOffersTarget>> navigation = new MutableLiveData<>();


    private List<PurchasedOfferListItem> carWashItems = new ArrayList<>();
    private List<PurchasedOfferListItem> fuelItems = new ArrayList<>();
    private List<PurchasedOfferListItem> bundleItems = new ArrayList<>();


    public PurchasedOffersViewModel(@NonNull PurchasedOffersLoader purchasedOffersRepository,
                                    @NonNull AppSettings appSettings) {
        // The loader is also handed to the base class constructor, in addition to being kept here
        // for getResult() and retry().
        super(purchasedOffersRepository);
        this.purchasedOffersRepository = purchasedOffersRepository;
    }


    /**
     * Keys are matched case-insensitively, so "FUEL" and "fuel" both go to fuelItems, and entries
     * under any other key are dropped. Items are copied into fresh lists, so lists returned by
     * getters before a reload are not changed.
     */
    private void groupPurchasedOffers(HashMap<String, List<PurchasedOfferListItem>> offers) {
        carWashItems = new ArrayList<>();
        fuelItems = new ArrayList<>();
        bundleItems = new ArrayList<>();

        for (Map.Entry<String, List<PurchasedOfferListItem>> entry : offers.entrySet()) {

            String type = entry.getKey();
            if (type.equalsIgnoreCase(Service.FUEL.getName())) {
                fuelItems.addAll(entry.getValue());
            } else if (type.equalsIgnoreCase(Service.CAR_WASH.getName())) {
                carWashItems.addAll(entry.getValue());
            } else if (type.equalsIgnoreCase("Bundle")) {
                bundleItems.addAll(entry.getValue());
            }
        }

        loaded.setValue(true);
    }


    private void onPurchasedOffersLoaded(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                // With null data nothing is regrouped and loaded is not set, so the previous lists
                // stay in place while loading is still turned off.
                if (result.getData() != null)
                    groupPurchasedOffers((HashMap<String, List<PurchasedOfferListItem>>) result.getData());

                loading.setValue(false);
                break;
            case ERROR:
                loading.setValue(false);
                error.setValue(result.getError());
                break;
            case LOADING:
                loading.setValue(true);
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The observer is registered on every onStart() call.
        observe(purchasedOffersRepository.getResult(), this::onPurchasedOffersLoaded);
    }

    public List<PurchasedOfferListItem> getBundleOffers() {
        return bundleItems;
    }

    public List<PurchasedOfferListItem> getCarWashOffers() {
        return carWashItems;
    }

    public List<PurchasedOfferListItem> getFuelOffers() {
        return fuelItems;
    }

    /**
     * Only calls retry(); no new observer is registered here, so any new result reaches
     * onPurchasedOffersLoaded through the observer registered in onStart.
     */
    void refresh() {
        purchasedOffersRepository.retry();
    }

    public void onCloseClicked(View v) {
        navigation.setValue(new Event<>(PurchasedOffersTarget.CLOSE));
    }
}
