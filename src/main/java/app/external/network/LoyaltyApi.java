/*
 * Declares the Retrofit endpoints for the loyalty programme: profile, reward wallet, points earned
 * or estimated for an order, transactions and points configuration. Paths have no leading slash,
 * so they resolve under the base URL's path.
 */
package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;
import app.models.loyalty.network.EstimateOrderPointsRequest;
import app.models.loyalty.network.LoyaltyConfigPointsAPIResponse;
import app.models.loyalty.network.LoyaltyOrderPointsAPIResponse;
import app.models.loyalty.network.LoyaltyProfileAPIResponse;
import app.models.loyalty.network.LoyaltyRedeemRewardWalletAPIResponse;
import app.models.loyalty.network.LoyaltyRewardWalletAPIResponse;
import app.models.loyalty.network.LoyaltyTransactionAPIResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoyaltyApi {

    @GET("v1/profile")
    LiveData<Resource<LoyaltyProfileAPIResponse>> getProfile();

    @GET("v1/rewards/wallet")
    LiveData<Resource<LoyaltyRewardWalletAPIResponse>> getRewardsWallet();

    @GET("v1/points/earned/order")
    LiveData<Resource<LoyaltyOrderPointsAPIResponse>> getOrderPointsEarned(@Query("orderId") String orederId);

    /**
     * The estimate is a POST with a converter-serialized body, but its reply uses the same model
     * as getOrderPointsEarned.
     */
    @POST("v1/points/estimate/order")
    LiveData<Resource<LoyaltyOrderPointsAPIResponse>> estimateOrderPoints(@Body EstimateOrderPointsRequest estimateOrderPointsRequest);

    /**
     * Every filter and paging value is nullable and a null one is left off the URL, so callers can
     * pass any subset.
     */
    @GET("v1/transactions")
    LiveData<Resource<LoyaltyTransactionAPIResponse>> getTransactions(
            @Query("txnType") String txnType,
            @Query("orderId") String orderId,
            @Query("source") String source,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize
    );

    @POST("v1/rewards/redeem/wallet")
    LiveData<Resource<LoyaltyRedeemRewardWalletAPIResponse>> redeemRewardWallet();

    @GET("v1/points/config")
    LiveData<Resource<LoyaltyConfigPointsAPIResponse>> getPointsConfig();
}
