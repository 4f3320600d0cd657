package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.EmptyRemoteModel;
import app.models.offers.PurchaseOfferRequest;
import app.models.offers.network.OfferListResponse;
import app.models.offers.network.OfferRM;
import app.models.offers.network.PurchasedOfferListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Deals: the catalogue, one deal, the user's purchases, and buying a deal. Bodies are not wrapped
 * in a status envelope.
 */
public interface Notifier {

    @GET("deals/v1/deals")
    LiveData<Resource<OfferListResponse>> getOffers();

    /**
     * Only the deals that can be bought now.
     */
    @GET("deals/v1/deals/active")
    LiveData<Resource<OfferListResponse>> getActiveOffers();

    @GET("deals/v1/deals/{offerId}")
    LiveData<Resource<OfferRM>> getOffer(@Path("offerId") String offerId);

    /**
     * status is "active", "expired" or "exhausted".
     */
    @GET("deals/v1/purchases")
    LiveData<Resource<PurchasedOfferListResponse>> getPurchasedOffers(@Query("status") String status);

    @POST("deals/v1/deals/{offerId}/purchase")
    LiveData<Resource<EmptyRemoteModel>> purchaseOffer(@Body PurchaseOfferRequest request, @Path("offerId") String offerId);
}
