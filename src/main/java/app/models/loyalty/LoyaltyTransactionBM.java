/*
 * Final-field record of one loyalty points transaction: id, source, points, a monetary amount with
 * its currency, type, status, and the expiry and creation times. Values are stored as given and
 * returned unchanged by the getters, so any of the boxed numbers may be null.
 */
package app.models.loyalty;

import app.core.BaseBusinessModel;

public class LoyaltyTransactionBM extends BaseBusinessModel {
    private final String id;
    /**
     * Raw source code string. SourceType.getType(String) maps it to an enum ignoring case and
     * returns null for an unknown code.
     */
    private final String source;
    private final Integer points;
    private final Double amount;
    private final String currency;
    /**
     * Kept as raw text; nothing here maps it to TransactionTab or any other enum.
     */
    private final String type;
    private final String status;
    private final Integer expiresAt;
    private final Integer createdAt;

    /**
     * Points and amount share a line but are different values: points is an Integer count, and
     * amount is a Double money value paired with currency.
     */
    public LoyaltyTransactionBM(String id,
                                String source,
                                Integer points, Double amount,
                                String currency,
                                String type,
                                String status,
                                Integer expiresAt,
                                Integer createdAt) {
        this.id = id;
        this.source = source;
        this.points = points;
        this.amount = amount;
        this.currency = currency;
        this.type = type;
        this.status = status;
        this.expiresAt = expiresAt;
        this.createdAt = createdAt;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getExpiresAt() {
        return expiresAt;
    }

    public String getId() {
        return id;
    }

    public Integer getPoints() {
        return points;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
