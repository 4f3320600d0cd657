/*
 * Holds the shared state for the transaction tabs: a loading flag, a refresh-request flag and one
 * list per tab. This class has no logic of its own. Other holders of the shared instance write the
 * values, and RewardsListFragment sets refreshRequested when the user swipes to refresh.
 */
package com.dalrevel.feature.rewards.fragment;

import androidx.lifecycle.MutableLiveData;

import app.models.loyalty.LoyaltyTransactionBM;

import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class RewardsListViewModel extends BaseViewModel {
    public  final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * This starts as false, unlike the other fields, so a reader never finds a null refresh flag.
     */
    public final MutableLiveData<Boolean> refreshRequested = new MutableLiveData<>(false);
    public final MutableLiveData<List<LoyaltyTransactionBM>> allTransactions = new MutableLiveData<>();
    public final MutableLiveData<List<LoyaltyTransactionBM>> topUpTransactions = new MutableLiveData<>();
    public  final MutableLiveData<List<LoyaltyTransactionBM>> spendTransactions = new MutableLiveData<>();

    @Override
    public void onStart() {
        super.onStart();
    }
}
