/*
 * Holds the promo screen's state as LiveData and loads the user's active purchased offers from
 * OffersRepository. loadOffers routes each repository result to handleOffersResult, which fills
 * either offers or offersError for the fragment to observe.
 */
package com.dalrevel.feature.checkout.promoOffers;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.offers.OfferState;
import app.models.offers.PuchasedOfferBM;
import app.repo.OffersRepository;

import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class PromoOffersViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    public final MutableLiveData<String> promoError = new MutableLiveData<>();
    public final MutableLiveData<String> dialogMessage = new MutableLiveData<>();

    final MutableLiveData<List<PuchasedOfferBM>> offers = new MutableLiveData<>();
    final MutableLiveData<String> offersError = new MutableLiveData<>();

    @NonNull
    private final AppSettings preferences;
    @NonNull
    private final OffersRepository offerRepository;


    public PromoOffersViewModel(@NonNull OffersRepository offerRepository, @NonNull AppSettings preferences) {
        this.offerRepository = offerRepository;
        this.preferences = preferences;
    }

    /**
     * Only SUCCESS and ERROR change state; other statuses such as loading are ignored, so the
     * screen keeps its current list meanwhile.
     */
    private void handleOffersResult(Resource resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                offers.setValue((List<PuchasedOfferBM>) resource.getData());
                break;
            case ERROR:
                // The error's message is posted; an empty message is treated by the fragment as no
                // error.
                offersError.setValue(resource.getError().getMessage());
                break;
        }
    }

    void loadOffers() {
        // Only offers in the ACTIVE state are requested.
        observe(offerRepository.getPurchasedOffers(OfferState.ACTIVE.getState()), this::handleOffersResult);
    }

    public AppSettings getPreferences() {
        return preferences;
    }
}
