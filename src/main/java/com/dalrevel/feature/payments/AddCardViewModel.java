/*
 * Starts adding a payment card and turns the outcome into LiveData for the screen.
 * startVerification builds an InstrumentStartRequest from the user session and app config and
 * passes it to the use case. handleStartResult only sees the result stream once onStart has
 * subscribed to it. Successes that need 3-D Secure go to startedInstrument, all other successes go
 * to cardAdded, and errors go to errorSignal and, when they carry a code, to analytics.
 */
package com.dalrevel.feature.payments;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.ErrorCodeException;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.models.payment.InstrumentStartBM;
import app.models.payment.PaymentCardInterface;
import app.models.payment.request.InstrumentStartRequest;
import app.repo.country.AppConfig;
import app.repo.country.UserSession;

import com.dalrevel.feature.payments.cards.AddPaymentCardViewModel;
import com.dalrevel.structure.BaseViewModel;

public class AddCardViewModel extends BaseViewModel {
    @NonNull
    private final AddPaymentCardViewModel useCase;
    /**
     * Receives the raw throwable of each failed start, before handleError logs it.
     */
    final MutableLiveData<Throwable> errorSignal = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<InstrumentStartBM> startedInstrument = new MutableLiveData<>();
    public final MutableLiveData<CardBusinessModel> cardAdded = new MutableLiveData<>();

    public AddCardViewModel(@NonNull AddPaymentCardViewModel useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    /**
     * On SUCCESS, is3DPaymentVerifyCheck decides which concrete type data is cast to. A null data
     * falls into the else branch and posts null to cardAdded. Loading is cleared only after the
     * result value is set.
     */
    private void handleStartResult(@NonNull Resource<PaymentCardInterface> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                PaymentCardInterface data = result.getData();

                if (data != null && data.is3DPaymentVerifyCheck()) {
                    InstrumentStartBM businessModel = (InstrumentStartBM) data;
                    startedInstrument.setValue(businessModel);
                    getAnalytics().logBranchEvent(EventFactory.payment3dsSecureAuth("add_payment", true, "", ""));

                } else {
                    CardBusinessModel businessModel = (CardBusinessModel) data;
                    cardAdded.setValue(businessModel);
                }
                loading.setValue(false);

                break;
            case ERROR:
                loading.setValue(false);
                errorSignal.setValue(result.getError());
                handleError(result.getError());
                break;
            case LOADING:
                loading.setValue(true);

                break;
        }
    }

    /**
     * Only an ErrorCodeException is logged, with its code and message; any other throwable sends
     * no event.
     */
    private void handleError(Throwable error) {
        if (error instanceof ErrorCodeException) {
            ErrorCodeException exception = (ErrorCodeException) error;
            getAnalytics().logBranchEvent(EventFactory.payment3dsSecureAuth("add_payment", false, String.valueOf(exception.getCode()), exception.getMessage()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without this subscription no start result reaches the LiveData fields.
        observe(useCase.getResult(), result -> handleStartResult(result));
    }

    public void startVerification(String nonce, String cardType) {
        InstrumentStartRequest request = new InstrumentStartRequest();
        String email = UserSession.INSTANCE.getEmail();
        request.customerEmail = email.isEmpty() ? String.format("%s@customer.example", UserSession.INSTANCE.getName()) : email;
        request.token = nonce;
        request.provider = AppConfig.getConfig().getCheckoutType();
        request.currency = AppConfig.getConfig().getCurrencyCode();
        request.cardScheme = cardType;
        useCase.load(request);
    }
}
