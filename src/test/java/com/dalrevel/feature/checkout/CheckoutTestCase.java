/*
 * Base class for checkout tests. It gives a signed-in user a vehicle, a saved card and a free fuel
 * slot, builds the intent extras that open OrderCheckoutActivity for fuel or car wash, and reads
 * both the screen and the server. equip must run first, through user: it sets token, vehicles,
 * card and slot, and every later helper reads them. Server calls go through backend with the
 * user's app_access_token, while saveCard's tokenisation and 3-D Secure steps use raw HTTP and
 * Device.call. Screen readers find views by id name through device.
 */
package com.dalrevel.feature.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.VehiclesWithOrderInfo;
import app.models.carwash.products.CWProductBM;
import app.models.map.PlaceBM;
import app.models.service.Service;
import app.models.service.Source;
import app.models.vehicle.VehicleBM;
import app.repo.VehicleRepository;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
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

import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowActivity;

/** A signed-in user with a vehicle and a card, the booking extras checkout opens with, and readers of its screen. */
public abstract class CheckoutTestCase extends AppTestCase {

    /**
     * The one location used for the slot lookup, the order body and the booking's place, so slots
     * and prices match what checkout asks for.
     */
    static final double LAT = 25.08, LNG = 55.14;

    /**
     * Filled by equip from the signed-in session; every server call in this class sends it.
     */
    String token;
    /**
     * The user's vehicles as loaded through VehicleRepository after one was added; index 0 is the
     * vehicle that the orders and prices use.
     */
    List<VehicleBM> vehicles;
    /**
     * The saved card's id, as returned by saveCard.
     */
    String card;
    /** The fuel slot booked: {dd-MM-yyyy, "hh:mm aa - hh:mm aa", yyyy-MM-dd HH:mm:ss begin, end}. */
    String[] slot;

    /** A signed-in user with a Toyota on Super 98 and a Visa (checked through 3-D Secure or not). */
    void user(boolean verifiedCard) throws IOException {
        signIn();
        equip(verifiedCard);
    }

    /**
     * The order matters: token must be set before the vehicle calls, saveCard and freeFuelSlot,
     * and vehicles are read only after the vehicle is added.
     */
    void equip(boolean verifiedCard) throws IOException {
        token = AppRepository.UserSession.getAccessToken();
        JsonObject makes = backend("POST", "/get_vehicles_brand", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":1}");
        // Takes the first brand from the server's list, so the vehicle's make is whatever the
        // backend lists first.
        int brand = makes.getAsJsonArray("data").get(0).getAsJsonObject().get("brand_id").getAsInt();
        backend("POST", "/add_vendor_vehicles", "{\"app_access_token\":\"" + token + "\",\"vehicle_type\":1,\"brand_id\":" + brand
                + ",\"fuel_id\":1,\"plate_code\":\"A\",\"plate_number\":\"12345\",\"emirate\":\"Dubai\",\"color\":\"White\"}");
        card = saveCard("4242424242424242", verifiedCard);
        vehicles = await(KoinJavaComponent.get(VehicleRepository.class).getVehicleList()).getVehicleList();
        slot = freeFuelSlot();
    }

    /** Tokenises the card and saves it, straight or through 3-D Secure; returns its id. */
    String saveCard(String number, boolean verified) throws IOException {
        // The card is tokenised straight at the server's /v2/tokens/card with the pk_test key,
        // outside the app's own API.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server.url") + "/v2/tokens/card").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "pk_test");
        // A number starting with 3 gets a four-digit CVV, as the Amex number added in the checkout
        // tests needs; other numbers get three digits.
        c.getOutputStream().write(("{\"number\":\"" + number + "\",\"expiry_month\":\"12\",\"expiry_year\":\"2040\",\"cvv\":\""
                + (number.startsWith("3") ? "1234" : "123") + "\"}").getBytes(StandardCharsets.UTF_8));
        String tok;
        try (InputStream in = c.getInputStream()) {
            tok = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
        }
        // An unverified card is added in a single call; a verified one goes through the
        // instruments API and 3-D Secure below.
        if (!verified) {
            return backend("POST", "/add_card_checkout", "{\"app_access_token\":\"" + token + "\",\"checkout_token\":\"" + tok + "\"}")
                    .getAsJsonObject("data").get("card_id").getAsString();
        }
        String instruments = "/payments/v1/customers/" + AppRepository.UserSession.getUserId() + "/instruments";
        String ref = backend("POST", instruments, "{\"app_access_token\":\"" + token + "\",\"token\":\"" + tok + "\"}")
                .getAsJsonObject("data").get("paymentReference").getAsString();
        // The card holder confirms on the issuer's page, which then leads to the return URL.
        Device.call("POST", "/3ds/" + ref, "{\"result\":\"authenticate\"}");
        Device.call("GET", "/3ds/" + ref + "/complete?session-id=sid_" + ref, null);
        // After 3-D Secure completes, the card's id is read from the instrument fetched by its
        // payment reference.
        return backend("GET", instruments + "/" + ref + "?app_access_token=" + token, null).getAsJsonObject("data").get("id").getAsString();
    }

    /** The first free fuel slot from tomorrow on. */
    String[] freeFuelSlot() throws IOException {
        // Starts from today; the add at the top of each pass means the first date asked for is
        // tomorrow.
        Calendar day = Calendar.getInstance();
        // Six days are tried, tomorrow through six days ahead; if none has a standard slot, an
        // AssertionError is thrown.
        for (int i = 1; i < 7; i++) {
            day.add(Calendar.DATE, 1);
            String iso = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
            JsonArray free = backend("POST", "/v3/get_available_timeslots", "{\"app_access_token\":\"" + token + "\",\"latitude\":\""
                    + LAT + "\",\"longitude\":\"" + LNG + "\",\"date\":\"" + iso + "\"}").getAsJsonObject("data").getAsJsonArray("standardSlots");
            if (free.size() == 0) continue;
            // Takes the first standard slot as "HH:mm-HH:mm"; for example "08:00-10:00" gives
            // slot[1] "08:00 AM - 10:00 AM", slot[2] "<date> 08:00:00" and slot[3] "<date>
            // 10:00:00".
            String[] hours = free.get(0).getAsString().split("-");
            return new String[]{new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(day.getTime()),
                    twelveHour(hours[0]) + " - " + twelveHour(hours[1]), iso + " " + hours[0] + ":00", iso + " " + hours[1] + ":00"};
        }
        throw new AssertionError("no free fuel slot");
    }

    /**
     * Converts 24-hour text to 12-hour text, for example "14:30" to "02:30 PM"; text that cannot
     * be parsed fails the test.
     */
    static String twelveHour(String hhmm) {
        try {
            return new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(hhmm));
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * at must be a slot array, since only its begin and end, at[2] and at[3], are sent; the order
     * is for the first vehicle with a fixed amount of 50.
     */
    String fuelOrderJson(String[] at, String cardId) {
        return "{\"app_access_token\":\"" + token + "\",\"latitude\":\"" + LAT + "\",\"longitude\":\"" + LNG + "\",\"is_scheduled\":1,"
                + "\"job_pickup_datetime\":\"" + at[2] + "\",\"job_delivery_datetime\":\"" + at[3] + "\",\"checkout_card_id\":\"" + cardId
                + "\",\"vehicles_with_order_info\":[{\"vehicle_id\":" + vehicles.get(0).getVehicleId() + ",\"is_full_tank\":0,\"order_amount\":50}]}";
    }

    /** An order the user placed before, so this one is not the first (no free first delivery). */
    void pastOrder() throws IOException {
        backend("POST", "/create_task_via_vendor", fuelOrderJson(slot, card));
        // A new slot is looked up because the order may have taken the one that was stored.
        slot = freeFuelSlot();
    }

    /** Books the slot until the server refuses it as taken. */
    void bookOut(String[] at) throws IOException {
        // Stops as soon as the response text contains "200006"; after 20 orders it returns
        // quietly, whether or not that code appeared.
        for (int i = 0; i < 20; i++) {
            if (backend("POST", "/create_task_via_vendor", fuelOrderJson(at, card)).toString().contains("200006")) return;
        }
    }

    PlaceBM place() {
        PlaceBM place = new PlaceBM("Home", "1", "p1", "Marina Walk, Dubai", "Home", 0, null, false, LAT, LNG, "", null);
        // Zone 1 is set on top of the constructor's values; the place lies at LAT and LNG.
        place.setZoneId(1);
        return place;
    }

    /** The extras BookingViewModel.buildBookingIntent and MainActivity give a fuel checkout. */
    Intent fuelBooking(double amount) {
        // One entry per vehicle, each with the same amount and isFullTank 0.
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
        // A fuel booking carries its time only as the date and timeSlot texts from slot, so
        // selectedBegin and selectedEnd are zero.
        return booking(Service.FUEL).putExtra(VehiclesWithOrderInfo.class.getName(), infos)
                .putExtra("date", slot[0]).putExtra("timeSlot", slot[1]).putExtra("selectedBegin", 0L).putExtra("selectedEnd", 0L);
    }

    /** A car wash in the first free hour the server offers, the first product chosen. */
    Intent carWashBooking(List<CWProductBM> products) throws IOException {
        // Asks for the first product's slots at LNG,LAT and takes the first day and that day's
        // first slot.
        JsonObject day = backend("GET", "/car-services/v2/time-slots?app_access_token=" + token + "&coords=" + LNG + "," + LAT
                + "&productID=" + products.get(0).getId(), null).getAsJsonArray("data").get(0).getAsJsonObject();
        // beginsAt is in epoch seconds; the booking spans one hour, so the end is seconds + 3600
        // and the display end is seconds * 1000 + 3600_000 ms.
        long seconds = day.getAsJsonArray("timeSlots").get(0).getAsJsonObject().getAsJsonObject("beginsAt").get("value").getAsLong();
        SimpleDateFormat hours = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        return booking(Service.CAR_WASH).putExtra(VehiclesWithOrderInfo.class.getName(), new ArrayList<VehiclesWithOrderInfo>())
                .putExtra("cwProduct", products.get(0)).putExtra(CWProductBM.class.getName(), new ArrayList<>(products))
                .putExtra("date", day.get("value").getAsString()).putExtra("selectedBegin", seconds).putExtra("selectedEnd", seconds + 3600)
                .putExtra("timeSlot", hours.format(new Date(seconds * 1000)) + " - " + hours.format(new Date(seconds * 1000 + 3600_000)));
    }

    /**
     * Extras shared by both services; callers add the service-specific ones on top.
     */
    Intent booking(Service service) {
        return new Intent().putExtra(Source.class.getName(), Source.HOME).putExtra("place", place())
                .putExtra(VehicleBM.class.getName(), new ArrayList<>(vehicles)).putExtra("isRealTimeSelected", false)
                .putExtra("serviceId", service.getId()).putExtra("locationTitle", "Home").putExtra("locationNote", "Marina Walk, Dubai");
    }

    // ---- reading the screen and the server ----

    /** Opens checkout as MainActivity does, and dismisses the loyalty welcome shown on a first visit. */
    OrderCheckoutActivity open(Intent booking) {
        OrderCheckoutActivity checkout = start(OrderCheckoutActivity.class, booking);
        // Order now reads the saved cards: with none loaded yet it would send the user to add one.
        waitFor(() -> checkout.getViewModel().cards.getValue() != null);
        device.tap("viewShadow");
        return checkout;
    }

    /** Lets the order's countdown run out, and waits for what the server's answer opens. */
    void countdown() {
        // The countdown is moved on by 3.5 s of device time, then the test waits until the placing
        // screen has been replaced.
        device.pass(3500);
        waitFor(() -> !(current() instanceof OrderPlacingActivity));
    }

    /** What checkout hands back once the order is placed. */
    Intent placed(Activity checkout) {
        // The result intent is set only once the order is placed, so its presence is the signal to
        // wait for.
        waitFor(() -> shadowOf(checkout).getResultIntent() != null);
        return shadowOf(checkout).getResultIntent();
    }

    /** The screen the activity started for a result, taken off both of Robolectric's logs. */
    ShadowActivity.IntentForResult started(Activity activity) {
        // The application's copy is discarded so that later getNextStartedActivity calls do not
        // return this screen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The code is submitted with the keyboard's DONE action, then half a second is passed so the
     * price can refresh.
     */
    void applyCode(String code) {
        device.tap("clHeader");
        device.type("locationSearchBox", code);
        ((EditText) device.find("locationSearchBox")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        device.pass(500);
    }

    String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    double amount(String id) {
        // Removes "AED" and thousands separators before parsing, for example "AED 1,234.50" gives
        // 1234.5.
        return Double.parseDouble(text(id).replace("AED", "").replace(",", "").trim());
    }

    /** The price breakdown's texts, row by row. */
    List<String> rows() {
        List<String> texts = new ArrayList<>();
        RecyclerView list = (RecyclerView) device.find("rvPriceBreakdown");
        // Only the RecyclerView's attached children are read, so rows scrolled out of view are not
        // included.
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    /**
     * Depth first, in child order, so a row's label is followed by the texts after it; visibility
     * is checked on each TextView itself, not on its parents.
     */
    static void collect(View v, List<String> texts) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) texts.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
        }
    }

    void tapRow(String listId, int position) {
        RecyclerView list = (RecyclerView) device.find(listId);
        // position is an index among the attached children, not an adapter position; settle then
        // lets the click's effects run.
        list.getChildAt(position).performClick();
        device.settle();
    }

    /** What the server charges for the amount of Super 98 with the code, or the first-order promo. */
    JsonObject serverPrice(double amount, String code, boolean applyPromo) throws IOException {
        // apply_promo is sent as 1 or 0, and promo_code is left out when code is null; the price
        // is for the first vehicle only.
        return backend("POST", "/get_price_breakdown_for_order", "{\"app_access_token\":\"" + token + "\",\"apply_promo\":" + (applyPromo ? 1 : 0)
                + (code == null ? "" : ",\"promo_code\":\"" + code + "\"") + ",\"vehicles_with_order_info\":[{\"vehicle_id\":"
                + vehicles.get(0).getVehicleId() + ",\"is_full_tank\":0,\"order_amount\":" + amount + "}]}").getAsJsonObject("data");
    }

    JsonObject order(String jobId) throws IOException {
        return backend("POST", "/get_order_history", "{\"app_access_token\":\"" + token + "\",\"job_id\":\"" + jobId + "\"}").getAsJsonObject("data");
    }

    /**
     * Counts the orders the server lists as active for the user.
     */
    int activeOrders() throws IOException {
        return backend("POST", "/get_order_history", "{\"app_access_token\":\"" + token + "\",\"is_active\":1}")
                .getAsJsonObject("data").getAsJsonArray("orders").size();
    }

    static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    static Date date(String ddMMyyyy) throws java.text.ParseException {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(ddMMyyyy);
    }

    /**
     * Converts "MM/dd/yyyy hh:mm aa" text to "yyyy-MM-dd HH:mm:ss", for example 02:30 PM becoming
     * 14:30:00.
     */
    static String reformat(String usDateTime) throws java.text.ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH).parse(usDateTime));
    }
}
