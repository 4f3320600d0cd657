// Stands in for the app's backend (a server that can't be had): the smaller services - the IP
// lookup, add-ons and tracking help (cloud functions), loyalty, card tokenisation, the 3-D Secure
// pages, the Firebase realtime database and remote config, and uploaded media.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.State.Account;
import backend.State.CardToken;
import backend.State.FuelOrder;
import backend.State.PointsTxn;
import backend.State.Zone;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.a;
import static backend.BackendServer.arr;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;
import static backend.State.round;

final class ServiceRoutes {

    /** Add-ons sold with an order in a zone: id, zone, name, brand, price before VAT. */
    static final String[][] ADDONS = {
            {"101", "1", "Windshield washer top-up", "Prestone", "15"},
            {"102", "1", "Engine oil top-up (1 L)", "Mobil", "45"},
            {"103", "1", "Tyre pressure check", "", "10"},
            {"104", "1", "Car air freshener", "Little Trees", "12"}};

    static final int REWARD_COST = 500, REWARD_AMOUNT = 10;

    private final State state;
    /** Add-ons bought per fuel order: order id -> vehicle id -> product ids. */
    private final Map<String, Map<String, List<String>>> orderAddons = new HashMap<>();
    private final Map<String, String> orderAddonInstruments = new HashMap<>();
    /** 3-D Secure sessions: payment reference -> session id once confirmed on the page ("declined" if not). */
    final Map<String, String> secureSessions = new LinkedHashMap<>();

    ServiceRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer s) {
        s.plain("GET", "/json", this::ipInfo);

        s.plain("GET", "/fetchHelpData", c -> o("data", helpData()));
        s.plain("GET", "/listAvailableVAS", this::listAddons);
        s.plain("GET", "/productDetails", this::addonDetails);
        s.plain("GET", "/fetchOrderVAS", this::orderAddons);
        s.plain("POST", "/purchaseVAS", this::purchaseAddons);

        s.plain("GET", "/loyalty/v1/profile", c -> o("data", loyaltyProfile(state.user(c.token()))));
        s.plain("GET", "/loyalty/v1/rewards/wallet", c -> rewardWallet(state.user(c.token())));
        s.plain("POST", "/loyalty/v1/rewards/redeem/wallet", this::redeem);
        s.plain("GET", "/loyalty/v1/points/earned/order", this::orderPoints);
        s.plain("POST", "/loyalty/v1/points/estimate/order", this::estimatePoints);
        s.plain("GET", "/loyalty/v1/transactions", this::pointsTransactions);
        s.plain("GET", "/loyalty/v1/points/config", c -> pointsConfig());

        s.plain("POST", "/v2/tokens/card", this::tokenise);
        s.plain("GET", "/3ds/{reference}", this::securePage);
        s.plain("POST", "/3ds/{reference}", this::secureAnswer);
        s.plain("GET", "/3ds/{reference}/complete", this::secureComplete);

        s.plain("GET", "/firebase/database/(.*)\\.json", this::database);
        s.plain("GET", "/firebase/remote-config", c -> remoteConfig());
        s.plain("GET", "/media/{name}", this::media);
    }

    // ---- IP lookup --------------------------------------------------------------------------

    /** Where the caller is: this machine stands in the service country. */
    private Object ipInfo(Call c) {
        return o("status", "success", "country", "United Arab Emirates", "countryCode", "AE", "region", "DU",
                "regionName", "Dubai", "city", "Dubai", "timezone", "Asia/Dubai", "currency", State.CURRENCY, "query", c.remoteAddress);
    }

    // ---- add-ons and help -------------------------------------------------------------------

    /** For each service, status and time of day: what the user can still do about the order. */
    static JsonArray helpData() {
        String[][] queries = {
                {"I want to change my delivery time", "reschedule"},
                {"I want to cancel my order", "cancel"},
                {"I want to add a note for the driver", "edit"},
                {"Where is my order?", "chat"}};
        String[] states = {"BEFORE_PREVIOUS_DAY", "BEFORE_SAME_DAY", "AFTER_START_TIME", "AFTER_END_TIME"};
        JsonArray data = new JsonArray();
        for (String[] q : queries) {
            JsonArray details = new JsonArray();
            for (String service : new String[]{"F", "CW", "BC", "TC"}) {
                String[] statuses = service.equals("F") ? new String[]{"UNASSIGNED", "ACCEPTED", "STARTED", "ARRIVED"} : new String[]{"ACCEPTED", "STARTED", "ARRIVED"};
                for (String status : statuses) {
                    for (String time : states) {
                        boolean early = time.startsWith("BEFORE") && !status.equals("STARTED") && !status.equals("ARRIVED");
                        String action = q[1].equals("chat") || (!early && !q[1].equals("edit")) ? "chat" : q[1];
                        String message = action.equals("chat")
                                ? (time.equals("AFTER_END_TIME") ? "Sorry for the delay. Chat with us and we'll check on your order right away."
                                : "Your order is already on its way. Chat with us if you need anything changed.")
                                : action.equals("reschedule") ? "You can move your order to another time slot."
                                : action.equals("cancel") ? "You can cancel this order free of charge." : "You can add a note for the driver.";
                        details.add(o("service", service, "action", action, "time_state", time, "message", message, "status", status));
                    }
                }
            }
            data.add(o("query", q[0], "details", details));
        }
        return data;
    }

    private static JsonObject addonJson(String[] p) {
        double price = Double.parseDouble(p[4]), vat = round(price * State.VAT);
        return o("vas_product_id", Integer.parseInt(p[0]), "vas_product_name", p[2], "vas_product_supplier", "Partner store",
                "vas_product_brand", p[3], "vas_product_description", p[2] + ", brought with your order",
                "vas_product_price", State.money(price), "vas_product_vat", State.money(vat), "vas_product_total", State.money(price + vat));
    }

    private static String[] addon(String id) {
        for (String[] p : ADDONS) if (p[0].equals(id)) return p;
        return null;
    }

    private Object listAddons(Call c) {
        state.user(c.token());
        List<JsonObject> products = new ArrayList<>();
        for (String[] p : ADDONS) if (p[1].equals(c.param("zone_id"))) products.add(addonJson(p));
        return o("products", a(products));
    }

    private Object addonDetails(Call c) {
        state.user(c.token());
        String[] p = addon(c.param("vas_product_id"));
        if (p == null) throw Fail.notFound("Product");
        return addonJson(p);
    }

    private Object orderAddons(Call c) {
        Account account = state.user(c.token());
        String orderId = c.param("cafu_order_id");
        FuelOrder order = orderId == null ? null : state.fuelOrders.get((int) Double.parseDouble(orderId));
        if (order == null || order.account != account) throw Fail.notFound("Order");
        List<JsonObject> items = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, List<String>> e : orderAddons.getOrDefault(orderId, new HashMap<>()).entrySet()) {
            List<JsonObject> products = new ArrayList<>();
            for (String id : e.getValue()) {
                products.add(o("vas_product_id", Integer.parseInt(id)));
                total += num(addonJson(addon(id)), "vas_product_total", 0);
            }
            items.add(o("cafu_vehicle_id", e.getKey(), "vas_products", a(products)));
        }
        return o("cafu_customer_id", account.customerId(), "cafu_customer_email", account.email, "cafu_customer_phone", account.countryCode + account.phone,
                "cafu_order_id", orderId, "cafu_instrument_id", orderAddonInstruments.get(orderId), "vas_order_total", (int) Math.ceil(total), "order_items", a(items));
    }

    /** Adds the products to a live fuel order of the user and charges their total to the card. */
    private Object purchaseAddons(Call c) {
        Account account = state.user(c.token());
        JsonObject order = obj(c.json(), "order");
        String orderId = str(order, "cafu_order_id");
        FuelOrder fuelOrder = orderId == null ? null : state.fuelOrders.get((int) Double.parseDouble(orderId));
        if (fuelOrder == null || fuelOrder.account != account) throw Fail.code(400, "This order could not be found");
        if (!fuelOrder.isActive()) throw Fail.code(400, "This order is already closed");
        double total = 0;
        Map<String, List<String>> bought = new LinkedHashMap<>();
        for (JsonElement item : arr(order, "order_items")) {
            String vehicle = str(item.getAsJsonObject(), "cafu_vehicle_id");
            for (JsonElement product : arr(item.getAsJsonObject(), "vas_products")) {
                String id = str(product.getAsJsonObject(), "vas_product_id");
                String[] p = addon(id);
                if (p == null || !p[1].equals(String.valueOf(fuelOrder.zoneId))) throw Fail.code(400, "This product is not available here");
                total += num(addonJson(p), "vas_product_total", 0);
                bought.computeIfAbsent(vehicle, k -> new ArrayList<>()).add(p[0]);
            }
        }
        if (bought.isEmpty()) throw Fail.code(400, "Please choose a product");
        String instrument = str(order, "cafu_instrument_id");
        state.charge(account, instrument, null, total, "vas_" + orderId, "FUEL");
        Map<String, List<String>> existing = orderAddons.computeIfAbsent(orderId, k -> new LinkedHashMap<>());
        for (Map.Entry<String, List<String>> e : bought.entrySet())
            existing.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        orderAddonInstruments.put(orderId, instrument);
        return o("status", "success");
    }

    // ---- loyalty ----------------------------------------------------------------------------

    JsonObject loyaltyProfile(Account a) {
        int month = state.monthPoints(a);
        String tier = state.tier(a);
        Calendar validUntil = Calendar.getInstance();
        validUntil.add(Calendar.MONTH, tier.equals("GOLD") ? 2 : 1);
        validUntil.set(Calendar.DAY_OF_MONTH, 1);
        int nextExpiry = 0, expiring = 0;
        long now = System.currentTimeMillis() / 1000;
        for (PointsTxn t : a.pointsTxns)
            if (t.type.equals("CREDIT") && t.expiresAt > now && (nextExpiry == 0 || t.expiresAt < nextExpiry)) nextExpiry = t.expiresAt;
        for (PointsTxn t : a.pointsTxns) if (t.type.equals("CREDIT") && t.expiresAt == nextExpiry) expiring += t.points;
        Date created = State.parse(a.created, "yyyy-MM-dd HH:mm:ss");
        int createdAt = created == null ? 0 : (int) (created.getTime() / 1000);
        return o("accountId", "loy_" + a.id, "customerId", a.customerId(), "createdAt", createdAt,
                "updatedAt", a.pointsTxns.isEmpty() ? createdAt : a.pointsTxns.get(0).createdAt,
                "points", o("available", a.points, "nextExpiry", nextExpiry == 0 ? null : o("points", Math.min(expiring, a.points), "expiresAt", nextExpiry)),
                "tier", o("current", o("tier", tier, "validUntil", validUntil.getTimeInMillis() / 1000),
                        "next", o("tier", "GOLD", "points", o("currentPeriod", month,
                                "required", Math.max(0, State.GOLD_THRESHOLD - month), "threshold", State.GOLD_THRESHOLD))));
    }

    private JsonObject rewardWallet(Account a) {
        Calendar end = Calendar.getInstance();
        end.set(end.get(Calendar.YEAR), Calendar.DECEMBER, 31, 23, 59, 59);
        return o("id", "rw_wallet_" + REWARD_AMOUNT, "title", State.CURRENCY + " " + REWARD_AMOUNT + " wallet credit",
                "description", "Turn " + REWARD_COST + " points into " + State.CURRENCY + " " + REWARD_AMOUNT + " of wallet credit",
                "category", "WALLET", "cost", REWARD_COST, "minBalance", REWARD_COST, "active", a.points >= REWARD_COST,
                "expiresAt", (int) (end.getTimeInMillis() / 1000),
                "benefit", o("amount", REWARD_AMOUNT, "currency", State.CURRENCY, "type", "WALLET_CREDIT"));
    }

    /** Spends all the available points and puts their value (the reward's rate) in the wallet. */
    private Object redeem(Call c) {
        Account a = state.user(c.token());
        if (a.points < REWARD_COST) throw Fail.code(400, "You need at least " + REWARD_COST + " points to redeem");
        int points = a.points;
        double amount = State.round((double) points / REWARD_COST * REWARD_AMOUNT);
        a.points = 0;
        PointsTxn t = state.pointsTxn(a, "DEBIT", "REWARDS", points, amount);
        State.WalletTxn credit = state.walletTxn(a, "CREDIT", "REWARD", "FUNDED WALLET", amount, "REWARDS", t.id);
        return o("transaction", o("id", t.id, "accountId", "loy_" + a.id, "points", t.points, "referenceId", credit.id,
                "source", t.source, "status", t.status, "type", t.type, "createdAt", t.createdAt, "updatedAt", t.createdAt, "expiresAt", t.expiresAt));
    }

    private Object orderPoints(Call c) {
        Account a = state.user(c.token());
        int points = 0;
        for (PointsTxn t : a.pointsTxns) if (t.type.equals("CREDIT") && String.valueOf(c.param("orderId")).equals(t.orderId)) points += t.points;
        return o("points", points);
    }

    /** The points the items would earn: their amounts, a full tank at a car's 60 litres. */
    private Object estimatePoints(Call c) {
        Account a = state.user(c.token());
        double total = 0;
        for (JsonElement e : arr(c.json(), "items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject amount = obj(item, "estimatedAmount");
            if (amount != null) total += num(amount, "value", 0);
            else if ("FUEL".equalsIgnoreCase(str(item, "serviceCode"))) {
                String code = str(item, "productCode");
                State.Fuel fuel = code == null ? null : state.fuels.get((int) Double.parseDouble(code));
                if (fuel != null) total += 60 * fuel.pricePerLitre * (1 + State.VAT);
            }
        }
        return o("points", state.pointsFor(a, total));
    }

    private Object pointsTransactions(Call c) {
        Account a = state.user(c.token());
        String type = c.param("txnType"), orderId = c.param("orderId"), source = c.param("source");
        List<PointsTxn> list = new ArrayList<>();
        for (PointsTxn t : a.pointsTxns) {
            if (type != null && !type.isEmpty() && !t.type.equalsIgnoreCase(type)) continue;
            if (orderId != null && !orderId.isEmpty() && !orderId.equals(t.orderId)) continue;
            if (source != null && !source.isEmpty() && !t.source.equalsIgnoreCase(source)) continue;
            list.add(t);
        }
        int page = Math.max(0, c.intParam("pageNumber", 0)), size = Math.max(1, c.intParam("pageSize", 20));
        return o("data", a(list.subList(Math.min(list.size(), page * size), Math.min(list.size(), (page + 1) * size))));
    }

    private static JsonObject pointsConfig() {
        List<JsonObject> services = new ArrayList<>();
        for (String[] s : new String[][]{{"fuel", "F"}, {"CW", "CW"}, {"OC", "OC"}, {"BC", "BC"}, {"TC", "TC"}, {"VAS", "VAS"}})
            services.add(o("serviceCode", s[0], "products", a(List.of(o("productCode", s[1], "silver", 1, "gold", 2, "goldMultiplierPercent", 100)))));
        return o("points", a(services));
    }

    // ---- cards ------------------------------------------------------------------------------

    /**
     * Checks a card (Luhn, brand, expiry, CVV) for a caller holding a public key, keeps its last
     * digits, brand and expiry under a new token id, and answers that id.
     */
    private Object tokenise(Call c) {
        String key = c.header("Authorization");
        if (key == null || key.trim().isEmpty()) throw new Fail(401, 401, "Unauthorised: a public key is required");
        JsonObject body = c.json();
        String number = str(body, "number") == null ? "" : str(body, "number").replaceAll("[\\s-]", "");
        String month = str(body, "expiry_month"), year = str(body, "expiry_year"), cvv = str(body, "cvv");
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw new Fail(422, 422, "card_number_invalid");
        String brand = brand(number);
        if (brand == null) throw new Fail(422, 422, "card_scheme_not_supported");
        int m, y;
        try {
            m = Integer.parseInt(month.trim());
            y = Integer.parseInt(year.trim());
        } catch (RuntimeException e) {
            throw new Fail(422, 422, "card_expiry_invalid");
        }
        if (y < 100) y += 2000;
        Calendar now = Calendar.getInstance();
        if (m < 1 || m > 12 || y < now.get(Calendar.YEAR) || (y == now.get(Calendar.YEAR) && m < now.get(Calendar.MONTH) + 1))
            throw new Fail(422, 422, "card_expired");
        if (cvv == null || !cvv.matches(brand.equals("Amex") ? "\\d{4}" : "\\d{3}")) throw new Fail(422, 422, "cvv_invalid");
        CardToken t = new CardToken();
        t.id = "tok_" + state.newToken("").substring(0, 26);
        t.last4 = number.substring(number.length() - 4);
        t.bin = number.substring(0, 6);
        t.brand = brand;
        t.month = m;
        t.year = y;
        state.cardTokens.put(t.id, t);
        return o("type", "card", "id", t.id, "expires_on", State.format(new Date(System.currentTimeMillis() + 15 * 60_000), "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                "expiry_month", m, "expiry_year", y, "scheme", brand, "last4", t.last4, "bin", t.bin);
    }

    /** The scheme a card number belongs to, or null for one that isn't accepted. */
    static String brand(String number) {
        return number.startsWith("4") ? "Visa" : number.matches("(5[1-5]|2[2-7]).*") ? "MasterCard" : number.matches("3[47].*") ? "Amex" : null;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The issuer's challenge page: the card holder confirms or declines the payment. */
    private Object securePage(Call c) {
        String reference = c.pathParam(0);
        if (!secureSessions.containsKey(reference)) throw Fail.notFound("Payment session");
        return Reply.html("<!DOCTYPE html><html><head><title>3-D Secure</title></head><body>"
                + "<h1>Confirm your payment</h1><p>Reference " + reference + "</p>"
                + "<form method=\"post\" action=\"" + state.baseUrl + "/3ds/" + reference + "\">"
                + "<button name=\"result\" value=\"authenticate\">Confirm</button>"
                + "<button name=\"result\" value=\"decline\">Decline</button></form></body></html>");
    }

    /**
     * The card holder's answer: the session is authenticated (or not), then the page leads on to
     * the return URL holding the session id, as the processor's redirect does.
     */
    private Object secureAnswer(Call c) {
        String reference = c.pathParam(0);
        if (!secureSessions.containsKey(reference) || secureSessions.get(reference) != null) throw Fail.notFound("Payment session");
        boolean authenticated = "authenticate".equals(c.param("result"));
        String session = "sid_" + reference;
        secureSessions.put(reference, authenticated ? session : "declined");
        String next = state.baseUrl + "/3ds/" + reference + "/complete?session-id=" + session + "&status=" + (authenticated ? "success" : "failure");
        return Reply.html("<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + next + "\"></head>"
                + "<body><a id=\"continue\" href=\"" + next + "\">Continue</a></body></html>");
    }

    /** Whether the card holder confirmed the payment of this session on the challenge page. */
    boolean authenticated(String reference) {
        return ("sid_" + reference).equals(secureSessions.get(reference));
    }

    private Object secureComplete(Call c) {
        String reference = c.pathParam(0), session = c.param("session-id");
        if (!secureSessions.containsKey(reference) || session == null || !session.equals("sid_" + reference)) throw Fail.notFound("Payment session");
        return Reply.html("<!DOCTYPE html><html><body><h1>" + (authenticated(reference) ? "Payment confirmed" : "Payment declined")
                + "</h1></body></html>");
    }

    // ---- Firebase ---------------------------------------------------------------------------

    /** The realtime database tree: configs = {ae: flags, sdlFuelNotificationPercentage}. */
    JsonObject databaseTree() {
        return o("configs", o("ae", state.flags.deepCopy(), "sdlFuelNotificationPercentage", state.sdlFuelNotificationPercentage));
    }

    private Object database(Call c) {
        JsonElement node = databaseTree();
        for (String key : c.pathParam(0).split("/")) {
            if (key.isEmpty()) continue;
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return node == null ? com.google.gson.JsonNull.INSTANCE : node;
    }

    /** Remote config values are JSON texts, as the app parses them. */
    private JsonObject remoteConfig() {
        String[] services = {"F", "CW", "OC", "BC", "TC"};
        JsonArray tracking = new JsonArray(), postOrder = new JsonArray(), peaks = new JsonArray();
        for (String s : services) {
            JsonArray ranges = new JsonArray();
            for (String status : new String[]{"ACCEPTED", "STARTED", "ARRIVED"})
                ranges.add(o("tracking_status", status, "updateThreshold", 5, "minus", 5, "plus", status.equals("ACCEPTED") ? 15 : 10));
            // The app matches these lists against lowercased status names.
            tracking.add(o("service_code", s, "eta_supported_statuses", a(List.of("started")),
                    "eta_range_supported_statuses", a(List.of("accepted", "started", "arrived")), "eta_ranges", ranges));
            List<String> zoneIds = new ArrayList<>();
            for (Zone z : state.zones) zoneIds.add(String.valueOf(z.id));
            postOrder.add(o("zone_ids", a(zoneIds), "range_visibility", true, "visibility", true, "range_for_update", 5,
                    "service_code", s, "range_from_minus", 10, "range_to_plus", 20));
            // Minutes from midnight: the morning and evening rush.
            peaks.add(o("service_code", s, "visibility", true, "peaks", a(List.of(o("start", 7 * 60, "end", 9 * 60, "next", 9 * 60),
                    o("start", 17 * 60, "end", 19 * 60, "next", 19 * 60)))));
        }
        Map<String, String> values = new LinkedHashMap<>();
        values.put("tracking_eta_range", o("data", a(List.of(o("country_code", "ae", "available_services", tracking)))).toString());
        values.put("post_order_eta_range", o("data", a(List.of(o("country_code", "ae", "available_services", postOrder)))).toString());
        values.put("peak_slots", o("data", a(List.of(o("country_code", "ae", "available_services", peaks)))).toString());
        values.putAll(state.remoteConfig);
        return BackendServer.GSON.toJsonTree(values).getAsJsonObject();
    }

    private Object media(Call c) {
        byte[] data = state.media.get(c.pathParam(0));
        if (data == null) throw Fail.notFound("File");
        return new Reply(200, c.pathParam(0).endsWith(".png") ? "image/png" : "image/jpeg", data);
    }
}
