/*
 * Fetches the list of how-it-works offers from the offers repository each time the screen starts
 * and exposes it in howItWorks. A buy click is published as a one-off BUY navigation event. Only a
 * successful result updates the list; loading and error results leave the previous value in place.
 */
package com.dalrevel.feature.offers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.offers.HowItWorksOffer;
import app.repo.OffersRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class HowItWorksViewModel extends BaseViewModel {

    public enum HowItWorksTarget {BUY}

    @NonNull
    private final OffersRepository offerRepository;

    final MutableLiveData<String> screenTitle = new MutableLiveData<>("");
    final MutableLiveData<Event<HowItWorksTarget>> navigation = new MutableLiveData<>();

    final MutableLiveData<List<HowItWorksOffer>> howItWorks = new MutableLiveData<>(null);


    public HowItWorksViewModel(@NonNull OffersRepository offerRepository) {
        this.offerRepository = offerRepository;
    }


    private void loadHowItWorks() {
        observe(offerRepository.getHowItWorksOffers(), this::onHowItWorksLoaded);
    }

    private void onHowItWorksLoaded(Resource result) {
        switch (result.getStatus()) {
            // On SUCCESS the raw cast lets the untyped result data be stored without a
            // compile-time type check; other statuses fall through with no change.
            case SUCCESS:
                ((MutableLiveData) howItWorks).setValue(result.getData());
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // The content is fetched again on every onStart() call.
        loadHowItWorks();
    }

    public void onBuyClicked(View view) {
        navigation.setValue(new Event<>(HowItWorksTarget.BUY));
    }
}
