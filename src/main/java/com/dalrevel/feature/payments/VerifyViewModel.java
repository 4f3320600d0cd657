/*
 * Confirms a 3-D Secure payment with the server and reports the outcome through LiveData.
 * verifyInstrument and verifyWalletFund send the start model's payment reference and the session
 * user id to the card or wallet repository. Each routes its result stream to a matching handler.
 * Both handlers share the loading field but post successes and errors to separate card and wallet
 * fields, so the observer knows which flow finished.
 */
package com.dalrevel.feature.payments;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.ErrorCodeException;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.models.payment.InstrumentStartBM;
import app.models.payment.InstrumentVerifiedBM;
import app.models.wallet.WalletFundBM;
import app.repo.country.UserSession;
import app.repo.CardRepository;
import app.repo.WalletRepository;

import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.structure.BaseViewModel;

public class VerifyViewModel extends BaseViewModel {
    @NonNull private final CardRepository instrumentRepo;
    @NonNull private final WalletRepository walletRepo;


    /**
     * An empty string means a failure without a message to show, and the activity then uses its
     * own fallback text.
     */
    final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    final MutableLiveData<String> walletErrorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<CardBusinessModel> cardVerified = new MutableLiveData<>();
    public final MutableLiveData<WalletFundBM> walletVerified = new MutableLiveData<>();

    public VerifyViewModel(@NonNull CardRepository instrumentRepo, @NonNull WalletRepository walletRepo) {

        this.instrumentRepo = instrumentRepo;
        this.walletRepo = walletRepo;

    }

    /**
     * SUCCESS turns the verified instrument into a CardBusinessModel, where the default flag
     * becomes 1 when true and 0 when false. The LoadingDialog is dismissed here directly as well
     * as through loading. source only tags the analytics events.
     */
    private void handleInstrumentResult(String source,@NonNull Resource<InstrumentVerifiedBM> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                Log.d("Verify3DSLog","verifyInsrument: SUCCESSS");
                getAnalytics().logBranchEvent(EventFactory.payment3dsSecureVerify(source, true, "", ""));
                LoadingDialog.dismiss();
                InstrumentVerifiedBM businessModel = result.getData();
                CardBusinessModel card = new CardBusinessModel(
                        businessModel.getId(),
                        businessModel.getProperties().getScheme(),
                        businessModel.getProperties().getLastFour(),
                        businessModel.getDefault() ? 1 : 0,
                        businessModel.getVerified()
                );
                cardVerified.setValue(card);
                loading.setValue(false);
                 break;
            case ERROR:
                Log.d("Verify3DSLog","verifyInsrument: FAIL");
                LoadingDialog.dismiss();
                String errorMessage = "";
                if (result.getError() instanceof ErrorCodeException) {
                    ErrorCodeException exception = (ErrorCodeException) result.getError();

                    // Only these two codes pass the server message on. Any other code, or any
                    // error without a code, yields an empty string.
                    if (exception.getCode() == 200026 || exception.getCode() == 200029) {
                        errorMessage = exception.getMessage();
                    }
                    getAnalytics().logBranchEvent(EventFactory.payment3dsSecureVerify(source,false, String.valueOf(exception.getCode()), exception.getMessage()));
                }
                loading.setValue(false);
                // Posted even when empty, because the activity ignores only null, so every error
                // ends the screen.
                this.errorMessage.setValue(errorMessage);

                break;
            case LOADING:
                loading.setValue(true);

                break;
        }
    }

    /**
     * Same rules as handleInstrumentResult, but for the wallet flow. Success posts the
     * WalletFundBM unchanged, and loading is cleared before that value is posted.
     */
    private void handleWalletResult(String source,Resource<WalletFundBM> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                Log.d("Verify3DSLog","verifyWalletFund: SUCCESSS");
                LoadingDialog.dismiss();
                getAnalytics().logBranchEvent(EventFactory.payment3dsSecureVerify(source,true, "", ""));
                WalletFundBM businessModel = result.getData();
                loading.setValue(false);
                walletVerified.setValue(businessModel);
                break;
            case ERROR:
                Log.d("Verify3DSLog","verifyWalletFund: FAIL");
                LoadingDialog.dismiss();
                String errorMessage = "";
                if (result.getError() instanceof ErrorCodeException) {
                    ErrorCodeException exception = (ErrorCodeException) result.getError();

                    if (exception.getCode() == 200026 || exception.getCode() == 200029) {
                        errorMessage = exception.getMessage();

                    }
                    getAnalytics().logBranchEvent(EventFactory.payment3dsSecureVerify(source,false, String.valueOf(exception.getCode()), exception.getMessage()));

                }


                loading.setValue(false);
                this.walletErrorMessage.setValue(errorMessage);
                break;
            case LOADING:
                loading.setValue(true);

                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void verifyInstrument(InstrumentStartBM cardVerificationStart,String source) {
        Log.d("Verify3DSLog","verifyInsrument: START");
        // The start model must not be null, since its payment reference is read right away.
        observe(instrumentRepo.verifyInstrument(cardVerificationStart.getPaymentReference(), UserSession.INSTANCE.getUserId()), result -> handleInstrumentResult(source,result));
    }

    public void verifyWalletFund(InstrumentStartBM cardVerificationStart,String source) {
        Log.d("Verify3DSLog","verifyWalletFund: START");

        // Uses the same payment reference and user id as verifyInstrument, but sends them to the
        // wallet repository and routes the result to handleWalletResult.
        observe(walletRepo.verifyWalletFund(cardVerificationStart.getPaymentReference(), UserSession.INSTANCE.getUserId()), result -> handleWalletResult(source,result));
    }
}
