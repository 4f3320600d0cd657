/*
 * Business model wrapping a single boxed points count, which may be null and is returned
 * unchanged.
 */
package app.models.loyalty;

import app.core.BaseBusinessModel;

public class LoyaltyOrderPointsBM extends BaseBusinessModel {

    private final Integer points;

    public LoyaltyOrderPointsBM(Integer points) {
        this.points = points;
    }

    public Integer getPoints() {
        return points;
    }
}
