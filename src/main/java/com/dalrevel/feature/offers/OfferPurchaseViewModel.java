/*
 * Drives an offer purchase screen: on each start it loads the user's saved cards and the
 * how-it-works list and picks the default card, and it can load one offer, purchase it, or
 * authorize the default card as a payment instrument. Every request goes through observe with a
 * handler that maps the Resource status onto shared LiveData. Loading is turned on for LOADING and
 * off for SUCCESS or ERROR, and failures land in error. Button clicks only publish navigation
 * events for the view to act on.
 */
package com.dalrevel.feature.offers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.ErrorCodeException;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.models.card.CardListBusinessModel;
import app.models.offers.HowItWorksOffer;
import app.models.offers.OfferBM;
import app.models.offers.PurchaseOfferRequest;
import app.models.payment.InstrumentStartBM;
import app.models.payment.request.InstrumentAuthRequest;
import app.repo.CardRepository;
import app.repo.OffersRepository;
import app.repo.country.AppRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class OfferPurchaseViewModel extends BaseViewModel {

    public enum PurchaseTarget {PAYMENT, BUY}

    @NonNull
    private final CardRepository paymentRepository;
    @NonNull
    private final OffersRepository offerRepository;

    final MutableLiveData<String> screenTitle = new MutableLiveData<>("");
    final MutableLiveData<Throwable> error = new MutableLiveData<>();
    final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    final MutableLiveData<Event<PurchaseTarget>> navigation = new MutableLiveData<>();
    final MutableLiveData<OfferBM> offer = new MutableLiveData<>();

    final MutableLiveData<List<CardBusinessModel>> cards = new MutableLiveData<>();
    final MutableLiveData<CardBusinessModel> defaultCard = new MutableLiveData<>();

    final MutableLiveData<Boolean> purchaseCompleted = new MutableLiveData<>(false);
    final MutableLiveData<List<HowItWorksOffer>> howItWorks = new MutableLiveData<>(null);
    public final MutableLiveData<InstrumentStartBM> instrumentStart = new MutableLiveData<>();


    public OfferPurchaseViewModel(@NonNull CardRepository paymentRepository, @NonNull OffersRepository offerRepository) {
        this.paymentRepository = paymentRepository;
        this.offerRepository = offerRepository;
    }


    /**
     * A successful purchase sets purchaseCompleted to true; nothing in this class sets it back to
     * false.
     */
    private void onPurchaseResult(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                loading.setValue(false);
                purchaseCompleted.setValue(true);
                break;
            case ERROR:
                loading.setValue(false);
                error.setValue(result.getError());
                break;
            case LOADING:
                loading.setValue(true);
                break;
        }
    }


    /**
     * On success the returned instrument-start data is published and a successful 3-D Secure auth
     * event is logged with empty code and message; on error the failure is also logged through
     * showPaymentError.
     */
    private void onPaymentResult(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                loading.setValue(false);
                ((MutableLiveData) instrumentStart).setValue(result.getData());
                getAnalytics().trackEvent(EventFactory.payment3dsSecureAuth("deals", true, "", ""));
                break;
            case ERROR:
                loading.setValue(false);
                error.setValue(result.getError());
                showPaymentError(result.getError());
                break;
            case LOADING:
                loading.setValue(true);
                break;
        }
    }

    /**
     * Only ErrorCodeException carries a code, so other throwables are still set on error but
     * produce no analytics event.
     */
    private void showPaymentError(Throwable e) {
        if (e instanceof ErrorCodeException) {
            ErrorCodeException ec = (ErrorCodeException) e;
            getAnalytics().trackEvent(EventFactory.payment3dsSecureAuth(
                    "deals",
                    false,
                    String.valueOf(ec.getCode()),
                    ec.getMessage()));
        }
    }


    private void loadCards() {
        observe(paymentRepository.getCardList(), this::onCardsLoaded);
    }

    private void loadHowItWorks() {
        observe(offerRepository.getHowItWorksOffers(), this::onHowItWorksLoaded);
    }


    private void onCardsLoaded(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                loading.setValue(false);
                CardListBusinessModel list = (CardListBusinessModel) result.getData();
                // A null list, null details or empty details all yield an empty card list rather
                // than null, so observers get a list in each of these cases.
                if (list == null || list.getCardDetails() == null || list.getCardDetails().isEmpty()) {
                    cards.setValue(new ArrayList<>(0));
                } else {
                    cards.setValue(list.getCardDetails());
                    // Every card whose isDefault equals 1 is written in turn, so the last such
                    // card wins; if none matches, defaultCard keeps whatever value it held before.
                    for (CardBusinessModel card : list.getCardDetails()) {
                        if (card.getIsDefault() == 1) {
                            defaultCard.setValue(card);
                        }
                    }

                }
                break;
            case ERROR:
                loading.setValue(false);
                error.setValue(result.getError());
                // Errors also reset the card list to empty, so a list from an earlier load does
                // not remain on screen.
                cards.setValue(new ArrayList<>(0));
                break;
            case LOADING:
                loading.setValue(true);
                break;
        }
    }


    private void onHowItWorksLoaded(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                ((MutableLiveData) howItWorks).setValue(result.getData());
                break;
        }
    }

    private void onOfferLoaded(Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                ((MutableLiveData) offer).setValue(result.getData());
                break;
        }
    }


    public void onBuyClicked(View v) {
        navigation.setValue(new Event<>(PurchaseTarget.BUY));
    }

    public void onPaymentClicked(View v) {
        navigation.setValue(new Event<>(PurchaseTarget.PAYMENT));
    }


    void purchaseOffer(PurchaseOfferRequest request, String offerId) {
        observe(offerRepository.purchaseOffer(request, offerId), this::onPurchaseResult);
    }

    /**
     * Precondition: defaultCard must already hold a card, which onCardsLoaded sets only when some
     * card has isDefault 1; that card's id becomes the instrument to authorize for the current
     * session user.
     */
    void authorizeInstrument() {
        InstrumentAuthRequest request = new InstrumentAuthRequest();
        request.instrumentId = defaultCard.getValue().getCardId();
        observe(paymentRepository.authorizeInstrument(request, AppRepository.UserSession.getUserId()),
                this::onPaymentResult);
    }


    @Override
    public void onStart() {
        super.onStart();

        // Both loads start on every onStart() call and run independently.
        loadCards();
        loadHowItWorks();
    }


    /**
     * Only the offer id is used; the full offer is fetched again and, on SUCCESS alone, replaces
     * offer.
     */
    void loadOffer(@NonNull OfferBM offerBM) {
        observe(offerRepository.getOffer(offerBM.getId()), this::onOfferLoaded);
    }

    public PurchaseOfferRequest buildPaymentRequest(String instrument) {
        PurchaseOfferRequest request = new PurchaseOfferRequest();
        // Payment is an inner class, so it needs an enclosing instance; a separate
        // PurchaseOfferRequest serves as that, and the new Payment is then assigned to request.
        request.payment = (new PurchaseOfferRequest().new Payment());
        request.payment.instrumentId = instrument;
        return request;
    }

}
