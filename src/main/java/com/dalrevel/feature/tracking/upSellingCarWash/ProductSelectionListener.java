/*
 * Callback receiving the product the user confirmed on the up-selling product screen.
 */
package com.dalrevel.feature.tracking.upSellingCarWash;

import app.models.carwash.products.CWProductBM;

public interface ProductSelectionListener {
    void onProductSelected(CWProductBM product);
}
