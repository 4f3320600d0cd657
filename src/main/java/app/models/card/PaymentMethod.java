/*
 * Pairs each payment method constant with a name string spelled the same as the constant.
 */
package app.models.card;

public enum PaymentMethod {

    CARD("CARD"),
    WALLET("WALLET");

    String name;

    PaymentMethod(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
