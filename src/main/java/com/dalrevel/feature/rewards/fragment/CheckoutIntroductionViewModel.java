/*
 * Fetches the loyalty introduction from the repository and publishes it through introduction only
 * when the fetch succeeds. LOADING and ERROR are ignored, so observers see nothing until a success
 * arrives. The fragment calls loadIntroduction and then observes introduction.
 */
package com.dalrevel.feature.rewards.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.loyalty.LoyaltyIntroduction;
import app.repo.LoyaltyRepository;

import com.dalrevel.structure.BaseViewModel;

public class CheckoutIntroductionViewModel extends BaseViewModel {
    @NonNull
    private final LoyaltyRepository repository;
    final MutableLiveData<LoyaltyIntroduction> introduction = new MutableLiveData<>();

    public CheckoutIntroductionViewModel(@NonNull LoyaltyRepository repository) {
        this.repository = repository;
    }

    /***
     * Observable (Resource)
     */
    private void handleResult(Resource<LoyaltyIntroduction> result) {
        // Only SUCCESS writes a value. An error leaves introduction unchanged and produces no
        // feedback.
        switch (result.getStatus()) {
            case LOADING:
                break;

            case ERROR:
                break;

            case SUCCESS:
                introduction.setValue(result.getData());
                break;
        }
    }

    public void loadIntroduction() {
        observe(repository.getLoyaltyIntroduction(), this::handleResult);
    }
}
