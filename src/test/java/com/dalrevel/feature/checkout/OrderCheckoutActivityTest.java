package com.dalrevel.feature.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.VehiclesWithOrderInfo;
import app.models.auth.LoginViaAccessTokenResponseEvent;
import app.models.card.CardBusinessModel;
import app.models.favLocations.MetaInfoPlaceBM;
import app.models.carwash.products.CWProductBM;
import app.models.map.PlaceBM;
import app.models.service.Service;
import app.models.service.Source;
import app.models.vehicle.VehicleBM;
import app.repo.AuthRepository;
import app.repo.CarWashCatalogRepository;
import app.repo.VehicleRepository;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.payments.AddPaymentActivity;
import com.dalrevel.feature.payments.Verify3DsecureWebViewActivity;
import com.dalrevel.feature.profile.CompleteProfileActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Device;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowActivity;

/** Checkout from a booking's extras to the placed order: price, payment, promo, add-ons, 3-D Secure, errors. */
public class OrderCheckoutActivityTest extends AppTestCase {

    private static final double LAT = 25.08, LNG = 55.14;

    private String token;

    private List<VehicleBM> vehicles;
    private String card;
    /** The fuel slot booked: {dd-MM-yyyy, "hh:mm aa - hh:mm aa", yyyy-MM-dd HH:mm:ss begin, end}. */
    private String[] slot;

    @Test
    public void checkoutShowsTheServersPriceTheCardAndTheBooking() throws Exception {
        user(true);
        open(fuelBooking(100.0));
        JsonObject price = serverPrice(100.0, null, true);
        assertEquals(num(price, "initial_total_with_discount"), amount("tvTotalAmount"), 0.001);
        assertEquals("Free", rows().get(rows().indexOf("Delivery fee") + 2));
        assertTrue(text("tvCardNumber").endsWith("4242"));
        assertTrue(text("tvBrandModel").startsWith("Toyota"));
        assertEquals("Super 98 - AED 100", text("tvProduct"));
        assertEquals("Home", text("tvLocationTitle"));
        String day = new SimpleDateFormat("EEE MMM dd", Locale.ENGLISH).format(date(slot[0]));
        assertTrue(text("tvSchedule").startsWith(day + ", "));
        assertEquals("Please leave your fuel cap open.", text("tvServiceNote"));
    }

    @Test
    public void orderNowPlacesTheFuelOrderWithItsNotesAndReturnsItsId() throws Exception {
        user(true);
        Intent booking = fuelBooking(100.0);
        PlaceBM place = place();
        place.setMetaInfoPlace(new MetaInfoPlaceBM("Outdoors", null, "Street 5"));
        OrderCheckoutActivity checkout = open(booking.putExtra("place", place));
        device.type("etNote", "Gate 3");
        device.tap("btnOrderNow");
        assertTrue(current() instanceof OrderPlacingActivity);
        device.pass(3500);

        Intent result = shadowOf(checkout).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertTrue(result.getBooleanExtra("is_from_order_creation", false));
        assertEquals(Service.FUEL.getId(), result.getIntExtra("serviceId", 0));
        JsonObject order = order(result.getStringExtra("job_id"));
        assertEquals(card, order.get("checkout_card_id").getAsString());
        assertEquals(slot[2], reformat(order.get("job_pickup_datetime").getAsString()));
        assertEquals(100.0, order.get("initial_total_with_discount").getAsDouble(), 0.001);
        assertEquals("Gate 3\n\nParking type: OUTDOOR\nStreet 5", order.get("job_description").getAsString());
        assertEquals(1, backend("POST", "/get_order_history", "{\"app_access_token\":\"" + token + "\",\"is_active\":1}")
                .getAsJsonObject("data").getAsJsonArray("orders").size());
    }

    @Test
    public void orderTheServerRefusesIsReportedOnCheckout() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        backend("POST", "/delete_vendor_vehicles", "{\"app_access_token\":\"" + token + "\",\"vehicle_id\":" + vehicles.get(0).getVehicleId() + "}");
        device.tap("btnOrderNow");
        device.pass(3500);
        assertEquals(checkout, current());
        assertNotNull(device.find("One of the chosen vehicles no longer exists"));
    }

    @Test
    public void anotherSavedCardOrAnAddedOneBecomesThePaymentMethod() throws Exception {
        user(true);
        String second = saveCard("5555555555554444", true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("llSelectPayment");
        tapRow("rvPaymentCards", 2);
        assertTrue(text("tvCardNumber").endsWith("4444"));

        device.follow = false;
        device.tap("llSelectPayment");
        device.tap("llAdd");
        ShadowActivity.IntentForResult add = started(checkout);
        assertEquals(AddPaymentActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(550, add.requestCode);
        assertEquals("checkout", add.intent.getStringExtra("source"));
        String added = saveCard("378282246310005", true);
        Intent card = new Intent().putExtra(CardBusinessModel.class.getName(), new CardBusinessModel(added, "Amex", "0005", 0, true));
        shadowOf(checkout).receiveResult(add.intent, Activity.RESULT_OK, card);
        device.settle();
        assertTrue(text("tvCardNumber").endsWith("0005"));

        device.follow = true;
        device.tap("btnOrderNow");
        device.pass(3500);
        assertEquals(added, order(shadowOf(checkout).getResultIntent().getStringExtra("job_id")).get("checkout_card_id").getAsString());
    }

    @Test
    public void promoCodeLowersTheTotalAnInvalidOneShowsTheServersErrorAndADealApplies() throws Exception {
        user(true);
        pastOrder();
        open(fuelBooking(100.0));
        double full = amount("tvTotalAmount");
        assertEquals(num(serverPrice(100.0, null, false), "initial_total_with_discount"), full, 0.001);

        applyCode("SAVE20");
        double discounted = amount("tvTotalAmount");
        assertTrue(discounted < full);
        assertEquals(num(serverPrice(100.0, "SAVE20", false), "initial_total_with_discount"), discounted, 0.001);

        device.tap("ivPromoClear");
        assertEquals(full, amount("tvTotalAmount"), 0.001);
        applyCode("NOPE");
        assertEquals("The promo code NOPE is not valid", text("txtNoDataDescription"));
        device.back();
        assertEquals(full, amount("tvTotalAmount"), 0.001);

        backend("POST", "/deals/v1/deals/deal_fd5/purchase", "{\"app_access_token\":\"" + token + "\",\"payment\":{\"instrumentId\":\"" + card + "\"}}");
        device.tap("clHeader");
        tapRow("rvOffers", 0);
        device.pass(500);
        assertEquals(full - 10.5, amount("tvTotalAmount"), 0.001);
    }

    @Test
    public void chosenAddOnsAreAddedToTheTotalAndBoughtWithTheOrder() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("ivAddOnInfo");
        assertEquals("Windshield washer top-up", text("tvAddOnTitle"));
        device.tap("btnAddOnAdd");
        assertTrue(rows().contains("Windshield washer top-up"));
        assertEquals(115.75, amount("tvTotalAmount"), 0.001);

        device.tap("btnOrderNow");
        device.pass(3500);
        String job = shadowOf(checkout).getResultIntent().getStringExtra("job_id");
        JsonObject bought = backend("GET", "/fetchOrderVAS?app_access_token=" + token + "&cafu_order_id=" + job, null);
        assertEquals(1, bought.getAsJsonArray("order_items").get(0).getAsJsonObject().getAsJsonArray("vas_products").size());
        assertEquals(card, bought.get("cafu_instrument_id").getAsString());
    }

    @Test
    public void editedFuelAmountIsRepricedAndOrdered() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("tvProduct");
        View wheel = device.find("pickerAmount");
        float y = wheel.getHeight() / 2f, row = wheel.getHeight() / 5f;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, e[1] * 1000L, e[0], 10, y - e[1] * row, 0));
        }
        for (int i = 0; i < 5; i++) {
            device.pass(100);
            device.current().getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        }
        device.tap("btnConfirm");
        assertEquals("Super 98 - AED 150", text("tvProduct"));
        assertEquals(num(serverPrice(150.0, null, true), "initial_total_with_discount"), amount("tvTotalAmount"), 0.001);

        device.tap("btnOrderNow");
        device.pass(3500);
        JsonObject order = order(shadowOf(checkout).getResultIntent().getStringExtra("job_id"));
        assertEquals(150.0, order.get("initial_total_with_discount").getAsDouble(), 0.001);
    }

    @Test
    public void carWashProductIsChosenRepricedAndOrdered() throws Exception {
        user(true);
        List<CWProductBM> products = await(KoinJavaComponent.get(CarWashCatalogRepository.class)
                .getProducts("svc_cw", String.valueOf(vehicles.get(0).getVehicleId()), null, false, new LatLng(LAT, LNG)));
        OrderCheckoutActivity checkout = open(carWashBooking(products));
        assertEquals(36.75, amount("tvTotalAmount"), 0.001);
        device.tap("tvProduct");
        tapRow("rvProducts", 2);
        device.tap("btnConfirm");
        assertEquals(84.0, amount("tvTotalAmount"), 0.001);
        assertTrue(text("tvProduct").startsWith("Steam Wash"));

        device.tap("btnOrderNow");
        device.pass(3500);
        Intent result = shadowOf(checkout).getResultIntent();
        assertEquals(Service.CAR_WASH.getId(), result.getIntExtra("serviceId", 0));
        JsonObject order = backend("GET", "/car-services/v2/orders/" + result.getStringExtra("job_id") + "?app_access_token=" + token, null);
        assertEquals(84.0, order.getAsJsonObject("data").getAsJsonObject("totalPrice").get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void unverifiedCardGoesThroughThreeDSecureFirst() throws Exception {
        user(false);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.follow = false;
        device.tap("btnOrderNow");
        ShadowActivity.IntentForResult verify = started(checkout);
        assertEquals(Verify3DsecureWebViewActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(582, verify.requestCode);
        assertEquals("order", verify.intent.getStringExtra("source"));
        app.models.payment.InstrumentStartBM start = (app.models.payment.InstrumentStartBM) verify.intent.getSerializableExtra("verification_start");
        assertTrue(Device.call("GET", new URL(start.getRedirectUrl()).getPath(), null).contains("Confirm your payment"));

        // The 3-D Secure page hands the checked card back.
        device.follow = true;
        Intent checked = new Intent().putExtra("verification_success", true)
                .putExtra(CardBusinessModel.class.getName(), new CardBusinessModel(card, "Visa", "4242", 1, true));
        shadowOf(checkout).receiveResult(verify.intent, Activity.RESULT_OK, checked);
        device.settle();
        assertTrue(current() instanceof OrderPlacingActivity);
        device.pass(3500);
        assertNotNull(order(shadowOf(checkout).getResultIntent().getStringExtra("job_id")));
    }

    @Test
    public void goneSlotIsReselectedAndTheOrderPlaced() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("btnOrderNow");
        assertTrue(current() instanceof OrderPlacingActivity);
        bookOut(slot);
        device.pass(3500);
        assertTrue(current() instanceof ReselectTimeSlotActivity);

        Calendar inTwoDays = Calendar.getInstance();
        inTwoDays.add(Calendar.DATE, 2);
        device.tap(new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH).format(inTwoDays.getTime()));
        device.tap("btnReselectConfirm");
        device.pass(3500);
        JsonObject order = order(shadowOf(checkout).getResultIntent().getStringExtra("job_id"));
        assertTrue(order.get("job_pickup_datetime").getAsString()
                .startsWith(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(inTwoDays.getTime())));
    }

    @Test
    public void failedPaymentLetsTheUserChangeTheCardAndOrderAgain() throws Exception {
        user(true);
        String second = saveCard("5555555555554444", true);
        backend("POST", "/control/card/decline", "{\"app_access_token\":\"" + token + "\",\"card_id\":\"" + card + "\"}");
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("btnOrderNow");
        device.pass(3500);
        assertTrue(current() instanceof ChangePaymentActivity);
        assertTrue(text("tvSubtitle").contains("was declined"));
        device.tap("Retry");
        device.pass(3500);
        assertTrue(current() instanceof ChangePaymentActivity);

        device.tap("Change payment method");
        assertTrue(current() instanceof OrderCheckoutActivity);
        tapRow("rvPaymentCards", 2);
        device.tap("btnOrderNow");
        device.pass(3500);
        assertEquals(second, order(shadowOf(checkout).getResultIntent().getStringExtra("job_id")).get("checkout_card_id").getAsString());
    }

    @Test
    public void incompleteProfileIsCompletedAfterTheOrder() throws Exception {
        JsonObject account = backend("POST", "/control/account", "{\"country_code\":\"971\",\"phone_no\":\"" + newPhone() + "\",\"password\":\"secret12\"}");
        AppSettings.saveAccessToken(context(), account.get("app_access_token").getAsString());
        LoginViaAccessTokenResponseEvent login = await(KoinJavaComponent.get(AuthRepository.class).loginViaAccessToken());
        AppRepository.saveUserData(context(), login.getUserData());
        setUp(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("btnOrderNow");
        device.pass(3500);
        assertTrue(current() instanceof CompleteProfileActivity);

        device.type("edtName", "Noor");
        device.type("edtEmail", "noor@mail.example");
        device.tap("btnConfirm");
        assertNotNull(order(shadowOf(checkout).getResultIntent().getStringExtra("job_id")));
        assertEquals("noor@mail.example", AppRepository.UserSession.getEmail());
    }

    // ---- the user and the booking checkout opens with ----

    /** A signed-in user with a Toyota on Super 98 and a Visa (checked through 3-D Secure or not). */
    private void user(boolean verifiedCard) throws IOException {
        signIn();
        setUp(verifiedCard);
    }

    private void setUp(boolean verifiedCard) throws IOException {
        token = AppRepository.UserSession.getAccessToken();
        JsonObject makes = backend("POST", "/get_vehicles_brand", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":1}");
        int brand = makes.getAsJsonArray("data").get(0).getAsJsonObject().get("brand_id").getAsInt();
        backend("POST", "/add_vendor_vehicles", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":1,\"brand_id\":" + brand
                + ",\"fuel_id\":1,\"plate_code\":\"A\",\"plate_number\":\"12345\",\"emirate\":\"Dubai\",\"color\":\"White\"}");
        card = saveCard("4242424242424242", verifiedCard);
        vehicles = await(KoinJavaComponent.get(VehicleRepository.class).getVehicleList()).getVehicleList();
        slot = freeFuelSlot();
    }

    /** Tokenises the card and saves it, straight or through 3-D Secure; returns its id. */
    private String saveCard(String number, boolean verified) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server.url") + "/v2/tokens/card").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "pk_test");
        c.getOutputStream().write(("{\"number\":\"" + number + "\",\"expiry_month\":\"12\",\"expiry_year\":\"2040\",\"cvv\":\""
                + (number.startsWith("3") ? "1234" : "123") + "\"}").getBytes(StandardCharsets.UTF_8));
        String tok;
        try (InputStream in = c.getInputStream()) {
            tok = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
        }
        if (!verified) {
            return backend("POST", "/add_card_checkout", "{\"app_access_token\":\"" + token + "\",\"checkout_token\":\"" + tok + "\"}")
                    .getAsJsonObject("data").get("card_id").getAsString();
        }
        String instruments = "/payments/v1/customers/" + AppRepository.UserSession.getUserId() + "/instruments";
        String ref = backend("POST", instruments, "{\"app_access_token\":\"" + token + "\",\"token\":\"" + tok + "\"}")
                .getAsJsonObject("data").get("paymentReference").getAsString();
        Device.call("GET", "/3ds/" + ref + "/complete?session-id=sid_" + ref, null);
        return backend("GET", instruments + "/" + ref + "?app_access_token=" + token, null).getAsJsonObject("data").get("id").getAsString();
    }

    /** The first free fuel slot from tomorrow on. */
    private String[] freeFuelSlot() throws IOException {
        Calendar day = Calendar.getInstance();
        for (int i = 1; i < 7; i++) {
            day.add(Calendar.DATE, 1);
            String iso = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
            JsonArray free = backend("POST", "/v3/get_available_timeslots", "{\"app_access_token\":\"" + token + "\",\"latitude\":\""
                    + LAT + "\",\"longitude\":\"" + LNG + "\",\"date\":\"" + iso + "\"}").getAsJsonObject("data").getAsJsonArray("standardSlots");
            if (free.size() == 0) continue;
            String[] hours = free.get(0).getAsString().split("-");
            return new String[]{new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(day.getTime()),
                    twelveHour(hours[0]) + " - " + twelveHour(hours[1]), iso + " " + hours[0] + ":00", iso + " " + hours[1] + ":00"};
        }
        throw new AssertionError("no free fuel slot");
    }

    private static String twelveHour(String hhmm) {
        try {
            return new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(hhmm));
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    private String fuelOrderJson(String[] at, String cardId) {
        return "{\"app_access_token\":\"" + token + "\",\"latitude\":\"" + LAT + "\",\"longitude\":\"" + LNG + "\",\"is_scheduled\":1,"
                + "\"job_pickup_datetime\":\"" + at[2] + "\",\"job_delivery_datetime\":\"" + at[3] + "\",\"checkout_card_id\":\"" + cardId
                + "\",\"vehicles_with_order_info\":[{\"vehicle_id\":" + vehicles.get(0).getVehicleId() + ",\"is_full_tank\":0,\"order_amount\":50}]}";
    }

    /** An order the user placed before, so this one is not the first (no free first delivery). */
    private void pastOrder() throws IOException {
        backend("POST", "/create_task_via_vendor", fuelOrderJson(slot, card));
        slot = freeFuelSlot();
    }

    /** Other orders take what is left of the slot. */
    private void bookOut(String[] at) throws IOException {
        for (int i = 0; i < 2; i++) backend("POST", "/create_task_via_vendor", fuelOrderJson(at, card));
    }

    private PlaceBM place() {
        PlaceBM place = new PlaceBM("Home", "1", "p1", "Marina Walk, Dubai", "Home", 0, null, false, LAT, LNG, "", null);
        place.setZoneId(1);
        return place;
    }

    /** The extras BookingViewModel.buildBookingIntent and MainActivity give a fuel checkout. */
    private Intent fuelBooking(double amount) {
        ArrayList<VehiclesWithOrderInfo> infos = new ArrayList<>();
        for (VehicleBM v : vehicles) {
            VehiclesWithOrderInfo info = new VehiclesWithOrderInfo();
            info.vehicleId = v.getVehicleId();
            info.fuelId = v.getFuelId();
            info.fuelName = v.getFuelName();
            info.isFullTank = 0;
            info.orderAmount = amount;
            info.title = v.getTitle();
            infos.add(info);
        }
        return booking(Service.FUEL).putExtra(VehiclesWithOrderInfo.class.getName(), infos)
                .putExtra("date", slot[0]).putExtra("timeSlot", slot[1]).putExtra("selectedBegin", 0L).putExtra("selectedEnd", 0L);
    }

    /** A car wash tomorrow at ten, the first product chosen. */
    private Intent carWashBooking(List<CWProductBM> products) {
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.DATE, 1);
        begin.set(Calendar.HOUR_OF_DAY, 10 + (int) (System.nanoTime() % 8));
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        long seconds = begin.getTimeInMillis() / 1000;
        String from = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(begin.getTime());
        begin.add(Calendar.HOUR_OF_DAY, 1);
        String to = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(begin.getTime());
        return booking(Service.CAR_WASH).putExtra(VehiclesWithOrderInfo.class.getName(), new ArrayList<VehiclesWithOrderInfo>())
                .putExtra("cwProduct", products.get(0)).putExtra(CWProductBM.class.getName(), new ArrayList<>(products))
                .putExtra("date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(begin.getTime()))
                .putExtra("timeSlot", from + " - " + to).putExtra("selectedBegin", seconds).putExtra("selectedEnd", seconds + 3600);
    }

    private Intent booking(Service service) {
        return new Intent().putExtra(Source.class.getName(), Source.HOME).putExtra("place", place())
                .putExtra(VehicleBM.class.getName(), new ArrayList<>(vehicles)).putExtra("isRealTimeSelected", false)
                .putExtra("serviceId", service.getId()).putExtra("locationTitle", "Home").putExtra("locationNote", "Marina Walk, Dubai");
    }

    // ---- reading the screen and the server ----

    /** Opens checkout as MainActivity does, and dismisses the loyalty welcome shown on a first visit. */
    private OrderCheckoutActivity open(Intent booking) {
        OrderCheckoutActivity checkout = start(OrderCheckoutActivity.class, booking);
        device.tap("viewShadow");
        return checkout;
    }

    /** The screen the activity started for a result, taken off both of Robolectric's logs. */
    private ShadowActivity.IntentForResult started(Activity activity) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void applyCode(String code) {
        device.tap("clHeader");
        device.type("locationSearchBox", code);
        ((EditText) device.find("locationSearchBox")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        device.pass(500);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private double amount(String id) {
        return Double.parseDouble(text(id).replace("AED", "").replace(",", "").trim());
    }

    /** The price breakdown's texts, row by row. */
    private List<String> rows() {
        List<String> texts = new ArrayList<>();
        RecyclerView list = (RecyclerView) device.find("rvPriceBreakdown");
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) texts.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
        }
    }

    private void tapRow(String listId, int position) {
        RecyclerView list = (RecyclerView) device.find(listId);
        list.getChildAt(position).performClick();
        device.settle();
    }

    /** What the server charges for the amount of Super 98 with the code, or the first-order promo. */
    private JsonObject serverPrice(double amount, String code, boolean applyPromo) throws IOException {
        return backend("POST", "/get_price_breakdown_for_order", "{\"app_access_token\":\"" + token + "\",\"apply_promo\":" + (applyPromo ? 1 : 0)
                + (code == null ? "" : ",\"promo_code\":\"" + code + "\"") + ",\"vehicles_with_order_info\":[{\"vehicle_id\":"
                + vehicles.get(0).getVehicleId() + ",\"is_full_tank\":0,\"order_amount\":" + amount + "}]}").getAsJsonObject("data");
    }

    private JsonObject order(String jobId) throws IOException {
        return backend("POST", "/get_order_history", "{\"app_access_token\":\"" + token + "\",\"job_id\":\"" + jobId + "\"}").getAsJsonObject("data");
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static Date date(String ddMMyyyy) throws java.text.ParseException {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(ddMMyyyy);
    }

    private static String reformat(String usDateTime) throws java.text.ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH).parse(usDateTime));
    }
}
