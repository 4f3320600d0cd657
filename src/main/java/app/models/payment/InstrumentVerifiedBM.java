/*
 * Describes a saved payment instrument after verification: identifiers, method, provider, three
 * nullable Boolean flags and the card details in PropertiesBM. InstrumentVerifiedRM builds it from
 * the JSON response; unlike the start model, fields can be replaced afterwards through setters.
 */
package app.models.payment;

import app.core.BaseBusinessModel;

public class InstrumentVerifiedBM extends BaseBusinessModel {

    /**
     * Boxed Booleans keep a missing JSON flag as null; unboxing such a getter result into a
     * primitive boolean throws NullPointerException.
     */
    private Boolean isDefault;
    private Boolean isExpired;
    private Boolean isVerified;
    private String customerId;
    private String id;
    private String method;
    private String provider;
    private PropertiesBM properties;

    /**
     * Order is id, customerId, method, provider, then isExpired, isDefault, isVerified; the three
     * Booleans share a type, so a swap compiles without error.
     */
    public InstrumentVerifiedBM(String id,
                                String customerId,
                                String method,
                                String provider,
                                Boolean isExpired,
                                Boolean isDefault,
                                Boolean isVerified,
                                PropertiesBM properties) {
        this.id = id;
        this.customerId = customerId;
        this.method = method;
        this.provider = provider;
        this.isExpired = isExpired;
        this.isDefault = isDefault;
        this.isVerified = isVerified;
        this.properties = properties;
    }

    /**
     * A method named String with a void return, not a constructor; among the methods shown, it is
     * the only one that changes customerId after construction.
     */
    public void String(String mCustomerId) {
        this.customerId = mCustomerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public Boolean getExpired() {
        return isExpired;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public PropertiesBM getProperties() {
        return properties;
    }

    public String getProvider() {
        return provider;
    }

    public Boolean getVerified() {
        return isVerified;
    }

    /**
     * Setters replace values in place, so every holder of this object sees the change.
     */
    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setProperties(PropertiesBM properties) {
        this.properties = properties;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setVerified(Boolean verified) {
        isVerified = verified;
    }

}
