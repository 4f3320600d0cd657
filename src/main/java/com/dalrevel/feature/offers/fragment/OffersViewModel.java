/*
 * Holds the offers screen state as LiveData fields that fragments in the host activity share
 * through Koin; it defines the fields and does no loading itself.
 */
package com.dalrevel.feature.offers.fragment;

import androidx.lifecycle.MutableLiveData;

import app.models.offers.OfferBM;

import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class OffersViewModel extends BaseViewModel {

    /**
     * Has no initial value; OffersListFragment.onRefresh treats null as not loading.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshRequested = new MutableLiveData<>(false);
    public final MutableLiveData<List<OfferBM>> carWashOffers = new MutableLiveData<>();
    public final MutableLiveData<List<OfferBM>> fuelOffers = new MutableLiveData<>();
    public final MutableLiveData<List<OfferBM>> bundleOffers = new MutableLiveData<>();
    public final MutableLiveData<OfferBM> selectedOffer = new MutableLiveData<>();

    @Override
    public void onStart(){
        super.onStart();
    }
}
