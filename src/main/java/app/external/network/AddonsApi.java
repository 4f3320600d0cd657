/*
 * Declares the Retrofit endpoints for the add-on product flow, from help content and product
 * listings to buying add-ons for an order. Each call returns LiveData of a Resource rather than a
 * Retrofit Call, so it only works with a Retrofit instance that has a call adapter producing that
 * type.
 */
package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.addons.AddonsDetailRM;
import app.models.addons.AddonsListRemoteModel;
import app.models.addons.CreateAddonsRequest;
import app.models.addons.CreateAddonsResponseRM;
import app.models.addons.OrderAddonsResponseRM;
import app.models.help.network.HelpDataResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddonsApi {
    @GET("fetchHelpData")
    LiveData<Resource<HelpDataResponse>> getHelpData();

    /**
     * A null Integer drops the query parameter from the URL instead of sending an empty value.
     */
    @GET("productDetails")
    LiveData<Resource<AddonsDetailRM>> getAddonDetails(@Query("vas_product_id") Integer available_vas_id);

    @GET("listAvailableVAS")
    LiveData<Resource<AddonsListRemoteModel>> listAddons(@Query("zone_id") Integer zoneId);

    @GET("fetchOrderVAS")
    LiveData<Resource<OrderAddonsResponseRM>> getOrderAddons(@Query("cafu_order_id") Integer cafuOrderId);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("purchaseVAS")
    LiveData<Resource<CreateAddonsResponseRM>> purchaseAddons(@Body CreateAddonsRequest body);

}
