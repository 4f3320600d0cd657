/*
 * Holds the immutable result of starting a card instrument: customer and payment identifiers,
 * redirect and verification URLs and a status string, all copied straight from InstrumentStartRM.
 */
package app.models.payment;

import app.core.BaseBusinessModel;

public class InstrumentStartBM extends BaseBusinessModel implements PaymentCardInterface {

    private final String checkoutCustomerId;
    private final String paymentReference;
    private final String redirectUrl;
    private final String status;
    private final String verificationURL;

    /**
     * The argument order puts verificationURL before status, unlike the field order;
     * InstrumentStartRM passes them in this order, and both are Strings, so swapping them would
     * compile and silently mix the two values.
     */
    public InstrumentStartBM(String checkoutCustomerId,
                             String paymentReference,
                             String redirectUrl,
                             String verificationURL,
                             String status) {
        this.checkoutCustomerId = checkoutCustomerId;
        this.paymentReference = paymentReference;
        this.redirectUrl = redirectUrl;
        this.verificationURL = verificationURL;
        this.status = status;
    }

    public String getCheckoutCustomerId() {
        return checkoutCustomerId;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getVerificationURL() {
        return verificationURL;
    }

    @Override
    public boolean is3DPaymentVerifyCheck() {
        // The answer is fixed; status and verificationURL do not affect it.
        return true;
    }

}
