package com.dalrevel.feature.tracking;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Orders placed on the stand-in backend for a signed-in user, through the same endpoints the app's
 * checkout calls (a vehicle, a tokenised card, then the fuel or car-services create call). Each
 * order takes a slot of its own, days ahead; a slot other tests have filled is passed over.
 */
public final class TestOrders {

    private static final AtomicInteger SLOTS = new AtomicInteger();
    private static final String[] FUEL_SLOTS = {"08:00", "10:00", "12:00", "14:00", "16:00", "18:00", "20:00"};

    public final String token;
    public final int vehicleId;
    public final String cardId;

    /** A Toyota Camry on Super 98 and a Visa card for the user the token stands for. */
    public TestOrders(String token) throws IOException {
        this.token = token;
        int brand = call("POST", "/get_vehicles_brand", "{\"vehicle_type\":1}").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("brand_id").getAsInt();
        int model = call("POST", "/get_vehicles_models", "{\"vehicle_type\":1,\"brand_id\":" + brand + "}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("model_id").getAsInt();
        vehicleId = call("POST", "/add_vendor_vehicles", "{\"vehicle_type\":1,\"brand_id\":" + brand + ",\"model_id\":" + model + ",\"fuel_id\":1,"
                + "\"color\":\"White\",\"plate_code\":\"A\",\"plate_number\":\"" + (10000 + SLOTS.incrementAndGet()) + "\",\"emirate\":\"Dubai\"}")
                .getAsJsonObject("data").get("vehicle_id").getAsInt();
        String cardToken = call("POST", "/v2/tokens/card", "{\"number\":\"4242424242424242\",\"expiry_month\":\"12\","
                + "\"expiry_year\":\"2040\",\"cvv\":\"100\"}").get("id").getAsString();
        cardId = call("POST", "/add_card_checkout", "{\"checkout_token\":\"" + cardToken + "\"}")
                .getAsJsonObject("data").get("card_id").getAsString();
    }

    /** A scheduled fuel order (full tank) at a place in Dubai; returns its job id. */
    public String fuel() throws IOException {
        return fuel("\"is_full_tank\":1", "");
    }

    /** A scheduled fuel order with these vehicle order fields and further order fields; returns its job id. */
    public String fuel(String vehicleFields, String orderFields) throws IOException {
        for (int tries = 1; ; tries++) {
            try {
                return fuel(SLOTS.incrementAndGet(), vehicleFields, orderFields);
            } catch (IOException taken) {
                if (tries == 50 || !taken.getMessage().contains("200006")) throw taken;
            }
        }
    }

    private String fuel(int n, String vehicleFields, String orderFields) throws IOException {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1 + n / FUEL_SLOTS.length);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
        String begin = FUEL_SLOTS[n % FUEL_SLOTS.length];
        String end = String.format(Locale.ENGLISH, "%02d:00", Integer.parseInt(begin.substring(0, 2)) + 2);
        JsonObject reply = call("POST", "/create_task_via_vendor", "{\"latitude\":25.2048,\"longitude\":55.2708,"
                + "\"job_pickup_datetime\":\"" + date + " " + begin + ":00\",\"job_delivery_datetime\":\"" + date + " " + end + ":00\","
                + "\"is_scheduled\":1,\"apply_promo\":1,\"checkout_card_id\":\"" + cardId + "\",\"customer_address\":\"Sheikh Zayed Road\","
                + "\"address_title\":\"Home\",\"job_description\":\"\"" + orderFields + ",\"vehicles_with_order_info\":[{\"vehicle_id\":" + vehicleId
                + ",\"fuel_id\":1," + vehicleFields + "}]}");
        return reply.getAsJsonObject("data").get("job_id").getAsString();
    }

    /** A car-wash order (exterior wash) in a free hour days ahead; returns its order id. */
    public String carWash() throws IOException {
        for (int tries = 1; ; tries++) {
            try {
                return carWash(SLOTS.incrementAndGet());
            } catch (IOException taken) {
                if (tries == 50 || !taken.getMessage().contains("200006")) throw taken;
            }
        }
    }

    private String carWash(int n) throws IOException {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1 + n / 12);
        start.set(Calendar.HOUR_OF_DAY, 8 + n % 12);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        JsonObject reply = call("POST", "/car-services/v3/orders", "{\"items\":[{\"productId\":\"cw_exterior\",\"vehicle\":{\"id\":\""
                + vehicleId + "\"}}],\"address\":{\"name\":\"Home\",\"notes\":\"Sheikh Zayed Road\",\"coords\":{\"lat\":25.2048,\"lng\":55.2708}},"
                + "\"timeSlot\":{\"beginsAt\":" + start.getTimeInMillis() / 1000 + "},"
                + "\"paymentInfo\":{\"instruments\":[{\"method\":\"CARD\",\"id\":\"" + cardId + "\"}]}}");
        return reply.getAsJsonObject("data").get("id").getAsString();
    }

    /** Moves an order on as its driver or crew would (to the status given, or the next one). */
    public static JsonObject advance(String orderId, String status) throws IOException {
        String key = orderId.startsWith("cw_") ? "order_id" : "job_id";
        return call(null, "POST", "/control/order/advance", "{\"" + key + "\":\"" + orderId + "\""
                + (status == null ? "" : ",\"status\":\"" + status + "\"") + "}");
    }

    /** Calls the backend as the app does, with the user's token. */
    public JsonObject call(String method, String path, String json) throws IOException {
        return call(token, method, path, json);
    }

    static JsonObject call(String token, String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server.url") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + (token == null ? "pk_test" : token));
        if (token != null) c.setRequestProperty("app_access_token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        String body = new String((code < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        if (code >= 400) throw new IOException(method + " " + path + ": " + code + " " + body);
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        if (reply.has("status") && reply.get("status").isJsonPrimitive() && reply.get("status").getAsJsonPrimitive().isNumber()
                && reply.get("status").getAsInt() != 200) throw new IOException(path + ": " + body);
        return reply;
    }
}
