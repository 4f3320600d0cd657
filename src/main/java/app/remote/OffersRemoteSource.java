/*
 * Serves the offers and deals screens. Most methods map Notifier endpoint results into LiveData of
 * Resource, copying each status and unwrapping a nested data list where the response wraps one.
 * The how-it-works content is built on the device and emitted as an immediate success, with no
 * network call. purchaseOffer returns the endpoint's LiveData as it is. The ResponseTransformer
 * methods forward to ResponseMappers like the other remote sources.
 */
package app.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.core.ResponseMappers;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.Notifier;
import app.models.EmptyRemoteModel;
import app.models.offers.HowItWorksOffer;
import app.models.offers.PurchaseOfferRequest;
import app.models.offers.network.OfferRM;
import app.models.offers.network.PuchasedOfferRM;

import java.util.ArrayList;
import java.util.List;
import com.mena.customer.R;

public class OffersRemoteSource implements ResponseTransformer {

    /**
     * Notifier is the only dependency. Unlike the other remote sources, this class keeps no
     * AppSettings, and no token is added here.
     */
    private final Notifier apiService;

    public OffersRemoteSource(Notifier apiService) {
        this.apiService = apiService;
    }

    /**
     * Each call creates a new LiveData holding three fixed steps that share one drawable.
     */
    public LiveData<Resource<List<HowItWorksOffer>>> getHowItWorksOffers() {
        MutableLiveData<Resource<List<HowItWorksOffer>>> liveData = new MutableLiveData<>();
        List<HowItWorksOffer> offers = new ArrayList<>();
        offers.add(new HowItWorksOffer(R.drawable.ic_bs_hiw_battery_replacement, "Like this deal?", "Get this discount on your next order. Tap “Buy deal” and apply it on the order checkout on your next purchase."));
        offers.add(new HowItWorksOffer(R.drawable.ic_bs_hiw_battery_replacement, "Apply on order", "On checkout, you’ll be able to access your purchased deals on “Add deals / promo codes”. Choose one and the deal will be applied on the order checkout."));
        offers.add(new HowItWorksOffer(R.drawable.ic_bs_hiw_battery_replacement, "Access your purchased deals in one place", "All your purchased deals will be accessible under “My Deals” in the Deals section."));

        // setValue makes the success available to the first observer at once. LiveData requires
        // setValue to be called on the main thread.
        liveData.setValue(Resource.success(offers));
        return liveData;
    }

    /**
     * The status string is forwarded unchanged. On success the mapper calls getData().getData(),
     * so it requires a non-null response body.
     */
    public LiveData<Resource<List<PuchasedOfferRM>>> getPurchasedOffers(String status) {
        return Transformations.map(apiService.getPurchasedOffers(status), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData().getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * A single offer is returned as the response data itself, with no nested unwrap.
     */
    public LiveData<Resource<OfferRM>> getOffer(String offerId) {
        return Transformations.map(apiService.getOffer(offerId), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * Like getPurchasedOffers, success unwraps the inner list and requires a non-null body.
     */
    public LiveData<Resource<List<OfferRM>>> getOffers() {
        return Transformations.map(apiService.getOffers(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData().getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * Same mapping as getOffers, applied to the active-offers endpoint.
     */
    public LiveData<Resource<List<OfferRM>>> getActiveOffers() {
        return Transformations.map(apiService.getActiveOffers(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData().getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * The endpoint's LiveData is returned directly, without the status copy or mapStatusLiveData,
     * so callers receive the API's Resource as emitted.
     */
    public LiveData<Resource<EmptyRemoteModel>> purchaseOffer(PurchaseOfferRequest request, String offerId) {
        return apiService.purchaseOffer(request, offerId);
    }

    // Delegates to the interface's default implementations
    @Override
    public Resource mapStringStatusResponse(Resource resource) {
        return ResponseMappers.mapStringStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStatusLiveData(LiveData data) {
        return ResponseMappers.mapStatusLiveData(this, data);
    }

    @Override
    public Resource mapStatusResponse(Resource resource) {
        return ResponseMappers.mapStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStringStatusLiveData(LiveData data) {
        return ResponseMappers.mapStringStatusLiveData(this, data);
    }
}
