/*
 * Declares the Retrofit endpoints of the main app backend, covering sign-up and login, OTP and
 * password flows, profile, vehicles, saved locations, cards, orders, regions and notifications.
 * Every response is wrapped in ApiResponse inside Resource inside LiveData. Most calls send form
 * fields from a map the caller builds; others send a body object, a path id or query values, and
 * one uploads multipart parts. Paths with a leading slash resolve against the host root,
 * discarding any path segment of the base URL.
 */
package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.ApiResponse;
import app.core.result.Resource;
import app.models.EmptyRemoteModel;
import app.models.auth.LoginViaAccessTokenResponseEvent;
import app.models.auth.LoginViaPhoneResponseEvent;
import app.models.auth.ResetPasswordResponseEvent;
import app.models.auth.VerifyPasswordResponseEvent;
import app.models.card.CardListRemoteModel;
import app.models.card.CardRemoteModel;
import app.models.favLocations.FavLocationRequest;
import app.models.favLocations.FavouriteLocationsRemoteModel;
import app.models.favLocations.UpdateFavLocationRequest;
import app.models.map.PlaceRM;
import app.models.notification.NotificationListRemoteModel;
import app.models.order.CreateOrderRemoteModel;
import app.models.order.CreateOrderRequest;
import app.models.order.CreatePriceRequestBreakdownRequest;
import app.models.order.FuelRescheduleOrderRequest;
import app.models.order.GetAvailableTimesLotsRemoteModel;
import app.models.order.GetAvailableTimesLotsRequest;
import app.models.order.OrderAndRecurringListRemoteModel;
import app.models.order.OrderDetailsRemoteModel;
import app.models.order.OrderPriceBreakdownRemoteModel;
import app.models.order.PastOrdersRemoteModel;
import app.models.order.UnassignedOrderRM;
import app.models.order.UpdateOrderNotesRequest;
import app.models.userdata.Data;
import app.models.userdata.OTPUserData;
import app.models.userdata.ProfileImageResponse;
import app.models.vehicle.AddVehicleRemoteModel;
import app.models.vehicle.BoatListRemoteModel;
import app.models.vehicle.MakeModelRemoteModel;
import app.models.vehicle.UpdateVehicleRemoteModel;
import app.models.vehicle.VehicleListRemoteModel;
import app.models.zone.DeliveryZoneRM;
import app.models.zone.ZoneIdAPIResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VendorApi {

    /**
     * Sends the request object as the body through the Retrofit converter instead of as form
     * fields.
     */
    @POST("/get_price_breakdown_for_order")
    LiveData<Resource<ApiResponse<OrderPriceBreakdownRemoteModel>>> getPriceBreakdown(@Body CreatePriceRequestBreakdownRequest createPriceRequestBreakdownRequest);


    @FormUrlEncoded
    @POST("/add_unregister_vendor")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> addUnregisterVendor(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/add_vendor_vehicles")
    LiveData<Resource<ApiResponse<AddVehicleRemoteModel>>> addVendorVehicles(@FieldMap Map<String, String> formMap);

    /**
     * PATCH on the order id path with the notes as a body; the reply is parsed as
     * CreateOrderRemoteModel.
     */
    @PATCH("/order/{id}")
    LiveData<Resource<ApiResponse<CreateOrderRemoteModel>>> updateOrderNotes(@Path("id") String taskId , @Body UpdateOrderNotesRequest updateOrderNotesRequest);

    /**
     * get_order_history is declared by four methods, each reading the same endpoint into a
     * different model; the method chosen decides only which model the response is parsed into.
     */
    @FormUrlEncoded
    @POST("/get_order_history")
    LiveData<Resource<ApiResponse<PastOrdersRemoteModel>>> getPastOrders(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/vendor_signup")
    LiveData<Resource<ApiResponse<Data>>> vendorSignup(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/edit_vendor_profile")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> editVendorProfile(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/get_fav_location")
    LiveData<Resource<ApiResponse<FavouriteLocationsRemoteModel>>> getFavLocations(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/reset_vendor_password")
    LiveData<Resource<ApiResponse<ResetPasswordResponseEvent>>> resetVendorPassword(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/pay_pending_amount")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> payPendingAmount(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/rate_task")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> rateTask(@FieldMap Map<String, String> formMap);

    /**
     * Unlike the form calls around it, the new location goes as a body object, and the saved place
     * comes back as PlaceRM.
     */
    @POST("/add_fav_location")
    LiveData<Resource<ApiResponse<PlaceRM>>> addFavLocation(@Body FavLocationRequest favLocationRequest);

    @FormUrlEncoded
    @POST("/vendor_forgot_password")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> vendorForgotPassword(@FieldMap Map<String, String> formMap);

    /**
     * Returns OTPUserData, the same model as verifyForgotPasswordOtp, while resendOtp returns
     * nothing beyond the ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("/verify_otp")
    LiveData<Resource<ApiResponse<OTPUserData>>> verifyOtp(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/resend_otp")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> resendOtp(@FieldMap Map<String, String> formMap);

    /**
     * Parsed into a list of MakeModelRemoteModel, the same type getVehicleBrands uses.
     */
    @FormUrlEncoded
    @POST("/get_vehicles_models")
    LiveData<Resource<ApiResponse<List<MakeModelRemoteModel>>>> getVehicleModels(@FieldMap Map<String, String> formMap);

    /**
     * POST rather than PATCH, with the new schedule in the body; only the ApiResponse wrapper
     * carries the result.
     */
    @POST("/order/{id}/reschedule")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> rescheduleOrder(@Path("id") String order_id , @Body FuelRescheduleOrderRequest fuelRescheduleOrderRequest);

    @FormUrlEncoded
    @POST("/get_vehicles_brand")
    LiveData<Resource<ApiResponse<List<MakeModelRemoteModel>>>> getVehicleBrands(@FieldMap Map<String, String> formMap);

    /**
     * The only path in this interface without a leading slash, so it resolves under the base URL's
     * path rather than at the host root.
     */
    @GET("order/unassign_popup")
    LiveData<Resource<ApiResponse<UnassignedOrderRM>>> getUnassignedOrderPopup();

    /**
     * Boxed Doubles, so a null lat or lng is left off the URL instead of being sent.
     */
    @GET("/region")
    LiveData<Resource<ApiResponse<ZoneIdAPIResponse>>> getRegion(
            @Query("lat") Double lat,
            @Query("lng") Double lng
    );
    @Multipart
    @POST("/update_vendor_profile_pic")
    LiveData<Resource<ApiResponse<ProfileImageResponse>>> updateProfilePic(@Part("app_access_token") RequestBody access_token, @Part MultipartBody.Part image);


    @FormUrlEncoded
    @POST("/validate_phone_login")
    LiveData<Resource<ApiResponse<LoginViaPhoneResponseEvent>>> validatePhoneLogin(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/delete_vendor_vehicles")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> deleteVendorVehicles(@FieldMap Map<String, String> formMap);

    /**
     * Same endpoint and model as getOrdersAndRecurringList; the two differ only by method name.
     */
    @FormUrlEncoded
    @POST("/get_order_history")
    LiveData<Resource<ApiResponse<OrderAndRecurringListRemoteModel>>> getOrdersAndRecurring(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/get_order_history")
    LiveData<Resource<ApiResponse<OrderAndRecurringListRemoteModel>>> getOrdersAndRecurringList(@FieldMap Map<String, String> formMap);

    /**
     * Returns the same Data model as vendorSignup.
     */
    @FormUrlEncoded
    @POST("/vendor_login")
    LiveData<Resource<ApiResponse<Data>>> vendorLogin(@FieldMap Map<String, String> formMap);

    /**
     * Vehicles come back as a VehicleListRemoteModel, while adding and updating return their own
     * models.
     */
    @FormUrlEncoded
    @POST("/get_vendor_vehicles")
    LiveData<Resource<ApiResponse<VehicleListRemoteModel>>> getVendorVehicles(@FieldMap Map<String, String> formMap);
    @FormUrlEncoded
    @POST("/vendor_login_via_access_token")
    LiveData<Resource<ApiResponse<LoginViaAccessTokenResponseEvent>>> vendorLoginViaAccessToken(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/verify_vendor_password")
    LiveData<Resource<ApiResponse<VerifyPasswordResponseEvent>>> verifyVendorPassword(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/out_of_service_area_record")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> reportOutOfServiceArea(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/set_default_vehicle")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> setDefaultVehicle(@FieldMap Map<String, String> formMap);

    /**
     * The fourth declaration of get_order_history, read into OrderDetailsRemoteModel.
     */
    @FormUrlEncoded
    @POST("/get_order_history")
    LiveData<Resource<ApiResponse<OrderDetailsRemoteModel>>> getOrderHistory(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/cancel_booking")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> cancelBooking(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/add_card_checkout")
    LiveData<Resource<ApiResponse<CardRemoteModel>>> addCardCheckout(@FieldMap Map<String, String> formMap);


    @FormUrlEncoded
    @POST("/delete_card_checkout")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> deleteCardCheckout(@FieldMap Map<String, String> formMap);


    @FormUrlEncoded
    @POST("/get_nearby_parking_info")
    LiveData<Resource<ApiResponse<BoatListRemoteModel>>> getNearbyParkingInfo(@FieldMap Map<String, String> formMap);


    @FormUrlEncoded
    @POST("/update_vendor_vehicles")
    LiveData<Resource<ApiResponse<UpdateVehicleRemoteModel>>> updateVendorVehicles(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/set_card_as_default")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> setCardAsDefault(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/verify_forgot_password_otp")
    LiveData<Resource<ApiResponse<OTPUserData>>> verifyForgotPasswordOtp(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/v2/notification/get")
    LiveData<Resource<ApiResponse<NotificationListRemoteModel>>> getNotifications(@FieldMap Map<String, String> formMap);

    /**
     * The reply is a bare list of zones inside ApiResponse, as with the vehicle brand and model
     * lists.
     */
    @FormUrlEncoded
    @POST("/view_regions_via_customer")
    LiveData<Resource<ApiResponse<List<DeliveryZoneRM>>>> getDeliveryRegions(@FieldMap Map<String, String> formMap);

    @FormUrlEncoded
    @POST("/get_card_checkout")
    LiveData<Resource<ApiResponse<CardListRemoteModel>>> getCards(@FieldMap Map<String, String> formMap);

    @POST("/edit_fav_location")
    LiveData<Resource<ApiResponse<EmptyRemoteModel>>> editFavLocation(@Body UpdateFavLocationRequest updateFavLocationRequest);


    /**
     * Order creation sends the whole request as a body and returns the created order, the same
     * model updateOrderNotes yields.
     */
    @POST("/create_task_via_vendor")
    LiveData<Resource<ApiResponse<CreateOrderRemoteModel>>> createTaskViaVendor(@Body CreateOrderRequest createOrderRequest);

    /**
     * Time slots are requested with a body object through POST rather than with query parameters
     * on a GET.
     */
    @POST("/v3/get_available_timeslots")
    LiveData<Resource<ApiResponse<GetAvailableTimesLotsRemoteModel>>> getAvailableTimeslots(@Body GetAvailableTimesLotsRequest getAvailableTimesLotsRequest);

}
