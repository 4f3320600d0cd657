/*
 * Turns the checkout confirmation's cancel and place-order clicks into Event values on one
 * LiveData, so an observer in this package can act on whichever action was chosen.
 */
package com.dalrevel.feature.checkout;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

public class CheckoutConfirmationViewModel extends BaseViewModel {
    /**
     * Package-private so observers in this package can read it; setValue must run on the main
     * thread.
     */
    final MutableLiveData<Event<CheckoutAction>> actionEvent = new MutableLiveData<>();

    public enum CheckoutAction {
        CANCEL, PLACE_ORDER
    }

    public CheckoutConfirmationViewModel() {
        super();
    }

    public void onCancelClick(View view) {
        actionEvent.setValue(new Event<>(CheckoutAction.CANCEL));
    }

    public void onPlaceOrderClick(View view) {
        actionEvent.setValue(new Event<>(CheckoutAction.PLACE_ORDER));
    }
}
