/*
 * Receives requestToken's outcome: either a token, or a delayed notice that none arrived.
 */
package com.dalrevel.service;

public interface TokenCallback {
    void onTokenReceived(String token);
    void onTokenUnavailable();
}
