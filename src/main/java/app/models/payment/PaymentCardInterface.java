/*
 * Lets a payment card model report whether it needs 3D verification.
 */
package app.models.payment;

public interface PaymentCardInterface {
    boolean is3DPaymentVerifyCheck();
}
