/*
 * Mutable holder for what is known when checkout is tapped: the failure reason, fuel quantity,
 * payment issuer, service, service type and whether checkout succeeded. It has only getters and
 * setters.
 */
package app.models.events;

public class CheckoutTappedEvent {

    private String failureReason;
    /**
     * The quantity is kept as a string, so its number format comes entirely from the caller.
     */
    private String fuelQuantity;
    private String paymentMethodIssuer;
    private String service;
    private String serviceType;
    /**
     * This flag is a primitive, so it stays false until set. A failure reason can be set alongside
     * it, and nothing keeps the two consistent.
     */
    private boolean checkoutSucceeded;

    public String getFailureReason() {
        return failureReason;
    }

    public String getFuelQuantity() {
        return fuelQuantity;
    }

    public String getPaymentMethodIssuer() {
        return paymentMethodIssuer;
    }

    public String getService() {
        return service;
    }

    public String getServiceType() {
        return serviceType;
    }

    public boolean isCheckoutSucceeded() {
        return checkoutSucceeded;
    }

    public void setCheckoutSucceeded(boolean checkoutSucceeded) {
        this.checkoutSucceeded = checkoutSucceeded;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setFuelQuantity(String fuelQuantity) {
        this.fuelQuantity = fuelQuantity;
    }

    public void setPaymentMethodIssuer(String paymentMethodIssuer) {
        this.paymentMethodIssuer = paymentMethodIssuer;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
