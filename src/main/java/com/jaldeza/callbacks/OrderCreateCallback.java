/*
 * Reports whether creating an order failed, with a message, or succeeded.
 */
package com.jaldeza.callbacks;

import app.models.order.CreateOrderBusinessModel;

public interface OrderCreateCallback {
    void onError(String message);

    void onSuccess(CreateOrderBusinessModel orderBusinessModel);
}
