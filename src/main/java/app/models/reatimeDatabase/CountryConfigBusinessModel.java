/*
 * Holds one snapshot of per-country settings: on/off flags, a few display strings, two Long values
 * named in milliseconds and two Integer limits. The single constructor takes all 45 values by
 * position and copies each reference into a final field, and the getters hand those references
 * back unchanged, with no defaults, conversion or validation. Nothing here reads or writes a data
 * source, so whatever code builds the instance decides every value. The fields declared here
 * cannot change after construction, so new settings mean a new instance.
 */
package app.models.reatimeDatabase;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

/**
 * Extends BaseBusinessModel but calls and overrides nothing from it here; the implicit super()
 * call in the constructor is the only link visible in this class.
 */
public class CountryConfigBusinessModel extends BaseBusinessModel {
    /**
     * All 45 fields use boxed types, so each may hold null. For the Boolean ones, null and
     * Boolean.FALSE are different states, and unboxing a null one, as in if
     * (getAddonVisibility()), throws NullPointerException.
     */
    private final Boolean addonVisibility;
    private final Boolean batteryAvailability;
    private final Boolean cafuCheckoutAvailability;
    private final Boolean carwashAvailability;
    /**
     * Declared fifth among the fields but supplied as the 37th constructor argument, so field
     * order is no guide to argument order.
     */
    private final String dealOfTheDayTitle;
    private final Boolean deliveryChargeVisibility;
    private final String dieselPromoCode;
    private final Boolean dieselPromoCodeVisibility;
    private final Boolean facebookEvents;
    private final Boolean firebaseFunctionsAvailability;
    private final Boolean flexibleTimeslotVisibility;
    private final Boolean freeDeliveryHomePopupVisibility;
    private final String freeDeliverySubscriptionMessage;
    private final Boolean freeDeliverySubscriptionPopupVisibility;
    private final Boolean freeSubscriptionSideMenuVisibility;
    private final Boolean fuelUpReminderVisibility;
    private final Boolean is3dsSecureEnabled;
    private final Boolean is3dsSecureEnabledForDeals;
    private final Boolean is3dsSecureEnabledForOrder;
    private final Boolean is3dsSecureEnabledForWallet;
    private final Boolean loyaltyAvailability;
    /**
     * Kept as a Long and returned as stored; this class never compares it with the clock or checks
     * it against underMaintenance.
     */
    private final Long maintenanceDateTimeMillis;
    private final Boolean newVerticalAvailability;
    private final Boolean offersVisibility;
    private final Boolean oilChangeAvailability;
    private final Boolean peakHoursVisibility;
    private final Boolean playStoreUpdateCheck;
    private final Boolean postOrderEtaRangeVisibility;
    private final Boolean promotionVisibility;
    private final Boolean realTimeEtaVisibility;
    private final String referralFraudMessage;
    private final Boolean referralVisibility;
    private final Boolean rescheduleNewVerticalVisibility;
    /**
     * No range check is applied, so zero or negative minutes pass through to callers unchanged.
     */
    private final Integer rescheduleAllowedMinutes;
    private final Boolean rescheduleUnassignedOrderVisibility;
    private final Boolean rescheduleVisibility;
    private final Boolean sdlAvailability;
    /**
     * Like maintenanceDateTimeMillis, this is stored as a raw Long with no unit conversion or
     * default.
     */
    private final Long statusFetchMillis;
    private final Boolean subscriptionVisibility;
    private final Boolean tyreChangeAvailability;
    private final Boolean underMaintenance;
    private final Integer upSellingCarWashTimeOut;
    private final Boolean upSellingCarWashVisibility;
    private final Boolean walletVisibility;
    private final String whatsappBusinessNumber;

    /**
     * Arguments are matched only by position, and 36 of the 45 parameters are Boolean, so swapping
     * two flags still compiles and silently turns on the wrong feature. The order here also
     * differs from the field order. The second argument is cafuCheckoutAvailability and the third
     * is batteryAvailability, the reverse of their declarations. whatsappBusinessNumber, the 35th
     * argument, comes before walletVisibility, the 36th.
     */
    public CountryConfigBusinessModel(Boolean addonVisibility, Boolean cafuCheckoutAvailability, Boolean batteryAvailability,
                                      Boolean carwashAvailability, Boolean deliveryChargeVisibility, String dieselPromoCode,
                                      Boolean dieselPromoCodeVisibility, Boolean facebookEvents, Boolean firebaseFunctionsAvailability,
                                      Boolean freeDeliveryHomePopupVisibility, Boolean freeDeliverySubscriptionPopupVisibility,
                                      String freeDeliverySubscriptionMessage, Boolean freeSubscriptionSideMenuVisibility,
                                      Boolean fuelUpReminderVisibility, Boolean is3dsSecureEnabled, Boolean is3dsSecureEnabledForDeals,
                                      Boolean is3dsSecureEnabledForOrder, Boolean is3dsSecureEnabledForWallet,
                                      Boolean loyaltyAvailability, Long maintenanceDateTimeMillis, Boolean newVerticalAvailability,
                                      Boolean offersVisibility, Boolean oilChangeAvailability, Boolean peakHoursVisibility,
                                      Boolean postOrderEtaRangeVisibility, Boolean promotionVisibility, Boolean realTimeEtaVisibility,
                                      String referralFraudMessage, Boolean referralVisibility, Boolean sdlAvailability,
                                      Long statusFetchMillis, Boolean subscriptionVisibility, Boolean tyreChangeAvailability,
                                      Boolean underMaintenance, String whatsappBusinessNumber, Boolean walletVisibility,
                                      String dealOfTheDayTitle, Integer rescheduleAllowedMinutes, Boolean rescheduleVisibility,
                                      Boolean rescheduleNewVerticalVisibility, Boolean playStoreUpdateCheck,
                                      Boolean rescheduleUnassignedOrderVisibility, Boolean flexibleTimeslotVisibility,
                                      Integer upSellingCarWashTimeOut, Boolean upSellingCarWashVisibility) {

        // Each value is stored exactly as passed, null included; nothing in the constructor
        // checks, trims or replaces it.
        this.addonVisibility = addonVisibility;
        // Assigned from the second parameter, which matches its position in the signature even
        // though batteryAvailability is declared above it.
        this.cafuCheckoutAvailability = cafuCheckoutAvailability;
        this.batteryAvailability = batteryAvailability;
        this.carwashAvailability = carwashAvailability;
        this.deliveryChargeVisibility = deliveryChargeVisibility;
        this.dieselPromoCode = dieselPromoCode;
        this.dieselPromoCodeVisibility = dieselPromoCodeVisibility;
        this.facebookEvents = facebookEvents;
        this.firebaseFunctionsAvailability = firebaseFunctionsAvailability;
        this.freeDeliveryHomePopupVisibility = freeDeliveryHomePopupVisibility;
        this.freeDeliverySubscriptionPopupVisibility = freeDeliverySubscriptionPopupVisibility;
        this.freeDeliverySubscriptionMessage = freeDeliverySubscriptionMessage;
        this.freeSubscriptionSideMenuVisibility = freeSubscriptionSideMenuVisibility;
        this.fuelUpReminderVisibility = fuelUpReminderVisibility;
        this.is3dsSecureEnabled = is3dsSecureEnabled;
        this.is3dsSecureEnabledForDeals = is3dsSecureEnabledForDeals;
        this.is3dsSecureEnabledForOrder = is3dsSecureEnabledForOrder;
        this.is3dsSecureEnabledForWallet = is3dsSecureEnabledForWallet;
        this.loyaltyAvailability = loyaltyAvailability;
        this.maintenanceDateTimeMillis = maintenanceDateTimeMillis;
        this.newVerticalAvailability = newVerticalAvailability;
        this.offersVisibility = offersVisibility;
        this.oilChangeAvailability = oilChangeAvailability;
        this.peakHoursVisibility = peakHoursVisibility;
        this.postOrderEtaRangeVisibility = postOrderEtaRangeVisibility;
        this.promotionVisibility = promotionVisibility;
        this.realTimeEtaVisibility = realTimeEtaVisibility;
        this.referralFraudMessage = referralFraudMessage;
        this.referralVisibility = referralVisibility;
        this.sdlAvailability = sdlAvailability;
        this.statusFetchMillis = statusFetchMillis;
        this.subscriptionVisibility = subscriptionVisibility;
        this.tyreChangeAvailability = tyreChangeAvailability;
        // Stored independently of maintenanceDateTimeMillis. No rule here ties the flag to the
        // time value, so a caller can build an instance where the two disagree.
        this.underMaintenance = underMaintenance;
        this.whatsappBusinessNumber = whatsappBusinessNumber;
        this.walletVisibility = walletVisibility;
        this.dealOfTheDayTitle = dealOfTheDayTitle;
        this.rescheduleAllowedMinutes = rescheduleAllowedMinutes;
        this.rescheduleVisibility = rescheduleVisibility;
        this.rescheduleNewVerticalVisibility = rescheduleNewVerticalVisibility;
        this.playStoreUpdateCheck = playStoreUpdateCheck;
        this.rescheduleUnassignedOrderVisibility = rescheduleUnassignedOrderVisibility;
        this.flexibleTimeslotVisibility = flexibleTimeslotVisibility;
        this.upSellingCarWashTimeOut = upSellingCarWashTimeOut;
        this.upSellingCarWashVisibility = upSellingCarWashVisibility;
    }

    // Getters
    @NonNull
    public Boolean getAddonVisibility() {
        // Returns the stored reference with no fallback. The androidx @NonNull annotation is
        // checked only by static analysis and adds no check at run time.
        return addonVisibility;
    }

    @NonNull
    public Boolean getBatteryAvailability() {
        return batteryAvailability;
    }

    @NonNull
    public Boolean getCafuCheckoutAvailability() {
        return cafuCheckoutAvailability;
    }

    @NonNull
    public Boolean getCarwashAvailability() {
        return carwashAvailability;
    }

    /**
     * Returns the title exactly as given to the constructor, whether it is empty or null.
     */
    public @NonNull String getDealOfTheDayTitle() {
        return dealOfTheDayTitle;
    }

    @NonNull
    public Boolean getDeliveryChargeVisibility() {
        return deliveryChargeVisibility;
    }

    /**
     * The promo code string is returned as is. It is not tied to getDieselPromoCodeVisibility, so
     * callers decide whether to show it.
     */
    public @NonNull String getDieselPromoCode() {
        return dieselPromoCode;
    }

    public @NonNull Boolean getDieselPromoCodeVisibility() {
        return dieselPromoCodeVisibility;
    }

    public @NonNull Boolean getFacebookEvents() {
        return facebookEvents;
    }

    public @NonNull Boolean getFirebaseFunctionsAvailability() {
        return firebaseFunctionsAvailability;
    }

    public @NonNull Boolean getFlexibleTimeslotVisibility() {
        return flexibleTimeslotVisibility;
    }

    @NonNull
    public Boolean getFreeDeliveryHomePopupVisibility() {
        return freeDeliveryHomePopupVisibility;
    }

    @NonNull
    public String getFreeDeliverySubscriptionMessage() {
        return freeDeliverySubscriptionMessage;
    }

    @NonNull
    public Boolean getFreeDeliverySubscriptionPopupVisibility() {
        return freeDeliverySubscriptionPopupVisibility;
    }

    @NonNull
    public Boolean getFreeSubscriptionSideMenuVisibility() {
        return freeSubscriptionSideMenuVisibility;
    }

    @NonNull
    public Boolean getFuelUpReminderVisibility() {
        return fuelUpReminderVisibility;
    }

    @NonNull
    public Boolean getIs3dsSecureEnabled() {
        return is3dsSecureEnabled;
    }

    public Boolean getIs3dsSecureEnabledForDeals() {
        return is3dsSecureEnabledForDeals;
    }

    public Boolean getIs3dsSecureEnabledForOrder() {
        return is3dsSecureEnabledForOrder;
    }

    public Boolean getIs3dsSecureEnabledForWallet() {
        return is3dsSecureEnabledForWallet;
    }

    @NonNull
    public Boolean getLoyaltyAvailability() {
        return loyaltyAvailability;
    }

    @NonNull
    public Long getMaintenanceDateTimeMillis() {
        // Returns the same Long object that was stored. Callers comparing two such values should
        // use equals, because == on Long compares identity outside the small cached range.
        return maintenanceDateTimeMillis;
    }

    @NonNull
    public Boolean getNewVerticalAvailability() {
        return newVerticalAvailability;
    }

    public Boolean getOffersVisibility() {
        return offersVisibility;
    }

    @NonNull
    public Boolean getOilChangeAvailability() {
        return oilChangeAvailability;
    }

    @NonNull
    public Boolean getPeakHoursVisibility() {
        return peakHoursVisibility;
    }

    @NonNull
    public Boolean getPlayStoreUpdateCheck() {
        return playStoreUpdateCheck;
    }

    @NonNull
    public Boolean getPostOrderEtaRangeVisibility() {
        return postOrderEtaRangeVisibility;
    }

    @NonNull
    public Boolean getPromotionVisibility() {
        return promotionVisibility;
    }

    @NonNull
    public Boolean getRealTimeEtaVisibility() {
        return realTimeEtaVisibility;
    }

    @NonNull
    public String getReferralFraudMessage() {
        return referralFraudMessage;
    }

    @NonNull
    public Boolean getReferralVisibility() {
        return referralVisibility;
    }

    @NonNull
    public Integer getRescheduleAllowedMinutes() {
        // Returns the Integer unchanged. Its unit comes only from the field name, and this class
        // never converts or bounds it.
        return rescheduleAllowedMinutes;
    }


    @NonNull
    public Boolean getRescheduleNewVerticalVisibility() {
        return rescheduleNewVerticalVisibility;
    }

    @NonNull
    public Boolean getRescheduleUnassignedOrderVisibility() {
        return rescheduleUnassignedOrderVisibility;
    }

    @NonNull
    public Boolean getRescheduleVisibility() {
        return rescheduleVisibility;
    }

    @NonNull
    public Boolean getSdlAvailability() {
        // The flag is returned as stored, with no default applied when it was passed as null.
        return sdlAvailability;
    }

    @NonNull
    public Long getStatusFetchMillis() {
        // Like getMaintenanceDateTimeMillis, this returns the raw Long with no conversion or
        // fallback.
        return statusFetchMillis;
    }

    @NonNull
    public Boolean getSubscriptionVisibility() {
        return subscriptionVisibility;
    }

    @NonNull
    public Boolean getTyreChangeAvailability() {
        return tyreChangeAvailability;
    }

    @NonNull
    public Boolean getUnderMaintenance() {
        // Reports only the stored flag. It is not derived from getMaintenanceDateTimeMillis, so
        // the two values can disagree if the instance was built that way.
        return underMaintenance;
    }

    public @NonNull Integer getUpSellingCarWashTimeOut() {
        // No unit or range is applied here, so zero or negative values are returned as given.
        return upSellingCarWashTimeOut;
    }

    public @NonNull Boolean getUpSellingCarWashVisibility() {
        // Stored and returned separately from getUpSellingCarWashTimeOut. No rule in this class
        // links the visibility flag to the time-out value.
        return upSellingCarWashVisibility;
    }

    @NonNull
    public Boolean getWalletVisibility() {
        return walletVisibility;
    }

    @NonNull
    public String getWhatsappBusinessNumber() {
        // Returned verbatim. This class does not format or validate the number string, and it does
        // not guard against an empty one.
        return whatsappBusinessNumber;
    }

}
