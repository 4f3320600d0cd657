/*
 * One payment transaction on an order as returned by the server: id, type, amount with currency,
 * display text, status and payment method, all kept without validation.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

@SuppressWarnings("WeakerAccess")
public class CWTransactionsBM extends BaseBusinessModel {

    private String id;
    private String type;
    private Double value;
    private String currency;
    private String text;
    private String status;
    private String paymentMethod;

    /**
     * There are seven positional arguments and five of them are strings, so swapping two at a call
     * site still compiles; match the parameter order exactly.
     */
    public CWTransactionsBM(String id, String type, Double value, String currency, String text, String status, String paymentMethod) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.currency = currency;
        this.text = text;
        this.status = status;
        this.paymentMethod = paymentMethod;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    /**
     * Boxed amount; it is null when the server omitted it.
     */
    public Double getValue() {
        return value;
    }

}
