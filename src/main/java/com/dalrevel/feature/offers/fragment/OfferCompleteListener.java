/*
 * Callback that the purchase-complete screen calls when its done button is clicked.
 */
package com.dalrevel.feature.offers.fragment;

public interface OfferCompleteListener {
    void onComplete();
}
