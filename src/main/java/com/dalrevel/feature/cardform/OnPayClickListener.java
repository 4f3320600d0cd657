/*
 * Receives the form's outcome: a validated supported card, or an unsupported brand.
 */
package com.dalrevel.feature.cardform;

public interface OnPayClickListener {
    public void onPayRequested(CardData _cardData, String _cardNumber, String _CVC, String _expiryDate);
    public void onUnsupportedCard();
}
