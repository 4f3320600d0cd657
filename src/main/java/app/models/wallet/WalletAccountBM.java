/*
 * Snapshot of a wallet account, with balances, identifiers, currency, status and last transaction
 * time all fixed at construction.
 */
package app.models.wallet;

import app.core.BaseBusinessModel;

public class WalletAccountBM extends BaseBusinessModel {
    private final Double minimumBalance;
    private final String customerId;
    private final String currency;
    private final String id;
    private final Double holdBalance;
    private final Integer lastTransactionAt;
    private final String status;
    private final Double availableBalance;

    public WalletAccountBM(Double minimumBalance, String customerId, String currency, String id, Double holdBalance, Integer lastTransactionAt, String status, Double availableBalance) {
        this.minimumBalance = minimumBalance;
        this.customerId = customerId;
        this.currency = currency;
        this.id = id;
        this.holdBalance = holdBalance;
        this.lastTransactionAt = lastTransactionAt;
        this.status = status;
        this.availableBalance = availableBalance;
    }

    public Double getAvailableBalance() {
        // The stored value is in hundredths and comes back in whole units, e.g. 2550 gives 25.5.
        // It must be non-null, since the division unboxes it.
        return availableBalance / 100.0D;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Double getHoldBalance() {
        // Unlike the available balance, this is returned exactly as stored, with no division by
        // 100.
        return holdBalance;
    }

    public String getId() {
        return id;
    }

    public Integer getLastTransactionAt() {
        return lastTransactionAt;
    }

    public Double getMinimumBalance() {
        // Also returned as stored, not divided by 100.
        return minimumBalance;
    }

    public String getStatus() {
        return status;
    }
}
