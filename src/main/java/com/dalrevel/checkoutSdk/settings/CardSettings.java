/*
 * Process-wide holder reached through getInstance and shared by every CardInput. It keeps the last
 * card text, an expiry string and a maximum card length. The instance is created lazily on the
 * first getInstance call and kept for the life of the process, so values written by one input are
 * visible to all others.
 */
package com.dalrevel.checkoutSdk.settings;

public class CardSettings {

    private static CardSettings instance;
    private String cardNumber;
    private String cardExpiry;
    /**
     * Stays 4 until CardInput.notifyIfComplete stores the maxLength of a detected card type for a
     * complete, valid number.
     */
    private int maxCardLength = 4;

    /**
     * Protected, so callers outside the package and subclasses get the shared object through
     * getInstance rather than building their own.
     */
    protected CardSettings() {
    }

    public static CardSettings getInstance() {
        if (instance == null) {
            instance = new CardSettings();
        }
        return instance;
    }

    public void setDebugEnabled(boolean debug) {
    }

    public void setLoggingEnabled(boolean enabled) {

    }


    public String getCardExpiry() {
        return cardExpiry;
    }

    public void setCardExpiry(String cardExpiry) {
        this.cardExpiry = cardExpiry;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getMaxCardLength() {
        return maxCardLength;
    }

    public void setMaxCardLength(int maxCardLength) {
        this.maxCardLength = maxCardLength;
    }
}
