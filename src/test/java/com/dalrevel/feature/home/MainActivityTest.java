/*
 * Drives the home screen against the test backend. Each test signs in, shapes server data or
 * configuration, opens MainActivity and checks the map, the service list, the home cards, the
 * dialogs and the screens it starts. The helpers read state from the current activity's fragments
 * and view models rather than only the rendered screen. Examples are services() from
 * ServiceListViewModel, cards() from HomeViewModel and map() from the map fragment. The fields
 * user, token and vehicleId are shared state: openHome sends user in its intent, backend calls use
 * token, and the reorder result uses vehicleId. setConfig changes a server flag and makes the app
 * reload its configuration, and several tests reset flags in finally so that later tests start
 * from defaults.
 */
package com.dalrevel.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.AppSettings;
import app.external.analytics.AnalyticsManager;
import app.models.offers.OfferBM;
import app.models.order.OrdersItem;
import app.models.presentationModel.AddressPM;
import app.models.service.Service;
import app.models.userdata.UserData;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.dialog.RatingViewDialog;
import com.dalrevel.feature.home.booking.ServiceListViewModel;
import com.dalrevel.feature.home.fuelReminder.FuelReminderFragment;
import com.dalrevel.feature.locations.confirmLocation.ConfirmLocationFragment;
import com.dalrevel.feature.notifications.NotificationActivity;
import com.dalrevel.feature.offers.OfferCheckoutActivity;
import com.dalrevel.feature.offers.OffersActivity;
import com.dalrevel.feature.payments.PendingPaymentActivity;
import com.dalrevel.feature.sidemenu.SideMenuActivity;
import com.dalrevel.feature.sidemenu.misc.ReferralActivity;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.tracking.cancellation.OrderCancellationReasonFragment;
import com.dalrevel.feature.tracking.reschedule.OrderRescheduleFragment;
import com.dalrevel.service.FCMMessagingService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.mena.customer.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestCase {

    /**
     * These two fixed points decide what the tests see. The tests treat the first as inside a
     * service zone and the second as outside, which brings up the out-of-area dialog.
     */
    private static final double DUBAI_LAT = 25.2048, DUBAI_LNG = 55.2708;
    private static final double ABU_DHABI_LAT = 24.4539, ABU_DHABI_LNG = 54.3773;

    /**
     * user is set by signIn or userWithCar and passed on by openHome. token and vehicleId are set
     * only by userWithCar, so tests that call only signIn leave them unset.
     */
    private UserData user;
    private String token;
    private int vehicleId;

    // ---- the jobs ----------------------------------------------------------------------------

    @Test
    public void savedTokenOpensHomeWithMapServicesAndHeader() throws Exception {
        signIn();
        device.launch();
        // Home arrives only after the launch flow has run, so its arrival is waited for rather
        // than asserted at once.
        waitFor(() -> current() instanceof MainActivity);
        MainActivity home = (MainActivity) current();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        assertTrue(content() instanceof HomeFragment);
        assertNotNull(device.find("ivMenu"));
        assertNotNull(device.find("rlNotification"));
        // The service list fills in asynchronously, so it is polled until fuel delivery appears.
        waitFor(() -> services().contains("Fuel delivery"));
    }

    @Test
    public void locationFixMovesTheMapAndShowsTheResolvedAddress() throws Exception {
        user = signIn();
        deviceAt(DUBAI_LAT, DUBAI_LNG, "12 Sheikh Zayed Road");
        openHome();
        // The title changes only when the geocoder result for the fix has come back.
        waitFor(() -> "12 Sheikh Zayed Road".equals(this.<TextView>view(R.id.tvLocationTitle).getText().toString()));
        LatLng target = map().getCameraPosition().target;
        assertEquals(DUBAI_LAT, target.latitude, 1e-6);
        assertEquals(DUBAI_LNG, target.longitude, 1e-6);

        map().performDrag(new LatLng(25.10, 55.20));     // away, then the locate button brings it back
        device.settle();
        view(R.id.fabPrimary).performClick();
        device.settle();
        assertEquals(DUBAI_LAT, map().getCameraPosition().target.latitude, 1e-6);
        view(R.id.fabSecondary).performClick();          // the satellite button
        device.settle();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map().getMapType());
    }

    @Test
    public void outsideTheZonesNotifyMeRecordsThePointAndViewDrawsTheZones() throws Exception {
        userWithCar();
        deviceAt(ABU_DHABI_LAT, ABU_DHABI_LNG, "Corniche Road");
        openHome();
        AlertDialog dialog = outOfAreaDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // Notify me
        device.settle();
        waitFor(() -> textShown(context().getString(R.string.msg_notify_me_stay_tune)));
        tap("OK");
        // recorded turns true once any report matches both this user's vendor id and the latitude
        // within 1e-6. Reports for other users or points therefore do not count.
        boolean recorded = false;
        for (com.google.gson.JsonElement r : backend("GET", "/control/out_of_service_area", null).getAsJsonArray("reports")) {
            JsonObject report = r.getAsJsonObject();
            recorded |= report.get("vendor_id").getAsInt() == user.getData().getVendorDetails().getVendorId().intValue()
                    && Math.abs(report.get("lat").getAsDouble() - ABU_DHABI_LAT) < 1e-6;
        }
        assertTrue(recorded);

        // A small drag inside the outside area brings the dialog up again. This time its View
        // button hides the content panel and draws the zone polygons on the map.
        map().performDrag(new LatLng(24.47, 54.37));
        device.settle();
        outOfAreaDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // View
        device.settle();
        assertFalse(map().getPolygons().isEmpty());
        assertEquals(View.GONE, view(R.id.flContent).getVisibility());

        // Back restores the content panel. Dragging into the first point then brings car wash back
        // into the offered services.
        device.back();
        assertEquals(View.VISIBLE, view(R.id.flContent).getVisibility());
        map().performDrag(new LatLng(DUBAI_LAT, DUBAI_LNG));
        waitFor(() -> services().contains("Car wash"));
    }

    @Test
    public void servicesFollowTheLocationAndTheConfiguredAvailability() throws Exception {
        userWithCar();
        deviceAt(DUBAI_LAT, DUBAI_LNG, "12 Sheikh Zayed Road");
        openHome();
        waitFor(() -> services().contains("Car wash"));
        try {
            // Car wash must vanish after the flag is turned off and the map moves, while oil
            // change stays. The finally block writes the flag back on the server only and does not
            // reload the app's config.
            setConfig("carwashAvailability", "false");
            map().performDrag(new LatLng(25.10, 55.20));
            waitFor(() -> !services().contains("Car wash"));
            assertTrue(services().contains("Engine oil change"));
        } finally {
            backend("POST", "/control/config", "{\"key\":\"carwashAvailability\",\"value\":true}");
        }
    }

    @Test
    public void homeCardsShowTodaysOrdersAndTheOfferAndOpenTheirScreens() throws Exception {
        userWithCar();
        // Half an hour ahead, or less late in the evening, so that it is today's.
        long minutes = Math.min(30, java.time.Duration.between(java.time.LocalDateTime.now(),
                java.time.LocalDate.now().plusDays(1).atStartOfDay()).toMinutes() - 1);
        // Example for minutes: at 23:50 there are 10 minutes to midnight, so minutes = min(30, 9)
        // = 9, while at noon it is 30. The fuel order created here returns a numeric job_id, the
        // car-wash one a string order_id, and cards() names both as "ORDER id".
        int jobId = backend("POST", "/control/order", "{\"app_access_token\":\"" + token + "\",\"latitude\":25.2,"
                + "\"longitude\":55.27,\"minutes\":" + minutes + "}").get("job_id").getAsInt();
        String cwId = backend("POST", "/control/order", "{\"app_access_token\":\"" + token + "\",\"latitude\":25.2,"
                + "\"longitude\":55.27,\"product\":\"cw_exterior\"}").get("order_id").getAsString();
        deviceAt(DUBAI_LAT, DUBAI_LNG, "12 Sheikh Zayed Road");
        openHome();
        // With follow off, card taps only record the screens they start. Follow is switched on
        // just for the tracking round trip.
        device.follow = false;

        // The offer card is waited for before the list is read. If the check fails, the message
        // prints the whole list.
        waitFor(() -> cards().contains("OFFER"));
        List<String> cards = cards();
        assertTrue(cards.toString(), cards.contains("ORDER " + jobId) && cards.contains("ORDER " + cwId)
                && cards.contains("REFERRAL") && cards.contains("OFFER"));

        // Tracking comes up showing the card the order was paid by, and leaving it comes back home.
        device.follow = true;
        tapCard(cards.indexOf("ORDER " + jobId));
        waitFor(() -> current() instanceof OrderTrackingActivity);
        Intent tracking = current().getIntent();
        assertEquals(Service.FUEL.getId(), tracking.getIntExtra("serviceId", 0));
        assertEquals(String.valueOf(jobId), tracking.getStringExtra("job_id"));
        assertTrue(((TextView) shown("tvCardNumber")).getText().toString().endsWith("4242"));
        device.back();
        waitFor(() -> current() instanceof MainActivity);
        device.follow = false;
        tapCard(cards.indexOf("ORDER " + cwId));
        assertEquals(Service.CAR_WASH.getId(), nextStarted(OrderTrackingActivity.class).getIntExtra("serviceId", 0));
        tapCard(cards.indexOf("OFFER"));
        assertNotNull(nextStarted(OfferCheckoutActivity.class).getSerializableExtra(OfferBM.class.getName()));
        tapCard(cards.indexOf("REFERRAL"));
        nextStarted(ReferralActivity.class);

        // After the offer card is closed, the list is read again with cards(), because the indexes
        // saved in cards no longer match the pager.
        cardView(cards.indexOf("OFFER")).findViewById(R.id.ivClose).performClick();
        device.settle();
        assertFalse(cards().contains("OFFER"));
        cardView(cards().indexOf("REFERRAL")).findViewById(R.id.tvNotNow).performClick();
        device.settle();
        assertFalse(cards().contains("REFERRAL"));
        // Not now also clears the referral visibility setting, not only the card.
        assertFalse(KoinJavaComponent.get(AppSettings.class).isCommsReferralVisibility());
    }

    @Test
    public void reminderCardOpensTheFuelReminderWhichInsertsACalendarEvent() throws Exception {
        user = signIn();
        AnalyticsManager analytics = KoinJavaComponent.get(AnalyticsManager.class);
        // The reminder card needs all three settings: a last reminder one day back (86,400,000
        // ms), a deadline one day ahead, and the remind flag on.
        analytics.setLastReminderDate(new Date(System.currentTimeMillis() - 86_400_000L));
        analytics.setDeadline(new Date(System.currentTimeMillis() + 86_400_000L));
        analytics.setShouldRemind(true);
        openHome();
        device.follow = false;
        waitFor(() -> cards().contains("REMINDER"));
        tapCard(cards().indexOf("REMINDER"));
        assertTrue(content() instanceof FuelReminderFragment);

        // Confirm starts a calendar insert. For example, confirming on the 10th expects an event
        // on the 13th at hour 7; only the day of year and the hour are compared. Home is then back
        // and the remind flag is cleared.
        device.tap("btnConfirm");
        Intent insert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), day.get(Calendar.DAY_OF_YEAR));
        assertEquals(7, day.get(Calendar.HOUR_OF_DAY));
        assertTrue(content() instanceof HomeFragment);
        assertFalse(analytics.getShouldRemind());
    }

    @Test
    public void bellShowsThePushedUnreadCountAndMenuResultsAreActedOn() throws Exception {
        userWithCar();
        openHome();
        device.follow = false;
        Bundle push = new Bundle();
        push.putString("title", "Order update");
        push.putString("message", "Your driver is on the way");
        // The push is delivered by calling the messaging service directly. The bell badge must
        // then show a count of 1.
        Robolectric.buildService(FCMMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        TextView count = view(R.id.tvNotificationCount);
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        view(R.id.rlNotification).performClick();
        device.settle();
        nextStarted(NotificationActivity.class);

        view(R.id.ivMenu).performClick();
        device.settle();
        Activity home = current();
        assertEquals(SideMenuActivity.class.getName(), nextStarted(SideMenuActivity.class).getComponent().getClassName());
        // Side menu results are simulated with receiveResult on the same activity. The first asks
        // for the fuel reminder; the second is a reorder carrying a service, an address and the
        // car's id.
        shadowOf(home).receiveResult(new Intent(home, SideMenuActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("should_open_fuel_reminder", true));
        device.settle();
        assertTrue(content() instanceof FuelReminderFragment);
        device.back();

        AddressPM address = new AddressPM();
        address.setLat(25.10);
        address.setLng(55.20);
        address.setAddress("Marina Walk");
        address.setNotes("");
        shadowOf(home).receiveResult(new Intent(home, SideMenuActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra(Service.class.getName(), Service.FUEL)
                .putExtra(AddressPM.class.getName(), address)
                .putStringArrayListExtra("vehicle_ids", new ArrayList<>(List.of(String.valueOf(vehicleId)))));
        device.settle();
        LatLng target = map().getCameraPosition().target;
        assertEquals(25.10, target.latitude, 1e-6);
        // later advances the main looper clock by 600 ms so that delayed posts run, then settles.
        later(600);   // the reorder goes on to booking: the place is confirmed first
        assertTrue(content() instanceof ConfirmLocationFragment);
        assertEquals(Service.FUEL, ViewModelCompat.getViewModel((MainActivity) home, BookingViewModel.class).getSelectedService());
    }

    @Test
    public void outstandingDueSendsTheUserToPendingPaymentOnResume() throws Exception {
        JsonObject account = newAccount(newPhone(), "secret12");
        // The debt is added before logging in, so the user data saved and passed to home is
        // fetched after the due exists.
        backend("POST", "/control/debt", "{\"app_access_token\":\"" + account.get("app_access_token").getAsString() + "\",\"amount\":45}");
        AppSettings.saveAccessToken(context(), account.get("app_access_token").getAsString());
        user = await(KoinJavaComponent.get(app.repo.AuthRepository.class).loginViaAccessToken()).getUserData();
        AppRepository.saveUserData(context(), user);
        device.follow = false;
        openHome();
        nextStarted(PendingPaymentActivity.class);
    }

    @Test
    public void unassignedOrderPopupOffersRescheduleAndCancel() throws Exception {
        userWithCar();
        // A pickup five minutes in the past is what brings up the popup for this order.
        int jobId = backend("POST", "/control/order", "{\"app_access_token\":\"" + token + "\",\"latitude\":25.2,"
                + "\"longitude\":55.27,\"minutes\":-5}").get("job_id").getAsInt();
        openHome();
        waitFor(() -> textShown("Your order #" + jobId));
        device.tap("btnPrimary");
        waitFor(() -> content() instanceof OrderRescheduleFragment);

        // Home is opened again because the first choice replaced the content with the reschedule
        // fragment. This time the secondary action leads to cancellation reasons.
        openHome();
        waitFor(() -> textShown("Your order #" + jobId));
        device.tap("tvSecondary");
        assertTrue(content() instanceof OrderCancellationReasonFragment);
    }

    @Test
    public void finishedUnratedOrderBringsUpTheRatingWhichIsSubmitted() throws Exception {
        userWithCar();
        String cwId = backend("POST", "/control/order", "{\"app_access_token\":\"" + token + "\",\"latitude\":25.2,"
                + "\"longitude\":55.27,\"product\":\"cw_exterior\"}").get("order_id").getAsString();
        // The car-wash order is pushed straight to SUCCESSFUL with no rating, which leads home to
        // add the rating dialog under the tag "rating".
        backend("POST", "/control/order/advance", "{\"order_id\":\"" + cwId + "\",\"status\":\"SUCCESSFUL\"}");
        openHome();
        waitFor(() -> ((MainActivity) current()).getSupportFragmentManager().findFragmentByTag("rating") != null);
        RatingViewDialog rating = (RatingViewDialog) ((MainActivity) current()).getSupportFragmentManager().findFragmentByTag("rating");
        ((RatingBar) rating.getView().findViewById(R.id.rbRate)).setRating(4);
        rating.getView().findViewById(R.id.btnRateSubmit).performClick();
        waitFor(() -> rating.getView().findViewById(R.id.llRateSuccess).getVisibility() == View.VISIBLE);
        JsonObject order = backend("GET", "/car-services/v2/orders/" + cwId + "?app_access_token=" + token, null);
        // The rating is read back from the order's feedback on the backend. Pending ratings in the
        // session must then be empty.
        assertEquals(4, order.getAsJsonObject("data").getAsJsonObject("feedback").get("rating").getAsInt());
        assertTrue(AppRepository.UserSession.getPendingRatings().isEmpty());
    }

    @Test
    public void updateAndMaintenanceChecksFollowTheConfiguration() throws Exception {
        user = signIn();
        openHome();
        // With default configuration no full-screen dialog shows.
        assertNull(fullScreenDialog());
        try {
            setConfig("playStoreUpdateCheck", "true");
            // A fresh login is needed after appVersionCode is raised, so that the user data
            // openHome passes reflects it. The finally block puts the code back to 120 and turns
            // both flags off.
            backend("POST", "/control/config", "{\"key\":\"appVersionCode\",\"value\":\"300\"}");
            user = await(KoinJavaComponent.get(app.repo.AuthRepository.class).loginViaAccessToken()).getUserData();
            openHome();
            assertNotNull(fullScreenDialog().findViewById(R.id.btnContinue));

            // With maintenance also on, the dialog shown is the maintenance one, found by its
            // back-time layout.
            setConfig("underMaintenance", "true");
            openHome();
            assertNotNull(fullScreenDialog().findViewById(R.id.rlBackDateTimeLayout));
        } finally {
            backend("POST", "/control/config", "{\"key\":\"appVersionCode\",\"value\":\"120\"}");
            backend("POST", "/control/config", "{\"key\":\"playStoreUpdateCheck\",\"value\":false}");
            backend("POST", "/control/config", "{\"key\":\"underMaintenance\",\"value\":false}");
        }
    }

    @Test
    public void maintenanceBackOnTheSameDayNextYearShowsTheFullDate() throws Exception {
        user = signIn();
        // Example: a back time at this minute next year shows the full "hh:mm a, dd MMM yyyy" date
        // plus a full stop. Hour and minute alone would not tell the two days apart.
        Calendar back = Calendar.getInstance();
        back.add(Calendar.YEAR, 1);
        try {
            setConfig("maintenanceDateTimeMillis", String.valueOf(back.getTimeInMillis()));
            setConfig("underMaintenance", "true");
            openHome();
            waitFor(() -> fullScreenDialog() != null && fullScreenDialog().findViewById(R.id.tvBackDateTime) != null);
            TextView backTime = fullScreenDialog().findViewById(R.id.tvBackDateTime);
            assertEquals(new SimpleDateFormat("hh:mm a, dd MMM yyyy", Locale.ENGLISH).format(back.getTime()) + ".",
                    backTime.getText().toString());
        } finally {
            backend("POST", "/control/config", "{\"key\":\"underMaintenance\",\"value\":false}");
            backend("POST", "/control/config", "{\"key\":\"maintenanceDateTimeMillis\",\"value\":0}");
            if (fullScreenDialog() != null) fullScreenDialog().dismiss();   // the app keeps it in a static
        }
    }

    @Test
    public void screenStoredByAPushIsOpenedOnStart() throws Exception {
        signIn();
        // The launch intent carries screen "deals". The first started screen is awaited and then
        // started by hand as MainActivity; after 250 ms that screen must open the offers and clear
        // the stored screen.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        launch.putExtra("screen", "deals");
        device.follow = false;
        device.start(launch);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        device.start(nextStarted(MainActivity.class));
        later(250);
        nextStarted(OffersActivity.class);
        assertNull(KoinJavaComponent.get(AppSettings.class).getScreen());
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** A signed-in user with one car of the backend's catalogue and a card. */
    private void userWithCar() throws Exception {
        user = signIn();
        // The token is read back from the settings signIn wrote, because every catalogue call
        // below needs it.
        token = AppSettings.getAccessToken(context());
        JsonObject makes = backend("POST", "/get_vehicles_brand", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":1}");
        // The first make and then its first model are taken from the backend's type-1 catalogue,
        // so the car always matches what the backend offers.
        JsonObject make = makes.getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject models = backend("POST", "/get_vehicles_models", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":1,"
                + "\"brand_id\":" + make.get("brand_id") + "}");
        vehicleId = backend("POST", "/add_vendor_vehicles", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":1,\"brand_id\":"
                + make.get("brand_id") + ",\"model_id\":" + models.getAsJsonArray("data").get(0).getAsJsonObject().get("model_id")
                + ",\"fuel_id\":2,\"plate_code\":\"A\",\"plate_number\":\"12345\",\"emirate\":\"Dubai\"}")
                .getAsJsonObject("data").get("vehicle_id").getAsInt();
        backend("POST", "/control/card", "{\"app_access_token\":\"" + token + "\",\"number\":\"4242424242424242\"}");
    }

    /** The device has location on and a fix there, and its geocoder knows the address. */
    private void deviceAt(double lat, double lng, String line) {
        // Location permissions are granted before the fix is set, so the app can read it when home
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        device.location(lat, lng, line);
    }

    /**
     * Each call starts a new MainActivity carrying the current user. The user field must therefore
     * be set before the call.
     */
    private MainActivity openHome() {
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        intent.putExtra("source", "app_open");
        return start(MainActivity.class, intent);
    }

    /** Sets a configuration flag on the server and has the app load its configuration again. */
    private void setConfig(String key, String value) throws Exception {
        // The first settle lets earlier work finish before the flag changes. The value is spliced
        // in as raw JSON, so "true", "false" and numbers go in unquoted, while a string would need
        // its own quotes.
        device.settle();
        backend("POST", "/control/config", "{\"key\":\"" + key + "\",\"value\":" + value + "}");
        KoinJavaComponent.get(AppRepository.class).loadConfig();
        device.settle();
    }

    private void later(long millis) {
        // idleFor moves the main looper clock forward and runs tasks due within that time; settle
        // then drains what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        device.settle();
    }

    private Fragment content() {
        // The fragment currently in the content panel of the activity in front.
        return ((MainActivity) current()).getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private GoogleMap map() {
        // The array lets the callback hand the map out, and settle lets the callback run. map[0]
        // stays null if the map is not ready by then.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((MainActivity) current()).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        device.settle();
        return map[0];
    }

    /** The services the list offers (the rest it shows as not available here). */
    private List<String> services() {
        List<String> names = new ArrayList<>();
        // The list is empty until the view model's LiveData holds a value, so waitFor callers
        // simply poll again.
        List<Service> offered = ViewModelCompat.getViewModel((MainActivity) current(), ServiceListViewModel.class).availableServices.getValue();
        if (offered != null) for (Service service : offered) names.add(context().getString(service.getTitleResId()));
        return names;
    }

    private AlertDialog outOfAreaDialog() {
        // The wait ends only when the latest dialog is a showing AlertDialog and the
        // not-service-area text is on screen, so an older alert is not mistaken for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && textShown(context().getString(R.string.not_service_area)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Dialog fullScreenDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at. The result is null when there is none, when it is
        // hidden, or when it is an AlertDialog.
        return dialog != null && dialog.isShowing() && !(dialog instanceof AlertDialog) ? dialog : null;
    }

    private boolean textShown(String start) {
        // A line matches when the text after its first double quote starts with start. For
        // example, a line holding "Your order #57 ..." matches "Your order #57", and also "Your
        // order #5", since this is a prefix test.
        for (String line : device.screen().split("\n")) {
            int quote = line.indexOf('"');
            if (quote >= 0 && line.substring(quote + 1).startsWith(start)) return true;
        }
        return false;
    }

    /** The home cards as "TYPE" or "ORDER id". */
    private List<String> cards() {
        ViewPager2 pager = view(R.id.vpActiveOrders);
        List<String> cards = new ArrayList<>();
        // An empty list comes back while the pager is hidden or has no adapter. Otherwise the list
        // is taken from HomeViewModel, which requires the content to be the home fragment.
        if (pager.getVisibility() != View.VISIBLE || pager.getAdapter() == null) return cards;
        for (OrdersItem item : ViewModelCompat.getViewModel(content(), HomeViewModel.class).homeOrders.getValue()) {
            // Example: an order item with id 812 becomes "ORDER 812", while an offer item becomes
            // "OFFER" from its type name.
            cards.add(item.getType() == OrdersItem.Type.ORDER ? "ORDER " + item.getId() : item.getType().name());
        }
        return cards;
    }

    private View cardView(int position) {
        ViewPager2 pager = view(R.id.vpActiveOrders);
        // The page is selected without animation. The inner RecyclerView is then measured and laid
        // out at its current size, so a view holder exists for the position before it is looked
        // up.
        pager.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(pages.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pages.getHeight(), View.MeasureSpec.EXACTLY));
        pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapCard(int position) {
        // A tap on clContainer, the card's clickable container, followed by settle so the started
        // screen or fragment change is done.
        cardView(position).findViewById(R.id.clContainer).performClick();
        device.settle();
    }

    private Intent nextStarted(Class<? extends Activity> screen) {
        // Takes the next recorded start and asserts its target screen. Because it consumes the
        // intent, a following call sees the start after it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
