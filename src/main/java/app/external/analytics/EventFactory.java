/*
 * Turns app actions into analytics event objects. Each public static method puts its arguments, or
 * values read from getters on an event model, into a new HashMap under fixed snake_case keys. It
 * then passes that map, with a fixed event name, to the BranchEvent constructor and returns the
 * result. The methods share no state and need no set-up or call order. Two private helpers,
 * carrierName and userStatus, turn raw input into labels, and only phoneEntered uses them. Most
 * methods store null arguments as null entries, because HashMap allows null values; a few leave a
 * key out when its value is null.
 */
package app.external.analytics;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.models.events.CheckoutFailedEvent;
import app.models.events.CheckoutInitiatedEvent;
import app.models.events.CheckoutSucceededEvent;
import app.models.events.CheckoutTappedEvent;
import app.models.events.OrderScheduledEvent;
import app.models.events.PostOrderEtaRangeGeneratedEvent;
import app.models.events.SelectEngineTypeEvent;
import app.models.events.TimeSlotAvailabilityEvent;
import app.models.events.ViewServiceOverviewEvent;
import app.models.vehicle.VehicleBM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no fields, and every member is static, so any method can be called at any time without an
 * instance and without affecting another call.
 */
public class EventFactory {
    /**
     * Turns the flag into a source label: true gives "side_menu" and false gives "home_page".
     * fuelupReminderTapped uses the same mapping, so the two events can be compared by source.
     */
    public static BranchEvent fuelupReminderConfirmed(boolean isNewScenario) {
        String source = isNewScenario ? "side_menu" : "home_page";
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("fuelup_reminder_confirmed", eventProps);
    }

    /**
     * Methods with no properties still pass an empty map rather than null, so BranchEvent always
     * gets a map instance.
     */
    public static BranchEvent phoneInitiated() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("phone_initiated", eventProps);
    }

    public static BranchEvent walletTopupSucceeded() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("wallet_topup_succeeded", eventProps);
    }

    /**
     * Uses the same true/false to "side_menu"/"home_page" mapping as fuelupReminderConfirmed. If
     * one is changed, change the other so the two events stay comparable.
     */
    public static BranchEvent fuelupReminderTapped(boolean isNewScenario) {
        String source = isNewScenario ? "side_menu" : "home_page";
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("fuelup_reminder_tapped", eventProps);
    }

    /**
     * All three keys are always present. A null method or errorMessage is stored as a null value,
     * not left out, so receivers see the key with an empty value.
     */
    public static BranchEvent profileAdded(boolean isAdded, String method, String errorMessage) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_added", isAdded);
        eventProps.put("method", method);
        eventProps.put("error_message", errorMessage);
        return new BranchEvent("profile_added", eventProps);
    }

    public static BranchEvent walletTopupTapped() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("wallet_topup_tapped", eventProps);
    }

    /**
     * Emits the same event name, "chat_initiated", as chatInitiatedFromOrderTracking. Only the
     * fixed source value and the extra article_id key tell the two apart.
     */
    public static BranchEvent chatInitiatedFromHelpCentre(Long articleId) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", "help_centre_my_orders");
        eventProps.put("article_id", articleId);
        return new BranchEvent("chat_initiated", eventProps);
    }

    /**
     * The boolean is primitive, so "status" always holds true or false and never null.
     */
    public static BranchEvent profilePictureTapped(boolean status) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("status", status);
        return new BranchEvent("profile_picture_tapped", eventProps);
    }

    /**
     * isVerified is a boxed Boolean, so a null argument is stored as null rather than treated as
     * false.
     */
    public static BranchEvent payment3dsSecureOtpVerify(Boolean isVerified) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_verified", isVerified);
        return new BranchEvent("payment_3ds_secure_otp_verify", eventProps);
    }

    /**
     * The helpful flag goes under "ishelpful", with no underscore. Queries over this event must
     * use that exact key, unlike the snake_case keys used elsewhere.
     */
    public static BranchEvent helpFaqReview(Long articleId, Boolean isHelpful) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("article_id", articleId);
        eventProps.put("ishelpful", isHelpful);
        return new BranchEvent("hc_faq_review", eventProps);
    }

    /**
     * promoDiscount is stored as a number. sdlFuelLevel and sdlGps store their numbers as strings
     * instead, so receivers get different value types across events.
     */
    public static BranchEvent promocode(String promoClass, Double promoDiscount, String currency, String service) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("promo_class", promoClass);
        eventProps.put("promo_discount", promoDiscount);
        eventProps.put("currency", currency);
        eventProps.put("service", service);
        return new BranchEvent("promocode", eventProps);
    }

    /**
     * Has the same four-key shape as payment3dsSecureAuth, except that the boolean goes under
     * "is_verified" instead of "is_authorized".
     */
    public static BranchEvent payment3dsSecureVerify(String source, Boolean isVerified, String failureCode, String failureReason) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("is_verified", isVerified);
        eventProps.put("failure_code", failureCode);
        eventProps.put("failure_reason", failureReason);
        return new BranchEvent("payment_3ds_secure_verify", eventProps);
    }

    /**
     * The free-text reason is passed through unchanged. A null reason becomes a null-valued entry.
     */
    public static BranchEvent helpFaqReviewReason(String reason) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("reason", reason);
        return new BranchEvent("hc_faq_review_reason", eventProps);
    }

    public static BranchEvent referralCodeCopy() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("ref_code_copy", eventProps);
    }

    // Maps the two-digit mobile prefix (after an optional leading zero) to a carrier name.
    private static String carrierName(String number) {
        // Skips a leading '0' before taking two characters. "0501234567" gives "50", and so does
        // "501234567". The number must be non-null with at least two characters, or three when it
        // starts with '0'; otherwise charAt or substring throws.
        String digit2 = number.charAt(0) == '0' ? number.substring(1, 3) : number.substring(0, 2);
        // Switching on a String compares contents with equals, so any string with the same two
        // characters matches, not just literal instances.
        switch (digit2) {
            // Case labels with no statements fall through, so two prefixes here share one label
            // and the next group maps three prefixes to another.
            case "52":
            case "55":
             return "Du";
            case "50":
            case "54":
            case "56":
                return "Etisalat";
            case "58":
                return "Virgin";
            // Any prefix not listed, including non-digit characters, returns an empty string
            // rather than null. That means phoneEntered always stores a non-null carrier value.
            default:
                return "";
        }
    }

    public static BranchEvent helpFaqViewed() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("hc_faq_viewed", eventProps);
    }

    public static BranchEvent referralCodeShare() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("ref_code_share", eventProps);
    }

    /**
     * Reports an article id. helpFaqViewedSection reports a section id under a different key, so
     * the two can be told apart even when the numbers match.
     */
    public static BranchEvent helpFaqViewedQuestions(Long articleId) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("article_id", articleId);
        return new BranchEvent("hc_faq_viewed_questions", eventProps);
    }

    /**
     * The two flags are stored independently. No check ties "is_referral_used" to
     * "referral_code_valid", so any of the four combinations can be sent.
     */
    public static BranchEvent referralStatus(boolean isReferralCodeValid, boolean isReferralUsed) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("referral_code_valid", isReferralCodeValid);
        eventProps.put("is_referral_used", isReferralUsed);
        return new BranchEvent("referral_status", eventProps);
    }

    public static BranchEvent helpFaqViewedSection(Long sectionId) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("section_id", sectionId);
        return new BranchEvent("hc_faq_viewed_section", eventProps);
    }

    /**
     * Uses the same keys as otpEntered ("status", "error_message", "source"), so resend and entry
     * outcomes line up in reports.
     */
    public static BranchEvent otpResend(boolean status, String errorMessage, String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("status", status);
        eventProps.put("error_message", errorMessage);
        eventProps.put("source", source);
        return new BranchEvent("otp_resend", eventProps);
    }

    public static BranchEvent helpMyOrdersViewed() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("hc_my_orders_viewed", eventProps);
    }

    /**
     * The three point counts are boxed Integers and the amount is a Double. Each one is stored as
     * given, null included, with no check that redeemedPoints is at most totalAvailablePoints.
     */
    public static BranchEvent rewardsRedeemCreditsConfirmed(String source, Integer currentMonthPoints, Integer totalAvailablePoints, Integer redeemedPoints, Double redeemedAmount) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("current_month_points", currentMonthPoints);
        eventProps.put("total_available_points", totalAvailablePoints);
        eventProps.put("redeemed_points", redeemedPoints);
        eventProps.put("redeemed_amount", redeemedAmount);
        return new BranchEvent("rewards_redeem_credits_confirmed", eventProps);
    }

    /**
     * Same article_id key as helpFaqViewedQuestions, but a distinct event name separates the
     * my-orders help screen from the FAQ screen.
     */
    public static BranchEvent helpMyOrdersViewedQuestions(Long articleId) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("article_id", articleId);
        return new BranchEvent("hc_my_orders_viewed_questions", eventProps);
    }

    public static BranchEvent rewardsRedeemCreditsTapped(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("rewards_redeem_credits_tapped", eventProps);
    }

    /**
     * Mirrors helpFaqViewedSection's section_id key, differing only in event name.
     */
    public static BranchEvent helpMyOrdersViewedSection(Long sectionId) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("section_id", sectionId);
        return new BranchEvent("hc_my_orders_viewed_section", eventProps);
    }

    /**
     * Writes the same eight keys as checkoutFailed and differs only in event name. Keep the two in
     * step when adding or renaming a field. Note that the model's getGeoLong value goes under
     * "geo_lng".
     */
    public static BranchEvent sdlCheckoutFailed(CheckoutFailedEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", e.getService());
        eventProps.put("service_type", e.getServiceType());
        eventProps.put("slot_begins_at", e.getSlotBegin());
        eventProps.put("slot_ends_at", e.getSlotEnd());
        eventProps.put("geo_lat", e.getGeoLat());
        eventProps.put("geo_lng", e.getGeoLong());
        eventProps.put("error_message", e.getError());
        eventProps.put("zone_id", e.getZoneId());
        return new BranchEvent("sdl_checkout_failed", eventProps);
    }

    public static BranchEvent historyTapped() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("history_tapped", eventProps);
    }

    /**
     * Sends only service and service_type. checkoutInitiated reads the same model type but also
     * adds "source".
     */
    public static BranchEvent sdlCheckoutInitiated(CheckoutInitiatedEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", e.getService());
        eventProps.put("service_type", e.getServiceType());
        return new BranchEvent("sdl_checkout_initiated", eventProps);
    }

    /**
     * The parameter names differ from the keys: isCarAdded goes under "is_vehicle_added" and
     * scenario goes under "source".
     */
    public static BranchEvent homepage(boolean isCarAdded, String scenario) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_vehicle_added", isCarAdded);
        eventProps.put("source", scenario);
        return new BranchEvent("homepage", eventProps);
    }

    /**
     * Matches checkoutSucceeded field for field, except that this version leaves out
     * estimated_points and tier.
     */
    public static BranchEvent sdlCheckoutSucceeded(CheckoutSucceededEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();

        eventProps.put("order_id", e.getOrderId());
        eventProps.put("service", e.getService());
        eventProps.put("service_type", e.getServiceType());
        eventProps.put("preorder_eta", e.getPreOrderEta());
        eventProps.put("promo_class", e.getPromoClass());
        eventProps.put("promo_discount", e.getPromoDiscount());
        eventProps.put("currency", e.getCurrency());
        eventProps.put("is_wallet_enabled", e.getWalletEnable());
        eventProps.put("zone_id", e.getZoneId());
        // The balance is added only when it is non-null and the wallet flag is set. The null test
        // comes first, so a null balance short-circuits before the flag is read. For example, a
        // balance of 12.5 with the wallet disabled leaves the key out, and receivers see only
        // is_wallet_enabled.
        if(e.getWalletBalance() != null && e.getWalletEnable())
            eventProps.put("available_wallet_balance", e.getWalletBalance());

        return new BranchEvent("sdl_checkout_succeeded", eventProps);
    }

    public static BranchEvent homepageNoCar() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("homepage_no_car", eventProps);
    }

    public static BranchEvent sdlDataSubscription() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("sdl_data_subscription", eventProps);
    }

    /**
     * Stores the status and country code strings as given. The parameter keeps its snake_case
     * name, which matches the key.
     */
    public static BranchEvent ipApi(String status, String country_code) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("status", status);
        eventProps.put("country_code", country_code);
        return new BranchEvent("ip_api", eventProps);
    }

    /**
     * The Boolean success flag and the info text are stored as given, so null stays null.
     */
    public static BranchEvent sdlDataSubscriptionResponse(Boolean success, String info) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("success", success);
        eventProps.put("info", info);
        return new BranchEvent("sdl_data_subscription_response", eventProps);
    }

    public static BranchEvent onboardingFirstStep() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("onboarding_1", eventProps);
    }

    /**
     * String.valueOf turns both numbers into text. A null Double picks the Object overload and
     * becomes the four-letter string "null", not a null entry. The float uses the float overload,
     * so 0.25f becomes "0.25".
     */
    public static BranchEvent sdlFuelLevel(Double fuelLevel, float notificationPercentage) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("fuel_level", String.valueOf(fuelLevel));
        eventProps.put("notification_percentage", String.valueOf(notificationPercentage));
        return new BranchEvent("sdl_fuel_level", eventProps);
    }

    /**
     * Sends "zone" where locationConfirmed sends "source". Otherwise the two share is_serviceable,
     * notes_added and coordinates, with coordinates passed as one preformatted string.
     */
    public static BranchEvent locationAddConfirmed(String zone, boolean isServiceable, boolean isNotesPresent, String coordinates) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("zone", zone);
        eventProps.put("is_serviceable", isServiceable);
        eventProps.put("notes_added", isNotesPresent);
        eventProps.put("coordinates", coordinates);
        return new BranchEvent("location_add_confirmed", eventProps);
    }

    public static BranchEvent sdlFuelLevelPopup() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("sdl_fuel_level_popup", eventProps);
    }

    public static BranchEvent locationAddTapped(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("location_add_tapped", eventProps);
    }

    public static BranchEvent sdlFuelLevelPopupResponse(Boolean success) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("success", success);
        return new BranchEvent("sdl_fuel_level_popup_response", eventProps);
    }

    /**
     * Same flag keys as locationAddConfirmed. isNotesPresent goes under "notes_added" in both, so
     * notes can be compared across the add and confirm steps.
     */
    public static BranchEvent locationConfirmed(boolean isServiceable, boolean isNotesPresent, String coordinates, String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("is_serviceable", isServiceable);
        eventProps.put("notes_added", isNotesPresent);
        eventProps.put("coordinates", coordinates);
        return new BranchEvent("location_confirmed", eventProps);
    }

    /**
     * Both coordinates are stringified through String.valueOf, as in sdlFuelLevel. A null latitude
     * or longitude is sent as the text "null".
     */
    public static BranchEvent sdlGps(Double geoLat, Double geoLng) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("geo_lat", String.valueOf(geoLat));
        eventProps.put("geo_lng", String.valueOf(geoLng));
        return new BranchEvent("sdl_gps", eventProps);
    }

    /**
     * The primitive flag means "is_edited" is always true or false.
     */
    public static BranchEvent locationEdited(boolean isEdited) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_edited", isEdited);
        return new BranchEvent("location_edited", eventProps);
    }

    public static BranchEvent sdlOnStart() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("sdl_on_start", eventProps);
    }

    /**
     * The tier string and two boxed point counts are stored unchanged. Nulls pass through as null
     * values.
     */
    public static BranchEvent loyaltyLandingViewed(String tier, Integer currentMonthPoints, Integer totalAvailablePoints) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("tier", tier);
        eventProps.put("current_month_points", currentMonthPoints);
        eventProps.put("total_available_points", totalAvailablePoints);
        return new BranchEvent("loyalty_landing_viewed", eventProps);
    }

    public static BranchEvent sdlOnstartBackground() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("sdl_onstart_background", eventProps);
    }

    /**
     * Only the caller's source string is recorded. The event name alone identifies which
     * learn-more link was used.
     */
    public static BranchEvent learnMoreGoldTapped(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("learnmore_gold_tapped", eventProps);
    }

    public static BranchEvent sdlOnstartForeground() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("sdl_onstart_foreground", eventProps);
    }

    public static BranchEvent learnMoreLoyaltyTapped() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("learnmore_loyalty_tapped", eventProps);
    }

    /**
     * The status is passed as a free string, not a boolean, so receivers get whatever label the
     * caller supplies.
     */
    public static BranchEvent satelliteTapped(String status) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("status", status);
        return new BranchEvent("satellite_tapped", eventProps);
    }

    /**
     * The parameter name keeps the snake_case form of its key, "no_of_offers". offerList reuses
     * the same key for its count.
     */
    public static BranchEvent myOfferShownCheckout(Integer no_of_offers) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("no_of_offers", no_of_offers);
        return new BranchEvent("my_offer_shown_checkout", eventProps);
    }

    /**
     * preorderEta is a primitive int, so "preorder_eta" is always a number, while the truck id may
     * be null.
     */
    public static BranchEvent schedulingInitiated(String service, int preorderEta, String preorderTruckId) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", service);
        eventProps.put("preorder_eta", preorderEta);
        eventProps.put("preorder_truck_id", preorderTruckId);
        return new BranchEvent("scheduling_initiated", eventProps);
    }

    /**
     * The change flag goes under "is_changed". countryCodeTapped and emailTapped use the same key,
     * so profile-field edits share one property name.
     */
    public static BranchEvent nameTapped(boolean isNameChanged, String errorMessage) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_changed", isNameChanged);
        eventProps.put("error_message", errorMessage);
        return new BranchEvent("name_tapped", eventProps);
    }

    /**
     * Copies source and value from the event model. The model's getter results are stored without
     * checks.
     */
    public static BranchEvent selectEngineType(SelectEngineTypeEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", e.getSource());
        eventProps.put("value", e.getValue());
        return new BranchEvent("select_engine_type", eventProps);
    }

    /**
     * Same three keys as otpResend. Here the error text comes from the parameter named error.
     */
    public static BranchEvent otpEntered(boolean status, String error, String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("status", status);
        eventProps.put("error_message", error);
        eventProps.put("source", source);
        return new BranchEvent("otp_entered", eventProps);
    }

    /**
     * The argument is named service but is stored under "service_type".
     */
    public static BranchEvent selectServiceType(String service) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service_type", service);
        return new BranchEvent("select_service_type", eventProps);
    }

    public static BranchEvent addCalendarConfirmed(String serviceName) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", serviceName);
        return new BranchEvent("add_calendar_confirmed", eventProps);
    }

    public static BranchEvent otpInitiated(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("otp_initiated", eventProps);
    }

    /**
     * Stores the dimension choice as a single string value together with its source.
     */
    public static BranchEvent selectTyreDimensions(String source, String value) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("value", value);
        return new BranchEvent("select_tyre_dimensions", eventProps);
    }

    /**
     * The addon name is stored under "addon_type".
     */
    public static BranchEvent viewedAddonDetails(String addon) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("addon_type", addon);
        return new BranchEvent("viewed_addon_details", eventProps);
    }

    /**
     * The price is a boxed Double stored as a number. The three strings identify the offer.
     */
    public static BranchEvent offerClicked(String offerService, String offerSource, String offerTitle, Double offerPrice) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("offer_service", offerService);
        eventProps.put("offer_source", offerSource);
        eventProps.put("offer_title", offerTitle);
        eventProps.put("offer_price", offerPrice);
        return new BranchEvent("offer_clicked", eventProps);
    }

    /**
     * Collects each vehicle's type value in list order. A null list leaves the collection empty,
     * so the joined property becomes an empty string rather than null.
     */
    public static BranchEvent selectedService(String serviceType, List<VehicleBM> vehicleList) {
        List<String> vehicleType = new ArrayList<>();
        if(vehicleList != null) {
            for (VehicleBM v : vehicleList) {
                vehicleType.add(v.getVehicleTypeValue());
            }
        }

        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", serviceType);
        // TextUtils.join puts commas between values with none at the ends. Two vehicles whose type
        // values are A and B give "A,B", and one vehicle gives just its value.
        eventProps.put("vehicle_type", TextUtils.join(",",vehicleType));
        return new BranchEvent("selected_service", eventProps);
    }

    public static BranchEvent appStoreRating(String service, String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", service);
        eventProps.put("source", source);
        return new BranchEvent("app_store_rating", eventProps);
    }

    /**
     * Describes the list by its first entry and a count. The count uses the same "no_of_offers"
     * key as myOfferShownCheckout.
     */
    public static BranchEvent offerList(String offerService, String firstOfferTitle, Double firstOfferPrice, Integer offerCount) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("offer_service", offerService);
        eventProps.put("first_offer_title", firstOfferTitle);
        eventProps.put("first_offer_price", firstOfferPrice);
        eventProps.put("no_of_offers", offerCount);
        return new BranchEvent("offer_list", eventProps);
    }

    /**
     * Records where the user went from settings. slideMenu uses the same "destination" key for its
     * menu.
     */
    public static BranchEvent settingsScreen(String destination) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("destination", destination);
        return new BranchEvent("settings_screen", eventProps);
    }

    /**
     * Sends three attribution strings (feature, channel, campaign) as given, under the generic
     * event name "custom_event".
     */
    public static BranchEvent customEvent(String feature, String channel, String campaign) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("feature", feature);
        eventProps.put("channel", channel);
        eventProps.put("campaign", campaign);
        return new BranchEvent("custom_event", eventProps);
    }

    /**
     * The source parameter is stored under "offer_source", matching the key used by offerClicked
     * and offerShown.
     */
    public static BranchEvent offerListInitiate(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("offer_source", source);
        return new BranchEvent("offer_list_initiate", eventProps);
    }

    /**
     * The success flag is stored under "is_cancelled", so true means the cancellation went
     * through.
     */
    public static BranchEvent singleOrderCancelTapped(String service, boolean isSuccess, String errorMessage) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", service);
        eventProps.put("error_message", errorMessage);
        eventProps.put("is_cancelled", isSuccess);
        return new BranchEvent("single_order_cancel_tapped", eventProps);
    }

    /**
     * Free-text reason and source are stored with the service. Nothing limits the reason to a
     * fixed set of values.
     */
    public static BranchEvent cancelOrder(String service, String reason, String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", service);
        eventProps.put("reason", reason);
        eventProps.put("source", source);
        return new BranchEvent("cancel_order", eventProps);
    }

    /**
     * The offerSource argument is stored under "offer_payment", not "offer_source" as in the other
     * offer events.
     */
    public static BranchEvent offerPurchased(String offerSource, String offerTitle, Double offerPrice) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("offer_payment", offerSource);
        eventProps.put("offer_title", offerTitle);
        eventProps.put("offer_price", offerPrice);
        return new BranchEvent("offer_purchased", eventProps);
    }

    public static BranchEvent loyaltySlideMenuViewed(String tier) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("tier", tier);
        return new BranchEvent("loyalty_slidemenu_viewed", eventProps);
    }

    public static BranchEvent cancelPlaceNewOrder() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("cancel_place_neworder", eventProps);
    }

    /**
     * The only offer event that carries "offer_id" and "currency" along with the service, source,
     * title and price keys.
     */
    public static BranchEvent offerShown(String offerId, String offerService, String offerSource, String offerTitle, Double offerPrice, String currency) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("offer_id", offerId);
        eventProps.put("offer_service", offerService);
        eventProps.put("offer_source", offerSource);
        eventProps.put("offer_title", offerTitle);
        eventProps.put("offer_price", offerPrice);
        eventProps.put("currency", currency);
        return new BranchEvent("offer_shown", eventProps);
    }

    public static BranchEvent slideMenu(String destination) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("destination", destination);
        return new BranchEvent("slide_menu", eventProps);
    }

    /**
     * Same eight keys, in the same order, as sdlCheckoutFailed. Only the event name differs.
     */
    public static BranchEvent checkoutFailed(CheckoutFailedEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", e.getService());
        eventProps.put("service_type", e.getServiceType());
        eventProps.put("slot_begins_at", e.getSlotBegin());
        eventProps.put("slot_ends_at", e.getSlotEnd());
        eventProps.put("geo_lat", e.getGeoLat());
        eventProps.put("geo_lng", e.getGeoLong());
        eventProps.put("error_message", e.getError());
        eventProps.put("zone_id", e.getZoneId());
        return new BranchEvent("checkout_failed", eventProps);
    }

    /**
     * Passes eight scheduling fields from the model straight into the map. Values and nulls are
     * whatever the getters return.
     */
    public static BranchEvent orderScheduled(OrderScheduledEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", e.getService());
        eventProps.put("order_type", e.getOrderType());
        eventProps.put("day_selected", e.getDaySelected());
        eventProps.put("weekday_selected", e.getWeekdaySelected());
        eventProps.put("timeslot_interval", e.getTimeSlotInterval());
        eventProps.put("timeslot_difference", e.getTimeSlotDifference());
        eventProps.put("current_timeslot_available", e.getCurrentSlotAvailable());
        eventProps.put("timeslot_type", e.getTimeslotType());
        return new BranchEvent("order_scheduled", eventProps);
    }

    public static BranchEvent termsAndConditions() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("terms_and_conditions", eventProps);
    }

    /**
     * Like sdlCheckoutInitiated but also adds the model's source under "source".
     */
    public static BranchEvent checkoutInitiated(CheckoutInitiatedEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", e.getService());
        eventProps.put("service_type", e.getServiceType());
        eventProps.put("source", e.getSource());
        return new BranchEvent("checkout_initiated", eventProps);
    }

    public static BranchEvent passwordEnterInitiated() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("password_enter_initiated", eventProps);
    }

    /**
     * The first five keys are always present, even when null. The last four are added only when
     * non-null, so receivers must handle a missing key rather than a null one. For example, a null
     * zone id with a set nearest hour gives six keys.
     */
    public static BranchEvent availableTimeslots(TimeSlotAvailabilityEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", e.getService());
        eventProps.put("service_type", e.getServiceType());
        eventProps.put("eta_available", e.getEtaAvailable());
        eventProps.put("todays_available_slots", e.getTodaySlotsCount());
        eventProps.put("current_timeslot_available", e.getCurrentSlotAvailable());
        if(e.getZoneId() != null)
            eventProps.put("zone_id", e.getZoneId());
        if(e.getNearestHour() != null)
            eventProps.put("nearest_hour", e.getNearestHour());
        if(e.getTimeSlotLength() != null)
            eventProps.put("time_slot_length", e.getTimeSlotLength());
        if(e.getNearestTimeSlot() != null)
            eventProps.put("nearest_time_slot", e.getNearestTimeSlot());
        return new BranchEvent("available_timeslots", eventProps);
    }

    /**
     * Adds estimated_points and tier beyond sdlCheckoutSucceeded. The rest of the keys and the
     * wallet-balance rule are the same.
     */
    public static BranchEvent checkoutSucceeded(CheckoutSucceededEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();

        eventProps.put("order_id", e.getOrderId());
        eventProps.put("service", e.getService());
        eventProps.put("service_type", e.getServiceType());
        eventProps.put("preorder_eta", e.getPreOrderEta());
        eventProps.put("promo_class", e.getPromoClass());
        eventProps.put("promo_discount", e.getPromoDiscount());
        eventProps.put("currency", e.getCurrency());
        eventProps.put("is_wallet_enabled", e.getWalletEnable());
        eventProps.put("zone_id", e.getZoneId());
        eventProps.put("estimated_points", e.getEstimatedPoints());
        eventProps.put("tier", e.getCurrentTier());
        // Same short-circuit guard as in sdlCheckoutSucceeded. A wallet balance is sent only when
        // it exists and the wallet is enabled.
        if(e.getWalletBalance() != null && e.getWalletEnable())
        eventProps.put("available_wallet_balance", e.getWalletBalance());

        return new BranchEvent("checkout_succeeded", eventProps);
    }

    public static BranchEvent passwordEntered(boolean isSuccess) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_successful", isSuccess);
        return new BranchEvent("password_entered", eventProps);
    }

    /**
     * The Long minute count is stored under the key "eta".
     */
    public static BranchEvent trackingEta(Long minutes, String orderId) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("eta", minutes);
        eventProps.put("order_id", orderId);
        return new BranchEvent("tracking_eta", eventProps);
    }

    /**
     * "service", "service_type" and "checkout_succeeded" are always present. fuel_quantity,
     * payment_method_issuer and failure_reason appear only when non-null. For example, a
     * successful tap with no failure reason leaves that key out entirely.
     */
    public static BranchEvent checkoutTapped(CheckoutTappedEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        if(e.getFuelQuantity() != null)
            eventProps.put("fuel_quantity", e.getFuelQuantity());
        eventProps.put("service", e.getService());
        eventProps.put("service_type", e.getServiceType());
        if(e.getPaymentMethodIssuer() != null)
            eventProps.put("payment_method_issuer", e.getPaymentMethodIssuer());
        eventProps.put("checkout_succeeded", e.isCheckoutSucceeded());
        if(e.getFailureReason() != null)
            eventProps.put("failure_reason", e.getFailureReason());
        return new BranchEvent("checkout_tapped", eventProps);
    }

    public static BranchEvent passwordForgetTapped() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("password_forget_tapped", eventProps);
    }

    /**
     * Shares the "chat_initiated" name with chatInitiatedFromHelpCentre but sends only the fixed
     * source and no article_id.
     */
    public static BranchEvent chatInitiatedFromOrderTracking() {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", "order_tracking");
        return new BranchEvent("chat_initiated", eventProps);
    }

    /**
     * The int count is always a number and is never null.
     */
    public static BranchEvent profileInitiated(int count) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("count", count);
        return new BranchEvent("profile_initiated", eventProps);
    }

    public static BranchEvent passwordForgetInitiated() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("password_forget_initiated", eventProps);
    }

    /**
     * The status argument goes under "order_status". The boxed isDelayed may be null.
     */
    public static BranchEvent trackingHelpTapped(String status, Boolean isDelayed) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_delayed", isDelayed);
        eventProps.put("order_status", status);
        return new BranchEvent("tracking_help_tapped", eventProps);
    }

    /**
     * Records only the source for the closed action. confirmLocationTapped records the same source
     * key for the tapped action.
     */
    public static BranchEvent confirmLocationClosed(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("confirm_location_closed", eventProps);
    }

    /**
     * Pairs the success flag with an error message. The message is stored even when the reset
     * succeeds, possibly as null.
     */
    public static BranchEvent passwordReset(boolean isSuccessful, String errorMessage) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_successful", isSuccessful);
        eventProps.put("error_message", errorMessage);
        return new BranchEvent("password_reset", eventProps);
    }

    /**
     * Like trackingHelpTapped, the order status is stored under "order_status".
     */
    public static BranchEvent trackingOpened(String source , String orderStatus) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("order_status", orderStatus);
        return new BranchEvent("tracking_opened", eventProps);
    }

    /**
     * Reassigns the parameter before storing it, so "parking_type" is never null or empty.
     */
    public static BranchEvent confirmLocationTapped(String source, String parkingType) {
            HashMap<String, Object> eventProps = new HashMap<>();
            eventProps.put("source", source);

            // The length() <= 0 test matches only the empty string. A null or "" value becomes
            // "Not defined", while a blank string such as " " is kept as-is.
            if (parkingType == null || parkingType.length() <= 0) parkingType = "Not defined";
        eventProps.put("parking_type", parkingType);
        return new BranchEvent("confirm_location_tapped", eventProps);
    }

    public static BranchEvent passwordSet(boolean isSuccessful) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_successful", isSuccessful);
        return new BranchEvent("password_set", eventProps);
    }

    public static BranchEvent trackingQuestionTapped(String question) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("question_type", question);
        return new BranchEvent("tracking_question_tapped", eventProps);
    }

    /**
     * The raw number is never put into the map. Only the carrier label from carrierName and the
     * user status from userStatus are sent. A number too short for carrierName makes this method
     * throw before any event is built.
     */
    public static BranchEvent phoneEntered(int status, String number, String country_code) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("user_status", userStatus(status));
        eventProps.put("carrier", carrierName(number));
        eventProps.put("country_code", country_code);
        return new BranchEvent("phone_entered", eventProps);
    }

    public static BranchEvent passwordSetInitiated() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("password_set_initiated", eventProps);
    }

    /**
     * The service argument is stored under "selected_service_type".
     */
    public static BranchEvent upsellServiceConfirmed(String service) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("selected_service_type", service);
        return new BranchEvent("upsell_service_confirmed", eventProps);
    }

    public static BranchEvent countryCodeTapped(boolean isCodeChanged) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_changed", isCodeChanged);
        return new BranchEvent("country_code_tapped", eventProps);
    }

    /**
     * Same layout as payment3dsSecureVerify, with the boolean stored under "is_authorized".
     */
    public static BranchEvent payment3dsSecureAuth(String source, Boolean isAuthorized, String failureCode, String failureReason) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("is_authorized", isAuthorized);
        eventProps.put("failure_code", failureCode);
        eventProps.put("failure_reason", failureReason);
        return new BranchEvent("payment_3ds_secure_auth", eventProps);
    }

    /**
     * The keys do not match the parameter names: selectedService goes under
     * "tracking_page_service" and selectedOption goes under "upselling_service". availableOptions
     * is passed as one preformatted string.
     */
    public static BranchEvent upsellServiceInitiated(String availableOptions,
                                                     String selectedService,
                                                     String selectedOption) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("available_service_types", availableOptions);
        eventProps.put("tracking_page_service", selectedService);
        eventProps.put("upselling_service", selectedOption);
        return new BranchEvent("upsell_service_initiated", eventProps);
    }

    /**
     * A property-less marker event. debugLocationSearchTextChanged is its partner for text edits.
     */
    public static BranchEvent debugLocationSearchRequestSent() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("debug_location_search_request_sent", eventProps);
    }

    /**
     * Only the source is recorded at the start of the 3-D Secure flow.
     */
    public static BranchEvent payment3dsSecureInitiated(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("payment_3ds_secure_initiated", eventProps);
    }

    /**
     * The boxed rating is stored as given. No range is enforced.
     */
    public static BranchEvent userRating(String orderId, String orderService, Integer rating) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("order_id", orderId);
        eventProps.put("service", orderService);
        eventProps.put("rating", rating);
        return new BranchEvent("user_rating", eventProps);
    }

    public static BranchEvent debugLocationSearchTextChanged() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("debug_location_search_text_changed", eventProps);
    }

    /**
     * Sends "is_verified" alone. payment3dsSecureVerify uses the same key along with source and
     * failure details, under a different event name.
     */
    public static BranchEvent payment3dsSecureVerification(Boolean isVerified) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_verified", isVerified);
        return new BranchEvent("payment_3ds_secure_verification", eventProps);
    }

    /**
     * Records only the service for a skipped rating. userRating sends the same service value under
     * the same "service" key.
     */
    public static BranchEvent jobRatingSkip(String service) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service", service);
        return new BranchEvent("job_rating_skip", eventProps);
    }

    public static BranchEvent dueChatInitiated() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("due_chat_initiated", eventProps);
    }

    /**
     * The URL string is stored unchanged next to its source.
     */
    public static BranchEvent payment3dsSecureWebViewUrls(String source, String url) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("url", url);
        return new BranchEvent("payment_3ds_secure_web_view_urls", eventProps);
    }

    /**
     * The same source key is used for the initiated and tapped steps of adding a vehicle.
     */
    public static BranchEvent vehicleAddInitiated(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("vehicle_add_initiated", eventProps);
    }

    public static BranchEvent dueCheckoutInitiated() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("due_checkout_initiated", eventProps);
    }

    /**
     * Only the source is recorded. paymentAddTapped sends no properties.
     */
    public static BranchEvent paymentAddInitiated(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("payment_add_initiated", eventProps);
    }

    public static BranchEvent vehicleAddTapped(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("vehicle_add_tapped", eventProps);
    }

    /**
     * Records only the source that opened the make picker.
     */
    public static BranchEvent selectMakeViewed(String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        return new BranchEvent("select_make_viewed", eventProps);
    }

    public static BranchEvent dueCheckoutSucceeded() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("due_checkout_succeeded", eventProps);
    }

    public static BranchEvent paymentAddTapped() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("payment_add_tapped", eventProps);
    }

    /**
     * A null vehicle still gives an event, with only "source". Otherwise seven vehicle keys are
     * added first. "source" is put after the null check, so it is present in both cases.
     */
    public static BranchEvent vehicleAdded(@Nullable VehicleBM vehicleObj, String source) {
        HashMap<String, Object> eventProps = new HashMap<>();
        if(vehicleObj != null){
            eventProps.put("vehicle_type", vehicleObj.getVehicleTypeValue());
            eventProps.put("vehicle_emirate", vehicleObj.getEmirate());
            eventProps.put("plate_code", vehicleObj.getPlateCode());
            eventProps.put("make", vehicleObj.getBrandName());
            eventProps.put("model", vehicleObj.getModelName());
            eventProps.put("fuel_type", vehicleObj.getFuelName());
            eventProps.put("color", vehicleObj.getColor());
        }
        eventProps.put("source", source);
        return new BranchEvent("vehicle_added", eventProps);
    }

    /**
     * Same "is_changed"/"error_message" pair as nameTapped.
     */
    public static BranchEvent emailTapped(boolean isChanged, String error) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_changed", isChanged);
        eventProps.put("error_message", error);
        return new BranchEvent("email_tapped", eventProps);
    }

    /**
     * The count is a primitive int and is always a number. paymentScheme goes under "scheme".
     */
    public static BranchEvent paymentAdded(String source, int count, String paymentScheme) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("count", count);
        eventProps.put("scheme", paymentScheme);
        return new BranchEvent("payment_added", eventProps);
    }

    /**
     * The outcome flag and error text are stored together. The error may be null on success.
     */
    public static BranchEvent vehicleDeleted(boolean isSuccessful, String error) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_successful", isSuccessful);
        eventProps.put("error_message", error);
        return new BranchEvent("vehicle_deleted", eventProps);
    }

    /**
     * The getter names differ from the keys: getTrial goes under "trial_no" and getAssignETA goes
     * under "assigned_eta".
     */
    public static BranchEvent etaRangeGenerated(PostOrderEtaRangeGeneratedEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("order_id", e.getOrderId());
        eventProps.put("trial_no", e.getTrial());
        eventProps.put("from", e.getFrom());
        eventProps.put("to", e.getTo());
        eventProps.put("assigned_eta", e.getAssignETA());
        return new BranchEvent("eta_range_generated", eventProps);
    }

    /**
     * isAuthorized is a primitive boolean and is always present. failReason goes under
     * "failure_reason".
     */
    public static BranchEvent paymentAuthInitiated(String method, String paymentMethodIssuer, boolean isAuthorized , String failReason) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("method", method);
        eventProps.put("payment_method_issuer", paymentMethodIssuer);
        eventProps.put("is_authorized", isAuthorized);
        eventProps.put("failure_reason", failReason);
        return new BranchEvent("payment_auth_initiated", eventProps);
    }

    public static BranchEvent vehicleSetFavorite() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("vehicle_set_favorite", eventProps);
    }

    public static BranchEvent fcmFailure() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("fcm_failure", eventProps);
    }

    /**
     * Records the delete outcome and any error text under "is_deleted" and "error_message".
     */
    public static BranchEvent paymentDeleteRequested(boolean isDeleted, String error) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_deleted", isDeleted);
        eventProps.put("error_message", error);
        return new BranchEvent("payment_delete_requested", eventProps);
    }

    /**
     * Copies source and service from the event model.
     */
    public static BranchEvent viewServiceOverview(ViewServiceOverviewEvent e) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", e.getSource());
        eventProps.put("service", e.getService());
        return new BranchEvent("view_service_overview", eventProps);
    }

    public static BranchEvent findEngineSize() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("find_engine_size", eventProps);
    }

    /**
     * The primitive isConfirmed is always present, recording whether the delete prompt was
     * accepted.
     */
    public static BranchEvent paymentDeleteTapped(boolean isConfirmed) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("is_confirmed", isConfirmed);
        return new BranchEvent("payment_delete_tapped", eventProps);
    }

    /**
     * Stores the service type string under "service_type".
     */
    public static BranchEvent viewServiceTypeDetails(String serviceType) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("service_type", serviceType);
        return new BranchEvent("view_service_type_details", eventProps);
    }

    /**
     * Unlike the other events, this one has an upper-case name and camelCase keys. The id argument
     * is stored as "transactionId".
     */
    public static BranchEvent firstPurchaseFuel(String userId, String id, String currency, String country) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("userId", userId);
        eventProps.put("transactionId", id);
        eventProps.put("currency", currency);
        eventProps.put("country", country);
        return new BranchEvent("FIRST_PURCHASE_FUEL", eventProps);
    }

    public static BranchEvent paymentDeleted() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("payment_deleted", eventProps);
    }

    /**
     * The currency and the Double balance are stored separately, so receivers combine them to read
     * the amount.
     */
    public static BranchEvent walletInitiated(String source, String currency, Double walletBalance) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("source", source);
        eventProps.put("wallet_balance", walletBalance);
        eventProps.put("currency", currency);
        return new BranchEvent("wallet_initiated", eventProps);
    }

    /**
     * The given string is stored under "email_address" as the only property.
     */
    public static BranchEvent fuelCapAbTest(String email) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("email_address", email);
        return new BranchEvent("fuel_cap_ab_test", eventProps);
    }

    public static BranchEvent paymentSetFavorite() {
        HashMap<String, Object> eventProps = new HashMap<>();
        return new BranchEvent("payment_set_favorite", eventProps);
    }

    /**
     * Carries the chosen payment method, the currency and the Double top-up amount. The amount is
     * stored as a number.
     */
    public static BranchEvent walletTopupConfirmTapped(String paymentMethod, String currency, Double topUpAmount) {
        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("payment_method", paymentMethod);
        eventProps.put("currency", currency);
        eventProps.put("topup_amount", topUpAmount);
        return new BranchEvent("wallet_topup_confirm_tapped", eventProps);
    }

    /**
     * Only 0 maps to "new_user". Every other int, including negatives, maps to "returning_user";
     * for example 1 and -1 both give "returning_user".
     */
    private static String userStatus(int i) {
        return i == 0 ? "new_user" : "returning_user";
    }

}
