/*
 * Gathers app-wide data in one object: static helpers for the user session, booking days and fixed
 * promotion and billing ids, plus instance calls that hand vehicle lookups to VehicleRepository
 * and load configuration. loadConfig starts two fetches, and observeOnce watches each LiveData
 * until a final result arrives. A success goes to applyCountryConfig or applyRemoteConfig, which
 * copy values into the shared AppSettings. applyRemoteConfig also reads the current AppConfig, so
 * its result depends on which country config is set when that fetch completes.
 */
package app.repo.country;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.common.AppSettings;
import app.common.PrefsStore;
import app.core.result.Resource;
import app.models.config.PreOrderPeaksBM;
import app.models.config.RemoteConfigBusinessModel;
import app.models.config.TrackingEtaBM;
import app.models.order.PromotionBenefitType;
import app.models.reatimeDatabase.CountryConfigBusinessModel;
import app.models.reatimeDatabase.RealTimeDatabaseRemoteModel;
import app.models.userdata.UserData;
import app.models.vehicle.GetVehicleMakeRequest;
import app.models.vehicle.GetVehicleModelRequestEvent;
import app.models.vehicle.MakeModelBusinessModel;
import app.remote.config.ConfigRemoteDataSource;
import app.remote.config.FirebaseConfigDataSource;
import app.repo.VehicleRepository;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

/**
 * The app's own data: the signed-in user, the remote configuration that the settings follow, and
 * the fixed ids the order screens compare with.
 */
public class AppRepository {

    /**
     * Both names reach the one user session.
     */
    public static final app.repo.country.UserSession userPrefs = app.repo.country.UserSession.INSTANCE;
    /**
     * Same instance as userPrefs; either name reads and writes the same stored session.
     */
    public static final app.repo.country.UserSession UserSession = app.repo.country.UserSession.INSTANCE;

    /**
     * Days offered for booking, today included.
     */
    private static final int BOOKING_DAYS = 7;

    private final VehicleRepository vehicleRepository;
    private final AppSettings appSettings;
    private final FirebaseConfigDataSource countryConfigSource;
    private final ConfigRemoteDataSource remoteConfigSource;

    /**
     * All four collaborators are injected here and never replaced, so the instance methods always
     * use these sources.
     */
    public AppRepository(VehicleRepository vehicleRepository, AppSettings appSettings,
                         FirebaseConfigDataSource countryConfigSource, ConfigRemoteDataSource remoteConfigSource) {
        this.vehicleRepository = vehicleRepository;
        this.appSettings = appSettings;
        this.countryConfigSource = countryConfigSource;
        this.remoteConfigSource = remoteConfigSource;
    }

    /**
     * Keeps the signed-in user's token and details for the next screens and launches.
     */
    public static void saveUserData(Context context, UserData userData) {
        // A reply without data changes nothing, so the previously stored session stays in place.
        if (userData != null && userData.getData() != null) {
            app.repo.country.UserSession.save(PrefsStore.getInstance(context), userData.getData());
        }
    }

    @NonNull
    public static String getDefaultLanguage() {
        return "en";
    }

    /**
     * Midnight of each bookable day, from today on.
     */
    @NonNull
    public static List<Date> getDateRange() {
        // Uses the device's default time zone, not AppConfig's timezoneOffset.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Clearing hour, minute, second and millisecond first makes every entry exactly midnight.
        // For example, a call at 15:30 gives today 00:00 plus six later midnights.
        List<Date> dates = new ArrayList<>(BOOKING_DAYS);
        for (int i = 0; i < BOOKING_DAYS; i++) {
            // Each getTime call returns a new Date, so the seven list entries are separate
            // objects.
            dates.add(day.getTime());
            // Calendar rolls past the end of a month or year, so the range stays continuous.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    // Overall discount types of a fuel order's promotion.

    public static int getFreeDeliveryOrderId() {
        // Each of these four values comes straight from the PromotionBenefitType enum, so they
        // change only if the enum changes.
        return PromotionBenefitType.FREE_DELIVERY_ORDER.getId();
    }

    public static int getReferralPromoId() {
        return PromotionBenefitType.REFERRAL_PROMO.getId();
    }

    public static int getOrderPromoId() {
        return PromotionBenefitType.ORDER_PROMO.getId();
    }

    public static int getCashPromoId() {
        return PromotionBenefitType.CASH_PROMO.getId();
    }

    // The is_paid_by ids of a fuel order: 1 billed on the initial figures (not yet final),
    // 2 billed on the tcs_* figures, 3 billed on the final_* figures.

    public static int getDefaultFuelTypeId() {
        // Constant values that do not depend on the current AppConfig.
        return 1;
    }

    public static int getSuperFuelTypeId() {
        return 2;
    }

    public static int getSpecialFuelTypeId() {
        return 3;
    }

    /**
     * Returns the repository's LiveData unchanged; loading and error states come from
     * VehicleRepository.
     */
    public LiveData<Resource<List<MakeModelBusinessModel>>> getVehicleMakes(@NonNull GetVehicleMakeRequest request) {
        return vehicleRepository.getVehicleMakes(request);
    }

    public LiveData<Resource<List<MakeModelBusinessModel>>> getVehicleModels(@NonNull GetVehicleModelRequestEvent request) {
        return vehicleRepository.getVehicleModels(request);
    }

    /**
     * Fetches the country settings and the remote configuration once and stores what they say in
     * the settings; a failed fetch keeps the stored values. Must be called on the main thread.
     */
    public void loadConfig() {
        // The two fetches run independently and can finish in either order. Neither waits for the
        // other, and one failing does not stop the other.
        observeOnce(countryConfigSource.fetchConfig(), this::applyCountryConfig);
        // The remote reply is turned into a business model before it is applied.
        observeOnce(remoteConfigSource.getConfig(), config -> applyRemoteConfig(config.toBusinessModel()));
    }

    /**
     * observeForever must be called on the main thread, which is why loadConfig has that
     * precondition.
     */
    private static <T> void observeOnce(LiveData<Resource<T>> source, Consumer<T> onSuccess) {
        source.observeForever(new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                // A LOADING result keeps the observer attached, so it waits for the final state.
                if (resource.getStatus() == Resource.Status.LOADING) {
                    return;
                }
                // The observer detaches on the first non-LOADING result, so each fetch is applied
                // at most once and the observer does not stay attached forever.
                source.removeObserver(this);
                // An error, or a success without data, only detaches the observer and leaves the
                // settings untouched.
                if (resource.getStatus() == Resource.Status.SUCCESS && resource.getData() != null) {
                    onSuccess.accept(resource.getData());
                }
            }
        });
    }

    private void applyCountryConfig(RealTimeDatabaseRemoteModel model) {
        // Applied before the ae check, so this value is stored even when the reply has no ae
        // section.
        if (model.getSdlFuelNotificationPercentage() != null) {
            appSettings.setSdlFuelNotificationPercentage(model.getSdlFuelNotificationPercentage().floatValue());
        }
        // Without an ae section, every other setting keeps its stored value.
        if (model.getAe() == null) {
            return;
        }
        // Only the ae section is read, whichever country AppConfig currently holds.
        CountryConfigBusinessModel c = model.toBusinessModel().getAeConfig();
        set(c.getAddonVisibility(), appSettings::setAddonVisibility);
        set(c.getCafuCheckoutAvailability(), appSettings::setCheckoutAvailability);
        set(c.getBatteryAvailability(), appSettings::setBatteryChangeAvailability);
        set(c.getCarwashAvailability(), appSettings::setCarwashAvailability);
        set(c.getDeliveryChargeVisibility(), appSettings::setDeliveryChargeVisibility);
        set(c.getDieselPromoCode(), appSettings::setDieselPromoCode);
        set(c.getDieselPromoCodeVisibility(), appSettings::setDieselPromoCodeVisibility);
        set(c.getFirebaseFunctionsAvailability(), appSettings::setFirebaseFunctionsAvailability);
        set(c.getFreeDeliverySubscriptionPopupVisibility(), appSettings::setFreeDeliverySubscriptionPopupVisibility);
        set(c.getFreeDeliverySubscriptionMessage(), appSettings::setFreeDeliverySubscriptionMessage);
        set(c.getFreeSubscriptionSideMenuVisibility(), appSettings::setFreeSubscriptionSideMenuVisibility);
        set(c.getFuelUpReminderVisibility(), appSettings::setFuelUpReminderVisibility);
        set(c.getIs3dsSecureEnabled(), appSettings::setIs3dsSecureeEnabled);
        set(c.getIs3dsSecureEnabledForDeals(), appSettings::setIs3dsSecureeEnabledDeals);
        set(c.getIs3dsSecureEnabledForOrder(), appSettings::setIs3dsSecureeEnabledOrder);
        set(c.getIs3dsSecureEnabledForWallet(), appSettings::setIs3dsSecureeEnabledWallet);
        set(c.getLoyaltyAvailability(), appSettings::setLoyaltyAvailability);
        set(c.getMaintenanceDateTimeMillis(), appSettings::setMaintenanceDateTimeMillis);
        set(c.getNewVerticalAvailability(), appSettings::setNewVerticalAvailability);
        set(c.getOffersVisibility(), appSettings::setOffersVisibility);
        set(c.getOilChangeAvailability(), appSettings::setOilChangeAvailability);
        set(c.getPeakHoursVisibility(), appSettings::setPeakHoursVisibility);
        set(c.getPostOrderEtaRangeVisibility(), appSettings::setPostOrderEtaRangeVisibility);
        set(c.getPromotionVisibility(), appSettings::setPromotionVisibility);
        set(c.getRealTimeEtaVisibility(), appSettings::setRealTimeEtaVisibility);
        set(c.getReferralFraudMessage(), appSettings::setReferralFraudMessage);
        set(c.getReferralVisibility(), appSettings::setReferralVisibility);
        set(c.getSdlAvailability(), appSettings::setSdlAvailability);
        set(c.getStatusFetchMillis(), appSettings::setStatusFetchMillis);
        set(c.getTyreChangeAvailability(), appSettings::setTyreChangeAvailability);
        set(c.getUnderMaintenance(), appSettings::setUnderMaintenance);
        set(c.getWhatsappBusinessNumber(), appSettings::setWhatsappBusinessNumber);
        set(c.getWalletVisibility(), appSettings::setWalletVisibility);
        set(c.getDealOfTheDayTitle(), appSettings::setOfferOfTheDayTitle);
        set(c.getRescheduleAllowedMinutes(), appSettings::setRescheduleAllowedMinutes);
        set(c.getRescheduleVisibility(), appSettings::setRescheduleVisibility);
        set(c.getRescheduleNewVerticalVisibility(), appSettings::setRescheduleNewVerticalVisibility);
        set(c.getPlayStoreUpdateCheck(), appSettings::setPlayStoreUpdateCheck);
        set(c.getRescheduleUnassignedOrderVisibility(), appSettings::setRescheduleUnassignedOrderVisibility);
        set(c.getFlexibleTimeslotVisibility(), appSettings::setFlexibleTimeslotVisibility);
        set(c.getUpSellingCarWashTimeOut(), appSettings::setUpSellingCarWashTimeOut);
        set(c.getUpSellingCarWashVisibility(), appSettings::setUpSellingCarWashVisibility);
    }

    /**
     * Keeps the sections of the current country, as JSON, where the tracking and booking screens
     * read them.
     */
    private void applyRemoteConfig(RemoteConfigBusinessModel config) {
        // Read when the fetch completes, so the result follows whichever config is current at that
        // moment.
        String countryCode = AppConfig.getConfig().getCountryCode();
        Gson gson = new Gson();
        for (TrackingEtaBM trackingEta : config.getTrackingETA()) {
            // equalsIgnoreCase lets "ae" match "AE". An entry with a null code never matches. If
            // several entries share the country, the last one wins.
            if (countryCode.equalsIgnoreCase(trackingEta.getCountryCode())) {
                appSettings.setTrackingEta(gson.toJson(trackingEta.getAvailableServices()));
            }
        }
        // Peaks are matched the same way as the tracking entries, independently, so either may be
        // stored without the other.
        for (PreOrderPeaksBM peaks : config.getPreOrderEta()) {
            if (countryCode.equalsIgnoreCase(peaks.getCountryCode())) {
                appSettings.setPreOrderPeaks(gson.toJson(peaks.getServicesPeaks()));
            }
        }
    }

    /**
     * A setting the configuration leaves out keeps its stored value.
     */
    private static <T> void set(T value, Consumer<T> setter) {
        // Only null is skipped; false, 0 and empty strings are real values and overwrite what was
        // stored.
        if (value != null) {
            setter.accept(value);
        }
    }
}
