/*
 * Stores and reads app settings and session values as typed key-value pairs in the preferences
 * file behind PrefsStore. It also formats second counts as minute text. There are two access
 * paths: static methods take a Context and go through the PrefsStore singleton, and instance
 * methods use the PrefsStore passed to the constructor. Several keys cross the two paths, such as
 * the access token, screen, lat_lng and unread count, which are written statically and read or
 * cleared through an instance. Each getter supplies its own default, so a key that was never
 * written reads as that default.
 */
package app.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.resources.StringResourceProvider;
import com.mena.customer.R;

/**
 * Getters and setters pair up only by key string, so a pair must use the same key and the same
 * value type; SharedPreferences throws ClassCastException when a key holds a different type from
 * the one read.
 */
public class AppSettings {

    /**
     * Process-wide flag shared by every instance; it starts true and is never written to
     * preferences here, so it resets with each new process.
     */
    public static boolean isEnabled = true;
    /**
     * Backs every instance method; static methods ignore it and use PrefsStore.getInstance.
     * PrefsStore keeps its preferences handle in static fields, so both paths read the same
     * "PREFS" file.
     */
    private final PrefsStore prefs;

    public AppSettings(PrefsStore prefs) {
        this.prefs = prefs;
    }

    /**
     * Read back by both getAccessToken methods, the static one and the instance one, which share
     * the "access_token" key.
     */
    public static void saveAccessToken(Context context, String token) {
        PrefsStore.getInstance(context).putString("access_token", token);
    }

    public static void saveTokenId(Context context, String tokenId) {
        PrefsStore.getInstance(context).putString("token_id", tokenId);
    }

    /**
     * getScreen returns null only when nothing is stored or after clearScreen removes the key.
     */
    public static void saveScreen(Context context, @NonNull String screen) {
        PrefsStore.getInstance(context).putString("screen", screen);
    }

    /**
     * Read back only through the instance getDeviceToken, which yields an empty string until this
     * runs.
     */
    public static void saveDeviceToken(Context context, String token){
        PrefsStore.getInstance(context).putString("device_token", token);
    }

    /**
     * Returns an empty string, not null, when no token id was saved.
     */
    public static String getTokenId(Context context) {
        return PrefsStore.getInstance(context).getString("token_id", "");
    }

    /**
     * The static getUnreadNotificationCount and the instance getNotificationsUnreadCount both read
     * this key, and both default to 0.
     */
    public static void saveUnreadNotificationCount(Context context, int count) {
        PrefsStore.getInstance(context).putInt("notifications_unread_count", count);
    }

    /**
     * Empty when saveSavedLocation has not run; this key is separate from "selected_location",
     * which the instance location accessors use.
     */
    @NonNull
    public static String getSavedLocation(Context context) {
        return PrefsStore.getInstance(context).getString("savedLocation", "");
    }

    public static void setSubscribeViewShown(Context context, boolean subscribeViewShown) {
        PrefsStore.getInstance(context).putBoolean("subscribe_view_shown", subscribeViewShown);
    }

    /**
     * Read back by isUnregisterDeviceApiCall, which defaults to false.
     */
    public static void setUnregisterDeviceApiCall(Context context, boolean unregisterDeviceApiCall) {
        PrefsStore.getInstance(context).putBoolean("unregister_device_api_call", unregisterDeviceApiCall);
    }

    // Anything under a minute counts as one minute.
    @NonNull
    public static Integer toMinutes(long seconds) {
        // Longer spans truncate to whole minutes and never round up: 150 gives 2, and 179 also
        // gives 2. Zero and negative counts fall in the under-a-minute branch and give 1.
        return seconds < 60 ? 1 : (int) seconds / 60;
    }

    /**
     * Builds "<count> <unit>" with the unit word taken from string resources. Anything under 60
     * seconds, including zero or negative, reads as 1 with the singular unit. Otherwise minutes
     * are truncated: for example, 90 gives 1 with the singular unit and 150 gives 2 with the
     * plural unit.
     */
    @NonNull
    public static String formatDuration(long seconds, Context context) {
        if (seconds < 60) {
            return "1 " + context.getString(R.string.minute);
        } else {
            long minutes = seconds / 60;
            // Plural only above one minute, so 60 to 119 seconds reads with the singular unit.
            return minutes + " " + ((minutes > 1) ? context.getString(R.string.minutes) : context.getString(R.string.minute));
        }
    }

    /**
     * The instance getLatLng reads this key and clearLatLng removes it; the string is stored
     * exactly as the caller passes it.
     */
    public static void saveLatLng(Context context, @NonNull String latLng) {
        PrefsStore.getInstance(context).putString("lat_lng", latLng);
    }

    /**
     * Same rules and results as formatDuration, but the unit words come through a
     * StringResourceProvider instead of a Context, so no Context is needed. The two methods must
     * change together to keep their text identical.
     */
    @NonNull
    public static String formatDurationWith(long time, StringResourceProvider resourceProvider) {
        if (time < 60) {
            return "1 " + resourceProvider.getString(R.string.minute);
        } else {
            long minutes = time / 60;
            return minutes + " " + ((minutes > 1) ? resourceProvider.getString(R.string.minutes) : resourceProvider.getString(R.string.minute));
        }
    }

    public static void saveSavedLocation(Context context, String savedLocation) {
        PrefsStore.getInstance(context).putString("savedLocation", savedLocation);
    }

    /**
     * Empty string when no token is stored, so callers cannot tell "never saved" from "saved
     * empty".
     */
    public static String getAccessToken(Context context) {
        return PrefsStore.getInstance(context).getString("access_token", "");
    }

    /**
     * Always 120, parsed from a literal on each call; the unit is left to callers.
     */
    public static long getDefaultTimeout() {
        return Long.parseLong("120");
    }

    /**
     * Fixed at 4 and not kept in preferences, so it cannot be changed at run time.
     */
    public static Integer getDefaultRetryCount() {
        return 4;
    }

    /**
     * Only the instance getTempAccessToken reads this key. It is separate from "access_token", so
     * saving one never changes the other.
     */
    public static void saveTempAccessToken(Context context, String token) {
        PrefsStore.getInstance(context).putString("temp_access_token", token);
    }

    public static boolean isUnregisterDeviceApiCall(Context context) {
        return PrefsStore.getInstance(context).getBoolean("unregister_device_api_call", false);
    }

    public static int getUnreadNotificationCount(Context context) {
        return PrefsStore.getInstance(context).getInt("notifications_unread_count", 0);
    }

    /**
     * Defaults to true, so peak hours show unless setPeakHoursVisibility stored false.
     */
    public boolean isPeakHoursVisibility() {
        return prefs.getBoolean("peakHoursVisibility", true);
    }

    /**
     * Deals, order and wallet each keep their own 3DS key. None of them reads the general
     * "is_3ds_securee_enabled" key, and each reads true until set.
     */
    public void setIs3dsSecureeEnabledDeals(boolean is3dsSecureeEnabledDeals) {
        prefs.putBoolean("is_3ds_securee_enabled_deals", is3dsSecureeEnabledDeals);
    }

    public void setFreeDeliverySubscriptionMessage(String freeDeliverySubscriptionMessage) {
        prefs.putString("freeDeliverySubscriptionMessage", freeDeliverySubscriptionMessage);
    }

    /**
     * Whether cards are tokenised with the test key; off unless stored as on.
     */
    public boolean isTestCheckoutEnabled() {
        return prefs.getBoolean("test_checkout_enabled", false);
    }

    /**
     * True by default, so the update check stays on until it is switched off.
     */
    public boolean isPlayStoreUpdateCheck() {
        return prefs.getBoolean("play_store_update_check", true);
    }

    public void setIs3dsSecureeEnabledOrder(boolean is3dsSecureeEnabledOrder) {
        prefs.putBoolean("is_3ds_securee_enabled_order", is3dsSecureeEnabledOrder);
    }

    /**
     * Stored as one opaque string; nothing here parses it, and getAvailableServices returns it
     * unchanged or empty.
     */
    public void setAvailableServices(String availableServices) {
        prefs.putString("available_services", availableServices);
    }

    public boolean isPostOrderEtaRangeVisibility() {
        return prefs.getBoolean("postOrderEtaRangeVisibility", true);
    }

    public void setIs3dsSecureeEnabledWallet(boolean is3dsSecureeEnabledWallet) {
        prefs.putBoolean("is_3ds_securee_enabled_wallet", is3dsSecureeEnabledWallet);
    }

    public void setSelectedEngineSize(String selectedEngineSize) {
        prefs.putString("selected_engine_size", selectedEngineSize);
    }

    /**
     * Never null, because an absent key yields an empty string.
     */
    @NonNull
    public String getPreOrderPeaks() {
        return prefs.getString("preOrderPeaks", "");
    }

    /**
     * Gates getFlexibleSlotsVariant: while this is false, that getter returns empty whatever
     * variant is stored.
     */
    public void setFlexibleTimeslotVisibility(boolean flexibleTimeslotVisibility) {
        prefs.putBoolean("flexibleTimeslotVisibility", flexibleTimeslotVisibility);
    }

    public String getSelectedProductId() {
        return prefs.getString("selected_product_id", "");
    }

    public void setAddonVisibility(boolean addonVisibility) {
        prefs.putBoolean("addonVisibility", addonVisibility);
    }

    public void setFuelCapClosed(boolean fuelCapClosed) {
        prefs.putBoolean("fuel_cap_closed", fuelCapClosed);
    }

    public boolean isPromotionVisibility() {
        return prefs.getBoolean("promotionVisibility", true);
    }

    public void setBatteryChangeAvailability(boolean batteryChangeAvailability) {
        prefs.putBoolean("batteryChangeAvailability", batteryChangeAvailability);
    }

    /**
     * The raw value is stored as given, including "none"; filtering happens on read in
     * getFlexibleSlotsVariant.
     */
    public void setFlexibleSlotsVariant(String flexibleSlotsVariant) {
        prefs.putString("flexibleSlotsVariant", flexibleSlotsVariant);
    }

    public boolean isRealTimeEtaVisibility() {
        return prefs.getBoolean("realTimeEtaVisibility", true);
    }

    /**
     * The key name differs from the method name; isCheckoutAvailability reads the same key and
     * defaults to false.
     */
    public void setCheckoutAvailability(boolean checkoutAvailability) {
        prefs.putBoolean("cafuCheckoutAvailability", checkoutAvailability);
    }

    public void setLocationPermissionRequired(boolean isLocationPermissionRequired) {
        prefs.putBoolean("is_location_permission_required", isLocationPermissionRequired);
    }

    /**
     * When no message has been stored, this fixed English text is returned, so the default is not
     * localized.
     */
    public String getReferralFraudMessage() {
        return prefs.getString("referralFraudMessage", "The referral promo code 'LETSFUEL' cannot be applied as one or more vehicles in this account are existing in the referrer account. Please contact the customer care for further clarification.");
    }

    public void setCarwashAvailability(boolean carwashAvailability) {
        prefs.putBoolean("carwashAvailability", carwashAvailability);
    }

    public void setSelectedLocation(String selectedLocation) {
        prefs.putString("selected_location", selectedLocation);
    }

    public boolean isReferralVisibility() {
        return prefs.getBoolean("referralVisibility", true);
    }

    public void setLoyaltyAvailability(boolean loyaltyAvailability) {
        prefs.putBoolean("loyaltyAvailability", loyaltyAvailability);
    }

    /**
     * 0 when never set; the unit depends on what callers pass to setRescheduleAllowedMinutes.
     */
    public int getRescheduleAllowedMinutes() {
        return prefs.getInt("reschedule_allowed_minutes", 0);
    }

    public void setCommsReferralVisibility(boolean commsReferralVisibility) {
        prefs.putBoolean("comms_referral_visibility", commsReferralVisibility);
    }

    /**
     * A null config is ignored and any earlier stored value stays; while nothing was ever stored,
     * getLoyaltyFuelPointsConfig returns -1.
     */
    public void setLoyaltyFuelPointsConfig(Integer loyaltyFuelPointsConfig) {
        if (loyaltyFuelPointsConfig == null) return;
        prefs.putInt("loyaltyFuelPointsConfig", loyaltyFuelPointsConfig);
    }

    public boolean isRescheduleNewVerticalVisibility() {
        return prefs.getBoolean("reschedule_new_vertical_visibility", true);
    }

    /**
     * Same null rule, but getLoyaltyGoldPointsConfig defaults to 0, not -1, so an unset gold
     * config cannot be told apart from a stored 0.
     */
    public void setLoyaltyGoldPointsConfig(Integer loyaltyGoldPointsConfig) {
        if (loyaltyGoldPointsConfig == null) return;
        prefs.putInt("loyaltyGoldPointsConfig", loyaltyGoldPointsConfig);
    }

    /**
     * Unlike the other reschedule flags, this one defaults to false.
     */
    public boolean isRescheduleUnassignedOrderVisibility() {
        return prefs.getBoolean("reschedule_unassigned_order_visibility", false);
    }

    public void setDeliveryChargeVisibility(boolean deliveryChargeVisibility) {
        prefs.putBoolean("deliveryChargeVisibility", deliveryChargeVisibility);
    }

    /**
     * The key uses upper-case NV ("loyaltyNVPointsConfig"), and the getter must spell it the same
     * way; unset reads as -1.
     */
    public void setLoyaltyNvPointsConfig(Integer loyaltyNvPointsConfig) {
        if (loyaltyNvPointsConfig == null) return;
        prefs.putInt("loyaltyNVPointsConfig", loyaltyNvPointsConfig);
    }

    public boolean isRescheduleVisibility() {
        return prefs.getBoolean("reschedule_visibility", true);
    }

    public void setMinimumOrderBannerVisibility(boolean isMinimumOrderBannerVisible) {
        prefs.putBoolean("minimum_order_banner_visibility", isMinimumOrderBannerVisible);
    }

    /**
     * getDieselPromoCode returns null, not empty, when nothing is stored.
     */
    public void setDieselPromoCode(String dieselPromoCode) {
        prefs.putString("dieselPromoCode", dieselPromoCode);
    }

    public void setDieselPromoCodeVisibility(boolean dieselPromoCodeVisibility) {
        prefs.putBoolean("dieselPromoCodeVisibility", dieselPromoCodeVisibility);
    }

    public void setSelectedProductId(String selectedProductId) {
        prefs.putString("selected_product_id", selectedProductId);
    }

    /**
     * Off by default, while isSdlFirstWelcome defaults to true.
     */
    public boolean isSdlAvailability() {
        return prefs.getBoolean("sdlAvailability", false);
    }

    public void setFirebaseFunctionsAvailability(boolean firebaseFunctionsAvailability) {
        prefs.putBoolean("firebaseFunctionsAvailability", firebaseFunctionsAvailability);
    }

    public void setSelectedService(String selectedService) {
        prefs.putString("selected_service", selectedService);
    }

    /**
     * True until setSdlFirstWelcome(false) is stored, so a fresh install reads true.
     */
    public boolean isSdlFirstWelcome() {
        return prefs.getBoolean("sdlFirstWelcome", true);
    }

    public void setFreeDeliverySubscriptionPopupVisibility(boolean freeDeliverySubscriptionPopupVisibility) {
        prefs.putBoolean("freeDeliverySubscriptionPopupVisibility", freeDeliverySubscriptionPopupVisibility);
    }

    /**
     * 20.0 when unset; the value is stored as a float, so it must be written through
     * setSdlFuelNotificationPercentage and not as an int.
     */
    public float getSdlFuelNotificationPercentage() {
        return prefs.getFloat("sdlFuelNotificationPercentage", (float) 20.0);
    }

    public void setFreeSubscriptionSideMenuVisibility(boolean freeSubscriptionSideMenuVisibility) {
        prefs.putBoolean("freeSubscriptionSideMenuVisibility", freeSubscriptionSideMenuVisibility);
    }

    public void setFuelUpReminderVisibility(boolean fuelUpReminderVisibility) {
        prefs.putBoolean("fuel_up_reminder_visibility", fuelUpReminderVisibility);
    }

    /**
     * One string holds all the ids; any joining or splitting is left to callers, and the getter
     * returns the string unchanged.
     */
    public void setSelectedVehicleIds(String selectedVehicleIds) {
        prefs.putString("selected_vehicle_ids", selectedVehicleIds);
    }

    public String getSelectedService() {
        return prefs.getString("selected_service", "");
    }

    /**
     * Epoch milliseconds as read by getMaintenanceDateTimeMillis; storing 0 makes that time read
     * as not known.
     */
    public void setMaintenanceDateTimeMillis(long maintenanceDateTimeMillis) {
        prefs.putLong("maintenanceDateTimeMillis", maintenanceDateTimeMillis);
    }

    /**
     * When the service is expected back, in epoch milliseconds; 0 when not known.
     */
    public long getMaintenanceDateTimeMillis() {
        return prefs.getLong("maintenanceDateTimeMillis", 0L);
    }

    /**
     * Defaults to 10 * 1000 = 10000 ms. The primitive long is boxed, so the Long result is never
     * null.
     */
    @NonNull
    public Long getStatusFetchMillis() {
        return prefs.getLong("statusFetchMillis", 10 * 1000);
    }

    public void setNewVerticalAvailability(boolean newVerticalAvailability) {
        prefs.putBoolean("newVerticalAvailability", newVerticalAvailability);
    }

    /**
     * Reads the key written by the static saveTempAccessToken; empty until that runs.
     */
    public String getTempAccessToken() {
        return prefs.getString("temp_access_token", "");
    }

    public void setOfferOfTheDayTitle(String offerOfTheDayTitle) {
        prefs.putString("offer_of_the_day_title", offerOfTheDayTitle);
    }

    /**
     * "trackingEta" and "trackingEtaLocal" are separate keys, so setting one leaves the other
     * unchanged.
     */
    public String getTrackingEta() {
        return prefs.getString("trackingEta", "");
    }

    public void setOffersVisibility(boolean offersVisibility) {
        prefs.putBoolean("offersVisibility", offersVisibility);
    }

    public String getTrackingEtaLocal() {
        return prefs.getString("trackingEtaLocal", "");
    }

    public void setOilChangeAvailability(boolean oilChangeAvailability) {
        prefs.putBoolean("oilChangeAvailability", oilChangeAvailability);
    }

    public void setApplyPromo(boolean applyPromo) {
        prefs.putBoolean("apply_promo", applyPromo);
    }

    /**
     * 3000 when unset; the unit depends on what callers pass to setUpSellingCarWashTimeOut.
     */
    public int getUpSellingCarWashTimeOut() {
        return prefs.getInt("up_selling_car_wash_time_out", 3000);
    }

    public void setPeakHoursVisibility(boolean peakHoursVisibility) {
        prefs.putBoolean("peakHoursVisibility", peakHoursVisibility);
    }

    /**
     * Same key and default as the static getAccessToken(Context), so both see a token saved by
     * saveAccessToken.
     */
    public String getAccessToken() {
        return prefs.getString("access_token", "");
    }

    /**
     * Off by default, unlike most visibility flags here.
     */
    public boolean isUpSellingCarWashVisibility() {
        return prefs.getBoolean("up_selling_car_wash_visibility", false);
    }

    public void setPlayStoreUpdateCheck(boolean playStoreUpdateCheck) {
        prefs.putBoolean("play_store_update_check", playStoreUpdateCheck);
    }

    public String getSelectedVehicleIds() {
        return prefs.getString("selected_vehicle_ids", "");
    }

    public void setPostOrderEtaRangeVisibility(boolean postOrderEtaRangeVisibility) {
        prefs.putBoolean("postOrderEtaRangeVisibility", postOrderEtaRangeVisibility);
    }

    @NonNull
    public String getWalletId() {
        return prefs.getString("wallet_id", "");
    }

    public void setPreOrderPeaks(String preOrderPeaks) {
        prefs.putString("preOrderPeaks", preOrderPeaks);
    }

    public String getAvailableServices() {
        return prefs.getString("available_services", "");
    }

    /**
     * Boxed from the primitive read, so it is never null; defaults to true.
     */
    public Boolean isWalletVisibility() {
        return prefs.getBoolean("walletVisibility", true);
    }

    public void setPromotionVisibility(boolean promotionVisibility) {
        prefs.putBoolean("promotionVisibility", promotionVisibility);
    }

    public boolean isCommsReferralVisibility() {
        return prefs.getBoolean("comms_referral_visibility", true);
    }

    public String getWhatsappBusinessNumber() {
        return prefs.getString("whatsappBusinessNumber", "");
    }

    public void setRealTimeEtaVisibility(boolean realTimeEtaVisibility) {
        prefs.putBoolean("realTimeEtaVisibility", realTimeEtaVisibility);
    }

    @Nullable
    public String getScreen() {
        // Null when no screen is stored, including after clearScreen, so callers must handle null.
        return prefs.getString("screen", null);
    }

    /**
     * General 3DS flag, true until set false; the order, deals and wallet flags do not depend on
     * it.
     */
    public boolean isIs3dsSecureeEnabled() {
        return prefs.getBoolean("is_3ds_securee_enabled", true);
    }

    public void setReferralFraudMessage(String referralFraudMessage) {
        prefs.putString("referralFraudMessage", referralFraudMessage);
    }

    public boolean isDeliveryChargeVisibility() {
        return prefs.getBoolean("deliveryChargeVisibility", true);
    }

    public boolean isIs3dsSecureeEnabledDeals() {
        return prefs.getBoolean("is_3ds_securee_enabled_deals", true);
    }

    public void setReferralVisibility(boolean referralVisibility) {
        prefs.putBoolean("referralVisibility", referralVisibility);
    }

    /**
     * Reads the key written by the static saveDeviceToken.
     */
    public String getDeviceToken() {
        return prefs.getString("device_token", "");
    }

    public boolean isIs3dsSecureeEnabledOrder() {
        return prefs.getBoolean("is_3ds_securee_enabled_order", true);
    }

    public void setRescheduleAllowedMinutes(int rescheduleAllowedMinutes) {
        prefs.putInt("reschedule_allowed_minutes", rescheduleAllowedMinutes);
    }

    public boolean isIs3dsSecureeEnabledWallet() {
        return prefs.getBoolean("is_3ds_securee_enabled_wallet", true);
    }

    public void setRescheduleNewVerticalVisibility(boolean rescheduleNewVerticalVisibility) {
        prefs.putBoolean("reschedule_new_vertical_visibility", rescheduleNewVerticalVisibility);
    }

    @Nullable
    public String getDieselPromoCode() {
        // Null rather than empty when unset, unlike most string getters here.
        return prefs.getString("dieselPromoCode", null);
    }

    public boolean isAddonVisibility() {
        return prefs.getBoolean("addonVisibility", true);
    }

    public void setRescheduleUnassignedOrderVisibility(boolean rescheduleUnassignedOrderVisibility) {
        prefs.putBoolean("reschedule_unassigned_order_visibility", rescheduleUnassignedOrderVisibility);
    }

    public boolean isDieselPromoCodeVisibility() {
        return prefs.getBoolean("dieselPromoCodeVisibility", true);
    }

    public boolean isBatteryChangeAvailability() {
        return prefs.getBoolean("batteryChangeAvailability", true);
    }

    public void setRescheduleVisibility(boolean rescheduleVisibility) {
        prefs.putBoolean("reschedule_visibility", rescheduleVisibility);
    }

    public String getSelectedEngineSize() {
        return prefs.getString("selected_engine_size", "");
    }

    /**
     * False until setCheckoutAvailability(true) is stored.
     */
    public boolean isCheckoutAvailability() {
        return prefs.getBoolean("cafuCheckoutAvailability", false);
    }

    public void setSdlAvailability(boolean sdlAvailability) {
        prefs.putBoolean("sdlAvailability", sdlAvailability);
    }

    public boolean isFirebaseFunctionsAvailability() {
        return prefs.getBoolean("firebaseFunctionsAvailability", true);
    }

    public boolean isCarwashAvailability() {
        return prefs.getBoolean("carwashAvailability", true);
    }

    public void setSdlFirstWelcome(boolean sdlFirstWelcome) {
        prefs.putBoolean("sdlFirstWelcome", sdlFirstWelcome);
    }

    // Returns the stored variant only when flexible timeslots are visible and a real variant is set.
    public String getFlexibleSlotsVariant() {
        // The empty default keeps the value non-null for the equals checks below.
        String flexibleSlotsVariant = prefs.getString("flexibleSlotsVariant", "");
        // Example: with visibility true and "B" stored, the result is "B"; with "NONE" or "none"
        // stored, it is ""; with visibility false, it is "" even though "B" is stored.
        if (isFlexibleTimeslotVisibility() && !flexibleSlotsVariant.equals("") && !flexibleSlotsVariant.equalsIgnoreCase("none")) {
            return flexibleSlotsVariant;
        } else {
            return "";
        }
    }

    /**
     * False by default, so flexible slots stay off until enabled.
     */
    public boolean isFlexibleTimeslotVisibility() {
        return prefs.getBoolean("flexibleTimeslotVisibility", false);
    }

    public void setSdlFuelNotificationPercentage(float sdlFuelNotificationPercentage) {
        prefs.putFloat("sdlFuelNotificationPercentage", sdlFuelNotificationPercentage);
    }

    public boolean isFuelUpReminderVisibility() {
        return prefs.getBoolean("fuel_up_reminder_visibility", true);
    }

    public boolean isFuelCapClosed() {
        return prefs.getBoolean("fuel_cap_closed", false);
    }

    /**
     * Any long is stored as given; no lower bound is applied here.
     */
    public void setStatusFetchMillis(long statusFetchMillis) {
        prefs.putLong("statusFetchMillis", statusFetchMillis);
    }

    @Nullable
    public String getLatLng() {
        // An unset key reads as an empty string; after clearLatLng the key is gone and the same
        // empty string comes back.
        return prefs.getString("lat_lng", "");
    }

    public boolean isLocationPermissionRequired() {
        return prefs.getBoolean("is_location_permission_required", false);
    }

    /**
     * Separate from the "savedLocation" key used by the static location methods.
     */
    public String getSelectedLocation() {
        return prefs.getString("selected_location", "");
    }

    public boolean isNewVerticalAvailability() {
        return prefs.getBoolean("newVerticalAvailability", true);
    }

    public void setTrackingEta(String trackingEta) {
        prefs.putString("trackingEta", trackingEta);
    }

    public boolean isLoyaltyAvailability() {
        return prefs.getBoolean("loyaltyAvailability", true);
    }

    public boolean isOffersVisibility() {
        return prefs.getBoolean("offersVisibility", true);
    }

    public void setTrackingEtaLocal(String trackingEtaLocal) {
        prefs.putString("trackingEtaLocal", trackingEtaLocal);
    }

    /**
     * -1 when nothing has been stored, since the setter skips nulls.
     */
    public int getLoyaltyFuelPointsConfig() {
        return prefs.getInt("loyaltyFuelPointsConfig", -1);
    }

    public boolean isOilChangeAvailability() {
        return prefs.getBoolean("oilChangeAvailability", true);
    }

    public void setTyreChangeAvailability(boolean tyreChangeAvailability) {
        prefs.putBoolean("tyreChangeAvailability", tyreChangeAvailability);
    }

    /**
     * 0 when unset, unlike the -1 default of the fuel and NV configs.
     */
    public int getLoyaltyGoldPointsConfig() {
        return prefs.getInt("loyaltyGoldPointsConfig", 0);
    }

    public boolean isApplyPromo() {
        return prefs.getBoolean("apply_promo", false);
    }

    public void setUnderMaintenance(boolean underMaintenance) {
        prefs.putBoolean("underMaintenance", underMaintenance);
    }

    public boolean isUnderMaintenance() {
        return prefs.getBoolean("underMaintenance", false);
    }

    /**
     * -1 when unset; the upper-case NV in the key matches the setter.
     */
    public int getLoyaltyNvPointsConfig() {
        return prefs.getInt("loyaltyNVPointsConfig", -1);
    }

    public boolean isTyreChangeAvailability() {
        return prefs.getBoolean("tyreChangeAvailability", true);
    }

    public void setUpSellingCarWashTimeOut(int upSellingCarWashTimeOut) {
        prefs.putInt("up_selling_car_wash_time_out", upSellingCarWashTimeOut);
    }

    public boolean isMinimumOrderBannerVisibility() {
        return prefs.getBoolean("minimum_order_banner_visibility", true);
    }

    public void setUpSellingCarWashVisibility(boolean upSellingCarWashVisibility) {
        prefs.putBoolean("up_selling_car_wash_visibility", upSellingCarWashVisibility);
    }

    /**
     * Reads the same key written by the static saveUnreadNotificationCount.
     */
    public int getNotificationsUnreadCount() {
        return prefs.getInt("notifications_unread_count", 0);
    }

    public void clearScreen() {
        // Removing the key makes getScreen fall back to null.
        prefs.remove("screen");
    }

    public void setWalletId(String walletId) {
        prefs.putString("wallet_id", walletId);
    }

    public void clearLatLng() {
        // After removal, getLatLng returns its empty-string default.
        prefs.remove("lat_lng");
    }

    public void setWalletVisibility(boolean walletVisibility) {
        prefs.putBoolean("walletVisibility", walletVisibility);
    }

    public String getOfferOfTheDayTitle() {
        return prefs.getString("offer_of_the_day_title", "");
    }

    /**
     * Writes only the general flag; the order, deals and wallet flags keep their own values.
     */
    public void setIs3dsSecureeEnabled(boolean is3dsSecureeEnabled) {
        prefs.putBoolean("is_3ds_securee_enabled", is3dsSecureeEnabled);
    }

    public void setWhatsappBusinessNumber(String whatsappBusinessNumber) {
        prefs.putString("whatsappBusinessNumber", whatsappBusinessNumber);
    }
}
