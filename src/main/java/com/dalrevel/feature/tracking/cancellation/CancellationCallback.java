/*
 * Lets the host learn that an order was cancelled, and from which source.
 */
package com.dalrevel.feature.tracking.cancellation;

import app.models.service.Source;

public interface CancellationCallback {
    void onCancelled(Source source);
}
