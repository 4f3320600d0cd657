/*
 * Final-field record of one reward redemption: id, points, status and a boxed integer creation
 * time. getCreatedAt returns that time unchanged, possibly null.
 */
package app.models.loyalty;

import app.core.BaseBusinessModel;

public class LoyaltyRedeemRewardTransactionBM extends BaseBusinessModel {
    private final String id;
    private final Integer points;
    private final String status;
    private final Integer createdAt;

    public LoyaltyRedeemRewardTransactionBM(String id, Integer points, String status, Integer createdAt) {
        this.id = id;
        this.points = points;
        this.status = status;
        this.createdAt = createdAt;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }
}
