/*
 * Funnels the app's analytics through four injected senders: trackEvent sends an event to the
 * cleverTap and firebase fields, logBranchEvent to the branch field, and sendCustomEvent to
 * branchEventSender. Profile updates are built as maps holding only the supplied fields and passed
 * to CleverTapManager. Reminder and review-flag state is written and read back as CleverTap
 * profile properties. registerBranchInstallCallback asks the Branch SDK for the last attributed
 * touch data and turns its feature, channel and campaign into an event logged through
 * logBranchEvent.
 */
package app.external.analytics;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {
    private final String tag = AnalyticsManager.class.getSimpleName();
    @NonNull
    private final FirebaseTracker branch;
    @NonNull
    private final CleverTapManager cleverTap;
    @NonNull
    private final BranchEventSender branchEventSender;

    @NonNull
    private final NewRelicTracker firebase;

    /**
     * Takes the system configuration's first locale, from the locale list on API 24 and later or
     * from the single locale field before that. Returns its language name, such as "English", in
     * the default locale.
     */
    private String getDeviceLanguage() {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
            Resources.getSystem().getConfiguration().getLocales().get(0) :
            Resources.getSystem().getConfiguration().locale;

        return locale.getDisplayLanguage();
    }

    /**
     * Acts only when Branch reports no error and supplies params. The ~feature, ~channel and
     * ~campaign values under last_attributed_touch_data.data become the medium, source and
     * campaign of the logged event. Any missing object or key throws JSONException, and no event
     * is logged.
     */
    private void logBranchToFirebase(JSONObject referringParams, io.branch.referral.BranchError error) {
        if (error == null && referringParams != null) {
            Bundle bundle = new Bundle();

            try {
                JSONObject dataSet = referringParams.getJSONObject("last_attributed_touch_data").getJSONObject("data");

                String medium = dataSet.getString("~feature");
                String source = dataSet.getString("~channel");
                String campaign = dataSet.getString("~campaign");

                bundle.putString("utm_medium", medium);
                bundle.putString("utm_source", source);
                bundle.putString("utm_campaign", campaign);

                Log.d(tag, "logEventBranchToFirebaes");

                logBranchEvent(EventFactory.customEvent(medium, source, campaign));

            } catch (JSONException ex) {
                // Invalid JSON object error
            }
        }
    }

    private void sendToCleverTap(BranchEvent event) {
        cleverTap.sendEvent(event);
    }

    private void sendToBranch(BranchEvent event) {
        branch.logEvent(event);
    }

    private void sendToFirebase(BranchEvent event) {
        firebase.recordEvent(event);
    }

    public AnalyticsManager(
          @NonNull FirebaseTracker branch,
          @NonNull CleverTapManager cleverTap,
          @NonNull BranchEventSender branchEventSender,
          @NonNull NewRelicTracker firebasetracker
    ) {
        this.branch = branch;
        this.cleverTap = cleverTap;
        this.branchEventSender = branchEventSender;
        this.firebase = firebasetracker;
    }

    public void setLastReminderDate(Date date) {
        cleverTap.setLastReminderDate(date);
    }

    public void setDeadline(Date date) {
        cleverTap.setDeadline(date);
    }

    public void setShouldRemind(Boolean value) {
        cleverTap.setShouldRemind(value);
    }

    /**
     * Only non-null arguments are added, while device_language is sent on every call. Name joins
     * first and last name with a space, Phone joins country code and number with no separator, and
     * fuelDeliveryCount goes under Identity. The map goes to updateProfile, which logs the user in
     * with it.
     */
    public void updateUserProfile(
          String firstName,
          String lastName,
          String email,
          String countryCode,
          String phone,
          String photo,
          Integer fuelDeliveryCount,
          String customerType
    ) {
        HashMap<String, Object> map = new HashMap<>();

        if (firstName != null) {
            map.put("Name", firstName + (lastName != null ? " " + lastName : ""));
        }

        if (email != null) {
            map.put("Email", email);
        }

        if (countryCode != null && phone != null) {
            map.put("Phone", countryCode + phone);
        }

        if (photo != null) {
            map.put("Photo", photo);
        }

        if (fuelDeliveryCount != null) {
            map.put("Identity", fuelDeliveryCount);
        }

        map.put("device_language", this.getDeviceLanguage());

        if (customerType != null) {
            map.put("customer_type", customerType);
        }

        cleverTap.updateProfile(map);
    }

    /**
     * The signed-in user's properties, as kept in the session: the user id becomes the identity
     * when it is a number.
     */
    public void setUserProperties(String userId, String name, String email, String phone, String countryCode) {
        Integer identity = null;
        try {
            // A non-numeric or null userId throws NumberFormatException, which leaves identity
            // null, so no Identity key is sent.
            identity = Integer.valueOf(userId);
        } catch (NumberFormatException ignored) {
        }
        updateUserProfile(name, null, email, countryCode, phone, null, identity, null);
    }

    /**
     * The branch field is not reached here; logBranchEvent covers that.
     */
    public void trackEvent(BranchEvent event) {
        sendToCleverTap(event);
        sendToFirebase(event);
    }

    public void sendCustomEvent(CustomEvent event) {
        branchEventSender.sendEvent(event);
    }

    public void logBranchEvent(BranchEvent event) {
        sendToBranch(event);
    }

    /**
     * Treats empty strings as absent. length() is called on firstName, email, profile and
     * customerType, so these must not be null, and on lastName only when firstName is non-empty.
     * The map goes to pushUserMap, which updates the current profile instead of logging in.
     */
    public void updateProfileBasics(
          String firstName,
          String lastName,
          String email,
          String profile,
          String customerType
    ) {
        HashMap<String, Object> map = new HashMap<>();

        if (firstName.length() > 0) {
            map.put("Name", firstName + (lastName.length() > 0 ? " " + lastName : ""));
        }

        if (email.length() > 0) {
            map.put("Email", email);
        }

        if (profile.length() > 0) {
            map.put("Photo", profile);
        }

        if (customerType.length() > 0) {
            map.put("customer_type", customerType);
        }

        cleverTap.pushUserMap(map);
    }

    ///// Defaults

    public void initDefaults() {
        // Sets product-config defaults and listeners, then starts a fetch.
        cleverTap.initialize();
    }

    ///// reminder conditions

    // The stored value has the form "<prefix>_<epoch seconds>"
    @Nullable
    public Date getLastReminderDate() {

        // Falls back to new Date(0), not null, in four cases: nothing is stored, the value is not
        // a String, it does not split into exactly two parts on "_", or the second part is not a
        // number. "r_90" gives 90,000 ms after the epoch.
        Date date = new Date(0L);

        Object saved = cleverTap.getLastReminderDate();

        if (!(saved instanceof String)) {
            return date;
        }

        String[] lastExecutionData = ((String) saved).split("_");

        if (lastExecutionData.length != 2) {
            return date;
        }

        try {
            long timestamp = Long.parseLong(lastExecutionData[1]);
            date = new Date(timestamp * 1000);
        } catch (Exception ignored) {

        }

        return date;
    }

    @Nullable
    public Date getDeadline() {
        // Same parsing and Date(0) fallback as getLastReminderDate.
        Date date = new Date(0L);

        Object saved = cleverTap.getDeadline();

        if (!(saved instanceof String)) {
            return date;
        }

        String[] lastExecutionData = ((String) saved).split("_");

        if (lastExecutionData.length != 2) {
            return date;
        }

        try {
            long timestamp = Long.parseLong(lastExecutionData[1]);
            date = new Date(timestamp * 1000);
        } catch (Exception ignored) {

        }

        return date;
    }

    /**
     * These review and intro getters return the raw property, which the matching mark methods set
     * to true, so callers must check its type.
     */
    public Object getBatteryServiceTerms() {
        return cleverTap.getBatteryServiceTerms();
    }

    public Object getCarwashTerms() {
        return cleverTap.getCarwashTerms();
    }

    public Object getOilChangeTerms() {
        return cleverTap.getOilChangeTerms();
    }

    public Object getRewardPointsCheckoutIntro() {
        return cleverTap.getRewardPointsCheckoutIntro();
    }

    public Object getRewardPointsSidemenuIntro() {
        return cleverTap.getRewardPointsSidemenuIntro();
    }

    public Object getTyreChangeTerms() {
        return cleverTap.getTyreChangeTerms();
    }

    /**
     * Any non-Boolean value, including an unset property, reads as false.
     */
    public Boolean getShouldRemind() {
        Object saved = cleverTap.getShouldRemind();

        if (saved instanceof Boolean) {
            return (Boolean) saved;
        }

        return false;
    }

    /**
     * The lookup is asynchronous: logBranchToFirebase runs when the SDK calls back with the touch
     * data or an error.
     */
    public void registerBranchInstallCallback() {
        Log.d(tag, "Funcaton calll logEventBranchToFirebaes");

        io.branch.referral.Branch instance = io.branch.referral.Branch.getInstance();

        instance.getLastAttributedTouchData((object, error) -> logBranchToFirebase(object, error), 30);
    }

    public void setHomeParkingType(String homeParkingType) {
        cleverTap.setHomeParkingType(homeParkingType);
    }

    public void markBatteryServiceReviewed() {
        cleverTap.markBatteryServiceReviewed();
    }

    public void markCarwashReviewed() {
        cleverTap.markCarwashReviewed();
    }

    public void markOilChangeReviewed() {
        cleverTap.markOilChangeReviewed();
    }

    public void markRewardPointsCheckoutIntroSeen() {
        cleverTap.markRewardPointsCheckoutIntroSeen();
    }

    public void markRewardPointsSidemenuIntroSeen() {
        cleverTap.markRewardPointsSidemenuIntroSeen();
    }

    public void markTyreChangeReviewed() {
        cleverTap.markTyreChangeReviewed();
    }

    public void setSignupDate() {
        cleverTap.setSignupDate();
    }

    /**
     * Stored as the work_parking_type profile property.
     */
    public void setWorkParkingType(String workParkingType) {
        cleverTap.setWorkParkingType(workParkingType);
    }
}
