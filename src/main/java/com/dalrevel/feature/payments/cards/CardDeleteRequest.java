/*
 * Carries the id of the card that DeleteCardViewModel should delete.
 */
package com.dalrevel.feature.payments.cards;

public class CardDeleteRequest {

    String cardId;


    public CardDeleteRequest(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }
}
