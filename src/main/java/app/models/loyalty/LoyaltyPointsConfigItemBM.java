/*
 * Groups the points configuration of one service code with its per-product entries. Each entry is
 * a LoyaltyPointsConfigProductsItemBM, and both values are final and stored as given.
 */
package app.models.loyalty;

import app.core.BaseBusinessModel;

import java.util.List;

public class LoyaltyPointsConfigItemBM extends BaseBusinessModel {
    private final String serviceCode;
    private final List<LoyaltyPointsConfigProductsItemBM> products;

    public LoyaltyPointsConfigItemBM(String serviceCode, List<LoyaltyPointsConfigProductsItemBM> products) {
        this.serviceCode = serviceCode;
        this.products = products;
    }

    public List<LoyaltyPointsConfigProductsItemBM> getProducts() {
        return products;
    }

    public String getServiceCode() {
        return serviceCode;
    }
}
