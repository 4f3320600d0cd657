/*
 * Mutable carrier for a started checkout that holds the service, its type and where the checkout
 * began. Each value is set on its own and read back unchanged.
 */
package app.models.events;

/**
 * Mutable holder for a checkout start. The fields start null.
 */
public class CheckoutInitiatedEvent {

    private String service;
    private String serviceType;
    private String source;

    public String getService() {
        return service;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSource() {
        return source;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
