/*
 * One payment instrument used on an order: its id, its method name and its card properties.
 */
package app.models.carwash.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

public class CWPaymentInstrumentBM extends BaseBusinessModel {

    /**
     * The constructor always overwrites this empty default with its argument, and that argument
     * may be null.
     */
    private String id = "";
    private String method;
    private CWPropertiesBM properties;

    public CWPaymentInstrumentBM(String id, String method, CWPropertiesBM properties) {
        this.id = id;
        this.method = method;
        this.properties = properties;
    }

    public String getId() {
        return id;
    }

    /**
     * Turns a null method into an empty string, so callers can compare or display it without a
     * null check.
     */
    @NonNull
    public String getMethod() {
        return method == null ? "" : method;
    }

    public CWPropertiesBM getProperties() {
        return properties;
    }

}
