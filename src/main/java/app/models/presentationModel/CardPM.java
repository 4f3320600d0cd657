/*
 * Holds the payment details shown for an order: card type, last four digits, a payment method and
 * an optional e-wallet id, all filled through setters.
 */
package app.models.presentationModel;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * This PresentationModel class is defined for passing card information to UI level
 **/
public class CardPM implements Serializable {

    private String cardType;
    private String last4;
    private String method;
    private String walletId;


    public String getCardType() {
        return cardType;
    }

    public String getLast4() {
        return last4;
    }

    @NonNull
    public String getMethod() {
        // Maps a null method to an empty string so the @NonNull contract holds and callers can
        // compare without a null check.
        return method == null ? "" : method;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    /**
     * Return true if e-wallet is applied
     */
    public boolean walletApplied() {
        // Any non-null wallet id counts as an applied wallet, even an empty string.
        return walletId != null;
    }
}
