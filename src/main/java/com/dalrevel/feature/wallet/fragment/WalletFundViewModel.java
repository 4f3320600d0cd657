/*
 * Backs a wallet top-up screen with LiveData. onStart loads the saved cards and subscribes to the
 * fund fetcher's results, onCardsResult fills cardList and picks defaultCard, and topUp sends a
 * fund request charged to that default card. onFundResult turns the fetcher's LOADING, ERROR and
 * SUCCESS states into fundLoading, error, fundSuccess or instrumentStart, and logs analytics when
 * a 3DS check starts or a coded error arrives. reset() clears the one-shot outputs so a new
 * attempt can emit them again, and the click handlers publish Choice values through
 * navigationEvent.
 */
package com.dalrevel.feature.wallet.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.result.ErrorCodeException;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.models.card.CardListBusinessModel;
import app.models.payment.InstrumentStartBM;
import app.models.payment.PaymentCardInterface;
import app.models.wallet.WalletFundBM;
import app.models.wallet.network.WalletFundRequest;
import app.repo.CardRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.feature.wallet.fund.WalletFundFetcher;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class WalletFundViewModel extends BaseViewModel {


    // stores error data
    final MutableLiveData<Throwable> error = new MutableLiveData<>();
    /**
     * Emits one Choice per click, wrapped in an Event; reset() sets it back to null.
     */
    public final MutableLiveData<Event<Choice>> navigationEvent = new MutableLiveData<>();


    //data
    public final MutableLiveData<Boolean> fundLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> fundSuccess = new MutableLiveData<>();
    /**
     * Holds the first result flagged for 3DS checking until reset() clears it; while it is
     * non-null, later flagged results are neither re-emitted nor logged.
     */
    public final MutableLiveData<InstrumentStartBM> instrumentStart = new MutableLiveData<>();

    public final MutableLiveData<List<CardBusinessModel>> cardList = new MutableLiveData<>();
    /**
     * The last card in the list whose getIsDefault() is 1; topUp does nothing while this is null.
     */
    public final MutableLiveData<CardBusinessModel> defaultCard = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardsLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> verifying = new MutableLiveData<>(false);


    public final MutableLiveData<List<Double>> amounts = new MutableLiveData<>();
    /**
     * onStart resets this to an empty string, and onFundResult skips every SUCCESS while it is
     * null or empty.
     */
    public final MutableLiveData<String> selectedCardId = new MutableLiveData<>();


    @NonNull
    private final CardRepository cardRepository;
    @NonNull
    private final WalletFundFetcher walletRepository;
    @NonNull
    private final AppSettings session;

    public WalletFundViewModel(@NonNull CardRepository cardRepository,
                               @NonNull WalletFundFetcher walletRepository,
                               @NonNull AppSettings session) {
        super(walletRepository);
        this.cardRepository = cardRepository;
        this.walletRepository = walletRepository;
        this.session = session;
    }

    private void onCardsResult(Resource<CardListBusinessModel> res) {
        switch (res.getStatus()) {
            case SUCCESS:
                this.cardsLoading.setValue(false);
                CardListBusinessModel list = res.getData();
                // A null list, null details and an empty list all publish an empty list and leave
                // defaultCard as it was.
                if (list != null && list.getCardDetails() != null && !list.getCardDetails().isEmpty()) {
                    this.cardList.setValue(list.getCardDetails());
                    // The loop never breaks, so when several cards are flagged the last one wins:
                    // cards A(1), B(0), C(1) make C the default.
                    for (CardBusinessModel cardObject: list.getCardDetails()
                    ) {
                        if(cardObject.getIsDefault() == 1) {
                            defaultCard.setValue(cardObject);
                        }
                    }

                } else {
                    this.cardList.setValue(new ArrayList<>());
                }
                break;
            case ERROR:
                this.cardsLoading.setValue(false);
                this.error.setValue(res.getError());
                this.cardList.setValue(new ArrayList<>());
                break;
            case LOADING:
                this.cardsLoading.setValue(true);
                break;
        }
    }

    private void onFundResult(Resource<PaymentCardInterface> res) {
        switch (res.getStatus()) {
            case SUCCESS:
                // With no selected card id the whole success is skipped, and fundLoading keeps
                // whatever value it had.
                if (selectedCardId.getValue() != null && !selectedCardId.getValue().isEmpty()) {
                    PaymentCardInterface fund = res.getData();
                    // A null result takes the else branch, and casting null succeeds, so
                    // fundSuccess still becomes true.
                    if (fund != null && fund.is3DPaymentVerifyCheck()) {
                        if(instrumentStart.getValue() == null){
                            // Any result flagged for 3DS checking must be an InstrumentStartBM, or
                            // this cast throws ClassCastException.
                            this.instrumentStart.setValue((InstrumentStartBM) fund);
                            getAnalytics().logBranchEvent(EventFactory.payment3dsSecureAuth(
                                    "wallet", Boolean.TRUE, "", ""
                            ));
                        }
                    } else {
                        // A result not flagged for 3DS must be a WalletFundBM or null for this
                        // cast to succeed.
                        WalletFundBM fundResult = (WalletFundBM) fund;
                        this.fundSuccess.setValue(true);
                    }
                    this.fundLoading.setValue(false);
                }
                break;
            case ERROR:
                this.fundLoading.setValue(false);
                this.error.setValue(res.getError());
                reportError(res.getError());
                break;
            case LOADING:
                this.fundLoading.setValue(true);
                break;
        }
    }

    /**
     * Only an ErrorCodeException produces a failed-3DS analytics event, carrying its code and
     * message; any other throwable is only published through error.
     */
    private void reportError(Throwable error) {
        if (error instanceof ErrorCodeException) {
            ErrorCodeException cex = (ErrorCodeException) error;
            getAnalytics().logBranchEvent(EventFactory.payment3dsSecureAuth("wallet",
                    Boolean.FALSE, String.valueOf(cex.getCode()), cex.getMessage()
            ));
        }
    }

    /**
     * Clears the one-shot outputs so the next attempt can set instrumentStart again and observers
     * do not replay the last success or navigation. fundLoading and the card data are left alone.
     */
    public void reset() {
        this.fundSuccess.setValue(false);
        this.verifying.setValue(false);
        this.instrumentStart.setValue(null);
        navigationEvent.setValue(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cards load first, and selectedCardId is emptied before the fund observer is attached, so
        // no earlier selection carries over into onFundResult.
        loadCards();
        selectedCardId.setValue("");
        this.observe(walletRepository.getResult(), this::onFundResult);
    }

    /**
     * amount must be non-null, and intValue() truncates it, so 150.75 is sent as 150.
     */
    public void topUp(Double amount) {
        if(defaultCard.getValue() == null){
            return;
        }

        WalletFundRequest request
                = new WalletFundRequest(session.getWalletId(), AppConfig.getConfig().getCurrencyCode(),
                defaultCard.getValue().getCardId(), amount.intValue());
        request.setCustomerId(AppRepository.UserSession.getUserId());

        // The outcome arrives later through walletRepository.getResult(), which onStart connected
        // to onFundResult.
        walletRepository.load(request);
    }

    public void loadCards() {
        this.observe(cardRepository.getCardList(), this::onCardsResult);
    }

    /**
     * Publishes six fixed amounts, from 50 up to 1000, in ascending order.
     */
    public void loadAmounts() {
        List<Double> vals = new ArrayList<>();
        vals.add(50d);
        vals.add(100d);
        vals.add(150d);
        vals.add(200d);
        vals.add(500d);
        vals.add(1000d);
        amounts.setValue(vals);
    }

    /**
     * The View argument is not used; only the Choice is emitted.
     */
    public void onCloseClicked(View view) {
        navigationEvent.setValue(new Event<>(Choice.CLOSE));
    }

    public void onTopUpClicked(View view) {
        navigationEvent.setValue(new Event<>(Choice.TOPUP));
    }


    public enum Choice {TOPUP, CLOSE}
}
