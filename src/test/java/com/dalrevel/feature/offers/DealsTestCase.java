package com.dalrevel.feature.offers;

import app.common.AppSettings;
import app.models.offers.PurchaseOfferRequest;
import app.repo.OffersRepository;

import com.dalrevel.AppTestCase;

import org.koin.java.KoinJavaComponent;

/** A signed-in buyer's saved cards and bought deals, arranged on the stand-in backend. */
abstract class DealsTestCase extends AppTestCase {

    /** A card saved on the account before; an unverified one needs 3-D Secure for deals. */
    String saveCard(boolean verified) throws Exception {
        return backend("POST", "/control/card", "{\"app_access_token\":\"" + AppSettings.getAccessToken(context())
                + "\",\"number\":\"4242424242424242\",\"verified\":" + verified + "}").get("card_id").getAsString();
    }

    /** Buys the deal with the card through the app's own repository. */
    void buy(String dealId, String cardId) {
        PurchaseOfferRequest request = new PurchaseOfferRequest();
        request.payment = request.new Payment();
        request.payment.instrumentId = cardId;
        await(KoinJavaComponent.get(OffersRepository.class).purchaseOffer(request, dealId));
    }
}
