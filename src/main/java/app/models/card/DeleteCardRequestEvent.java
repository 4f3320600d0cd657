/*
 * Carries the id of the card to delete, set once by the constructor.
 */
package app.models.card;

public class DeleteCardRequestEvent {

    private String cardId;

    public DeleteCardRequestEvent(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }
}
