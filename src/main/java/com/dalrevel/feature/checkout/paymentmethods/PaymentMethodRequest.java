/*
 * Describes a payment-method load by its type, which PaymentMethodsLoader switches on to choose
 * cards, wallet, or both.
 */
package com.dalrevel.feature.checkout.paymentmethods;

public class PaymentMethodRequest {

    private MethodType type;

    public PaymentMethodRequest(MethodType type) {
        this.type = type;
    }

    public MethodType getType() {
        return type;
    }

    public enum MethodType {
        ALL,
        CARDS,
        WALLET
    }
}
