package app.repo.country;

import androidx.annotation.NonNull;

import app.common.PrefsStore;
import app.models.carwash.rating.PendingRating;
import app.models.service.Service;
import app.models.userdata.Data;
import app.models.userdata.PendingRatingJob;
import app.models.userdata.VendorDetails;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user, kept in the app's preferences so it outlives the process. Reached as
 * UserSession.INSTANCE, AppRepository.UserSession and AppRepository.userPrefs: one session.
 * Strings read as "" until set. The access token shares its key with AppSettings.
 */
public final class UserSession {

    public static final UserSession INSTANCE = new UserSession();

    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String EMAIL = "email";
    private static final String PHONE = "phone_number";
    private static final String COUNTRY_CODE = "country_code";
    private static final String IMAGE_URL = "image_url";
    private static final String REFERRAL_CODE = "referral_code";
    private static final String ACCOUNT_TYPE = "account_type";
    private static final String PENDING_RATINGS = "pending_ratings";
    private static final String LAUNCHED_FROM_SPLASH = "launched_from_splash";

    private UserSession() {
    }

    private static PrefsStore prefs() {
        return KoinJavaComponent.get(PrefsStore.class);
    }

    @NonNull
    private static String read(String key) {
        String value = prefs().getString(key, "");
        return value == null ? "" : value;
    }

    private static void write(PrefsStore prefs, String key, Object value) {
        if (value != null) {
            prefs.putString(key, String.valueOf(value));
        }
    }

    /**
     * Keeps the token and the user's details from a sign-in reply; values the reply lacks stay as
     * they were. Ratings the server still expects replace the pending fuel ratings.
     */
    static void save(PrefsStore prefs, Data data) {
        write(prefs, ACCESS_TOKEN, data.getAppAccessToken());
        VendorDetails details = data.getVendorDetails();
        if (details != null) {
            write(prefs, USER_ID, details.getVendorId());
            write(prefs, FIRST_NAME, details.getFirstName());
            write(prefs, LAST_NAME, details.getLastName());
            write(prefs, EMAIL, details.getEmail());
            write(prefs, PHONE, details.getPhoneNo());
            write(prefs, COUNTRY_CODE, details.getCountryCode());
            write(prefs, IMAGE_URL, details.getProfileImageUrl());
            write(prefs, REFERRAL_CODE, details.getReferralCode());
            write(prefs, ACCOUNT_TYPE, details.getCustomerType());
        }
        if (data.getRatingPendingJobs() != null) {
            List<PendingRating> ratings = new ArrayList<>();
            for (PendingRating rating : getPendingRatings()) {
                if (rating.getService() != Service.FUEL) {
                    ratings.add(rating);
                }
            }
            for (PendingRatingJob job : data.getRatingPendingJobs()) {
                ratings.add(new PendingRating(job, Service.FUEL));
            }
            setPendingRatings(ratings);
        }
    }

    public static boolean isLoggedIn() {
        return !read(ACCESS_TOKEN).isEmpty();
    }

    @NonNull
    public static String getAccessToken() {
        return read(ACCESS_TOKEN);
    }

    /**
     * The customer id that the wallet, payments and orders use.
     */
    @NonNull
    public static String getUserId() {
        return read(USER_ID);
    }

    @NonNull
    public static String getFirstName() {
        return read(FIRST_NAME);
    }

    public static void setFirstName(String firstName) {
        write(prefs(), FIRST_NAME, firstName);
    }

    @NonNull
    public static String getLastName() {
        return read(LAST_NAME);
    }

    public static void setLastName(String lastName) {
        write(prefs(), LAST_NAME, lastName);
    }

    /**
     * The name the user goes by: first name, then last name when there is one.
     */
    @NonNull
    public static String getName() {
        return (getFirstName() + " " + getLastName()).trim();
    }

    @NonNull
    public static String getEmail() {
        return read(EMAIL);
    }

    public static void setEmail(String email) {
        write(prefs(), EMAIL, email);
    }

    /**
     * The phone number without its country code.
     */
    @NonNull
    public static String getPhone() {
        return read(PHONE);
    }

    /**
     * The dialling code, e.g. "+971".
     */
    @NonNull
    public static String getCountryCode() {
        return read(COUNTRY_CODE);
    }

    @NonNull
    public static String getImageUrl() {
        return read(IMAGE_URL);
    }

    public static void setImageUrl(String imageUrl) {
        write(prefs(), IMAGE_URL, imageUrl);
    }

    @NonNull
    public static String getReferralCode() {
        return read(REFERRAL_CODE);
    }

    /**
     * The customer type, e.g. "B2B" for business accounts.
     */
    @NonNull
    public static String getAccountType() {
        return read(ACCOUNT_TYPE);
    }

    /**
     * A new list each call, empty when no rating is owed.
     */
    @NonNull
    public static List<PendingRating> getPendingRatings() {
        List<PendingRating> ratings = new Gson().fromJson(read(PENDING_RATINGS), new TypeToken<List<PendingRating>>() {}.getType());
        return ratings == null ? new ArrayList<>() : ratings;
    }

    public static void setPendingRatings(List<PendingRating> pendingRatings) {
        prefs().putString(PENDING_RATINGS, new Gson().toJson(pendingRatings == null ? new ArrayList<>() : pendingRatings));
    }

    public static boolean isRatingPending() {
        return !getPendingRatings().isEmpty();
    }

    public static void setLaunchedFromSplash(boolean launchedFromSplash) {
        prefs().putBoolean(LAUNCHED_FROM_SPLASH, launchedFromSplash);
    }
}
