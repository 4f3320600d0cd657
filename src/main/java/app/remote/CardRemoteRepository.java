/*
 * Builds card and payment-instrument requests and routes them to three back ends: vendor card
 * endpoints, a car-wash card endpoint and a payment orchestrator. Vendor calls send a flat
 * parameter map built with CommonParams, and each one adds the current access token from
 * AppSettings. Orchestrator calls pass a fixed "v1" version string, the instrument user id and a
 * typed request. Every result except the car-wash call goes through ResponseTransformer's
 * mapStatusLiveData before the caller observes it.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.common.AppSettings;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.CarWashApi;
import app.external.network.PaymentOrchestratorApi;
import app.external.network.VendorApi;
import app.models.CommonParams;
import app.models.EmptyRemoteModel;
import app.models.card.AddCardRequestEvent;
import app.models.card.CardListRemoteModel;
import app.models.card.CardRemoteModel;
import app.models.card.DeleteCardRequestEvent;
import app.models.card.SetCardDefaultRequestEvent;
import app.models.carwash.payment.network.CWCardDeletableRM;
import app.models.payment.PayPendingAmountRequestEvent;
import app.models.payment.network.InstrumentStartRM;
import app.models.payment.network.InstrumentVerifiedRM;
import app.models.payment.request.InstrumentAuthRequest;
import app.models.payment.request.InstrumentStartRequest;

public class CardRemoteRepository implements ResponseTransformer {
    /**
     * Receives the form-map card endpoints: add, delete, list, set default and pay pending amount.
     */
    @NonNull
    private final VendorApi cardApi;
    @NonNull
    private final CarWashApi carWashCardSource;
    /**
     * Receives the instrument start, verify and authorize calls, each sent with the "v1" version
     * argument.
     */
    @NonNull
    private final PaymentOrchestratorApi instrumentApi;


    /**
     * Queried for the access token inside each vendor call instead of once at construction, so
     * every request carries the token that is current when it is made.
     */
    private final AppSettings userSession;

    public CardRemoteRepository(
            VendorApi cardApi,
            @NonNull  CarWashApi carWashCardSource,
            PaymentOrchestratorApi instrumentApi,
            AppSettings userSession
    ) {
        this.cardApi = cardApi;
        this.carWashCardSource = carWashCardSource;
        this.instrumentApi = instrumentApi;
        this.userSession = userSession;
    }

    public LiveData<Resource<CardRemoteModel>> addCard(@NonNull AddCardRequestEvent addCardRequestEvent) {
        // Sends the checkout token from the event with a literal "description" value, so the
        // server never receives a user-supplied description from this path.
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("checkout_token", addCardRequestEvent.getCheckoutToken())
                .add("description", "description")
                .build();
        return mapStatusLiveData(cardApi.addCardCheckout(commonParams.getMap()));
    }

    public LiveData<Resource<InstrumentStartRM>> startInstrument(
            @NonNull InstrumentStartRequest request,
            String instrumentUserId
    ) {
        // The instrument user id is a separate argument and is not read from the request body, so
        // callers must supply both for the start to reach the right user.
        return mapStatusLiveData(instrumentApi.startInstrument("v1", instrumentUserId, request));
    }

    public LiveData<Resource<InstrumentVerifiedRM>> verifyInstrument(
            @NonNull String instrumentId,
            String instrumentUserId
    ) {
        // Verification needs only the instrument id returned by a start or authorize call, plus
        // the same user id.
        return mapStatusLiveData(instrumentApi.verifyInstrument("v1", instrumentUserId, instrumentId));
    }

    public LiveData<Resource<CWCardDeletableRM>> getCarWashDeletableCard(@NonNull String cardToken) {
        // Returned without mapStatusLiveData, so the car-wash API's own Resource states reach the
        // caller directly.
        return carWashCardSource.getCardDeletable(cardToken);
    }

    public LiveData<Resource<EmptyRemoteModel>> deleteCard(@NonNull DeleteCardRequestEvent deleteCardRequestEvent) {
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("card_id", deleteCardRequestEvent.getCardId())
                .build();
        return mapStatusLiveData(cardApi.deleteCardCheckout(commonParams.getMap()));
    }

    public LiveData<Resource<InstrumentStartRM>> authorizeInstrument(
            @NonNull InstrumentAuthRequest request,
            String instrumentUserId
    ) {
        return mapStatusLiveData(instrumentApi.authorizeInstrument("v1", instrumentUserId, request));
    }

    public LiveData<Resource<CardListRemoteModel>> getCards() {
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .build();
        return mapStatusLiveData(cardApi.getCards(commonParams.getMap()));
    }

    /**
     * The event's order id is sent under the job_id key, alongside the pending amount and the card
     * id to charge.
     */
    public LiveData<Resource<EmptyRemoteModel>> payPendingAmount(@NonNull PayPendingAmountRequestEvent payPendingAmountRequestEvent) {
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("job_id", payPendingAmountRequestEvent.getOrderId())
                .add("amount", payPendingAmountRequestEvent.getPendingAmount())
                .add("card_id", payPendingAmountRequestEvent.getCardId())
                .build();
        return mapStatusLiveData(cardApi.payPendingAmount(commonParams.getMap()));
    }

    /**
     * Only the card id is taken from the event; the token comes from the session.
     */
    public LiveData<Resource<EmptyRemoteModel>> setDefaultCard(@NonNull SetCardDefaultRequestEvent deleteCardRequestEvent) {
        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", userSession.getAccessToken())
                .add("card_id", deleteCardRequestEvent.getCardId())
                .build();
        return mapStatusLiveData(cardApi.setCardAsDefault(commonParams.getMap()));
    }

}
