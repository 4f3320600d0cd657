package com.jaldeza.callbacks;

/**
 * Head unit connection state, as reported by SdlRefuelController.
 */
public interface ConnectionCallback {
    void onConnected();

    void onDisconnected();
}
