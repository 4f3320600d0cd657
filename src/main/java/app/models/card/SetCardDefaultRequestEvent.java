/*
 * Carries the id of the card to mark as default, set once at construction.
 */
package app.models.card;

public class SetCardDefaultRequestEvent {

    private String cardId;

    public SetCardDefaultRequestEvent(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }
}
