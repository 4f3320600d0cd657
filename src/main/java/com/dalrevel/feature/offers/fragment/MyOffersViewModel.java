/*
 * Holds the purchased-offers screen state as LiveData fields that fragments observe and write; it
 * defines the fields and does no loading itself.
 */
package com.dalrevel.feature.offers.fragment;

import androidx.lifecycle.MutableLiveData;

import app.models.offers.PuchasedOfferBM;
import app.models.offers.PurchasedOfferListItem;

import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class MyOffersViewModel extends BaseViewModel {

    /**
     * Starts with no value, which MyOffersListFragment.onRefresh treats as not loading.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshRequested = new MutableLiveData<>(false);
    public final MutableLiveData<List<PurchasedOfferListItem>> carWashOffers= new MutableLiveData<>();
    public final MutableLiveData<List<PurchasedOfferListItem>> fuelOffers = new MutableLiveData<>();
    public final MutableLiveData<List<PurchasedOfferListItem>> bundleOffers = new MutableLiveData<>();
    public final MutableLiveData<PuchasedOfferBM> selectedOffer = new MutableLiveData<>();

    @Override
    public void onStart(){
        super.onStart();
    }
}
