/*
 * Loads the checkout payment options and publishes them as one list through the LiveData passed to
 * fetchData. The request type picks the path: CARDS reads only saved cards, ALL reads cards and
 * the wallet account in parallel, and WALLET publishes nothing. For ALL the two results can arrive
 * in either order, so they meet in shared fields (card list, wallet entry, wallet-failure flag),
 * and whichever settles second publishes the combined list with the wallet first. A failed card
 * list still publishes a success, so checkout is not blocked.
 */
package com.dalrevel.feature.checkout.paymentmethods;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.card.CardBusinessModel;
import app.models.card.CardListBusinessModel;
import app.models.wallet.WalletAccountBM;
import app.repo.CardRepository;
import app.repo.WalletRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsLoader extends BaseRequestHandler<PaymentMethodRequest, List<CardBusinessModel>> {

    @NonNull
    private final CardRepository cardRepository;
    @NonNull
    private final WalletRepository walletRepository;
    /**
     * Null until the card list has arrived for the current request; an empty list after a failure
     * or when there are no cards.
     */
    private List<CardBusinessModel> cards;
    /**
     * Wallet entry built from the account; stays null while the wallet is pending or after it
     * failed.
     */
    private CardBusinessModel walletCard;
    @NonNull
    private final AppSettings preferences;
    /**
     * Marks the wallet as finished without an entry, so a card result publishes without waiting
     * for it.
     */
    private boolean walletFailed = false;

    public PaymentMethodsLoader(@NonNull CardRepository cardRepository,
                                @NonNull WalletRepository walletRepository,
                                @NonNull AppSettings preferences) {
        this.cardRepository = cardRepository;
        this.walletRepository = walletRepository;
        this.preferences = preferences;
    }

    @Override
    protected void fetchData(PaymentMethodRequest request, MutableLiveData<Resource<List<CardBusinessModel>>> data) {
        switch (request.getType()) {
            case CARDS:
                loadCards(data);
                break;
            case ALL:
                loadAll(data);
                break;
            case WALLET:
                loadWallet(data);

                break;
        }
    }

    private void loadWallet(MutableLiveData<Resource<List<CardBusinessModel>>> data) {
        // Nothing is loaded for a wallet-only request.
    }

    private void loadAll(MutableLiveData<Resource<List<CardBusinessModel>>> data) {
        // Reset before both requests so state from an earlier load is not mistaken for this load's
        // arrival.
        cards = null;
        walletCard = null;
        walletFailed = false;
        observe(cardRepository.getCardList(), resource -> handleAllResult(data, resource));
        observe(walletRepository.getWalletAccount(AppRepository.UserSession.getUserId(), AppConfig.getConfig().getCurrencyCode()),
                resource -> handleWalletResult(data, resource));
    }

    private void loadCards(MutableLiveData<Resource<List<CardBusinessModel>>> data) {
        cards = null;
        observe(cardRepository.getCardList(), resource -> handleCardsResult(data, resource));
    }

    /**
     * Card side of an ALL load; on success it publishes only once the wallet side has settled.
     */
    private void handleAllResult(MutableLiveData data, Resource result) {
        switch (result.getStatus()) {
            case LOADING:
                // Loading is published only while no card list is held, so a repeated loading
                // event does not replace a published list.
                if (cards == null) {
                    data.setValue(Resource.loading());
                }
                break;
            case ERROR:
                // A failed card list is published as a success with no saved cards (after the
                // wallet if it has loaded), so checkout still opens.
                cards = new ArrayList<>();
                List<CardBusinessModel> withWallet = new ArrayList<>();
                if (walletCard != null) {
                    withWallet.add(walletCard);
                }
                data.setValue(Resource.success(withWallet));
                break;
            case SUCCESS:
                CardListBusinessModel businessModel = (CardListBusinessModel) result.getData();

                cards = new ArrayList<>();
                if (businessModel != null && businessModel.getCardDetails() != null &&
                        !businessModel.getCardDetails().isEmpty()) {
                    cards.addAll(businessModel.getCardDetails());
                }

                // Publish only once the wallet request has finished
                if (walletCard != null || walletFailed) {
                    // Example: two cards with the wallet loaded give [wallet, card1, card2]; with
                    // the wallet failed, just [card1, card2].
                    List<CardBusinessModel> list = new ArrayList<>();
                    if (!walletFailed) {
                        list.add(walletCard);
                    }
                    list.addAll(cards);
                    data.setValue(Resource.success(list));
                }
                break;
        }
    }

    private void handleWalletResult(MutableLiveData data, Resource result) {
        switch (result.getStatus()) {
            case LOADING:
                // After the wallet has failed, a later loading event is not published over the
                // card list.
                if (!walletFailed)
                    data.setValue(Resource.loading());
                break;
            case ERROR:
                // Recorded so a card list arriving later publishes without the wallet; cards
                // already held are published now.
                walletFailed = true;
                if (cards != null) {
                    data.setValue(Resource.success(cards));
                }
                break;
            case SUCCESS:
                WalletAccountBM accountBM = (WalletAccountBM) result.getData();
                // A success with no account body counts as a wallet failure.
                if (accountBM == null) {
                    walletFailed = true;
                    if (cards != null) {
                        data.setValue(Resource.success(cards));
                    }
                    break;
                }

                if (accountBM != null && !TextUtils.isEmpty(accountBM.getId())) {
                    // The wallet id is saved to settings only when non-empty; the entry below is
                    // built either way.
                    preferences.setWalletId(accountBM.getId());
                }

                walletCard = new CardBusinessModel(accountBM.getId(), CardBusinessModel.WALLET, "", 0, true);
                walletCard.setWalletCreditBalance(accountBM.getAvailableBalance());
                // A balance of zero or less, e.g. 0 or -5, turns off the applied flag; a null
                // balance leaves the flag as the constructor set it.
                if (accountBM.getAvailableBalance() != null && accountBM.getAvailableBalance() <= 0) {
                    walletCard.setWalletApplied(false);
                }

                // Publish only once the card list has arrived
                if (cards != null) {
                    List<CardBusinessModel> list = new ArrayList<>();
                    list.add(walletCard);
                    list.addAll(cards);
                    data.setValue(Resource.success(list));
                }
                break;
        }
    }

    /**
     * CARDS path publishes every status at once, and an error becomes a success with an empty
     * list, so observers never get an error here.
     */
    private void handleCardsResult(MutableLiveData data, Resource result) {
        switch (result.getStatus()) {
            case LOADING:
                data.setValue(Resource.loading());
                break;
            case ERROR:
                cards = new ArrayList<>();
                data.setValue(Resource.success(cards));
                break;
            case SUCCESS:
                CardListBusinessModel businessModel = (CardListBusinessModel) result.getData();

                cards = new ArrayList<>();
                if (businessModel != null && businessModel.getCardDetails() != null &&
                        !businessModel.getCardDetails().isEmpty()) {
                    cards.addAll(businessModel.getCardDetails());
                }

                data.setValue(Resource.success(cards));
                break;
        }
    }
}
