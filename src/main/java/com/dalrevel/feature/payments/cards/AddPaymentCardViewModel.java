/*
 * Turns an InstrumentStartRequest into a LiveData result holding a payment card, choosing between
 * two repository calls. When PaymentType.ADD_PAYMENT is available, meaning the account is not B2B
 * and the add-card 3-D Secure flag is on, it starts a card instrument using the stored access
 * token. Otherwise it wraps only the request token in an AddCardRequestEvent and calls addCard.
 * Both paths copy the repository's loading, error and success states into the same result.
 */
package com.dalrevel.feature.payments.cards;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.card.AddCardRequestEvent;
import app.models.payment.PaymentCardInterface;
import app.models.payment.request.InstrumentStartRequest;
import app.repo.CardRepository;
import app.repo.country.AppRepository;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.feature.payments.methods.PaymentType;

public class AddPaymentCardViewModel extends BaseRequestHandler<InstrumentStartRequest, PaymentCardInterface> {

    @NonNull
    private final CardRepository repository;

    public AddPaymentCardViewModel(@NonNull CardRepository repository, @NonNull AppSettings settings) {
        this.repository = repository;
    }

    @Override
    protected void fetchData(InstrumentStartRequest request, MutableLiveData<Resource<PaymentCardInterface>> result) {
        // The false argument has no effect here, because the ADD_PAYMENT branch of isAvailable
        // ignores the saved-cards flag.
        if (PaymentType.ADD_PAYMENT.isAvailable(false)) {
            observe(repository.startCardInstrument(request, AppRepository.userPrefs.getAccessToken()), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // Only the success branch dismisses the loading dialog; the error and
                        // loading branches leave it as it is.
                        LoadingDialog.dismiss();
                        result.setValue(Resource.success(resource.getData()));
                        break;
                    case ERROR:
                        result.setValue(Resource.error(resource.getError()));
                        break;
                    case LOADING:
                        result.setValue(Resource.loading());
                        break;
                }
            });
        } else {
            // Only the token is carried over from the request; the other fields of
            // InstrumentStartRequest are not used on this path.
            AddCardRequestEvent event = new AddCardRequestEvent(request.token);
            observe(repository.addCard(event), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        LoadingDialog.dismiss();
                        result.setValue(Resource.success(resource.getData()));
                        break;
                    case ERROR:
                        result.setValue(Resource.error(resource.getError()));
                        break;
                    case LOADING:
                        result.setValue(Resource.loading());
                        break;
                }
            });
        }

    }
}
