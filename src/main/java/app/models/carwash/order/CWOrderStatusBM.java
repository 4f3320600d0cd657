/*
 * Carries an order's status string exactly as it was received, with no parsing and no default for
 * null.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

public class CWOrderStatusBM extends BaseBusinessModel {

    private String status;

    public CWOrderStatusBM(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
