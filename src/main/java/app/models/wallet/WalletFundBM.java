/*
 * Fixed record of a wallet funding transaction, usable wherever a PaymentCardInterface is
 * expected.
 */
package app.models.wallet;

import app.core.BaseBusinessModel;
import app.models.payment.PaymentCardInterface;

public class WalletFundBM extends BaseBusinessModel implements PaymentCardInterface {
    /**
     * Held in hundredths; only getAmount converts it.
     */
    private final Integer amount;
    private final String paymentReference;
    private final String description;
    private final String type;
    private final String accountId;
    private final String customerId;
    private final String action;
    private final String paymentMethod;
    private final String currency;
    private final String id;
    private final String status;

    public WalletFundBM(Integer amount, String paymentReference, String description, String type, String accountId, String customerId, String action, String paymentMethod, String currency, String id, String status) {
        this.amount = amount;
        this.paymentReference = paymentReference;
        this.description = description;
        this.type = type;
        this.accountId = accountId;
        this.customerId = customerId;
        this.action = action;
        this.paymentMethod = paymentMethod;
        this.currency = currency;
        this.id = id;
        this.status = status;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAction() {
        return action;
    }

    public Integer getAmount() {
        // Integer division turns hundredths into whole units and drops the remainder, e.g. 1250
        // gives 12, not 12.5. The stored amount must be non-null, since it is unboxed here.
        return amount / 100;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean is3DPaymentVerifyCheck() {
        // Always answers false for this model.
        return false;
    }
}
