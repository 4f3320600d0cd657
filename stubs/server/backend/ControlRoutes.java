// Stands in for the app's backend (a server that can't be had): the control API that the tests
// and the start command use in place of the people and systems around the real one - reading the
// OTP a phone was sent, creating an account directly, moving an order on as a driver would, adding
// a pending due, saving or declining a card, earning loyalty points, setting a configuration value,
// sending a notification, taking a service down (an outage of the services under a path). Plain JSON
// under /control/.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.State.Account;
import backend.State.Card;
import backend.State.CwOrder;
import backend.State.Debt;
import backend.State.FuelOrder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Date;

import static backend.BackendServer.o;

final class ControlRoutes {

    private final State state;
    private final FuelRoutes fuel;
    private final CarServiceRoutes carServices;

    ControlRoutes(State state, FuelRoutes fuel, CarServiceRoutes carServices) {
        this.state = state;
        this.fuel = fuel;
        this.carServices = carServices;
    }

    void register(BackendServer s) {
        s.plain("GET", "/control/otp", this::otp);
        s.plain("POST", "/control/account", this::createAccount);
        s.plain("POST", "/control/order/advance", this::advance);
        s.plain("POST", "/control/debt", this::addDebt);
        s.plain("POST", "/control/card", this::addCard);
        s.plain("POST", "/control/points", this::earnPoints);
        s.plain("POST", "/control/card/decline", this::declineCard);
        s.plain("POST", "/control/config", this::setConfig);
        s.plain("POST", "/control/outage", this::outage);
        s.plain("POST", "/control/order", this::placeOrder);
        s.plain("GET", "/control/out_of_service_area", c -> o("reports", BackendServer.GSON.toJsonTree(state.outOfServiceReports)));
        s.plain("POST", "/control/notification", this::notifyUser);
    }

    /** The loyalty points a completed order of the amount (source FUEL, CAR_WASH, ...) earns the account. */
    private Object earnPoints(Call c) {
        Account account = account(c);
        state.earnPoints(account, c.param("source") == null ? "FUEL" : c.param("source"), "ord_" + state.nextId(), c.doubleParam("amount", 0));
        return o("points", account.points, "tier", state.tier(account));
    }

    /**
     * An order as if booked and paid through the app (by the default card; refused without one, as
     * checkout would be), at latitude,longitude: for the product given
     * (a car-services order of the first vehicle, beginning this hour), else a fuel order for all
     * the account's vehicles, its pickup minutes from now (negative: already due), or booked into
     * the scheduled slot given (slot "HH:mm-HH:mm" on date yyyy-MM-dd).
     */
    private Object placeOrder(Call c) {
        Account account = account(c);
        double lat = c.doubleParam("latitude", 0), lng = c.doubleParam("longitude", 0);
        State.Zone zone = state.zoneAt(lat, lng);
        if (zone == null) throw Fail.message("This location is outside our service area");
        JsonArray infos = new JsonArray();
        for (State.Vehicle v : account.vehicles) if (v.is_deleted == 0) infos.add(o("vehicle_id", v.vehicle_id));
        String address = c.param("customer_address") == null ? "" : c.param("customer_address");
        String cardId = account.defaultCard() == null ? null : account.defaultCard().card_id;
        if (c.param("product") != null) {
            JsonObject item = o("productId", c.param("product"), "vehicle", o("id", infos.get(0).getAsJsonObject().get("vehicle_id").getAsString()));
            JsonObject place = o("name", address, "coords", o("lat", lat, "lng", lng));
            JsonArray items = new JsonArray();
            items.add(item);
            CarServiceRoutes.Quote q = carServices.quote(account, o("items", items, "address", place));
            CwOrder order = carServices.newOrder(account, q, place, System.currentTimeMillis() / 3_600_000 * 3600, "CARD", cardId);
            state.charge(account, cardId, null, q.amount, order.id, q.serviceCode);
            state.cwOrders.put(order.id, order);
            return o("order_id", order.id);
        }
        FuelOrder order = new FuelOrder();
        order.account = account;
        order.pickup = new Date(System.currentTimeMillis() + (long) (c.doubleParam("minutes", 0) * 60_000));
        order.delivery = new Date(order.pickup.getTime() + 60_000);
        order.scheduled = 0;
        String slot = c.param("slot");
        if (slot != null) {
            order.pickup = State.parse(c.require("date") + " " + slot.substring(0, 5), "yyyy-MM-dd HH:mm");
            order.delivery = State.parse(c.require("date") + " " + slot.substring(6), "yyyy-MM-dd HH:mm");
            order.scheduled = 1;
        }
        order.zoneId = zone.id;
        order.price = fuel.price(account, infos, null);
        for (JsonElement item : order.price.getAsJsonArray("items")) order.items.add(item.getAsJsonObject());
        order.jobId = state.nextId();
        order.cardId = cardId;
        state.charge(account, cardId, null, order.price.get("initial_total_with_discount").getAsDouble(), String.valueOf(order.jobId), "FUEL");
        order.lat = lat;
        order.lng = lng;
        order.address = address;
        order.addressTitle = address;
        state.fuelOrders.put(order.jobId, order);
        state.recordHistory(account, order.addressTitle, order.address, lat, lng);
        return o("job_id", order.jobId);
    }

    /** The account named by app_access_token, or by phone_no and country_code. */
    private Account account(Call c) {
        String token = c.param("app_access_token");
        if (token != null) return state.user(token);
        Account account = state.accountByPhone(c.require("country_code"), c.require("phone_no"));
        if (account == null) throw Fail.notFound("Account");
        return account;
    }

    private Object otp(Call c) {
        String otp = state.otps.get(State.phoneKey(c.require("country_code"), c.require("phone_no")));
        if (otp == null) throw Fail.notFound("OTP");
        return o("otp", otp);
    }

    /** A registered, signed-in account, as if it had signed up through the app. */
    private Object createAccount(Call c) {
        String cc = c.require("country_code"), phone = c.require("phone_no");
        if (state.accountByPhone(cc, phone) != null) throw new Fail(409, 409, "This number is already registered");
        Account a = state.createAccount(cc, phone, c.require("password"));
        a.firstName = c.param("first_name") == null ? "" : c.param("first_name");
        a.lastName = c.param("last_name") == null ? "" : c.param("last_name");
        a.email = c.param("email") == null ? "" : c.param("email");
        a.token = state.newToken("");
        return o("vendor_id", a.id, "app_access_token", a.token, "referral_code", a.referralCode, "wallet_id", a.walletId);
    }

    /** Moves a fuel order (job_id) or a car-services order (order_id) on, to status or the next one. */
    private Object advance(Call c) {
        String orderId = c.param("order_id");
        if (orderId != null) {
            CwOrder order = state.cwOrders.get(orderId);
            if (order == null) throw Fail.notFound("Order");
            carServices.advance(order, c.param("status"));
            return o("order_id", order.id, "status", order.status);
        }
        FuelOrder order = state.fuelOrders.get(c.intParam("job_id", -1));
        if (order == null) throw Fail.notFound("Order");
        String status = c.param("status");
        Integer value = status == null ? null : status.matches("\\d+") ? Integer.valueOf(status) : FuelRoutes.statusValue(status);
        if (status != null && value == null) throw Fail.code(400, "Unknown status " + status);
        String litres = c.param("litres");
        fuel.advance(order, value, litres == null ? null : Double.valueOf(litres));
        return o("job_id", order.jobId, "job_status", order.status, "status", FuelRoutes.statusName(order.status));
    }

    private Object addDebt(Call c) {
        Account account = account(c);
        Debt debt = new Debt();
        debt.job_id = c.intParam("job_id", state.nextId());
        debt.pending_amount = State.round(c.doubleParam("amount", 0));
        if (debt.pending_amount <= 0) throw Fail.code(400, "amount must be positive");
        account.debts.add(debt);
        return o("job_id", debt.job_id, "pending_amount", debt.pending_amount);
    }

    /** A card saved on the account as if added through the app: number, expiry_month, expiry_year, verified (unless false). */
    private Object addCard(Call c) {
        Account account = account(c);
        String number = c.require("number");
        State.CardToken t = new State.CardToken();
        t.id = "tok_" + state.nextId();
        t.brand = ServiceRoutes.brand(number);
        if (t.brand == null || !ServiceRoutes.luhn(number)) throw Fail.code(400, "card_number_invalid");
        t.last4 = number.substring(number.length() - 4);
        t.bin = number.substring(0, 6);
        t.month = c.intParam("expiry_month", 12);
        t.year = c.intParam("expiry_year", 2030);
        state.cardTokens.put(t.id, t);
        Card card = VendorRoutes.addCard(state, account, t.id);
        card.isVerified = !"false".equals(c.param("verified"));
        return o("card_id", card.card_id, "last4_digits", card.last4_digits, "brand", card.brand, "isDefault", card.isDefault);
    }

    /** Loyalty points earned as for a completed order of the given amount (AED). */
    private Object declineCard(Call c) {
        Account account = account(c);
        Card card = state.card(account, c.require("card_id"));
        if (card == null) throw Fail.notFound("Card");
        card.declined = !"false".equals(c.param("declined"));
        return o("card_id", card.card_id, "declined", card.declined);
    }

    /** A notification to the account, as a campaign or an order event sends it (type 21 alert, 22 promotion). */
    private Object notifyUser(Call c) {
        Account account = account(c);
        String code = c.param("promo_code");
        State.Promo promo = code == null ? null : state.promos.get(code);
        if (code != null && promo == null) throw Fail.notFound("Promo code");
        state.notify(account, c.intParam("type", State.ALERT), null, c.require("title"), c.require("text"), promo);
        return o("notification_id", account.notifications.get(0).notification_id);
    }

    /**
     * Sets a realtime-database flag (configs.ae.key), sdlFuelNotificationPercentage, or else a
     * remote config value.
     */
    private Object setConfig(Call c) {
        String key = c.require("key");
        JsonElement value = c.json().has("value") ? c.json().get("value") : parse(c.param("value"));
        if (key.equals("sdlFuelNotificationPercentage")) state.sdlFuelNotificationPercentage = value.getAsDouble();
        else if (state.flags.has(key)) state.flags.add(key, value);
        else state.remoteConfig.put(key, value.isJsonPrimitive() ? value.getAsString() : value.toString());
        return o("key", key, "value", value);
    }

    /** Takes the services under a path prefix down ("down": true) or brings them back. */
    private Object outage(Call c) {
        String prefix = c.require("prefix");
        boolean down = !"false".equals(c.param("down"));
        if (down) state.outages.add(prefix);
        else state.outages.remove(prefix);
        return o("prefix", prefix, "down", down);
    }

    private static JsonElement parse(String text) {
        if (text == null) throw Fail.code(400, "value is missing");
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonPrimitive(text);
        }
    }
}
