package com.jaldeza.callbacks;

/**
 * Receives the id of a pressed soft button (SdlRefuelController.yesButtonId, confirmButtonId).
 */
public interface ServiceStateListener {
    void onStateChanged(Integer stateIdentifier);
}
