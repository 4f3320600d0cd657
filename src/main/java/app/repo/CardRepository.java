/*
 * Exposes card and payment-instrument operations as LiveData of Resource. Each method forwards its
 * arguments unchanged to the injected CardRemoteRepository and passes the remote's result through
 * mapLiveModel, which the class inherits from ListResponseTransformer. The class holds no state
 * besides the remote, so the methods have no required call order among themselves.
 */
package app.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.card.AddCardRequestEvent;
import app.models.card.CardBusinessModel;
import app.models.card.CardListBusinessModel;
import app.models.card.DeleteCardRequestEvent;
import app.models.card.SetCardDefaultRequestEvent;
import app.models.carwash.payment.CWCardDeletableBM;
import app.models.payment.InstrumentStartBM;
import app.models.payment.InstrumentVerifiedBM;
import app.models.payment.PayPendingAmountRequestEvent;
import app.models.payment.request.InstrumentAuthRequest;
import app.models.payment.request.InstrumentStartRequest;
import app.remote.CardRemoteRepository;

public class CardRepository implements ListResponseTransformer  {
    /**
     * This is the single backend for every method; it is set once in the constructor and never
     * replaced.
     */
    private final CardRemoteRepository remote;

    public CardRepository(CardRemoteRepository remote) {
        this.remote = remote;
    }

    public LiveData<Resource<CardBusinessModel>> addCard(@NonNull AddCardRequestEvent request) {
        return mapLiveModel(remote.addCard(request));
    }

    /**
     * The card id travels beside the request rather than inside it, and both go to
     * remote.startInstrument as given.
     */
    public LiveData<Resource<InstrumentStartBM>> startCardInstrument(@NonNull InstrumentStartRequest request, String cardId) {
        return mapLiveModel(remote.startInstrument(request, cardId));
    }

    public LiveData<Resource<InstrumentVerifiedBM>> verifyInstrument(@NonNull String instrumentId, String publicKey) {
        return mapLiveModel(remote.verifyInstrument(instrumentId, publicKey));
    }

    /**
     * Delegates to the remote's car-wash deletable-card lookup, not to a general card lookup.
     */
    public LiveData<Resource<CWCardDeletableBM>> getDeletableCard(@NonNull String cardId) {
        return mapLiveModel(remote.getCarWashDeletableCard(cardId));
    }

    public LiveData<Resource<EmptyBusinessModel>> deleteCard(@NonNull DeleteCardRequestEvent request) {
        return mapLiveModel(remote.deleteCard(request));
    }

    /**
     * Authorizing yields the same InstrumentStartBM type that startCardInstrument returns.
     */
    public LiveData<Resource<InstrumentStartBM>> authorizeInstrument(@NonNull InstrumentAuthRequest request, String instrumentId) {
        return mapLiveModel(remote.authorizeInstrument(request, instrumentId));
    }

    public LiveData<Resource<CardListBusinessModel>> getCardList() {
        return mapLiveModel(remote.getCards());
    }

    public LiveData<Resource<EmptyBusinessModel>> payPendingAmount(@NonNull PayPendingAmountRequestEvent request) {
        return mapLiveModel(remote.payPendingAmount(request));
    }

    public LiveData<Resource<EmptyBusinessModel>> setDefaultCard(@NonNull SetCardDefaultRequestEvent request) {
        return mapLiveModel(remote.setDefaultCard(request));
    }

}
