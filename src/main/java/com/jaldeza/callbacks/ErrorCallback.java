package com.jaldeza.callbacks;

/**
 * Outcome of the vehicle data subscription: refused by the head unit, or no head unit connected.
 */
public interface ErrorCallback {
    void onError(String message);

    void onDisconnected();
}
