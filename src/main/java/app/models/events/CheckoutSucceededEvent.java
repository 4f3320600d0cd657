/*
 * Mutable, Serializable holder for the details of a successful checkout: order id, money and promo
 * figures, loyalty tier and points, wallet state, service and zone. Every member is a plain getter
 * or setter. All fields are Strings, boxed numbers, Booleans or an int, which are all serializable
 * types, so default Java serialization needs no extra handling.
 */
package app.models.events;

import java.io.Serializable;

public class CheckoutSucceededEvent implements Serializable {

    private String currency;
    private String currentTier;
    private Integer estimatedPoints;
    private String orderId;
    /**
     * This is the only primitive field, so it reads as 0 when unset, while every other field reads
     * as null.
     */
    private int preOrderEta;
    private String promoClass;
    /**
     * Monetary values are Doubles, so they carry binary floating-point rounding, and null means
     * the value was not set.
     */
    private Double promoDiscount;
    private String service;
    private String serviceType;
    private Double walletBalance;
    /**
     * The field name starts with "is", but the accessors are getWalletEnable and setWalletEnable,
     * so bean-style tools see a property named walletEnable.
     */
    private Boolean isWalletEnable;
    private Integer zoneId;

    public String getCurrency() {
        return currency;
    }

    public String getCurrentTier(){
        return currentTier;
    }

    public Integer getEstimatedPoints(){
        return estimatedPoints;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPreOrderEta() {
        return preOrderEta;
    }

    public String getPromoClass() {
        return promoClass;
    }

    public Double getPromoDiscount() {
        return promoDiscount;
    }

    public String getService() {
        return service;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    /**
     * This returns the boxed value, so unboxing a null result into a boolean throws
     * NullPointerException.
     */
    public Boolean getWalletEnable() {
        return isWalletEnable;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentTier(String currentTier){
        this.currentTier = currentTier;
    }

    public void setEstimatedPoints(Integer estimatedPoints){
        this.estimatedPoints = estimatedPoints;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPreOrderEta(int preOrderEta) {
        this.preOrderEta = preOrderEta;
    }

    public void setPromoClass(String promoClass) {
        this.promoClass = promoClass;
    }

    public void setPromoDiscount(Double promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWalletEnable(Boolean walletEnable) {
        isWalletEnable = walletEnable;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }
}
