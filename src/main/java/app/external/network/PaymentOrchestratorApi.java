package app.external.network;

import androidx.lifecycle.LiveData;

import app.core.result.ApiResponse;
import app.core.result.Resource;
import app.models.payment.network.InstrumentStartRM;
import app.models.payment.network.InstrumentVerifiedRM;
import app.models.payment.request.InstrumentAuthRequest;
import app.models.payment.request.InstrumentStartRequest;
import app.models.wallet.network.WalletAccountAPIResponse;
import app.models.wallet.network.WalletFundAPIResponse;
import app.models.wallet.network.WalletFundRM;
import app.models.wallet.network.WalletFundRequest;
import app.models.wallet.network.WalletTransactiopnAPIResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Payment instruments (cards set up and verified through 3-D Secure) and the wallet. The
 * instrument and wallet-funding calls answer in the numeric status envelope; the wallet account
 * calls answer with {"data": ...}.
 */
public interface PaymentOrchestratorApi {

    /**
     * Starts adding a tokenised card; the reply carries the 3-D Secure page to open.
     */
    @POST("payments/{version}/customers/{userId}/instruments")
    LiveData<Resource<ApiResponse<InstrumentStartRM>>> startInstrument(@Path("version") String version, @Path("userId") String userId, @Body InstrumentStartRequest request);

    /**
     * The instrument once 3-D Secure has finished; instrumentId is the payment reference of the
     * start call.
     */
    @GET("payments/{version}/customers/{userId}/instruments/{instrumentId}")
    LiveData<Resource<ApiResponse<InstrumentVerifiedRM>>> verifyInstrument(@Path("version") String version, @Path("userId") String userId, @Path("instrumentId") String instrumentId);

    /**
     * Verifies a saved card again, through 3-D Secure.
     */
    @POST("payments/{version}/customers/{userId}/instruments/authorize")
    LiveData<Resource<ApiResponse<InstrumentStartRM>>> authorizeInstrument(@Path("version") String version, @Path("userId") String userId, @Body InstrumentAuthRequest request);

    /**
     * Tops up the wallet from a card, through 3-D Secure.
     */
    @POST("payments/{version}/customers/{customerId}/wallet/fund")
    LiveData<Resource<ApiResponse<InstrumentStartRM>>> fundWalletWithInstrument(@Path("version") String version, @Path("customerId") String customerId, @Body WalletFundRequest request);

    /**
     * The top-up once 3-D Secure has finished; instrumentId is the payment reference of the fund
     * call.
     */
    @GET("payments/{version}/customers/{userId}/wallet/fund/{instrumentId}")
    LiveData<Resource<ApiResponse<WalletFundRM>>> getWalletFund(@Path("version") String version, @Path("userId") String userId, @Path("instrumentId") String instrumentId);

    /**
     * Tops up the wallet from a card that needs no 3-D Secure.
     */
    @POST("wallet/v1/fund")
    LiveData<Resource<WalletFundAPIResponse>> fundWallet(@Body WalletFundRequest request);

    @GET("wallet/v1/customers/{customerId}/accounts/{currency}")
    LiveData<Resource<WalletAccountAPIResponse>> getWalletAccount(@Path("customerId") String customerId, @Path("currency") String currency);

    @GET("wallet/v1/accounts/{walletId}/transactions")
    LiveData<Resource<WalletTransactiopnAPIResponse>> getWalletTransactions(@Path("walletId") String walletId, @Query("page") int page, @Query("size") int size);
}
