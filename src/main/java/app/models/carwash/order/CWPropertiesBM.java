/*
 * Card properties attached to a payment instrument, kept as the plain strings last4 and scheme.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

@SuppressWarnings("WeakerAccess")
public class CWPropertiesBM extends BaseBusinessModel {

    private String last4;
    private String scheme;

    public CWPropertiesBM(String last4, String scheme) {
        this.last4 = last4;
        this.scheme = scheme;
    }

    public String getLast4() {
        return last4;
    }
    public String getScheme() {
        return scheme;
    }

    /**
     * Debug text. For example, last4 "1234" and scheme "visa" give Properties{last4 =
     * '1234',scheme = 'visa'}.
     */
    @Override
    public String toString() {
        return "Properties{" +
                "last4 = '" + last4 + '\'' +
                ",scheme = '" + scheme + '\'' +
                "}";
    }
}
