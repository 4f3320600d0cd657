/*
 * Carries the money amounts of an order receipt to the UI as preformatted strings: card and wallet
 * payments and refunds, the delivery charge and its discount, a promo code with its benefit type,
 * subtotal, VAT and total. The four charged and refunded checks derive their answer only from
 * whether the matching amount string is present, so a caller marks a payment or refund as having
 * happened simply by setting a non-empty amount. isInfoTotalVisible is a plain display flag that
 * starts false.
 */
package app.models.presentationModel;

import app.models.order.PromotionBenefitType;

import java.io.Serializable;

/**
 * This PresentationModel class is defined for passing receipt details information to UI level
 **/
public class ReceiptPM implements Serializable {

    /**
     * Each amount field is null when unset, and both null and an empty string mean the payment or
     * refund did not happen.
     */
    private String amountPaidByCard;
    private String amountPaidByWallet;

    private String amountRefundToCard;
    private String amountRefundToWallet;

    private String deliveryCharge;
    private String discountDeliveryCharge;
    private String promoCode;
    /**
     * Stored and returned as given, with no check that it agrees with promoCode.
     */
    private PromotionBenefitType promotionBenefitType;
    private String subTotal;
    private String vat;
    private String total;
    /**
     * Stays false unless setInfoTotalVisible(true) is called, so the total info is hidden by
     * default.
     */
    private boolean isInfoTotalVisible = false;

    public String getAmountPaidByCard() {
        return amountPaidByCard;
    }

    public String getAmountPaidByWallet() {
        return amountPaidByWallet;
    }

    public String getAmountRefundToCard() {
        return amountRefundToCard;
    }

    public String getAmountRefundToWallet() {
        return amountRefundToWallet;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDiscountDeliveryCharge() {
        return discountDeliveryCharge;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public PromotionBenefitType getPromotionBenefitType() {
        return promotionBenefitType;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotal() {
        return total;
    }

    public String getVat() {
        return vat;
    }


    /**
     * true: if credit card has been charged
     * false: if credit card has not been charged
     */
    public Boolean isCardCharged() {
        // Comparing with an empty string is only an emptiness test, and the text is never parsed,
        // so a value such as "0.00" still counts as charged.
        return amountPaidByCard != null && !amountPaidByCard.equalsIgnoreCase("");
    }

    /**
     * true: if credit card has been refunded
     * false: if credit card has not been refunded
     */
    public Boolean isCardRefunded() {
        return amountRefundToCard != null && !amountRefundToCard.equalsIgnoreCase("");
    }

    public boolean isInfoTotalVisible() {
        return isInfoTotalVisible;
    }

    /**
     * true: if E-Wallet has been charged
     * false: if E-Wallet has not been charged
     */
    public Boolean isWalletCharged() {
        // Returns a boxed Boolean, but the expression always yields true or false and never null.
        return amountPaidByWallet != null && !amountPaidByWallet.equalsIgnoreCase("");
    }

    /**
     * true: if E-Wallet has been refunded
     * false: if E-Wallet has not been refunded
     */
    public Boolean isWalletRefunded() {
        return amountRefundToWallet != null && !amountRefundToWallet.equalsIgnoreCase("");
    }

    public void setAmountPaidByCard(String amountPaidByCard) {
        this.amountPaidByCard = amountPaidByCard;
    }

    public void setAmountPaidByWallet(String amountPaidByWallet) {
        this.amountPaidByWallet = amountPaidByWallet;
    }

    public void setAmountRefundToCard(String amountRefundToCard) {
        this.amountRefundToCard = amountRefundToCard;
    }

    public void setAmountRefundToWallet(String amountRefundToWallet) {
        this.amountRefundToWallet = amountRefundToWallet;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDiscountDeliveryCharge(String discountDeliveryCharge) {
        this.discountDeliveryCharge = discountDeliveryCharge;
    }

    public void setInfoTotalVisible(boolean infoTotalVisible) {
        isInfoTotalVisible = infoTotalVisible;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromotionBenefitType(PromotionBenefitType promotionBenefitType) {
        this.promotionBenefitType = promotionBenefitType;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

}
