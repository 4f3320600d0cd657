/*
 * Declares the Retrofit endpoints for car services, from reading products, tyres, prices and time
 * slots to checking out and managing orders. Paths with a leading slash resolve against the host
 * root, dropping any path in the base URL. Every method returns LiveData of a Resource, so the
 * Retrofit instance needs a matching call adapter.
 */
package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.EmptyRemoteModel;
import app.models.carwash.cancellation.network.CWCancellationReasonRequest;
import app.models.carwash.checkout.network.CWCheckoutAPIResponse;
import app.models.carwash.checkout.network.CWCheckoutRequest;
import app.models.carwash.order.create.CWCreateOrderRequest;
import app.models.carwash.order.network.CWOrderAPIResponse;
import app.models.carwash.order.network.CWOrderTrackingAPIResponse;
import app.models.carwash.order.network.CWOrdersListAPIResponse;
import app.models.carwash.payment.network.CWCardDeletableRM;
import app.models.carwash.products.network.CWProductsAPIResponse;
import app.models.carwash.rating.network.CWRateOrderRequest;
import app.models.carwash.reschedule.network.CWRescheduleOrderRequest;
import app.models.carwash.services.network.CWServicesAPIResponse;
import app.models.carwash.timeSlots.network.CWTimeSlotsAPIResponse;
import app.models.oilChange.engineSize.network.EngineSizeAPIResponse;
import app.models.tyreChange.network.TyrePriceRM;
import app.models.tyreChange.network.TyresAPIResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CarWashApi {
    /**
     * page and size are boxed, so passing null omits that parameter from the URL.
     */
    @GET("/car-services/v2/orders")
    LiveData<Resource<CWOrdersListAPIResponse>> getOrders(
            @Query("page") Integer page,
            @Query("size") Integer size);

    /**
     * With no leading slash this path resolves under the base URL's path: for a base URL ending in
     * api/, it becomes api/car-services/v1/pricing/tyres, unlike the other paths here. quantity is
     * a primitive, so it is always sent, even as 0.
     */
    @GET("car-services/v1/pricing/tyres")
    LiveData<Resource<TyrePriceRM>> getTyrePricing(@Query("tyreId") String tyreId, @Query("quantity") int quantity);
    @GET("/car-services/v2/services")
    LiveData<Resource<CWServicesAPIResponse>> getServices(@Query("coords") String coords, @Query("vehicleID") String vehicleiD);

    @GET("/car-services/v1/engine-variants")
    LiveData<Resource<EngineSizeAPIResponse>> getEngineVariants(@Query("vehicleID") String vehicleiD);

    /**
     * The id is URL-encoded into the path; Retrofit rejects a null id with an
     * IllegalArgumentException when the call is built.
     */
    @GET("/car-services/v1/orders/{id}/tracking")
    LiveData<Resource<CWOrderTrackingAPIResponse>> getOrderTracking(@Path("id") String id);
    @GET("/car-services/v2/orders/{id}")
    LiveData<Resource<CWOrderAPIResponse>> getOrder(@Path("id") String id);

    @GET("/car-services/v2/time-slots")
    LiveData<Resource<CWTimeSlotsAPIResponse>> getTimeSlots(@Query("coords") String coords, @Query("productID") String productID);

    @GET("/car-services/payments/v1/instruments/{instrumentID}/deletable")
    LiveData<Resource<CWCardDeletableRM>> getCardDeletable(@Path("instrumentID") String instrumentID);

    /**
     * PUT with the new schedule as a body, serialized by the converter on the Retrofit instance;
     * the reply is parsed into the same order model as getOrder.
     */
    @PUT("/car-services/v1/orders/{id}/reschedule")
    LiveData<Resource<CWOrderAPIResponse>> rescheduleOrder(
            @Path("id") String order_id,
            @Body CWRescheduleOrderRequest request
    );

    @POST("/car-services/v3/check-out")
    LiveData<Resource<CWCheckoutAPIResponse>> checkout(
            @Body CWCheckoutRequest request
    );
    /**
     * applyPromo is a primitive boolean, so it is always sent as true or false, while a null
     * String parameter is left off the URL.
     */
    @GET("/car-services/v3/products")
    LiveData<Resource<CWProductsAPIResponse>> getProducts(
            @Query("coords") String coords,
            @Query("serviceID") String serviceID,
            @Query("vehicleID") String vehicleID,
            @Query("engineVariantID") String engineVariantID,
            @Query("applyPromo") boolean applyPromo);

    @PUT("/car-services/v1/orders/{id}/feedback")
    LiveData<Resource<EmptyRemoteModel>> rateOrder(
            @Path("id") String order_id,
            @Body CWRateOrderRequest request
    );

    @POST("/car-services/v3/orders")
        LiveData<Resource<CWOrderAPIResponse>> createOrder(
                @Body CWCreateOrderRequest request
    );

    /**
     * Returns the same model as getProducts but is queried by a time window; beginsAt and endsAt
     * are boxed, so either can be omitted by passing null.
     */
    @GET("/car-services/v3/products/timeslot")
    LiveData<Resource<CWProductsAPIResponse>> getProductsForTimeslot(
            @Query("coords") String coords,
            @Query("beginsAt") Long beginsAt,
            @Query("endsAt") Long endsAt,
            @Query("vehicleID") String vehicleID,
            @Query("engineVariantID") String engineVariantID,
            @Query("applyPromo") boolean applyPromo);

    /**
     * The tyre size parts are nullable Integers, so any null one is left off the URL.
     */
    @GET("/car-services/v3/products/tyre")
    LiveData<Resource<TyresAPIResponse>> getTyreProducts(
            @Query("width")Integer width,
            @Query("profile")Integer profile,
            @Query("rim")Integer rim,
            @Query("brand") String brand
    );
    /**
     * Cancellation is a PUT carrying the reason in the body, and its reply is parsed into the same
     * order model as getOrder.
     */
    @PUT("/car-services/v2/orders/{id}/cancel")
    LiveData<Resource<CWOrderAPIResponse>> cancelOrder(
            @Path("id") String order_id,
            @Body CWCancellationReasonRequest request);
}
