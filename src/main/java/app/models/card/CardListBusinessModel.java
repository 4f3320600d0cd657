package app.models.card;

import app.core.BaseBusinessModel;

import java.util.List;

/**
 * Holds the card business models built from a card list response; the constructor stores the list
 * reference it is given.
 */
public class CardListBusinessModel extends BaseBusinessModel {

    private final List<CardBusinessModel> cardDetails;

    public CardListBusinessModel(List<CardBusinessModel> cardDetails) {
        this.cardDetails = cardDetails;
    }

    public List<CardBusinessModel> getCardDetails() {
        return cardDetails;
    }
}
