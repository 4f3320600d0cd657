/*
 * Forwards wallet funding, account and transaction queries to the injected WalletRemoteRepository
 * and returns each result through the inherited mapLiveModel as LiveData of Resource. The class
 * keeps no state besides the remote.
 */
package app.repo;

import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.payment.InstrumentStartBM;
import app.models.wallet.WalletAccountBM;
import app.models.wallet.WalletFundBM;
import app.models.wallet.WalletTransactionListBM;
import app.models.wallet.network.WalletFundRequest;
import app.remote.WalletRemoteRepository;

public class WalletRepository implements ListResponseTransformer {
    private final WalletRemoteRepository remote;

    public WalletRepository(WalletRemoteRepository remote) {
        this.remote = remote;
    }

    public LiveData<Resource<WalletFundBM>> fundWallet(WalletFundRequest request) {
        return mapLiveModel(remote.fundWallet(request));
    }

    /**
     * Returns InstrumentStartBM rather than WalletFundBM, from the same request type that
     * fundWallet takes.
     */
    public LiveData<Resource<InstrumentStartBM>> fundWalletWithInstrument(WalletFundRequest request) {
        return mapLiveModel(remote.fundWalletWithInstrument(request));
    }

    /**
     * Delegates to remote.getWalletFund with the account and funding ids in the same order.
     */
    public LiveData<Resource<WalletFundBM>> verifyWalletFund(String accountId, String fundingId) {
        return mapLiveModel(remote.getWalletFund(accountId, fundingId));
    }

    public LiveData<Resource<WalletAccountBM>> getWalletAccount(String accountId, String fundingId) {
        return mapLiveModel(remote.getWalletAccount(accountId, fundingId));
    }

    /**
     * skip and top are passed through unchanged with no range check here, so negative values reach
     * the remote.
     */
    public LiveData<Resource<WalletTransactionListBM>> getWalletTransactions(String accountId, int skip, int top) {
        return mapLiveModel(remote.getWalletTransactions(accountId, skip, top));
    }

}
