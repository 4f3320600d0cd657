/*
 * Maps one country's configuration object from JSON, through Gson's @SerializedName keys, into
 * private fields, and turns it into a CountryConfigBusinessModel. When Gson builds the object it
 * uses the public no-argument constructor and then assigns the fields. The all-arguments
 * constructor and the setters are other ways to fill the same fields. Every field is a boxed type
 * or a String, so a key missing from the payload leaves that field null rather than false or 0.
 * toBusinessModel copies the fields by position into the business model's constructor, and
 * parseListToBusinessModels hands a whole list to ModelListConverter.
 */
package app.models.reatimeDatabase;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;
import app.core.BaseBusinessModel;
import app.core.ModelListConverter;
import app.core.BusinessModelConvertible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extends BaseRemoteModel with CountryConfigBusinessModel as its type argument, which fixes the
 * return type of toBusinessModel below. The two overridden methods at the end hold the only logic;
 * every other member just carries data through unchanged.
 */
public class CountryConfigRemoteModel extends BaseRemoteModel< CountryConfigBusinessModel> {

    @Expose
    @SerializedName("addonVisibility")
    private  Boolean addonVisibility;
    /**
     * The keys match the field names exactly, so cafuCheckoutAvailability in the payload lands in
     * this field by that name alone and needs no conversion step in this class.
     */
    @Expose
    @SerializedName("cafuCheckoutAvailability")
    private  Boolean cafuCheckoutAvailability;
    @Expose
    @SerializedName("batteryAvailability")
    private  Boolean batteryAvailability;
    @Expose
    @SerializedName("carwashAvailability")
    private  Boolean carwashAvailability;
    @Expose
    @SerializedName("deliveryChargeVisibility")
    private  Boolean deliveryChargeVisibility;
    /**
     * String fields such as this one are stored exactly as received. An absent key gives null,
     * which is distinct from an empty value, so a caller that wants to skip both must test for
     * null as well as for emptiness.
     */
    @Expose
    @SerializedName("dieselPromoCode")
    private  String dieselPromoCode;
    @Expose
    @SerializedName("dieselPromoCodeVisibility")
    private  Boolean dieselPromoCodeVisibility;
    @Expose
    @SerializedName("facebookEvents")
    private  Boolean facebookEvents;
    @Expose
    @SerializedName("firebaseFunctionsAvailability")
    private  Boolean firebaseFunctionsAvailability;
    @Expose
    @SerializedName("freeDeliveryHomePopupVisibility")
    private  Boolean freeDeliveryHomePopupVisibility;
    @Expose
    @SerializedName("freeDeliverySubscriptionPopupVisibility")
    private  Boolean freeDeliverySubscriptionPopupVisibility;
    @Expose
    @SerializedName("freeDeliverySubscriptionMessage")
    private  String freeDeliverySubscriptionMessage;
    @Expose
    @SerializedName("freeSubscriptionSideMenuVisibility")
    private  Boolean freeSubscriptionSideMenuVisibility;
    /**
     * The four 3DS flags are independent fields. Nothing in this class derives the deals, order or
     * wallet flag from the general is3dsSecureEnabled, so each holds only the value its own key
     * supplied, or null.
     */
    @Expose
    @SerializedName("is3dsSecureEnabled")
    private  Boolean is3dsSecureEnabled;
    @Expose
    @SerializedName("is3dsSecureEnabledForDeals")
    private  Boolean is3dsSecureEnabledForDeals;
    @Expose
    @SerializedName("is3dsSecureEnabledForOrder")
    private  Boolean is3dsSecureEnabledForOrder;
    @Expose
    @SerializedName("is3dsSecureEnabledForWallet")
    private  Boolean is3dsSecureEnabledForWallet;
    @Expose
    @SerializedName("loyaltyAvailability")
    private  Boolean loyaltyAvailability;
    @Expose
    @SerializedName("fuelUpReminderVisibility")
    private  Boolean fuelUpReminderVisibility;
    /**
     * Boxed Long, null when the key is absent. A value such as 5000 is kept unchanged, with no
     * unit conversion or range check.
     */
    @Expose
    @SerializedName("maintenanceDateTimeMillis")
    private  Long maintenanceDateTimeMillis;
    @Expose
    @SerializedName("newVerticalAvailability")
    private  Boolean newVerticalAvailability;
    @Expose
    @SerializedName("offersVisibility")
    private  Boolean offersVisibility;
    @Expose
    @SerializedName("oilChangeAvailability")
    private  Boolean oilChangeAvailability;
    @Expose
    @SerializedName("peakHoursVisibility")
    private  Boolean peakHoursVisibility;
    @Expose
    @SerializedName("postOrderEtaRangeVisibility")
    private  Boolean postOrderEtaRangeVisibility;
    @Expose
    @SerializedName("promotionVisibility")
    private  Boolean promotionVisibility;
    @Expose
    @SerializedName("realTimeEtaVisibility")
    private  Boolean realTimeEtaVisibility;
    @Expose
    @SerializedName("referralFraudMessage")
    private  String referralFraudMessage;
    @Expose
    @SerializedName("referralVisibility")
    private  Boolean referralVisibility;
    @Expose
    @SerializedName("sdlAvailability")
    private  Boolean sdlAvailability;
    /**
     * Same storage rule as maintenanceDateTimeMillis: the class applies no minimum, so a zero or
     * negative value from the payload passes through to the business model untouched.
     */
    @Expose
    @SerializedName("statusFetchMillis")
    private  Long statusFetchMillis;
    @Expose
    @SerializedName("subscriptionVisibility")
    private  Boolean subscriptionVisibility;
    @Expose
    @SerializedName("tyreChangeAvailability")
    private  Boolean tyreChangeAvailability;
    /**
     * Boolean rather than boolean lets three states through: true, false, and null when the key is
     * absent. Code like if (config.getUnderMaintenance()) unboxes and throws NullPointerException
     * in the null case, whereas Boolean.TRUE.equals(config.getUnderMaintenance()) treats null as
     * false.
     */
    @Expose
    @SerializedName("underMaintenance")
    private  Boolean underMaintenance;
    /**
     * Stored as a String, so a leading plus sign or leading zeros in the value survive; a numeric
     * type would drop them.
     */
    @Expose
    @SerializedName("whatsappBusinessNumber")
    private  String whatsappBusinessNumber;
    @Expose
    @SerializedName("walletVisibility")
    private  Boolean walletVisibility;
    @Expose
    @SerializedName("dealOfTheDayTitle")
    private  String dealOfTheDayTitle;
    /**
     * Integer, so an absent key gives null. No range is enforced here: zero or negative minutes
     * pass straight through to the business model.
     */
    @Expose
    @SerializedName("rescheduleAllowedMinutes")
    private  Integer rescheduleAllowedMinutes;
    @Expose
    @SerializedName("rescheduleVisibility")
    private  Boolean rescheduleVisibility;
    @Expose
    @SerializedName("rescheduleNewVerticalVisibility")
    private  Boolean rescheduleNewVerticalVisibility;
    @Expose
    @SerializedName("playStoreUpdateCheck")
    private  Boolean playStoreUpdateCheck;
    @Expose
    @SerializedName("rescheduleUnassignedOrderVisibility")
    private  Boolean rescheduleUnassignedOrderVisibility;
    @Expose
    @SerializedName("flexibleTimeslotVisibility")
    private Boolean flexibleTimeslotVisibility;
    /**
     * Same null-when-absent rule as rescheduleAllowedMinutes. The class attaches no unit to the
     * number, so whatever unit readers assume must match what the payload sends.
     */
    @Expose
    @SerializedName("upSellingCarWashTimeOut")
    private  Integer upSellingCarWashTimeOut;
    /**
     * Adding a new key means adding a field here, a getter and setter if callers need them, a
     * constructor parameter, and a matching argument in toBusinessModel at the position the
     * business model's constructor expects.
     */
    @Expose
    @SerializedName("upSellingCarWashVisibility")
    private  Boolean upSellingCarWashVisibility;

    /**
     * Leaves every field null. When a class has a no-argument constructor, Gson calls it before
     * assigning fields by reflection; without one, Gson would create the instance without running
     * any constructor.
     */
    public CountryConfigRemoteModel() {}

    /**
     * Getters return the stored boxed value directly, null included, and are ordered
     * alphabetically rather than in field order. None applies a default, so each caller decides
     * how to treat an absent key.
     */
    public Boolean getAddonVisibility() {
        return addonVisibility;
    }

    public Boolean getBatteryAvailability() {
        return batteryAvailability;
    }

    public Boolean getCafuCheckoutAvailability() {
        return cafuCheckoutAvailability;
    }

    public Boolean getCarwashAvailability() {
        return carwashAvailability;
    }

    public String getDealOfTheDayTitle() {
        return dealOfTheDayTitle;
    }

    public Boolean getDeliveryChargeVisibility() {
        return deliveryChargeVisibility;
    }

    public String getDieselPromoCode() {
        return dieselPromoCode;
    }

    public Boolean getDieselPromoCodeVisibility() {
        return dieselPromoCodeVisibility;
    }

    public Boolean getFacebookEvents() {
        return facebookEvents;
    }

    public Boolean getFirebaseFunctionsAvailability() {
        return firebaseFunctionsAvailability;
    }

    public Boolean getFlexibleTimeslotVisibility() {
        return flexibleTimeslotVisibility;
    }

    public Boolean getFreeDeliveryHomePopupVisibility() {
        return freeDeliveryHomePopupVisibility;
    }

    public String getFreeDeliverySubscriptionMessage() {
        return freeDeliverySubscriptionMessage;
    }

    public Boolean getFreeDeliverySubscriptionPopupVisibility() {
        return freeDeliverySubscriptionPopupVisibility;
    }

    public Boolean getFreeSubscriptionSideMenuVisibility() {
        return freeSubscriptionSideMenuVisibility;
    }

    public Boolean getFuelUpReminderVisibility() {
        return fuelUpReminderVisibility;
    }

    /**
     * The get prefix sits before "Is", so a getter-based mapper would derive the property name
     * is3dsSecureEnabled, which matches the field and the JSON key.
     */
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

    public Boolean getLoyaltyAvailability() {
        return loyaltyAvailability;
    }

    /**
     * Returns the boxed Long, so long t = getMaintenanceDateTimeMillis() unboxes and throws
     * NullPointerException on a payload that lacked maintenanceDateTimeMillis.
     */
    public Long getMaintenanceDateTimeMillis() {
        return maintenanceDateTimeMillis;
    }

    public Boolean getNewVerticalAvailability() {
        return newVerticalAvailability;
    }

    public Boolean getOffersVisibility() {
        return offersVisibility;
    }

    public Boolean getOilChangeAvailability() {
        return oilChangeAvailability;
    }

    public Boolean getPeakHoursVisibility() {
        return peakHoursVisibility;
    }

    public Boolean getPlayStoreUpdateCheck() {
        return playStoreUpdateCheck;
    }

    public Boolean getPostOrderEtaRangeVisibility() {
        return postOrderEtaRangeVisibility;
    }

    public Boolean getPromotionVisibility() {
        return promotionVisibility;
    }

    public Boolean getRealTimeEtaVisibility() {
        return realTimeEtaVisibility;
    }

    public String getReferralFraudMessage() {
        return referralFraudMessage;
    }

    public Boolean getReferralVisibility() {
        return referralVisibility;
    }

    public Integer getRescheduleAllowedMinutes() {
        return rescheduleAllowedMinutes;
    }

    public Boolean getRescheduleNewVerticalVisibility() {
        return rescheduleNewVerticalVisibility;
    }

    public Boolean getRescheduleUnassignedOrderVisibility() {
        return rescheduleUnassignedOrderVisibility;
    }

    public Boolean getRescheduleVisibility() {
        return rescheduleVisibility;
    }

    public Boolean getSdlAvailability() {
        return sdlAvailability;
    }

    public Long getStatusFetchMillis() {
        return statusFetchMillis;
    }

    public Boolean getSubscriptionVisibility() {
        return subscriptionVisibility;
    }

    public Boolean getTyreChangeAvailability() {
        return tyreChangeAvailability;
    }

    public Boolean getUnderMaintenance() {
        return underMaintenance;
    }

    public Integer getUpSellingCarWashTimeOut() {
        return upSellingCarWashTimeOut;
    }

    public Boolean getUpSellingCarWashVisibility() {
        return upSellingCarWashVisibility;
    }

    public Boolean getWalletVisibility() {
        return walletVisibility;
    }

    public String getWhatsappBusinessNumber() {
        return whatsappBusinessNumber;
    }

    /**
     * Setters assign without validation and are also ordered alphabetically. Passing null is
     * allowed and makes toBusinessModel pass null for that field. Nothing here synchronizes, so
     * changing an instance on one thread while another calls toBusinessModel can produce a mix of
     * old and new values.
     */
    public void setAddonVisibility(Boolean addonVisibility) {
        this.addonVisibility = addonVisibility;
    }

    public void setBatteryAvailability(Boolean batteryAvailability) {
        this.batteryAvailability = batteryAvailability;
    }

    public void setCafuCheckoutAvailability(Boolean cafuCheckoutAvailability) {
        this.cafuCheckoutAvailability = cafuCheckoutAvailability;
    }

    public void setCarwashAvailability(Boolean carwashAvailability) {
        this.carwashAvailability = carwashAvailability;
    }

    public void setDealOfTheDayTitle(String dealOfTheDayTitle) {
        this.dealOfTheDayTitle = dealOfTheDayTitle;
    }

    public void setDeliveryChargeVisibility(Boolean deliveryChargeVisibility) {
        this.deliveryChargeVisibility = deliveryChargeVisibility;
    }

    public void setDieselPromoCode(String dieselPromoCode) {
        this.dieselPromoCode = dieselPromoCode;
    }

    public void setDieselPromoCodeVisibility(Boolean dieselPromoCodeVisibility) {
        this.dieselPromoCodeVisibility = dieselPromoCodeVisibility;
    }

    public void setFacebookEvents(Boolean facebookEvents) {
        this.facebookEvents = facebookEvents;
    }

    public void setFirebaseFunctionsAvailability(Boolean firebaseFunctionsAvailability) {
        this.firebaseFunctionsAvailability = firebaseFunctionsAvailability;
    }

    public void setFlexibleTimeslotVisibility(Boolean flexibleTimeslotVisibility) {
        this.flexibleTimeslotVisibility = flexibleTimeslotVisibility;
    }

    public void setFreeDeliveryHomePopupVisibility(Boolean freeDeliveryHomePopupVisibility) {
        this.freeDeliveryHomePopupVisibility = freeDeliveryHomePopupVisibility;
    }

    public void setFreeDeliverySubscriptionMessage(String freeDeliverySubscriptionMessage) {
        this.freeDeliverySubscriptionMessage = freeDeliverySubscriptionMessage;
    }

    public void setFreeDeliverySubscriptionPopupVisibility(Boolean freeDeliverySubscriptionPopupVisibility) {
        this.freeDeliverySubscriptionPopupVisibility = freeDeliverySubscriptionPopupVisibility;
    }

    public void setFreeSubscriptionSideMenuVisibility(Boolean freeSubscriptionSideMenuVisibility) {
        this.freeSubscriptionSideMenuVisibility = freeSubscriptionSideMenuVisibility;
    }

    public void setFuelUpReminderVisibility(Boolean fuelUpReminderVisibility) {
        this.fuelUpReminderVisibility = fuelUpReminderVisibility;
    }

    public void setIs3dsSecureEnabled(Boolean is3dsSecureEnabled) {
        this.is3dsSecureEnabled = is3dsSecureEnabled;
    }

    public void setIs3dsSecureEnabledForDeals(Boolean is3dsSecureEnabledForDeals) {
        this.is3dsSecureEnabledForDeals = is3dsSecureEnabledForDeals;
    }

    public void setIs3dsSecureEnabledForOrder(Boolean is3dsSecureEnabledForOrder) {
        this.is3dsSecureEnabledForOrder = is3dsSecureEnabledForOrder;
    }

    public void setIs3dsSecureEnabledForWallet(Boolean is3dsSecureEnabledForWallet) {
        this.is3dsSecureEnabledForWallet = is3dsSecureEnabledForWallet;
    }

    public void setLoyaltyAvailability(Boolean loyaltyAvailability) {
        this.loyaltyAvailability = loyaltyAvailability;
    }

    /**
     * Any Long is accepted, including 0, a negative value or null, which clears the stored value.
     */
    public void setMaintenanceDateTimeMillis(Long maintenanceDateTimeMillis) {
        this.maintenanceDateTimeMillis = maintenanceDateTimeMillis;
    }

    public void setNewVerticalAvailability(Boolean newVerticalAvailability) {
        this.newVerticalAvailability = newVerticalAvailability;
    }

    public void setOffersVisibility(Boolean offersVisibility) {
        this.offersVisibility = offersVisibility;
    }

    public void setOilChangeAvailability(Boolean oilChangeAvailability) {
        this.oilChangeAvailability = oilChangeAvailability;
    }

    public void setPeakHoursVisibility(Boolean peakHoursVisibility) {
        this.peakHoursVisibility = peakHoursVisibility;
    }

    public void setPlayStoreUpdateCheck(Boolean playStoreUpdateCheck) {
        this.playStoreUpdateCheck = playStoreUpdateCheck;
    }

    public void setPostOrderEtaRangeVisibility(Boolean postOrderEtaRangeVisibility) {
        this.postOrderEtaRangeVisibility = postOrderEtaRangeVisibility;
    }

    public void setPromotionVisibility(Boolean promotionVisibility) {
        this.promotionVisibility = promotionVisibility;
    }

    public void setRealTimeEtaVisibility(Boolean realTimeEtaVisibility) {
        this.realTimeEtaVisibility = realTimeEtaVisibility;
    }

    public void setReferralFraudMessage(String referralFraudMessage) {
        this.referralFraudMessage = referralFraudMessage;
    }

    public void setReferralVisibility(Boolean referralVisibility) {
        this.referralVisibility = referralVisibility;
    }

    public void setRescheduleAllowedMinutes(Integer rescheduleAllowedMinutes) {
        this.rescheduleAllowedMinutes = rescheduleAllowedMinutes;
    }

    public void setRescheduleNewVerticalVisibility(Boolean rescheduleNewVerticalVisibility) {
        this.rescheduleNewVerticalVisibility = rescheduleNewVerticalVisibility;
    }

    public void setRescheduleUnassignedOrderVisibility(Boolean rescheduleUnassignedOrderVisibility) {
        this.rescheduleUnassignedOrderVisibility = rescheduleUnassignedOrderVisibility;
    }

    public void setRescheduleVisibility(Boolean rescheduleVisibility) {
        this.rescheduleVisibility = rescheduleVisibility;
    }

    public void setSdlAvailability(Boolean sdlAvailability) {
        this.sdlAvailability = sdlAvailability;
    }

    public void setStatusFetchMillis(Long statusFetchMillis) {
        this.statusFetchMillis = statusFetchMillis;
    }

    public void setSubscriptionVisibility(Boolean subscriptionVisibility) {
        this.subscriptionVisibility = subscriptionVisibility;
    }

    public void setTyreChangeAvailability(Boolean tyreChangeAvailability) {
        this.tyreChangeAvailability = tyreChangeAvailability;
    }

    public void setUnderMaintenance(Boolean underMaintenance) {
        this.underMaintenance = underMaintenance;
    }

    public void setUpSellingCarWashTimeOut(Integer upSellingCarWashTimeOut) {
        this.upSellingCarWashTimeOut = upSellingCarWashTimeOut;
    }

    public void setUpSellingCarWashVisibility(Boolean upSellingCarWashVisibility) {
        this.upSellingCarWashVisibility = upSellingCarWashVisibility;
    }

    public void setWalletVisibility(Boolean walletVisibility) {
        this.walletVisibility = walletVisibility;
    }

    public void setWhatsappBusinessNumber(String whatsappBusinessNumber) {
        this.whatsappBusinessNumber = whatsappBusinessNumber;
    }

    /**
     * Every parameter is boxed or a String, so any of them may be null. Because most parameters
     * share the type Boolean, swapping two of them at a call site still compiles and sends each
     * value into the wrong field, so callers must follow this exact order.
     */
    public CountryConfigRemoteModel(Boolean addonVisibility, Boolean cafuCheckoutAvailability, Boolean batteryAvailability, Boolean carwashAvailability, Boolean deliveryChargeVisibility, String dieselPromoCode, Boolean dieselPromoCodeVisibility, Boolean facebookEvents, Boolean firebaseFunctionsAvailability, Boolean freeDeliveryHomePopupVisibility, Boolean freeDeliverySubscriptionPopupVisibility, String freeDeliverySubscriptionMessage, Boolean freeSubscriptionSideMenuVisibility, Boolean fuelUpReminderVisibility, Boolean is3dsSecureEnabled, Boolean is3dsSecureEnabledForDeals, Boolean is3dsSecureEnabledForOrder, Boolean is3dsSecureEnabledForWallet, Boolean loyaltyAvailability, Long maintenanceDateTimeMillis, Boolean newVerticalAvailability, Boolean offersVisibility, Boolean oilChangeAvailability, Boolean peakHoursVisibility, Boolean postOrderEtaRangeVisibility, Boolean promotionVisibility, Boolean realTimeEtaVisibility, String referralFraudMessage, Boolean referralVisibility, Boolean sdlAvailability, Long statusFetchMillis, Boolean subscriptionVisibility, Boolean tyreChangeAvailability, Boolean underMaintenance, String whatsappBusinessNumber, Boolean walletVisibility, String dealOfTheDayTitle, Integer rescheduleAllowedMinutes, Boolean rescheduleVisibility, Boolean rescheduleNewVerticalVisibility, Boolean playStoreUpdateCheck, Boolean rescheduleUnassignedOrderVisibility, Boolean flexibleTimeslotVisibility, Integer upSellingCarWashTimeOut, Boolean upSellingCarWashVisibility) {
        this.addonVisibility = addonVisibility;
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
        this.is3dsSecureEnabled = is3dsSecureEnabled;
        this.is3dsSecureEnabledForDeals = is3dsSecureEnabledForDeals;
        this.is3dsSecureEnabledForOrder = is3dsSecureEnabledForOrder;
        this.is3dsSecureEnabledForWallet = is3dsSecureEnabledForWallet;
        this.loyaltyAvailability = loyaltyAvailability;
        // Parameter order differs from field order here: fuelUpReminderVisibility follows
        // freeSubscriptionSideMenuVisibility in the parameter list but follows loyaltyAvailability
        // among the fields. The field list is therefore not a safe guide to argument order.
        this.fuelUpReminderVisibility = fuelUpReminderVisibility;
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

    /**
     * Builds a new CountryConfigBusinessModel on each call and never returns null. Values are
     * passed by reference without conversion, so nulls from absent keys reach the business model
     * unchanged, and later setter calls on this object do not change a model already built.
     */
    @NonNull
    @Override
    public  CountryConfigBusinessModel toBusinessModel() {
        // Arguments are positional and follow this class's own constructor order, not the field
        // order. The compiler checks only types, so two adjacent Boolean arguments placed in the
        // wrong order still compile; a new flag must go at the index the business model's
        // constructor uses.
        return new  CountryConfigBusinessModel(
                addonVisibility,
                cafuCheckoutAvailability,
                batteryAvailability,
                carwashAvailability,
                deliveryChargeVisibility,
                dieselPromoCode,
                dieselPromoCodeVisibility,
                facebookEvents,
                firebaseFunctionsAvailability,
                freeDeliveryHomePopupVisibility,
                freeDeliverySubscriptionPopupVisibility,
                freeDeliverySubscriptionMessage,
                freeSubscriptionSideMenuVisibility,
                fuelUpReminderVisibility,
                is3dsSecureEnabled,
                is3dsSecureEnabledForDeals,
                is3dsSecureEnabledForOrder,
                is3dsSecureEnabledForWallet,
                loyaltyAvailability,
                maintenanceDateTimeMillis,
                newVerticalAvailability,
                offersVisibility,
                oilChangeAvailability,
                peakHoursVisibility,
                postOrderEtaRangeVisibility,
                promotionVisibility,
                realTimeEtaVisibility,
                referralFraudMessage,
                referralVisibility,
                sdlAvailability,
                statusFetchMillis,
                subscriptionVisibility,
                tyreChangeAvailability,
                underMaintenance,
                whatsappBusinessNumber,
                walletVisibility,
                dealOfTheDayTitle,
                rescheduleAllowedMinutes,
                rescheduleVisibility,
                rescheduleNewVerticalVisibility,
                playStoreUpdateCheck,
                rescheduleUnassignedOrderVisibility,
                flexibleTimeslotVisibility,
                upSellingCarWashTimeOut,
                upSellingCarWashVisibility);
    }

    /**
     * Generic over BM and RM, so the caller chooses the list types instead of having them fixed to
     * CountryConfigBusinessModel.
     */
    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteModels) {
        // Passes this instance and the list to ModelListConverter.toBusinessModels and returns
        // that result as is. The @NonNull promise therefore rests on that helper, and none of this
        // instance's fields are read here.
        return ModelListConverter.toBusinessModels(this, remoteModels);
    }


}
