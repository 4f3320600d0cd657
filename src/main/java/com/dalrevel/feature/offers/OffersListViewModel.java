/*
 * Loads the catalogue of offers and splits it by service type into fuel, car wash and bundle
 * lists, which the view reads through getters once offersGrouped turns true. It also loads,
 * separately, the count of the user's active purchased offers. Nothing loads on start; the view
 * must call loadOffers() and loadMyDeals() itself, and each reports errors into its own LiveData.
 */
package com.dalrevel.feature.offers;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.offers.OfferBM;
import app.models.offers.OfferState;
import app.models.service.Service;
import app.repo.OffersRepository;

import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class OffersListViewModel extends BaseViewModel {


    @NonNull
    private final OffersRepository offerRepository;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> offersGrouped = new MutableLiveData<>();
    final MutableLiveData<Integer> activeCount = new MutableLiveData<>();
    final MutableLiveData<Throwable> loadError = new MutableLiveData<>();
    final MutableLiveData<Throwable> countError = new MutableLiveData<>();

    private List<OfferBM> carWashOffers = new ArrayList<>();
    private List<OfferBM> fuelOffers = new ArrayList<>();
    private List<OfferBM> bundleOffers = new ArrayList<>();

    public OffersListViewModel(@NonNull OffersRepository offerRepository, @NonNull AppSettings appSettings) {
        this.offerRepository = offerRepository;
    }


    /**
     * Fresh lists are created on each grouping, so a list returned by a getter before a reload
     * keeps its old contents. Service types match case-insensitively; an offer whose type is none
     * of fuel, car wash or Bundle is dropped.
     */
    private void groupOffersByService(List<OfferBM> offerBMS) {
        carWashOffers = new ArrayList<>();
        fuelOffers = new ArrayList<>();
        bundleOffers = new ArrayList<>();

        for (OfferBM offerBM : offerBMS) {

            if (offerBM.getServiceType().equalsIgnoreCase(Service.FUEL.getName())) {
                fuelOffers.add(offerBM);
            } else if (offerBM.getServiceType().equalsIgnoreCase(Service.CAR_WASH.getName())) {
                carWashOffers.add(offerBM);
            } else if (offerBM.getServiceType().equalsIgnoreCase("Bundle")) {
                bundleOffers.add(offerBM);
            }

        }
        // Set only after all three lists are filled, so an observer reacting to it reads complete
        // lists through the getters.
        offersGrouped.setValue(true);

    }


    private void onActiveCountLoaded(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                // The count is the size of the returned list, for example 3 active offers give 3,
                // and null data gives 0.
                activeCount.setValue(result.getData() != null ? ((List) result.getData()).size() : 0);
                break;
            case ERROR:
                countError.setValue(result.getError());
                break;
        }
    }


    private void onOffersLoaded(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                // Grouping runs before loading turns false, so the lists are ready when loading
                // ends.
                groupOffersByService((List<OfferBM>) result.getData());
                loading.setValue(false);
                break;
            case ERROR:
                loading.setValue(false);
                loadError.setValue(result.getError());
                break;
            case LOADING:
                loading.setValue(true);
                break;
        }
    }

    /**
     * Nothing loads here. Loading happens only through loadOffers() and loadMyDeals().
     */
    @Override
    public void onStart() {
        super.onStart();
    }


    void loadMyDeals() {
        observe(offerRepository.getPurchasedOffers(OfferState.ACTIVE.getState()),
                this::onActiveCountLoaded);
    }

    public List<OfferBM> getBundleOffers() {
        return bundleOffers;
    }

    public List<OfferBM> getCarWashOffers() {
        return carWashOffers;
    }

    public List<OfferBM> getFuelOffers() {
        return fuelOffers;
    }

    void loadOffers() {
        observe(offerRepository.getOffers(),
                this::onOffersLoaded);
    }
}
