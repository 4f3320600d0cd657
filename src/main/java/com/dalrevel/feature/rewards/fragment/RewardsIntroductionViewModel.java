/*
 * Fetches the loyalty introduction for a given threshold and publishes it through introduction
 * only when the fetch succeeds. Loading and error states are ignored.
 */
package com.dalrevel.feature.rewards.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.loyalty.LoyaltyIntroduction;
import app.repo.LoyaltyRepository;

import com.dalrevel.structure.BaseViewModel;

public class RewardsIntroductionViewModel extends BaseViewModel {

    @NonNull
    private final LoyaltyRepository repository;
    final MutableLiveData<LoyaltyIntroduction> introduction = new MutableLiveData<>();

    public RewardsIntroductionViewModel(@NonNull LoyaltyRepository repository) {
       this.repository = repository;
    }

    /***
     * Observable (Resource)
     */
    private void handleResult(Resource<LoyaltyIntroduction> result) {
        // Only SUCCESS writes a value. An error leaves introduction unchanged and shows nothing to
        // the user.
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

    /**
     * The threshold is passed unchanged to the repository, which builds the introduction for that
     * level.
     */
    public void loadIntroduction(int threshold) {
        observe(repository.getIntroduction(threshold), this::handleResult);
    }

}
