/*
 * Wraps the default CleverTap SDK instance to push events and profile properties, read properties
 * back and run product config. initialize sets config defaults, registers a listener that
 * activates every fetched config and copies three values into AppSettings on init and activation,
 * then starts a fetch. Single-key profile writes go through putValue. Full profile pushes also
 * reset the location to the SDK's own and enable device network info reporting.
 */
package app.external.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import app.common.AppSettings;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CleverTapManager {
    @NonNull
    private final CleverTapAPI cleverTap;
    @NonNull
    private final AppSettings settings;


    public CleverTapManager(Context context, AppSettings settings) {
        this.settings = settings;

        CleverTapAPI instance = CleverTapAPI.getDefaultInstance(context);

        // A missing default instance fails here with NullPointerException instead of on first use.
        this.cleverTap = (CleverTapAPI) Objects.requireNonNull(instance);
    }

    /**
     * Copies firstCarWashNewVerticalPromo, fuelCapClosed and the trimmed flexibleSlots into
     * AppSettings. Until a fetch is activated, these hold the defaults from initialize: false,
     * false and "".
     */
    private void refreshPromoFlags() {
        final Boolean applyPromo = this.cleverTap.productConfig().getBoolean("firstCarWashNewVerticalPromo");
        this.settings.setApplyPromo(applyPromo);
        final Boolean fuelCapClosed = this.cleverTap.productConfig().getBoolean("fuelCapClosed");
        this.settings.setFuelCapClosed(fuelCapClosed);
        final String flexibleSlotsVariant = this.cleverTap.productConfig().getString("flexibleSlots").trim();
        this.settings.setFlexibleSlotsVariant(flexibleSlotsVariant);
    }

    // String values are sent in lower case
    private HashMap<String, Object> toCleverTapMap(@NonNull BranchEvent event) {
        if (event.getParameters() == null) {
            return new HashMap<>();
        }

        HashMap<String, Object> map = new HashMap<>();

        for (Map.Entry<String, Object> entry : event.getParameters().entrySet()) {
            // Only values whose class is exactly String are lowercased, using the default locale.
            // Other values, null included, are copied unchanged, and a null parameter map gives an
            // empty map.
            if (entry.getValue() != null && entry.getValue().getClass() == String.class) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()).toLowerCase());
            } else {
                map.put(entry.getKey(), entry.getValue());
            }
        }

        return map;
    }

    /**
     * Every single-property setter below goes through here, one key per push.
     */
    private void putValue(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>(1);

        map.put(key, value);

        cleverTap.pushProfile(map);
    }

    /**
     * Only enables device network info reporting; both full profile pushes call it last.
     */
    private void pushProfile() {
        cleverTap.enableDeviceNetworkInfoReporting(true);
    }

    void pushUserMap(HashMap<String, Object> map) {
        cleverTap.pushProfile(map);
        cleverTap.setLocation(cleverTap.getLocation());
        this.pushProfile();
    }

    ///// Init default

    public void initialize() {
        this.cleverTap.productConfig();

        HashMap<String, Object> map = new HashMap<>();

        map.put("firstCarWashNewVerticalPromo", false);
        map.put("fuelCapClosed", false);
        map.put("flexibleSlots", "");

        this.cleverTap.productConfig().setDefaults(map);
        // A one-second minimum interval keeps fetch from being throttled, except for calls less
        // than a second apart.
        this.cleverTap.productConfig().setMinimumFetchIntervalInSeconds(1);

        this.cleverTap.setCTProductConfigListener(new com.clevertap.android.sdk.product_config.CTProductConfigListener() {
            @Override
            public void onActivated() {
                CleverTapManager.this.refreshPromoFlags();
            }

            @Override
            public void onFetched() {
                // Activating right after each fetch makes onActivated refresh AppSettings with the
                // new values.
                CleverTapManager.this.cleverTap.productConfig().activate();
            }

            @Override
            public void onInit() {
                CleverTapManager.this.refreshPromoFlags();
            }
        });

        this.cleverTap.productConfig().fetch();
    }

    ///// Reminder conditions

    public void setLastReminderDate(Date date) {
        // A null date is stored as a bare Object rather than null.
        Object value = date == null ? new Object() : date;

        putValue("fuel_reminder_last_reminder_date", value);
    }

    public void setDeadline(Date date) {
        Object value = date == null ? new Object() : date;

        putValue("fuel_reminder_deadline", value);
    }

    public void setShouldRemind(Boolean shouldRemind) {
        putValue("fuel_reminder_should_remind", shouldRemind);
    }

    /**
     * Returns the property as stored, of whatever type was pushed; the callers in AnalyticsManager
     * check the type.
     */
    Object getValue(String identifier) {
        return cleverTap.getProperty(identifier);
    }

    public Object getLastReminderDate() {
        return getValue("fuel_reminder_last_reminder_date");
    }

    public Object getDeadline() {
        return getValue("fuel_reminder_deadline");
    }

    public Object getBatteryServiceTerms() {
        return getValue("review_battery_service_terms");
    }

    public Object getCarwashTerms() {
        return getValue("review_carwash_terms");
    }

    public Object getOilChangeTerms() {
        return getValue("review_oil_change_terms");
    }

    public Object getRewardPointsCheckoutIntro() {
        return getValue("review_reward_points_checkout_intro");
    }

    public Object getRewardPointsSidemenuIntro() {
        return getValue("review_reward_points_sidemenu_intro");
    }

    public Object getTyreChangeTerms() {
        return getValue("review_tyre_change_terms");
    }

    public Object getShouldRemind() {
        return getValue("fuel_reminder_should_remind");
    }

    ///// Track events

    void sendEvent(BranchEvent event) {
        this.cleverTap.pushEvent(event.getName(), toCleverTapMap(event));
    }

    void setHomeParkingType(String homeParkingType) {
        putValue("home_parking_type", homeParkingType);
    }

    public void markBatteryServiceReviewed() {
        putValue("review_battery_service_terms", true);
    }

    public void markCarwashReviewed() {
        putValue("review_carwash_terms", true);
    }

    public void markOilChangeReviewed() {
        putValue("review_oil_change_terms", true);
    }

    public void markRewardPointsCheckoutIntroSeen() {
        putValue("review_reward_points_checkout_intro", true);
    }

    public void markRewardPointsSidemenuIntroSeen() {
        putValue("review_reward_points_sidemenu_intro", true);
    }

    public void markTyreChangeReviewed() {
        putValue("review_tyre_change_terms", true);
    }

    /**
     * Overwrites signup_date with the current moment on each call.
     */
    void setSignupDate() {
        putValue("signup_date", new Date());
    }

    void setWorkParkingType(String workParkingType) {
        putValue("work_parking_type", workParkingType);
    }

    /**
     * Unlike pushUserMap, passes the map to onUserLogin, so it identifies the user rather than
     * only updating the current profile.
     */
    void updateProfile(HashMap<String, Object> map) {
        cleverTap.onUserLogin(map);
        cleverTap.setLocation(cleverTap.getLocation());
        this.pushProfile();
    }
}
