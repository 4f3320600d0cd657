/*
 * Represents one saved payment option, either a card or the wallet, as an app-side business model.
 * Identity rests on cardId alone: equals and hashCode both use it, so two instances with the same
 * id match in sets and maps even when their other fields differ. Card details are final, while the
 * default flag, wallet balance and wallet-applied flag can change after construction.
 */
package app.models.card;

import app.core.BaseBusinessModel;
import app.models.payment.PaymentCardInterface;

import java.util.Objects;

public class CardBusinessModel extends BaseBusinessModel implements PaymentCardInterface {

    /**
     * Brand value that marks the wallet entry; isWallet compares brand against it.
     */
    public static String WALLET = "WALLET";
    private final String cardId;
    private final String brand;
    private final String last4Digits;
    private final Boolean isVerified;
    private Integer isDefault;
    private Double walletCreditBalance;
    /**
     * Starts true, so a new instance reports the wallet as applied until setWalletApplied says
     * otherwise.
     */
    private Boolean isWalletApplied = true;

    public CardBusinessModel(String cardId, String brand, String last4Digits, Integer isDefault, Boolean isVerified) {
        this.cardId = cardId;
        this.brand = brand;
        this.last4Digits = last4Digits;
        this.isDefault = isDefault;
        this.isVerified = isVerified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CardBusinessModel that = (CardBusinessModel) o;
        return Objects.equals(cardId, that.cardId);
    }

    public String getBrand() {
        return brand;
    }

    public String getCardId() {
        return cardId;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public Boolean getWalletApplied() {
        return isWalletApplied;
    }

    public Double getWalletCreditBalance() {
        return walletCreditBalance;
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardId);
    }

    public Boolean isVerified() {
        return isVerified;
    }

    public boolean isWallet() {
        // Case is ignored, so brands "wallet" and "Wallet" both yield true; a null brand throws
        // NullPointerException.
        return brand.equalsIgnoreCase(WALLET);
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setWalletApplied(Boolean walletApplied) {
        isWalletApplied = walletApplied;
    }

    public void setWalletCreditBalance(Double walletCreditBalance) {
        this.walletCreditBalance = walletCreditBalance;
    }

    @Override
    public boolean is3DPaymentVerifyCheck() {
        // Returns false unconditionally, so no instance ever requests a 3D payment check.
        return false;
    }
}
