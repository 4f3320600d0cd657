/*
 * Callbacks from the promo screen for a typed code and a chosen offer.
 */
package com.dalrevel.feature.checkout.promoOffers;

import app.models.offers.PuchasedOfferBM;

public interface OfferSelectionListener {

    void onCodeSubmitted(String code);

    void onOfferApplied(PuchasedOfferBM offer);
}
