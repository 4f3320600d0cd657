/*
 * Read-only holder for a payment method name, its total and currency, built by
 * PaymentMethodsRM.toBusinessModel; values are kept exactly as given, so total and currency may be
 * null.
 */
package app.models.order;

import app.core.BaseBusinessModel;

public class PaymentMethodsBM extends BaseBusinessModel {

    private String paymentMethod;
    private Double total;
    private String currency;

    public PaymentMethodsBM(String paymentMethod, Double total, String currency) {
        this.paymentMethod = paymentMethod;
        this.total = total;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Double getTotal() {
        return total;
    }
}
