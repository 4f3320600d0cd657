/*
 * Submits a wallet fund request and republishes the repository's result into the LiveData supplied
 * by BaseRequestHandler. It uses fundWalletWithInstrument when PaymentType.WALLET reports itself
 * available for the argument false, and fundWallet otherwise. Each status is copied across as a
 * new Resource: SUCCESS with its data, ERROR with its error and LOADING as loading.
 */
package com.dalrevel.feature.wallet.fund;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.payment.PaymentCardInterface;
import app.models.wallet.network.WalletFundRequest;
import app.repo.WalletRepository;

import com.dalrevel.feature.payments.methods.PaymentType;

public class WalletFundFetcher extends BaseRequestHandler<WalletFundRequest, PaymentCardInterface> {

    @NonNull
    private final WalletRepository paymentRepository;

    public WalletFundFetcher(@NonNull WalletRepository paymentRepository, @NonNull AppSettings userSession) {
        this.paymentRepository = paymentRepository;
    }

    @Override
    protected void fetchData(WalletFundRequest body, MutableLiveData<Resource<PaymentCardInterface>> data) {
        // Both branches map statuses in the same way; only the repository call differs.
        if (PaymentType.WALLET.isAvailable(false)) {
            observe(paymentRepository.fundWalletWithInstrument(body), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        data.setValue(Resource.success(resource.getData()));
                        break;
                    case ERROR:
                        data.setValue(Resource.error(resource.getError()));
                        break;
                    case LOADING:
                        data.setValue(Resource.loading());
                        break;
                }
            });
        } else {
            observe(paymentRepository.fundWallet(body), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        data.setValue(Resource.success(resource.getData()));
                        break;
                    case ERROR:
                        data.setValue(Resource.error(resource.getError()));
                        break;
                    case LOADING:
                        data.setValue(Resource.loading());
                        break;
                }
            });
        }
    }
}
