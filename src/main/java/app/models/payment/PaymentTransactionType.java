/*
 * Distinguishes paying with a new method, a saved method or the wallet.
 */
package app.models.payment;

public enum PaymentTransactionType {
    NEW_PATMENT_METHOD,
    EXISTING_PAYMENT_METHOD,
    WALLET,
}
