/*
 * Turns taps on a payment-retry screen's cancel, change-payment and retry controls into one-shot
 * PaymentAction events on actionEvent, for an observer to act on.
 */
package com.dalrevel.feature.checkout;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

public class PaymentRetryViewModel extends BaseViewModel {

    /**
     * Each tap posts a new Event, so an observer can tell repeated taps of the same action apart.
     */
    final MutableLiveData<Event<PaymentAction>> actionEvent = new MutableLiveData<>();

    public void onCancelClicked(View view) {
        actionEvent.setValue(new Event<>(PaymentAction.CANCEL));
    }

    public void onChangePaymentClicked(View view) {
        actionEvent.setValue(new Event<>(PaymentAction.CHANGE_PAYMENT));
    }

    public void onRetryClicked(View view) {
        actionEvent.setValue(new Event<>(PaymentAction.RETRY));
    }

    public enum PaymentAction {
        CANCEL, RETRY, CHANGE_PAYMENT
    }

}
