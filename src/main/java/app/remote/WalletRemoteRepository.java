/*
 * Passes wallet calls to the payment orchestrator API, which is the repository's only dependency.
 * Funding by instrument and fund lookup send a fixed "v1" version string and are mapped through
 * mapStatusLiveData. Plain funding, account lookup and transaction paging return the API's
 * LiveData unchanged.
 */
package app.remote;

import androidx.lifecycle.LiveData;

import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.PaymentOrchestratorApi;
import app.models.payment.network.InstrumentStartRM;
import app.models.wallet.network.WalletAccountAPIResponse;
import app.models.wallet.network.WalletFundAPIResponse;
import app.models.wallet.network.WalletFundRM;
import app.models.wallet.network.WalletFundRequest;
import app.models.wallet.network.WalletTransactiopnAPIResponse;

public class WalletRemoteRepository implements ResponseTransformer {
    private final PaymentOrchestratorApi walletApi;


    public WalletRemoteRepository(PaymentOrchestratorApi walletApi) {
        this.walletApi = walletApi;
    }

    public LiveData<Resource<WalletFundAPIResponse>> fundWallet(WalletFundRequest saveOrFundWalletRequest) {
        // Returned directly, with no status mapping.
        return walletApi.fundWallet(saveOrFundWalletRequest);
    }

    public LiveData<Resource<InstrumentStartRM>> fundWalletWithInstrument(WalletFundRequest saveOrFundWalletRequest) {
        // The request's customer id is reused as the user argument, so one object supplies both
        // the path value and the body.
        return mapStatusLiveData(walletApi.fundWalletWithInstrument("v1", saveOrFundWalletRequest.getCustomerId(), saveOrFundWalletRequest));
    }

    public LiveData<Resource<WalletFundRM>> getWalletFund(
            String instrumentId,
            String instrumentUserId
    ) {
        // The arguments reach the API in the order user id, then instrument id, which is the
        // reverse of this method's own parameter order.
        return mapStatusLiveData(walletApi.getWalletFund("v1", instrumentUserId, instrumentId));
    }

    public LiveData<Resource<WalletAccountAPIResponse>> getWalletAccount(String customerId, String walletIdExternal) {
        return walletApi.getWalletAccount(customerId, walletIdExternal);
    }

    public LiveData<Resource<WalletTransactiopnAPIResponse>> getWalletTransactions(String walletID, int page, int size) {
        // page and size go through untouched; no default, bound or zero check is applied here.
        return walletApi.getWalletTransactions(walletID, page, size);
    }
}
