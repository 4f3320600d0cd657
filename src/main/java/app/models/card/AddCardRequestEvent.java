/*
 * Holds a checkout token, fixed at construction, for a request to add a card.
 */
package app.models.card;

public class AddCardRequestEvent {

    private final String checkoutToken;

    public AddCardRequestEvent(String checkoutToken) {
        this.checkoutToken = checkoutToken;
    }

    public String getCheckoutToken() {
        return checkoutToken;
    }
}
