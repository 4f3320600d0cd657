// Stands in for the app's backend (a server that can't be had): the in-memory state that every
// route reads and changes - accounts, OTPs, catalogue, vehicles, places, zones, notifications,
// cards and their charges, wallet, loyalty, promo codes, orders and the remote configuration.
// Record classes name their fields after the JSON keys the app reads, so Gson writes them as is;
// transient fields stay on the server.
package backend;

import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.o;

/**
 * Keeps its records in plain maps and lists, and one counter in nextId supplies the ids for
 * accounts, makes, models, notifications, history entries and wallet and points transactions. The
 * charge method splits an amount between the wallet balance and a card and writes positive Charge
 * entries to the ledger under a reference. Refunds write negative entries under that same
 * reference, card money first, so paymentMethods and charged show what is left after netting.
 * Wallet debits and credits go through walletTxn, which also moves the balance. The loyalty tier
 * is worked out again on each call from the points credited since the start of the calendar month,
 * and a gold tier doubles the points earned.
 */
final class State {

    static final String CURRENCY = "AED";
    static final double VAT = 0.05;
    static final double DELIVERY_CHARGE = 10.0;
    static final int CARD_LIMIT = 5;
    static final int SLOT_CAPACITY = 6;

    /** job_status values of fuel tasks, as the app's TaskStatus reads them. */
    static final int UNASSIGNED = 6, ACCEPTED = 7, STARTED = 1, ARRIVED = 4, SUCCESSFUL = 2, CANCELED = 9;
    /** Order statuses of the car-services API, as the app's CWTaskStatus reads them. */
    static final String[] CW_FLOW = {"ACCEPTED", "STARTED", "ARRIVED", "IN_PROGRESS", "SUCCESSFUL"};

    final SecureRandom random = new SecureRandom();
    String baseUrl;
    private int lastId = 1000;

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, String> tempSessions = new HashMap<>();
    final Map<String, Account> verifyTokens = new HashMap<>();
    final Map<String, String> devices = new LinkedHashMap<>();
    final List<JsonObject> outOfServiceReports = new ArrayList<>();
    final Map<String, byte[]> media = new HashMap<>();
    final Map<String, CardToken> cardTokens = new HashMap<>();
    final List<Charge> ledger = new ArrayList<>();
    final Map<String, Promo> promos = new LinkedHashMap<>();
    final Map<Integer, FuelOrder> fuelOrders = new LinkedHashMap<>();
    final Map<String, CwOrder> cwOrders = new LinkedHashMap<>();

    final List<Make> makes = new ArrayList<>();
    final Map<Integer, Fuel> fuels = new LinkedHashMap<>();
    final List<Zone> zones = new ArrayList<>();
    final List<Depot> depots = new ArrayList<>();
    final List<Marina> marinas = new ArrayList<>();
    final JsonObject flags = new JsonObject();
    double sdlFuelNotificationPercentage = 20.0;
    /** Remote config values set through the control API, over the computed ones. */
    final Map<String, String> remoteConfig = new LinkedHashMap<>();
    /** Path prefixes of services that are down (the control API switches them), answered 503. */
    final java.util.Set<String> outages = new java.util.HashSet<>();

    State() {
        fuels.put(1, new Fuel(1, "Super 98", 2.90));
        fuels.put(2, new Fuel(2, "Special 95", 2.79));
        fuels.put(3, new Fuel(3, "Diesel", 2.95));

        make(1, "Toyota", "Camry", "Corolla", "Land Cruiser", "Prado");
        make(1, "Nissan", "Patrol", "Altima", "Sunny");
        make(1, "Ford", "Explorer", "Mustang", "Edge");
        make(1, "Lincoln", "Navigator", "Aviator");
        make(1, "Honda", "Accord", "Civic");
        make(2, "Sea Ray", "SPX 190", "Sundancer 320");
        make(2, "Yamaha Marine", "242X", "AR190");
        make(3, "Honda", "CBR600RR", "Africa Twin");
        make(3, "Yamaha", "R1", "MT-07");
        make(4, "Caterpillar", "Generator XQ60");
        make(4, "Mercedes-Benz", "Sprinter Van");

        // Zone 1 is the same Dubai polygon the app carries in its assets (lat, lng corners).
        zones.add(new Zone(1, "Dubai", new double[][]{{25.00, 55.00}, {25.35, 55.00}, {25.35, 55.45}, {25.00, 55.45}}));
        depots.add(new Depot(11, "Al Quoz depot", 25.1350, 55.2350));
        depots.add(new Depot(12, "Deira depot", 25.2650, 55.3200));
        marinas.add(new Marina(1, "DMYC", "Dubai Marina Yacht Club", "marina", 25.0805, 55.1403));
        marinas.add(new Marina(2, "DCM", "Dubai Creek Marina", "marina", 25.2422, 55.3316));
        marinas.add(new Marina(3, "JBM", "Jumeirah Beach Marina", "marina", 25.1460, 55.1880));

        promos.put("FREEDELIVERY", new Promo("FREEDELIVERY", 1, 1, DELIVERY_CHARGE, "Free delivery on this order"));
        promos.put("SAVE20", new Promo("SAVE20", 3, 3, 20, "20% off the delivery fee"));
        promos.put("FLAT5", new Promo("FLAT5", 3, 1, 5, "AED 5 off the delivery fee"));
        promos.put("CASH10", new Promo("CASH10", 4, 1, 10, "AED 10 cash promo"));

        for (String key : new String[]{"addonVisibility", "cafuCheckoutAvailability", "batteryAvailability",
                "carwashAvailability", "deliveryChargeVisibility", "dieselPromoCodeVisibility", "facebookEvents",
                "firebaseFunctionsAvailability", "freeDeliveryHomePopupVisibility", "freeDeliverySubscriptionPopupVisibility",
                "freeSubscriptionSideMenuVisibility", "fuelUpReminderVisibility", "is3dsSecureEnabled",
                "is3dsSecureEnabledForDeals", "is3dsSecureEnabledForOrder", "is3dsSecureEnabledForWallet",
                "loyaltyAvailability", "newVerticalAvailability", "offersVisibility", "oilChangeAvailability",
                "peakHoursVisibility", "postOrderEtaRangeVisibility", "promotionVisibility", "realTimeEtaVisibility",
                "referralVisibility", "sdlAvailability", "subscriptionVisibility", "tyreChangeAvailability",
                "walletVisibility", "rescheduleVisibility", "rescheduleNewVerticalVisibility",
                "rescheduleUnassignedOrderVisibility", "flexibleTimeslotVisibility", "upSellingCarWashVisibility"})
            flags.addProperty(key, true);
        flags.addProperty("underMaintenance", false);
        flags.addProperty("playStoreUpdateCheck", false);
        flags.addProperty("appVersionCode", "120");
        flags.addProperty("maintenanceDateTimeMillis", 0L);
        flags.addProperty("dieselPromoCode", "FLAT5");
        flags.addProperty("freeDeliverySubscriptionMessage", "Subscribe and get free delivery on every refuel");
        flags.addProperty("referralFraudMessage", "This referral code can't be used on this device");
        flags.addProperty("whatsappBusinessNumber", "+97140000000");
        flags.addProperty("statusFetchMillis", 30000L);
        flags.addProperty("dealOfTheDayTitle", "Deal of the day");
        flags.addProperty("rescheduleAllowedMinutes", 60);
        // Milliseconds the tracking screen waits for car-wash products before offering a plain wash.
        flags.addProperty("upSellingCarWashTimeOut", 3000);
    }

    private void make(int type, String brand, String... models) {
        Make make = new Make(nextId(), type, brand);
        for (String model : models) make.models.add(new Model(nextId(), model));
        makes.add(make);
    }

    int nextId() {
        return ++lastId;
    }

    String newToken(String prefix) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- accounts and sessions --------------------------------------------------------------

    static String phoneKey(String countryCode, String phone) {
        String cc = countryCode == null ? "" : countryCode.replaceAll("[^0-9]", "");
        // A national number may be written with its trunk prefix 0: 0501234567 is 501234567.
        String number = phone == null ? "" : phone.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        return cc + "-" + number;
    }

    Account accountByPhone(String countryCode, String phone) {
        String key = phoneKey(countryCode, phone);
        for (Account a : accounts.values()) if (phoneKey(a.countryCode, a.phone).equals(key)) return a;
        return null;
    }

    /** The account whose current access token this is; unknown tokens are unauthorized. */
    Account user(String token) {
        if (token != null && !token.isEmpty())
            for (Account a : accounts.values()) if (token.equals(a.token)) return a;
        throw Fail.unauthorized();
    }

    Account accountById(String id) {
        for (Account a : accounts.values())
            if (String.valueOf(a.id).equals(id) || a.customerId().equals(id)) return a;
        return null;
    }

    /** Makes a fresh 4-digit OTP for the phone, logs it, and keeps it as the phone's only valid one. */
    String issueOtp(String countryCode, String phone) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(phoneKey(countryCode, phone), otp);
        System.out.println("[backend] OTP for +" + phoneKey(countryCode, phone) + ": " + otp);
        return otp;
    }

    void checkOtp(String countryCode, String phone, String otp) {
        String key = phoneKey(countryCode, phone);
        if (otp == null || !otp.equals(otps.get(key))) throw Fail.message("The code you entered is incorrect");
        otps.remove(key);
    }

    Account createAccount(String countryCode, String phone, String password) {
        Account a = new Account(nextId(), countryCode, phone);
        a.password = password;
        a.referralCode = "REF" + a.id;
        accounts.put(a.id, a);
        return a;
    }

    // ---- places and zones -------------------------------------------------------------------

    /** The zone holding the point, or null when it is out of the service area. */
    Zone zoneAt(double lat, double lng) {
        for (Zone zone : zones) if (zone.contains(lat, lng)) return zone;
        return null;
    }

    Depot nearestDepot(double lat, double lng) {
        Depot best = null;
        for (Depot d : depots) if (best == null || km(lat, lng, d.lat, d.lng) < km(lat, lng, best.lat, best.lng)) best = d;
        return best;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Driving time from the nearest depot at 40 km/h plus 10 minutes to set off, in seconds. */
    long etaSeconds(double lat, double lng) {
        Depot d = nearestDepot(lat, lng);
        return Math.round(km(lat, lng, d.lat, d.lng) / 40.0 * 3600) + 600;
    }

    /** Seconds left for a driver who set off from the nearest depot at the given time. */
    long secondsLeft(double lat, double lng, long startedAt) {
        return Math.max(60, etaSeconds(lat, lng) - 600 - (System.currentTimeMillis() - startedAt) / 1000);
    }

    void recordHistory(Account a, String title, String description, double lat, double lng) {
        for (History h : a.history) if (h.latitude == lat && h.longitude == lng) return;
        History h = new History();
        h.location_id = nextId();
        h.vendor_id = a.id;
        h.address_title = title;
        h.address_description = description;
        h.address = title;
        h.note = description;
        h.latitude = lat;
        h.longitude = lng;
        h.creation_datetime = format(new Date(), "yyyy-MM-dd HH:mm:ss");
        a.history.add(0, h);
    }

    // ---- notifications ----------------------------------------------------------------------

    static final int ALERT = 21, PROMOTION = 22;

    void notify(Account a, int type, Integer jobId, String title, String text, Promo promo) {
        Notification n = new Notification();
        n.notification_id = String.valueOf(nextId());
        n.job_id = jobId == null ? null : String.valueOf(jobId);
        n.notification_title = title;
        n.notification_text = text;
        n.notification_type = type;
        n.user_id = a.id;
        n.vendor_id = a.id;
        // Alerts are read as "MMM dd, yyyy hh:mm aa", promotions as "yyyy-MM-dd HH:mm:ss".
        n.creation_datetime = format(new Date(), type == ALERT || type == 0 ? "MMM dd, yyyy hh:mm aa" : "yyyy-MM-dd HH:mm:ss");
        if (promo != null) {
            n.promo_code = promo.code;
            n.promoData = o("cafu_promo", promo.code, "promo_class", promo.discountType, "description", promo.description,
                    "details", promo.description, "is_referal_order_promo", promo.discountType == 2 ? 1 : 0, "is_referal_subscription_promo", 0);
        }
        a.notifications.add(0, n);
    }

    // ---- promo codes ------------------------------------------------------------------------

    /** The promo a code names for this account; a referral code is another user's own code. */
    Promo promo(Account a, String code) {
        if (code == null || code.isEmpty()) return null;
        Promo promo = promos.get(code.toUpperCase(Locale.ROOT));
        if (promo == null) {
            for (Account other : accounts.values()) {
                if (other != a && code.equalsIgnoreCase(other.referralCode)) {
                    if (a.orderCount(this) > 0) throw Fail.message("Referral codes are for your first order only");
                    return new Promo(other.referralCode, 2, 3, 50, "Referral: 50% off the delivery fee");
                }
            }
            if (code.equalsIgnoreCase(a.referralCode)) throw Fail.message("You can't use your own referral code");
            throw Fail.message("The promo code " + code + " is not valid");
        }
        if (promo.owner != null && promo.owner != a) throw Fail.message("The promo code " + code + " is not valid");
        if (promo.usesLeft == 0) throw Fail.message("The promo code " + code + " has been used up");
        if (promo.expiresAt > 0 && promo.expiresAt < System.currentTimeMillis() / 1000) throw Fail.message("The promo code " + code + " has expired");
        return promo;
    }

    /** The discount a promo gives on the delivery charge (without VAT). */
    static double discount(Promo promo, double delivery) {
        if (promo == null) return 0;
        double value = promo.discountType == 1 ? delivery : promo.benefitType == 3 ? delivery * promo.value / 100 : promo.value;
        return round(Math.min(delivery, value));
    }

    // ---- payments ---------------------------------------------------------------------------

    Card card(Account a, String cardId) {
        for (Card c : a.cards) if (c.card_id.equals(cardId)) return c;
        return null;
    }

    /**
     * Charges the amount, from the wallet first when a wallet id is given and the rest from the
     * card; a missing, expired or declining card fails the whole payment with 200007.
     */
    List<JsonObject> charge(Account a, String cardId, String walletId, double amount, String reference, String description) {
        amount = round(amount);
        double fromWallet = walletId != null && !walletId.isEmpty() && walletId.equals(a.walletId) ? Math.min(a.walletBalance, amount) : 0;
        double fromCard = round(amount - fromWallet);
        Card card = cardId == null ? null : card(a, cardId);
        if (fromCard > 0) {
            if (card == null) throw Fail.code(200007, "Payment failed: no card was given for this payment");
            if (card.declined || card.expired()) throw Fail.code(200007, "Payment failed: your card " + card.brand + " ending " + card.last4_digits + " was declined");
        }
        List<JsonObject> methods = new ArrayList<>();
        if (fromWallet > 0) {
            walletTxn(a, "DEBIT", "PAYMENT", description, fromWallet, "WALLET", reference);
            ledger.add(new Charge(a.id, "WALLET", a.walletId, fromWallet, reference));
            methods.add(o("payment_method", "WALLET", "total", fromWallet, "currency", CURRENCY));
        }
        if (fromCard > 0) {
            ledger.add(new Charge(a.id, "CARD", card.card_id, fromCard, reference));
            methods.add(o("payment_method", "CARD", "total", fromCard, "currency", CURRENCY));
        }
        return methods;
    }

    /** Pays back every charge made under the reference; wallet money goes back to the wallet. */
    void refund(Account a, String reference, String description) {
        refund(a, reference, Double.MAX_VALUE, description);
    }

    /** Pays back up to the amount of what was charged under the reference, card money first. */
    void refund(Account a, String reference, double amount, String description) {
        Map<String, Double> net = new LinkedHashMap<>();
        for (Charge c : ledger)
            if (c.accountId == a.id && c.reference.equals(reference)) net.merge(c.method + " " + c.instrument, c.amount, Double::sum);
        for (String method : new String[]{"CARD", "WALLET"}) {
            for (Map.Entry<String, Double> e : net.entrySet()) {
                double back = round(Math.min(amount, e.getValue()));
                if (!e.getKey().startsWith(method + " ") || back <= 0) continue;
                String instrument = e.getKey().substring(method.length() + 1);
                ledger.add(new Charge(a.id, method, instrument, -back, reference));
                if (method.equals("WALLET")) walletTxn(a, "CREDIT", "REFUND", description, back, "WALLET", reference);
                amount = round(amount - back);
            }
        }
    }

    /** What is paid under the reference now, per payment method. */
    List<JsonObject> paymentMethods(String reference) {
        Map<String, Double> net = new LinkedHashMap<>();
        for (Charge c : ledger) if (c.reference.equals(reference)) net.merge(c.method, c.amount, Double::sum);
        List<JsonObject> methods = new ArrayList<>();
        for (Map.Entry<String, Double> e : net.entrySet())
            if (round(e.getValue()) > 0) methods.add(o("payment_method", e.getKey(), "total", round(e.getValue()), "currency", CURRENCY));
        return methods;
    }

    double charged(String reference) {
        double sum = 0;
        for (Charge c : ledger) if (c.reference.equals(reference)) sum += c.amount;
        return round(sum);
    }

    boolean cardInUse(Account a, String cardId) {
        for (FuelOrder f : fuelOrders.values())
            if (f.account == a && cardId.equals(f.cardId) && f.isActive()) return true;
        for (CwOrder c : cwOrders.values())
            if (c.account == a && cardId.equals(c.instrumentId) && c.isActive()) return true;
        return false;
    }

    WalletTxn walletTxn(Account a, String type, String action, String description, double amount, String method, String reference) {
        WalletTxn t = new WalletTxn();
        t.id = "wtx_" + nextId();
        t.accountId = a.walletId;
        t.customerId = a.customerId();
        t.amount = round(amount);
        t.currency = CURRENCY;
        t.type = type;
        t.action = action;
        t.description = description;
        t.status = "SUCCESS";
        t.paymentMethod = method;
        t.paymentReference = reference;
        t.createdAt = (int) (System.currentTimeMillis() / 1000);
        t.updatedAt = t.createdAt;
        a.walletBalance = round(a.walletBalance + (type.equals("CREDIT") ? amount : -amount));
        a.walletTxns.add(0, t);
        return t;
    }

    // ---- loyalty ----------------------------------------------------------------------------

    static final int GOLD_THRESHOLD = 1000;

    /** Points earned this calendar month; GOLD from the threshold on. */
    int monthPoints(Account a) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long from = c.getTimeInMillis() / 1000;
        int sum = 0;
        for (PointsTxn t : a.pointsTxns) if (t.type.equals("CREDIT") && t.createdAt >= from) sum += t.points;
        return sum;
    }

    String tier(Account a) {
        return monthPoints(a) >= GOLD_THRESHOLD ? "GOLD" : "SILVER";
    }

    /** Points per AED: 1 for silver members, 2 for gold (a 100% gold multiplier). */
    int pointsFor(Account a, double amount) {
        return (int) Math.floor(amount) * (tier(a).equals("GOLD") ? 2 : 1);
    }

    void earnPoints(Account a, String source, String orderId, double amount) {
        int points = pointsFor(a, amount);
        if (points <= 0) return;
        PointsTxn t = pointsTxn(a, "CREDIT", source, points, amount);
        t.orderId = orderId;
        a.points += points;
    }

    PointsTxn pointsTxn(Account a, String type, String source, int points, double amount) {
        PointsTxn t = new PointsTxn();
        t.id = "ltx_" + nextId();
        t.source = source;
        t.points = points;
        t.status = "COMPLETED";
        t.type = type;
        t.createdAt = (int) (System.currentTimeMillis() / 1000);
        t.expiresAt = type.equals("CREDIT") ? t.createdAt + 365 * 86400 : 0;
        t.amount = o("value", round(amount), "currency", CURRENCY);
        a.pointsTxns.add(0, t);
        return t;
    }

    // ---- helpers ----------------------------------------------------------------------------

    static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** Parses the first of the patterns that fits, or returns null. */
    static Date parse(String text, String... patterns) {
        if (text == null) return null;
        for (String pattern : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
                f.setLenient(false);
                return f.parse(text.trim());
            } catch (java.text.ParseException ignored) {
            }
        }
        return null;
    }

    // ---- records ----------------------------------------------------------------------------

    static final class Account {
        final int id;
        final String countryCode;
        final String phone;
        String password;
        String firstName = "";
        String lastName = "";
        String email = "";
        String referralCode;
        Integer referrerId;
        String profilePic = "";
        String token;
        String deviceToken = "";
        int registrationStatus = 1;
        final String created = format(new Date(), "yyyy-MM-dd HH:mm:ss");
        String lastLogin;
        final String walletId;
        double walletBalance;
        int points;
        final List<Vehicle> vehicles = new ArrayList<>();
        final List<Place> places = new ArrayList<>();
        final List<History> history = new ArrayList<>();
        final List<Notification> notifications = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<Debt> debts = new ArrayList<>();
        final List<WalletTxn> walletTxns = new ArrayList<>();
        final List<PointsTxn> pointsTxns = new ArrayList<>();
        final Set<String> usedPromos = new HashSet<>();

        Account(int id, String countryCode, String phone) {
            this.id = id;
            this.countryCode = countryCode;
            this.phone = phone;
            this.walletId = "wal_" + id;
        }

        String customerId() {
            return String.valueOf(id);
        }

        int orderCount(State state) {
            int n = 0;
            for (FuelOrder f : state.fuelOrders.values()) if (f.account == this && f.status != CANCELED) n++;
            return n;
        }

        Vehicle vehicle(int vehicleId) {
            for (Vehicle v : vehicles) if (v.vehicle_id == vehicleId && v.is_deleted == 0) return v;
            return null;
        }

        Card defaultCard() {
            for (Card c : cards) if (c.isDefault == 1) return c;
            return cards.isEmpty() ? null : cards.get(0);
        }
    }

    static final class Make {
        final int brand_id;
        final int vehicle_type;
        final String brand_name;
        final transient List<Model> models = new ArrayList<>();

        Make(int id, int type, String name) {
            brand_id = id;
            vehicle_type = type;
            brand_name = name;
        }
    }

    static final class Model {
        final int model_id;
        final String model_name;

        Model(int id, String name) {
            model_id = id;
            model_name = name;
        }
    }

    static final class Fuel {
        final int id;
        final String name;
        final double pricePerLitre;

        Fuel(int id, String name, double pricePerLitre) {
            this.id = id;
            this.name = name;
            this.pricePerLitre = pricePerLitre;
        }
    }

    static final class Vehicle {
        int vehicle_id;
        String vehicle_name;
        int vehicle_type;
        int fuel_id;
        double fuel_price;
        String fuel_name;
        String color;
        int is_default;
        int is_primary;
        String emirate;
        String plate_code;
        String plate_number;
        Integer brand_id;
        String brand_name;
        String brand_logo;
        Integer model_id;
        String model_name;
        int is_active = 1;
        int is_full_tank = 1;
        int is_deleted;
        int is_subscribed;
        boolean subscribed;
        String created_at;
        int vendor_id;

        /** Tank size in litres by vehicle type: car, boat, bike, other. */
        double tank() {
            switch (vehicle_type) {
                case 2: return 200;
                case 3: return 15;
                case 4: return 100;
                default: return 60;
            }
        }
    }

    static final class Place {
        int default_location;
        int fav_id;
        int vendor_id;
        String address;
        double latitude;
        double longitude;
        String name;
        String landmark = "";
        String house = "";
        String note;
        int locType;
        JsonObject meta_info;
    }

    static final class History {
        int location_id;
        int vendor_id;
        String address_title;
        String address_description;
        String note;
        double latitude;
        double longitude;
        String address;
        String creation_datetime;
    }

    static final class Notification {
        String notification_id;
        String job_id;
        String notification_title;
        String notification_text;
        int notification_type;
        int is_read;
        String creation_datetime;
        int user_id;
        int is_deleted;
        int vendor_id;
        String promo_code;
        int promo_expired;
        JsonObject promoData;
    }

    static final class Card {
        int user_id;
        String card_id;
        String last4_digits;
        String nick_name;
        String brand;
        int expiryMonth;
        int expiryYear;
        int isDefault;
        boolean isVerified;
        transient boolean declined;
        transient String bin;

        boolean expired() {
            Calendar now = Calendar.getInstance();
            int year = expiryYear < 100 ? 2000 + expiryYear : expiryYear;
            return year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && expiryMonth < now.get(Calendar.MONTH) + 1);
        }
    }

    /** A card the tokenisation endpoint has checked; its id stands for it later. */
    static final class CardToken {
        String id;
        String last4;
        String bin;
        String brand;
        int month;
        int year;
    }

    static final class Debt {
        int job_id;
        double pending_amount;
    }

    static final class Charge {
        final int accountId;
        final String method;
        final String instrument;
        final double amount;
        final String reference;

        Charge(int accountId, String method, String instrument, double amount, String reference) {
            this.accountId = accountId;
            this.method = method;
            this.instrument = instrument;
            this.amount = amount;
            this.reference = reference;
        }
    }

    static final class WalletTxn {
        String id;
        String accountId;
        String customerId;
        double amount;
        String currency;
        String type;
        String action;
        String description;
        String status;
        String paymentMethod;
        String paymentReference;
        String parentTransaction;
        int createdAt;
        int updatedAt;
    }

    static final class PointsTxn {
        String id;
        String source;
        int points;
        String status;
        String type;
        int expiresAt;
        int createdAt;
        JsonObject amount;
        transient String orderId;
    }

    static final class Promo {
        final String code;
        /** overall_discount_type: 1 free delivery, 2 referral, 3 order promo, 4 cash promo. */
        final int discountType;
        /** benefit_type: 1 a flat value off, 3 a percentage. */
        final int benefitType;
        final double value;
        final String description;
        transient Account owner;
        /** The service code the promo is for: F (fuel delivery), CW, OC, BC or TC. */
        transient String service = "F";
        transient int usesLeft = -1;
        transient long expiresAt;

        Promo(String code, int discountType, int benefitType, double value, String description) {
            this.code = code;
            this.discountType = discountType;
            this.benefitType = benefitType;
            this.value = value;
            this.description = description;
        }
    }

    static final class Zone {
        final int id;
        final String name;
        final double[][] polygon;

        Zone(int id, String name, double[][] polygon) {
            this.id = id;
            this.name = name;
            this.polygon = polygon;
        }

        /** Ray casting over the (lat, lng) corners. */
        boolean contains(double lat, double lng) {
            boolean inside = false;
            for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
                double yi = polygon[i][0], xi = polygon[i][1], yj = polygon[j][0], xj = polygon[j][1];
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside;
            }
            return inside;
        }

        JsonArray points() {
            JsonArray array = new JsonArray();
            for (double[] p : polygon) array.add(o("x", p[0], "y", p[1]));
            return array;
        }
    }

    static final class Depot {
        final int id;
        final String name;
        final double lat;
        final double lng;

        Depot(int id, String name, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }

    static final class Marina {
        final int id;
        final String name;
        final String fullName;
        final String type;
        final double lat;
        final double lng;

        Marina(int id, String name, String fullName, String type, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.fullName = fullName;
            this.type = type;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A fuel delivery task. */
    static final class FuelOrder {
        int jobId;
        Account account;
        int status = UNASSIGNED;
        String address;
        String addressTitle;
        double lat;
        double lng;
        int zoneId;
        Date pickup;
        Date delivery;
        int scheduled;
        String description = "";
        String cardId;
        String walletId;
        Promo promo;
        JsonObject price;
        List<JsonObject> items = new ArrayList<>();
        Integer rating;
        int rated;
        String cancellationReason;
        double deliveredLitres = -1;
        Date created = new Date();
        Date statusChanged = new Date();

        boolean isActive() {
            return status != SUCCESSFUL && status != CANCELED;
        }

        String slot() {
            return format(pickup, "HH:mm") + "-" + format(delivery, "HH:mm");
        }
    }

    /** A car-services order (car wash, oil change, battery, tyres). */
    static final class CwOrder {
        String id;
        String serialNumber;
        Account account;
        String status = "ACCEPTED";
        String cancellationReason;
        JsonObject address;
        double lat;
        double lng;
        String productId;
        long beginsAt;
        long endsAt;
        String instrumentId;
        String method;
        JsonArray items;
        JsonArray priceBreakdown;
        JsonObject totalPrice;
        Integer rating;
        long statusChangedAt = System.currentTimeMillis();
        final List<JsonObject> transactions = new ArrayList<>();

        boolean isActive() {
            return !status.equals("SUCCESSFUL") && !status.equals("CANCELLED");
        }
    }
}
