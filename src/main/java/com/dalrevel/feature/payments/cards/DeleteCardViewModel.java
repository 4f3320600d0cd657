/*
 * Deletes a saved card and reports the outcome as a Boolean through LiveData. When settings report
 * the new vertical availability, it first asks the repository whether the card is deletable. It
 * deletes only if the card is deletable; otherwise it ends with a user-facing error. With the
 * setting off, it deletes directly. Loading and error states from both repository calls go into
 * the same result, so observers can see loading twice for one request.
 */
package com.dalrevel.feature.payments.cards;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.BaseRequestHandler;
import app.core.result.DefaultException;
import app.core.result.Resource;
import app.core.result.StatusCode;
import app.models.card.DeleteCardRequestEvent;
import app.models.carwash.payment.CWCardDeletableBM;
import app.repo.CardRepository;
import com.dalrevel.dialog.LoadingDialog;

public class DeleteCardViewModel extends BaseRequestHandler<CardDeleteRequest, Boolean> {

    @NonNull
    private final CardRepository repository;
    @NonNull
    private final AppSettings settings;

    public DeleteCardViewModel(@NonNull CardRepository repository, @NonNull AppSettings settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    protected void fetchData(CardDeleteRequest request, MutableLiveData<Resource<Boolean>> result) {
        if (settings.isNewVerticalAvailability()) {
            observe(repository.getDeletableCard(request.getCardId()), resource -> onDeletableChecked(request, result, resource));
        } else {
            deleteCard(request.getCardId(), result);
        }

    }

    /**
     * @param cardId to be deleted
     * @param result container
     */
    private void deleteCard(String cardId, MutableLiveData<Resource<Boolean>> result) {
        DeleteCardRequestEvent event = new DeleteCardRequestEvent(cardId);
        // Success always maps to true and ignores the repository's data. Only the error branch
        // dismisses the loading dialog, which is the reverse of the add-card flow.
        observe(repository.deleteCard(event), eventResource -> {
            switch (eventResource.getStatus()) {
                case SUCCESS:
                    result.setValue(Resource.success(true));
                    break;
                case ERROR:
                    LoadingDialog.dismiss();
                    result.setValue(Resource.error(eventResource.getError()));
                    break;
                case LOADING:
                    result.setValue(Resource.loading());
                    break;
            }
        });
    }

    /**
     * Raw types let the deletable-check observer pass its resource straight through. On success,
     * the data is cast to CWCardDeletableBM, so the check call must deliver that type.
     */
    private void onDeletableChecked(CardDeleteRequest request, MutableLiveData result, Resource resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                Boolean isDeletable = ((CWCardDeletableBM) resource.getData()).isDeletable();
                if (isDeletable) {
                    deleteCard(request.getCardId(), result);
                } else {
                    // A card that is not deletable ends the flow here, and no delete call is made.
                    // The SHOW_ERROR_MESSAGE status marks the message for display to the user.
                    result.setValue(Resource.error(new DefaultException("Pending order is linked to this payment method", StatusCode.SHOW_ERROR_MESSAGE)));
                }
                break;
            case ERROR:
                result.setValue(Resource.error(resource.getError()));
                break;
            case LOADING:
                result.setValue(Resource.loading());
                break;
        }
    }
}
