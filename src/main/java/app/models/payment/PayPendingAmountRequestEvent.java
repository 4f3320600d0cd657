/*
 * Carries an order ID, the amount still owed and the chosen card ID as one event object, read-only
 * after construction.
 */
package app.models.payment;

public class PayPendingAmountRequestEvent {

    private String cardId;
    private Integer orderId;
    private Double pendingAmount;

    /**
     * Parameters run orderId, pendingAmount, cardId, which differs from the field order.
     */
    public PayPendingAmountRequestEvent(Integer orderId, Double pendingAmount, String cardId) {
        this.orderId = orderId;
        this.pendingAmount = pendingAmount;
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Double getPendingAmount() {
        return pendingAmount;
    }

}
