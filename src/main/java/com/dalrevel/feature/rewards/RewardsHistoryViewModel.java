/*
 * Loads the user's loyalty transaction history through the rewards use case and splits it into a
 * full list, a credit list and a debit list for display. onStart subscribes to the use case's
 * result stream, and loadHistory asks the use case to fetch. Each emitted Resource goes to
 * handleResult, which toggles loading, publishes errors, or on success rebuilds the three lists
 * and sets loaded. Success does not change the lists in place: it swaps in new list objects, so a
 * list taken from a getter before a reload still holds the old data.
 */
package com.dalrevel.feature.rewards;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.loyalty.LoyaltyTransactionBM;
import app.models.wallet.TransactionType;

import com.dalrevel.feature.rewards.transactions.RedeemRequest;
import com.dalrevel.feature.rewards.transactions.RewardsUseCase;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class RewardsHistoryViewModel extends BaseViewModel {

    public enum RewardsEvent {
        CLOSE
    }

    @NonNull
    private final RewardsUseCase useCase;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    final MutableLiveData<Throwable> error = new MutableLiveData<>();
    final MutableLiveData<Event<RewardsEvent>> events = new MutableLiveData<>();

    private List<LoyaltyTransactionBM> transactions = new ArrayList<>();
    private List<LoyaltyTransactionBM> credits = new ArrayList<>();
    private List<LoyaltyTransactionBM> debits = new ArrayList<>();

    public RewardsHistoryViewModel(@NonNull RewardsUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    /**
     * Starting from empty lists on every success means a reload never duplicates entries. Every
     * transaction goes into the full list, but only types that map to DEBIT or CREDIT also go into
     * a split list. Other types appear only in the full list. Because loaded is set after the
     * loop, observers of it can read the getters and get the new lists.
     */
    private void applyTransactions(List<LoyaltyTransactionBM> transactions) {
        this.transactions = new ArrayList<>();
        this.credits = new ArrayList<>();
        this.debits = new ArrayList<>();

        for (LoyaltyTransactionBM t : transactions) {
            TransactionType type = TransactionType.getTransactionType(t.getType());

            this.transactions.add(t);

            switch (type) {
                case DEBIT:
                    debits.add(t);
                    break;

                case CREDIT:
                   credits.add(t);
                    break;

                default:
                    break;
            }
        }

       loaded.setValue(true);
    }

    /**
     * Maps each Resource status onto LiveData: LOADING turns loading on, and ERROR and SUCCESS
     * both turn it off before publishing the error or the new lists.
     */
    private void handleResult(Resource<List<LoyaltyTransactionBM>> result) {
        switch (result.getStatus()) {
            case LOADING:
                loading.setValue(true);
                break;

            case ERROR:
                loading.setValue(false);
                error.setValue(result.getError());
                break;

            case SUCCESS:
                loading.setValue(false);
                applyTransactions(result.getData());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        observe(useCase.getResult(), result -> {
            handleResult(result);
        });
    }

    /**
     * The getters return the field lists directly, not copies, and a later success replaces those
     * fields, so read them again after loaded fires.
     */
    public List<LoyaltyTransactionBM> getTransactions() {
        return transactions;
    }

    public List<LoyaltyTransactionBM> getDebits() {
        return debits;
    }

    public List<LoyaltyTransactionBM> getCredits() {
        return credits;
    }

    void loadHistory() {
        // Each call builds the same request, so calling again reloads the same history and does
        // not fetch further data.
        RedeemRequest request = new RedeemRequest("", "", "", 0, 1000);
        useCase.load(request);
    }
}
