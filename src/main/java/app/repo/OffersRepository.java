/*
 * Lists, loads and purchases offers through the offers remote source, returning LiveData of
 * Resource. List results pass through mapLiveModelList and single results through mapLiveModel,
 * while the how-it-works content is returned directly.
 */
package app.repo;

import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.offers.HowItWorksOffer;
import app.models.offers.OfferBM;
import app.models.offers.PuchasedOfferBM;
import app.models.offers.PurchaseOfferRequest;
import app.remote.OffersRemoteSource;

import java.util.List;

public class OffersRepository implements ListResponseTransformer {

    private final OffersRemoteSource offersApi;

    public OffersRepository(OffersRemoteSource offersApi) {
        this.offersApi = offersApi;
    }

    public LiveData<Resource<List<HowItWorksOffer>>> getHowItWorksOffers() {
        return offersApi.getHowItWorksOffers();
    }

    /**
     * Scoped by the given order code, which is forwarded unchanged.
     */
    public LiveData<Resource<List<PuchasedOfferBM>>> getPurchasedOffers(String orderCode) {
        return mapLiveModelList(offersApi.getPurchasedOffers(orderCode));
    }

    public LiveData<Resource<OfferBM>> getOffer(String offerID) {
        return mapLiveModel(offersApi.getOffer(offerID));
    }

    public LiveData<Resource<List<OfferBM>>> getOffers() {
        return mapLiveModelList(offersApi.getOffers());
    }

    public LiveData<Resource<List<OfferBM>>> getActiveOffers() {
        return mapLiveModelList(offersApi.getActiveOffers());
    }

    /**
     * The idempotency key is forwarded unchanged alongside the purchase request; generating it and
     * deciding when to reuse it is left to the caller.
     */
    public LiveData<Resource<EmptyBusinessModel>> purchaseOffer(
            PurchaseOfferRequest purchaseOfferRequest,
            String idempotencyKey
    ) {
        return mapLiveModel(offersApi.purchaseOffer(purchaseOfferRequest, idempotencyKey));
    }
}
