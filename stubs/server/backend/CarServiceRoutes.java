// Stands in for the app's backend (a server that can't be had): the car-services API - services
// per location and vehicle, products (car wash, oil change by engine variant, batteries, tyres by
// size), time slots per day less the booked ones, check-out pricing, orders (create, list, get,
// cancel, reschedule, feedback, tracking with ETA) and whether a card may be deleted. Bodies go
// bare; errors are non-2xx {"ErrorCode","ErrorMessage"}.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.State.Account;
import backend.State.CwOrder;
import backend.State.Promo;
import backend.State.Vehicle;
import backend.State.Zone;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.a;
import static backend.BackendServer.arr;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;
import static backend.State.round;

final class CarServiceRoutes {

    /** Services: id, code, name, the availability flag that switches it on. */
    static final String[][] SERVICES = {
            {"svc_cw", "CW", "Car Wash", "carwashAvailability"},
            {"svc_oc", "OC", "Oil Change", "oilChangeAvailability"},
            {"svc_bc", "BC", "Battery Change", "batteryAvailability"},
            {"svc_tc", "TC", "Tyre Change", "tyreChangeAvailability"}};

    /** Products: id, service code, name, description, price, minutes, brand, viscosity, warranty. */
    static final String[][] PRODUCTS = {
            {"cw_exterior", "CW", "Exterior Wash", "Hand wash of the body, wheels and windows", "35", "30", "", "", ""},
            {"cw_full", "CW", "Interior & Exterior Wash", "Exterior wash plus vacuum and dashboard care", "60", "50", "", "", ""},
            {"cw_steam", "CW", "Steam Wash", "Waterless steam clean inside and out", "80", "60", "", "", ""},
            {"oc_mobil", "OC", "Mobil 1 5W-30", "Fully synthetic oil and a new oil filter", "180", "45", "Mobil", "5W-30", "5,000 km"},
            {"oc_castrol", "OC", "Castrol EDGE 0W-40", "Fully synthetic oil and a new oil filter", "220", "45", "Castrol", "0W-40", "10,000 km"},
            {"bc_varta", "BC", "Varta Blue 70Ah", "Battery with fitting and old battery disposal", "450", "30", "Varta", "", "2 years"},
            {"bc_bosch", "BC", "Bosch S4 60Ah", "Battery with fitting and old battery disposal", "420", "30", "Bosch", "", "2 years"},
            {"bc_acdelco", "BC", "ACDelco 55Ah", "Battery with fitting and old battery disposal", "350", "30", "ACDelco", "", "1 year"},
            {"tc_fitting", "TC", "Tyre fitting", "Fitting and balancing at your location, per tyre", "50", "60", "", "", ""}};

    /** Engine variants: id, name, oil-change price factor. */
    static final String[][] ENGINES = {{"ev_4", "4 cylinders", "1.0"}, {"ev_6", "6 cylinders", "1.4"}, {"ev_8", "8 cylinders", "1.8"}};

    /** Tyres: id, brand, model, width, profile, rim, price, country, warranty. */
    static final String[][] TYRES = {
            {"ty_1", "Michelin", "Primacy 4", "205", "55", "16", "520", "France", "5 years"},
            {"ty_2", "Bridgestone", "Turanza T005", "205", "55", "16", "450", "Japan", "5 years"},
            {"ty_3", "Pirelli", "P Zero", "225", "45", "17", "690", "Italy", "5 years"},
            {"ty_4", "Continental", "ContiSportContact 5", "225", "45", "17", "640", "Germany", "5 years"},
            {"ty_5", "Yokohama", "Geolandar A/T", "265", "65", "17", "610", "Japan", "4 years"},
            {"ty_6", "Michelin", "LTX Trail", "265", "65", "17", "720", "France", "5 years"}};

    static final String FIRST_WASH = "FIRSTWASH";

    private final State state;

    CarServiceRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer s) {
        s.plain("GET", "/car-services/v2/services", this::services);
        s.plain("GET", "/car-services/v3/products", this::products);
        s.plain("GET", "/car-services/v3/products/timeslot", this::productsForTimeslot);
        s.plain("GET", "/car-services/v3/products/tyre", this::tyres);
        s.plain("GET", "/car-services/v1/pricing/tyres", this::tyrePricing);
        s.plain("GET", "/car-services/v2/time-slots", this::timeSlots);
        s.plain("GET", "/car-services/v1/engine-variants", this::engineVariants);
        s.plain("POST", "/car-services/v3/check-out", this::checkout);
        s.plain("POST", "/car-services/v3/orders", this::createOrder);
        s.plain("GET", "/car-services/v2/orders", this::orders);
        s.plain("GET", "/car-services/v2/orders/{id}", c -> o("data", orderJson(order(c))));
        s.plain("PUT", "/car-services/v2/orders/{id}/cancel", this::cancel);
        s.plain("PUT", "/car-services/v1/orders/{id}/reschedule", this::reschedule);
        s.plain("PUT", "/car-services/v1/orders/{id}/feedback", this::feedback);
        s.plain("GET", "/car-services/v1/orders/{id}/tracking", this::tracking);
        s.plain("GET", "/car-services/payments/v1/instruments/{id}/deletable",
                c -> o("deletable", !state.cardInUse(state.user(c.token()), c.pathParam(0))));
    }

    // ---- catalogue --------------------------------------------------------------------------

    /** "lng,lat" as the app sends it. */
    private static double[] coords(String text) {
        if (text == null || !text.contains(",")) throw Fail.code(400, "coords must be lng,lat");
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())};
    }

    private Vehicle vehicle(Account account, String id) {
        Vehicle v = id == null || id.isEmpty() ? null : account.vehicle((int) Double.parseDouble(id));
        if (v == null) throw Fail.code(400, "Please choose one of your vehicles");
        return v;
    }

    /** Cars get every service the flags switch on; bikes only the wash; boats and others none. */
    private List<String[]> servicesFor(Vehicle v) {
        List<String[]> list = new ArrayList<>();
        for (String[] service : SERVICES)
            if (state.flags.get(service[3]).getAsBoolean() && (v.vehicle_type == 1 || (v.vehicle_type == 3 && service[1].equals("CW"))))
                list.add(service);
        return list;
    }

    private static String[] service(String idOrCode) {
        for (String[] s : SERVICES) if (s[0].equals(idOrCode) || s[1].equalsIgnoreCase(idOrCode)) return s;
        return null;
    }

    private static String[] product(String id) {
        for (String[] p : PRODUCTS) if (p[0].equals(id)) return p;
        return null;
    }

    private static String[] engine(String id) {
        for (String[] e : ENGINES) if (e[0].equals(id)) return e;
        return null;
    }

    private static String[] tyre(String id) {
        for (String[] t : TYRES) if (t[0].equals(id)) return t;
        return null;
    }

    private Object services(Call c) {
        Account account = state.user(c.token());
        double[] at = coords(c.param("coords"));
        Vehicle v = vehicle(account, c.param("vehicleID"));
        List<JsonObject> list = new ArrayList<>();
        if (state.zoneAt(at[0], at[1]) != null)
            for (String[] s : servicesFor(v)) list.add(o("id", s[0], "code", s[1], "name", s[2]));
        return o("data", a(list));
    }

    private Object products(Call c) {
        Account account = state.user(c.token());
        double[] at = coords(c.param("coords"));
        Vehicle v = vehicle(account, c.param("vehicleID"));
        String[] service = service(c.param("serviceID"));
        if (service == null) throw Fail.code(400, "Please choose a service");
        List<JsonObject> list = new ArrayList<>();
        if (state.zoneAt(at[0], at[1]) != null && servicesFor(v).contains(service))
            for (String[] p : PRODUCTS)
                if (p[1].equals(service[1])) list.add(productJson(account, p, c.param("engineVariantID"), at, "true".equals(c.param("applyPromo")), null));
        return o("data", a(list));
    }

    /** Every product of the vehicle's services that still has room in the given window. */
    private Object productsForTimeslot(Call c) {
        Account account = state.user(c.token());
        double[] at = coords(c.param("coords"));
        Vehicle v = vehicle(account, c.param("vehicleID"));
        long begins = (long) c.doubleParam("beginsAt", 0), ends = (long) c.doubleParam("endsAt", 0);
        List<JsonObject> list = new ArrayList<>();
        if (state.zoneAt(at[0], at[1]) != null && ends > begins)
            for (String[] s : servicesFor(v))
                // The window around a fuel order is offered for a car wash (the tracking up-sell).
                for (long start = begins; s[1].equals("CW") && start + 3600 <= ends; start += 3600)
                    if (isFree(s[1], start, null)) {
                        for (String[] p : PRODUCTS)
                            if (p[1].equals(s[1])) list.add(productJson(account, p, c.param("engineVariantID"), at, "true".equals(c.param("applyPromo")), start));
                        break;
                    }
        return o("data", a(list));
    }

    private JsonObject productJson(Account account, String[] p, String engineId, double[] at, boolean applyPromo, Long slotStart) {
        double base = Double.parseDouble(p[4]);
        String[] engine = engine(engineId);
        boolean estimated = p[1].equals("OC") && engine == null;
        double original = p[1].equals("OC") && engine != null ? base * Double.parseDouble(engine[2]) : base;
        boolean firstWash = applyPromo && p[1].equals("CW") && !hasCwOrders(account);
        double discounted = firstWash ? original * 0.8 : original;
        Long start = slotStart != null ? slotStart : firstFreeSlot(p[1]);
        double km = State.km(at[0], at[1], state.nearestDepot(at[0], at[1]).lat, state.nearestDepot(at[0], at[1]).lng);
        return o("id", p[0], "code", p[0], "name", p[2], "description", p[3], "distance", String.format(Locale.ROOT, "%.1f km", km),
                "isRecommended", p[0].equals("cw_full") || p[0].equals("oc_mobil") || p[0].equals("bc_varta"),
                "brands", p[6], "viscosity", p[7], "warranty", p[8],
                "price", o("isEstimated", estimated, "original", amount(original), "discounted", amount(discounted),
                        "min", amount(estimated ? base : original), "max", amount(estimated ? base * 1.8 : original)),
                "promotion", firstWash ? o("description", "20% off your first car wash", "promoCode", FIRST_WASH) : null,
                "timeToComplete", o("text", p[5] + " min", "value", Integer.parseInt(p[5])),
                "timeSlot", start == null ? null : slotJson(start), "tyres", p[1].equals("TC") ? tyresJson(null, null, null, null) : null);
    }

    private static JsonObject amount(double value) {
        int amount = (int) Math.round(value);
        return o("amount", amount, "currency", State.CURRENCY, "text", State.CURRENCY + " " + amount);
    }

    private static JsonObject price(String name, double value) {
        return o("amount", round(value), "currency", State.CURRENCY, "name", name, "text", State.CURRENCY + " " + State.money(value));
    }

    private boolean hasCwOrders(Account account) {
        for (CwOrder o : state.cwOrders.values()) if (o.account == account && !o.status.equals("CANCELLED")) return true;
        return false;
    }

    private Object tyres(Call c) {
        state.user(c.token());
        return o("data", tyresJson(c.param("width"), c.param("profile"), c.param("rim"), c.param("brand")));
    }

    private static JsonArray tyresJson(String width, String profile, String rim, String brand) {
        JsonArray list = new JsonArray();
        for (String[] t : TYRES) {
            if (width != null && !width.isEmpty() && !width.equals(t[3])) continue;
            if (profile != null && !profile.isEmpty() && !profile.equals(t[4])) continue;
            if (rim != null && !rim.isEmpty() && !rim.equals(t[5])) continue;
            if (brand != null && !brand.isEmpty() && !brand.equalsIgnoreCase(t[1])) continue;
            list.add(o("id", t[0], "sku", t[1].toUpperCase(Locale.ROOT) + "-" + t[3] + t[4] + "R" + t[5], "brand", t[1], "model", t[2],
                    "base", t[3] + "/" + t[4] + " R" + t[5], "manufacturingDate", "2026", "warranty", t[8], "offer", "10% off when you buy 4",
                    "price", amount(Double.parseDouble(t[6])), "manufacturingCountry", o("country", t[7]),
                    "dimensions", o("profile", t[4], "rim", t[5], "width", t[3])));
        }
        return list;
    }

    /** Tyre price times quantity, 10% off from four tyres on. */
    private Object tyrePricing(Call c) {
        state.user(c.token());
        String[] t = tyre(c.param("tyreId"));
        if (t == null) throw Fail.code(400, "This tyre is no longer available");
        int quantity = Math.max(1, c.intParam("quantity", 1));
        double original = Double.parseDouble(t[6]) * quantity;
        return o("original", amount(original), "discounted", amount(quantity >= 4 ? original * 0.9 : original), "isEstimated", false);
    }

    /** Engine variants are known for cars of a known model only. */
    private Object engineVariants(Call c) {
        Vehicle v = vehicle(state.user(c.token()), c.param("vehicleID"));
        List<JsonObject> list = new ArrayList<>();
        if (v.vehicle_type == 1 && v.model_id != null) for (String[] e : ENGINES) list.add(o("id", e[0], "name", e[1]));
        return o("data", a(list));
    }

    // ---- time slots -------------------------------------------------------------------------

    /** One-hour slots from 08:00 to 20:00 over the next seven days, less begun and full ones. */
    private Object timeSlots(Call c) {
        Account account = state.user(c.token());
        double[] at = coords(c.param("coords"));
        String[] p = product(c.param("productID"));
        if (p == null) throw Fail.code(400, "Please choose a product");
        List<JsonObject> days = new ArrayList<>();
        if (state.zoneAt(at[0], at[1]) == null) return o("data", a(days));
        Calendar day = Calendar.getInstance();
        for (int d = 0; d < 7; d++) {
            List<JsonObject> slots = new ArrayList<>();
            for (long start : daySlots(day)) if (isFree(p[1], start, null)) slots.add(slotJson(start));
            if (!slots.isEmpty())
                days.add(o("text", d == 0 ? "Today" : d == 1 ? "Tomorrow" : State.format(day.getTime(), "EEE, dd MMM"),
                        "value", State.format(day.getTime(), "dd-MM-yyyy"), "timeSlots", a(slots)));
            day.add(Calendar.DATE, 1);
        }
        return o("data", a(days));
    }

    private static List<Long> daySlots(Calendar day) {
        List<Long> starts = new ArrayList<>();
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int hour = 8; hour < 20; hour++) {
            c.set(Calendar.HOUR_OF_DAY, hour);
            starts.add(c.getTimeInMillis() / 1000);
        }
        return starts;
    }

    private boolean isFree(String serviceCode, long start, CwOrder except) {
        if (start * 1000 <= System.currentTimeMillis()) return false;
        int taken = 0;
        for (CwOrder o : state.cwOrders.values())
            if (o != except && o.isActive() && o.beginsAt == start && product(o.productId)[1].equals(serviceCode)) taken++;
        return taken < State.SLOT_CAPACITY;
    }

    private Long firstFreeSlot(String serviceCode) {
        Calendar day = Calendar.getInstance();
        for (int d = 0; d < 7; d++, day.add(Calendar.DATE, 1))
            for (long start : daySlots(day)) if (isFree(serviceCode, start, null)) return start;
        return null;
    }

    private static JsonObject slotJson(long start) {
        Date begins = new Date(start * 1000), ends = new Date((start + 3600) * 1000);
        return o("date", State.format(begins, "dd-MM-yyyy"), "beginsAt", o("text", State.format(begins, "HH:mm"), "value", start),
                "endsAt", o("text", State.format(ends, "HH:mm"), "value", start + 3600));
    }

    // ---- check-out and orders ---------------------------------------------------------------

    private Object checkout(Call c) {
        Account account = state.user(c.token());
        Quote q = quote(account, c.json());
        JsonObject slot = obj(c.json(), "timeSlot");
        return o("data", o("address", obj(c.json(), "address"), "items", q.items, "priceBreakdown", q.breakdown,
                "timeSlot", slot == null ? null : slotJson((long) num(slot, "beginsAt", 0)), "totalPrice", q.total));
    }

    static final class Quote {
        JsonArray items = new JsonArray();
        JsonArray breakdown = new JsonArray();
        JsonObject total;
        double amount;
        String productId;
        String serviceCode;
        Promo promo;
    }

    /** Prices the items: product (oil change by engine), tyres times quantity, the promo, then VAT. */
    Quote quote(Account account, JsonObject body) {
        Quote q = new Quote();
        JsonArray items = arr(body, "items");
        if (items.size() == 0) throw Fail.code(400, "Please choose a product");
        String code = str(body, "promoCode");
        if (code != null && !code.isEmpty()) {
            if (code.equalsIgnoreCase(FIRST_WASH)) {
                if (hasCwOrders(account)) throw Fail.code(400, "FIRSTWASH is for your first car wash only");
                q.promo = new Promo(FIRST_WASH, 3, 3, 20, "20% off your first car wash");
                q.promo.service = "CW";
            } else {
                try {
                    q.promo = state.promo(account, code);
                } catch (Fail invalid) {
                    throw Fail.code(400, invalid.getMessage());
                }
            }
        }
        JsonObject coords = obj(obj(body, "address"), "coords");
        double[] at = coords == null ? new double[]{state.depots.get(0).lat, state.depots.get(0).lng}
                : new double[]{num(coords, "lat", 0), num(coords, "lng", 0)};
        double subtotal = 0, discount = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String[] p = product(str(item, "productId"));
            if (p == null) throw Fail.code(400, "This product is no longer available");
            JsonObject vehicleRef = obj(item, "vehicle");
            Vehicle v = vehicle(account, str(vehicleRef, "id"));
            String[] engine = engine(str(vehicleRef, "engineVariantId"));
            if (p[1].equals("OC") && engine == null) throw Fail.code(400, "Please choose the engine size");
            double value = Double.parseDouble(p[4]) * (p[1].equals("OC") ? Double.parseDouble(engine[2]) : 1);
            JsonArray tyres = arr(item, "tyres"), chosen = new JsonArray();
            if (p[1].equals("TC")) {
                if (tyres.size() == 0) throw Fail.code(400, "Please choose your tyres");
                double tyreTotal = 0;
                for (JsonElement t : tyres) {
                    String[] tyre = tyre(str(t.getAsJsonObject(), "id"));
                    if (tyre == null) throw Fail.code(400, "This tyre is no longer available");
                    tyreTotal += Double.parseDouble(tyre[6]);
                    for (JsonElement j : tyresJson(null, null, null, null)) if (str(j.getAsJsonObject(), "id").equals(tyre[0])) chosen.add(j);
                }
                value = value * tyres.size() + (tyres.size() >= 4 ? tyreTotal * 0.9 : tyreTotal);
            }
            double off = q.promo != null && q.promo.service.equals(p[1]) ? (q.promo.benefitType == 3 ? value * q.promo.value / 100 : Math.min(value, q.promo.value)) : 0;
            subtotal += value;
            discount += off;
            q.productId = p[0];
            q.serviceCode = p[1];
            String[] s = service(p[1]);
            JsonObject product = productJson(account, p, engine == null ? null : engine[0], at, false, null);
            if (p[1].equals("TC")) product.add("tyres", chosen);
            q.items.add(o("service", o("id", s[0], "code", s[1], "name", s[2]),
                    "product", product,
                    "vehicle", o("id", String.valueOf(v.vehicle_id), "make", v.brand_name, "model", v.model_name, "color", v.color,
                            "registration", (v.plate_code + " " + v.plate_number).trim(),
                            "engineVariant", engine == null ? null : o("id", engine[0], "name", engine[1])),
                    "price", o("isEstimated", false, "original", price(p[2], value), "discounted", price(p[2], value - off),
                            "min", price(p[2], value - off), "max", price(p[2], value)),
                    "notes", str(item, "notes")));
        }
        if (q.promo != null && discount == 0) throw Fail.code(400, "The promo code " + q.promo.code + " doesn't apply to this order");
        double net = round(subtotal - discount), vat = round(net * State.VAT);
        q.breakdown.add(price("Subtotal", subtotal));
        if (discount > 0) q.breakdown.add(price("Discount (" + q.promo.code + ")", -discount));
        q.breakdown.add(price("VAT (5%)", vat));
        q.amount = round(net + vat);
        q.total = price("Total", q.amount);
        q.breakdown.add(q.total);
        return q;
    }

    /** An order of the quote at the address (with coords), its hour beginning at begins; not yet stored. */
    CwOrder newOrder(Account account, Quote q, JsonObject address, long begins, String method, String instrumentId) {
        JsonObject coords = obj(address, "coords");
        CwOrder order = new CwOrder();
        order.id = "cw_" + state.nextId();
        order.serialNumber = "CW-" + order.id.substring(3);
        order.account = account;
        order.address = address;
        order.lat = num(coords, "lat", 0);
        order.lng = num(coords, "lng", 0);
        order.productId = q.productId;
        order.beginsAt = begins;
        order.endsAt = begins + 3600;
        order.method = method;
        order.instrumentId = instrumentId;
        order.items = q.items;
        order.priceBreakdown = q.breakdown;
        order.totalPrice = q.total;
        return order;
    }

    private Object createOrder(Call c) {
        Account account = state.user(c.token());
        JsonObject body = c.json();
        Quote q = quote(account, body);
        JsonObject address = obj(body, "address"), coords = obj(address, "coords");
        double lat = num(coords, "lat", 0), lng = num(coords, "lng", 0);
        Zone zone = state.zoneAt(lat, lng);
        if (zone == null) throw Fail.code(400, "This location is outside our service area");
        JsonObject slot = obj(body, "timeSlot");
        long begins = (long) num(slot, "beginsAt", 0);
        if (slot == null || !isFree(q.serviceCode, begins, null))
            throw Fail.code(200006, "The selected time slot is no longer available, please choose another one");
        JsonArray instruments = arr(obj(body, "paymentInfo"), "instruments");
        JsonObject instrument = instruments.size() == 0 ? new JsonObject() : instruments.get(0).getAsJsonObject();
        String method = str(instrument, "method") == null ? "CARD" : str(instrument, "method").toUpperCase(Locale.ROOT);
        String instrumentId = str(instrument, "id");
        CwOrder order = newOrder(account, q, address, begins, method, instrumentId);
        String description = service(q.serviceCode)[2].toUpperCase(Locale.ROOT);
        List<JsonObject> paid = method.equals("WALLET")
                ? state.charge(account, null, instrumentId, q.amount, order.id, description)
                : state.charge(account, instrumentId, null, q.amount, order.id, description);
        if (q.promo != null && q.promo.usesLeft > 0) q.promo.usesLeft--;
        for (JsonObject p : paid)
            order.transactions.add(o("id", "txn_" + state.nextId(), "type", "CHARGE", "value", p.get("total"), "currency", State.CURRENCY,
                    "text", State.CURRENCY + " " + State.money(p.get("total").getAsDouble()), "status", "SUCCESS", "paymentMethod", p.get("payment_method")));
        state.cwOrders.put(order.id, order);
        state.recordHistory(account, str(address, "name"), str(address, "notes"), lat, lng);
        state.notify(account, State.ALERT, null, "Order placed", "Your " + service(q.serviceCode)[2] + " order " + order.serialNumber
                + " is booked for " + State.format(new Date(begins * 1000), "MMM dd, hh:mm aa"), null);
        return o("data", orderJson(order));
    }

    private CwOrder order(Call c) {
        Account account = state.user(c.token());
        CwOrder order = state.cwOrders.get(c.pathParam(0));
        if (order == null || order.account != account) throw Fail.notFound("Order");
        return order;
    }

    JsonObject orderJson(CwOrder order) {
        JsonObject properties = new JsonObject();
        if (order.method.equals("CARD")) {
            State.Card card = state.card(order.account, order.instrumentId);
            if (card != null) properties = o("last4", card.last4_digits, "scheme", card.brand);
        }
        return o("id", order.id, "serialNumber", order.serialNumber, "status", order.status, "cancellationReason", order.cancellationReason,
                "address", order.address, "timeSlot", slotJson(order.beginsAt),
                "paymentInfo", o("instruments", a(List.of(o("id", order.instrumentId, "method", order.method, "properties", properties))),
                        "transactions", a(order.transactions)),
                "totalPrice", order.totalPrice, "items", order.items, "priceBreakdown", order.priceBreakdown,
                "feedback", order.rating == null ? null : o("rating", order.rating));
    }

    /** Newest first; page counts from 0. */
    private Object orders(Call c) {
        Account account = state.user(c.token());
        int page = Math.max(0, c.intParam("page", 0)), size = Math.max(1, c.intParam("size", 20));
        List<JsonObject> all = new ArrayList<>();
        for (CwOrder order : state.cwOrders.values()) if (order.account == account) all.add(0, orderJson(order));
        return o("data", a(all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size))));
    }

    private Object cancel(Call c) {
        CwOrder order = order(c);
        if (!order.status.equals("ACCEPTED") && !order.status.equals("STARTED")) throw Fail.code(400, "This order can no longer be cancelled");
        order.cancellationReason = str(c.json(), "reason");
        double paid = state.charged(order.id);
        state.refund(order.account, order.id, service(product(order.productId)[1])[2].toUpperCase(Locale.ROOT));
        order.transactions.add(o("id", "txn_" + state.nextId(), "type", "REFUND", "value", paid, "currency", State.CURRENCY,
                "text", State.CURRENCY + " " + State.money(paid), "status", "SUCCESS", "paymentMethod", order.method));
        setStatus(order, "CANCELLED");
        return o("data", orderJson(order));
    }

    private Object reschedule(Call c) {
        CwOrder order = order(c);
        if (!order.status.equals("ACCEPTED")) throw Fail.code(400, "This order can no longer be rescheduled");
        long begins = (long) num(obj(c.json(), "timeSlot"), "beginsAt", 0);
        if (!isFree(product(order.productId)[1], begins, order))
            throw Fail.code(200006, "The selected time slot is no longer available, please choose another one");
        order.beginsAt = begins;
        order.endsAt = begins + 3600;
        state.notify(order.account, State.ALERT, null, "Order " + order.serialNumber, "Your order is now booked for "
                + State.format(new Date(begins * 1000), "MMM dd, hh:mm aa"), null);
        return o("data", orderJson(order));
    }

    private Object feedback(Call c) {
        CwOrder order = order(c);
        if (!order.status.equals("SUCCESSFUL")) throw Fail.code(400, "Only completed orders can be rated");
        int rating = (int) num(c.json(), "rating", 0);
        if (rating < 1 || rating > 5) throw Fail.code(400, "Please choose a rating from 1 to 5");
        order.rating = rating;
        return null;
    }

    /** The pilot sets off from the nearest depot when the order starts and drives at 40 km/h. */
    private Object tracking(Call c) {
        CwOrder order = order(c);
        State.Depot depot = state.nearestDepot(order.lat, order.lng);
        double lat = order.lat, lng = order.lng;
        JsonObject eta = null;
        if (order.status.equals("ACCEPTED")) {
            lat = depot.lat;
            lng = depot.lng;
        } else if (order.status.equals("STARTED")) {
            long total = state.etaSeconds(order.lat, order.lng) - 600;
            long elapsed = (System.currentTimeMillis() - order.statusChangedAt) / 1000;
            double share = total <= 0 ? 1 : Math.min(1, (double) elapsed / total);
            lat = depot.lat + (order.lat - depot.lat) * share;
            lng = depot.lng + (order.lng - depot.lng) * share;
            long left = state.secondsLeft(order.lat, order.lng, order.statusChangedAt);
            eta = o("value", left, "text", (left + 59) / 60 + " min");
        }
        return o("data", o("status", order.status, "eta", eta, "coords", o("pilot", o("lat", lat, "lng", lng),
                "customer", o("lat", order.lat, "lng", order.lng))));
    }

    // ---- the pilot's side -------------------------------------------------------------------

    /** Moves the order to the given status or the next one; completion earns loyalty points. */
    void advance(CwOrder order, String status) {
        if (!order.isActive()) throw Fail.message("This order is already closed");
        String next = status;
        if (next == null) for (int i = 0; i < State.CW_FLOW.length - 1; i++) if (State.CW_FLOW[i].equals(order.status)) next = State.CW_FLOW[i + 1];
        if (next == null) next = "SUCCESSFUL";
        next = next.toUpperCase(Locale.ROOT);
        if (next.equals("CANCELLED")) state.refund(order.account, order.id, service(product(order.productId)[1])[2].toUpperCase(Locale.ROOT));
        setStatus(order, next);
        if (next.equals("SUCCESSFUL")) state.earnPoints(order.account, product(order.productId)[1], order.id, num(order.totalPrice, "amount", 0));
    }

    private void setStatus(CwOrder order, String status) {
        order.status = status;
        order.statusChangedAt = System.currentTimeMillis();
        state.notify(order.account, State.ALERT, null, "Order " + order.serialNumber, "Your order is now " + status.toLowerCase(Locale.ROOT).replace('_', ' '), null);
    }
}
