/*
 * Final class with one static method that accepts a payment listener and a card.
 */
package com.dalrevel.feature.checkout.dialogs;

import app.models.card.CardBusinessModel;

public final class PaymentInfoHelper {

    // Does nothing.
    public static void notifyCardSelected(
            PaymentInfoBottomSheetDialog.PaymentInfoListener listener,
            CardBusinessModel card
    ) {}
}
