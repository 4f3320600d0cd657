/*
 * One wallet transaction with its account, customer, amount, payment details, status and
 * timestamps. Everything is set once through the constructor and read back through getters.
 */
package app.models.wallet;

import app.core.BaseBusinessModel;

public class WalletTransactionBM extends BaseBusinessModel
{
    private String accountId;
    private String action;
    /**
     * Stored in hundredths; only getAmount converts it.
     */
    private Double amount;
    private Integer createdAt;
    private String currency;
    private String customerId;
    private String description;
    private String id;
    private String parentTransaction;
    private String paymentMethod;
    private String paymentReference;
    private String status;
    private String type;
    private Integer updatedAt;

    public WalletTransactionBM(String accountId, String action, Double amount, Integer createdAt, String currency, String customerId, String description, String id, String parentTransaction, String paymentMethod, String paymentReference, String status, String type, Integer updatedAt)
    {
        this.accountId = accountId;
        this.action = action;
        this.amount = amount;
        this.createdAt = createdAt;
        this.currency = currency;
        this.customerId = customerId;
        this.description = description;
        this.id = id;
        this.parentTransaction = parentTransaction;
        this.paymentMethod = paymentMethod;
        this.paymentReference = paymentReference;
        this.status = status;
        this.type = type;
        this.updatedAt = updatedAt;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAction() {
        return action;
    }

    public Double getAmount() {
        // Divides by 100.0 so hundredths become a decimal amount, e.g. 1999 gives 19.99. The
        // stored amount must be non-null, since it is unboxed here.
        return amount/100.0D;
    }

    public Integer getCreatedAt() {
        // Returned as the raw stored integer, with no conversion to a date; the same holds for
        // updatedAt.
        return createdAt;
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

    public String getParentTransaction() {
        return parentTransaction;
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

    public Integer getUpdatedAt() {
        return updatedAt;
    }
}
