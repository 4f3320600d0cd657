// Stands in for the app's backend (a server that can't be had): the payment orchestrator (card
// instruments through 3-D Secure, wallet account, top-ups and transactions), the deals catalogue
// with purchases and the promo codes they hold, and the fuel tracking service.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.State.Account;
import backend.State.Card;
import backend.State.CardToken;
import backend.State.FuelOrder;
import backend.State.Promo;
import backend.State.WalletTxn;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.a;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

final class PaymentRoutes {

    /** Deals: id, service type, title, subtitle, discount tag, uses, days valid, original, price, promo type, benefit, value. */
    static final String[][] DEALS = {
            {"deal_fd5", "fuel", "5 free fuel deliveries", "Skip the delivery fee five times", "SAVE 24%", "5", "30", "52.50", "40", "1", "1", "10"},
            {"deal_cw3", "car_wash", "3 exterior washes", "Three exterior washes at your door", "SAVE 20%", "3", "60", "105", "84", "3", "3", "100"},
            {"deal_bundle", "Bundle", "Fuel and wash bundle", "Free delivery plus 30% off a wash", "SAVE 30%", "2", "30", "45", "30", "3", "3", "30"}};

    private final State state;
    private final ServiceRoutes services;
    /** Instrument and wallet-funding sessions waiting for 3-D Secure, by payment reference. */
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();

    private static final class Pending {
        Account account;
        String token;
        String cardId;
        double amount;
        String done;
    }

    private static final class Purchase {
        String id;
        Account account;
        String[] deal;
        Card card;
        Promo promo;
        long createdAt;
    }

    PaymentRoutes(State state, ServiceRoutes services) {
        this.state = state;
        this.services = services;
    }

    void register(BackendServer s) {
        s.vendor("POST", "/payments/{version}/customers/{userId}/instruments", this::startInstrument);
        s.vendor("GET", "/payments/{version}/customers/{userId}/instruments/{instrumentId}", this::verifyInstrument);
        s.vendor("POST", "/payments/{version}/customers/{userId}/instruments/authorize", this::authorizeInstrument);
        s.vendor("POST", "/payments/{version}/customers/{customerId}/wallet/fund", this::fundWithInstrument);
        s.vendor("GET", "/payments/{version}/customers/{userId}/wallet/fund/{reference}", this::walletFundResult);
        s.plain("POST", "/wallet/v1/fund", c -> o("data", fundWallet(state.user(c.token()), c.json(), null)));
        s.plain("GET", "/wallet/v1/customers/{customerId}/accounts/{currency}", this::walletAccount);
        s.plain("GET", "/wallet/v1/accounts/{walletId}/transactions", this::walletTransactions);

        s.plain("GET", "/deals/v1/deals", c -> o("data", a(offers(state.user(c.token()), false))));
        s.plain("GET", "/deals/v1/deals/active", c -> o("data", a(offers(state.user(c.token()), true))));
        s.plain("GET", "/deals/v1/deals/{id}", c -> offerJson(deal(c.pathParam(0))));
        s.plain("GET", "/deals/v1/purchases", this::purchased);
        s.plain("POST", "/deals/v1/deals/{id}/purchase", this::purchase);

        s.plain("GET", "/tracking/v1/orders/{id}", this::track);
    }

    private Account customer(Call c, int pathIndex) {
        Account account = state.user(c.token());
        Account named = state.accountById(c.pathParam(pathIndex));
        if (named != null && named != account) throw Fail.code(403, "This account belongs to someone else");
        return account;
    }

    // ---- instruments ------------------------------------------------------------------------

    private JsonObject startSession(Pending p) {
        String reference = "pay_" + state.nextId();
        pending.put(reference, p);
        services.secureSessions.put(reference, null);
        String url = state.baseUrl + "/3ds/" + reference;
        return o("checkoutCustomerId", "cus_" + p.account.id, "paymentReference", reference, "redirectUrl", url,
                "status", "PENDING", "verificationURL", url);
    }

    /** A tokenised card goes through 3-D Secure before it is saved. */
    private Object startInstrument(Call c) {
        Account account = customer(c, 1);
        String token = str(c.json(), "token");
        CardToken t = token == null ? null : state.cardTokens.get(token);
        if (t == null) throw Fail.code(200030, "We couldn't verify this card, please enter its details again");
        if (account.cards.size() >= State.CARD_LIMIT) throw Fail.code(200023, "You can save up to " + State.CARD_LIMIT + " cards");
        Pending p = new Pending();
        p.account = account;
        p.token = token;
        return startSession(p);
    }

    /** A saved card is checked again through 3-D Secure. */
    private Object authorizeInstrument(Call c) {
        Account account = customer(c, 1);
        Card card = state.card(account, str(c.json(), "instrumentId"));
        if (card == null) throw Fail.code(200029, "This card is no longer saved");
        Pending p = new Pending();
        p.account = account;
        p.cardId = card.card_id;
        return startSession(p);
    }

    /** Once the 3-D Secure page is done: saves the new card (or the checked one) and answers it. */
    private Object verifyInstrument(Call c) {
        Account account = customer(c, 1);
        String reference = c.pathParam(2);
        Pending p = pending.get(reference);
        if (p == null || p.account != account || p.amount > 0) throw Fail.code(200029, "This payment session could not be found");
        if (!services.authenticated(reference)) throw Fail.code(200026, "Card authentication was not completed, please try again");
        Card card;
        if (p.cardId != null) {
            card = state.card(account, p.cardId);
            if (card == null) throw Fail.code(200029, "This card is no longer saved");
        } else if (p.done != null) {
            card = state.card(account, p.done);
        } else {
            card = VendorRoutes.addCard(state, account, p.token);
            p.done = card.card_id;
        }
        card.isVerified = true;
        return o("id", card.card_id, "customerId", account.customerId(), "method", "CARD", "provider", "checkout",
                "isExpired", card.expired(), "isDefault", card.isDefault == 1, "isVerified", true,
                "properties", o("expiring_month", card.expiryMonth, "expiring_year", card.expiryYear, "issuer", card.brand + " issuer",
                        "bin", card.bin, "last_four", card.last4_digits, "scheme", card.brand));
    }

    // ---- wallet -----------------------------------------------------------------------------

    private Object walletAccount(Call c) {
        Account a = customer(c, 0);
        String currency = c.pathParam(1);
        if (!currency.equalsIgnoreCase(State.CURRENCY)) throw Fail.notFound("Wallet in " + currency);
        Integer created = a.walletTxns.isEmpty() ? (int) (System.currentTimeMillis() / 1000) : a.walletTxns.get(a.walletTxns.size() - 1).createdAt;
        Integer last = a.walletTxns.isEmpty() ? null : a.walletTxns.get(0).createdAt;
        return o("data", o("id", a.walletId, "customerId", a.customerId(), "currency", State.CURRENCY, "status", "ACTIVE",
                "availableBalance", Math.round(a.walletBalance * 100), "holdBalance", 0.0, "minimumBalance", 10.0,
                "createdAt", created, "updatedAt", last == null ? created : last, "lastTransactionAt", last));
    }

    private Object walletTransactions(Call c) {
        Account a = state.user(c.token());
        if (!c.pathParam(0).equals(a.walletId)) throw Fail.notFound("Wallet");
        int page = Math.max(1, c.intParam("page", 1)), size = Math.max(1, c.intParam("size", 20));
        List<WalletTxn> all = a.walletTxns;
        return o("data", o("total", all.size(), "items", a(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)))));
    }

    /** Charges the card and credits the wallet: at least AED 10, in whole dirhams. */
    private JsonObject fundWallet(Account a, JsonObject body, String reference) {
        double amount = num(body, "amount", 0);
        if (amount < 10) throw Fail.code(400, "The minimum top-up is " + State.CURRENCY + " 10");
        String instrument = str(body, "instrumentId");
        String ref = reference != null ? reference : "fund_" + state.nextId();
        state.charge(a, instrument, null, amount, ref, "FUNDED WALLET");
        WalletTxn t = state.walletTxn(a, "CREDIT", "FUND", "FUNDED WALLET", amount, "CARD", ref);
        return fundJson(t);
    }

    private static JsonObject fundJson(WalletTxn t) {
        return o("id", t.id, "amount", (int) Math.round(t.amount), "currency", t.currency, "type", t.type, "action", t.action,
                "description", t.description, "status", t.status, "accountId", t.accountId, "customerId", t.customerId,
                "paymentMethod", t.paymentMethod, "paymentReference", t.paymentReference, "createdAt", t.createdAt, "updatedAt", t.updatedAt);
    }

    /** A top-up that goes through 3-D Secure first; walletFundResult settles it. */
    private Object fundWithInstrument(Call c) {
        Account a = customer(c, 1);
        JsonObject body = c.json();
        double amount = num(body, "amount", 0);
        if (amount < 10) throw Fail.code(400, "The minimum top-up is " + State.CURRENCY + " 10");
        Card card = state.card(a, str(body, "instrumentId"));
        if (card == null) throw Fail.code(200029, "This card is no longer saved");
        Pending p = new Pending();
        p.account = a;
        p.cardId = card.card_id;
        p.amount = amount;
        return startSession(p);
    }

    private Object walletFundResult(Call c) {
        Account a = customer(c, 1);
        String reference = c.pathParam(2);
        Pending p = pending.get(reference);
        if (p == null || p.account != a || p.amount <= 0) throw Fail.code(200029, "This payment session could not be found");
        if (!services.authenticated(reference)) throw Fail.code(200026, "Card authentication was not completed, please try again");
        for (WalletTxn t : a.walletTxns) if (reference.equals(t.paymentReference) && t.action.equals("FUND")) return fundJson(t);
        return fundWallet(a, o("amount", p.amount, "instrumentId", p.cardId), reference);
    }

    // ---- deals ------------------------------------------------------------------------------

    private static String[] deal(String id) {
        for (String[] d : DEALS) if (d[0].equals(id)) return d;
        throw Fail.notFound("Deal");
    }

    private List<JsonObject> offers(Account a, boolean activeOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (String[] d : DEALS) {
            boolean owned = false;
            for (Purchase p : purchases.values()) if (p.account == a && p.deal == d && status(p).equals("active")) owned = true;
            if (!activeOnly || !owned) list.add(offerJson(d));
        }
        return list;
    }

    private JsonObject offerJson(String[] d) {
        int sold = 0;
        for (Purchase p : purchases.values()) if (p.deal == d) sold++;
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> benefits = new ArrayList<>();
        benefits.add(o("description", d[5] + " uses within " + d[6] + " days", "tag", d[4]));
        benefits.add(o("description", d[3], "tag", "BENEFIT"));
        return o("id", d[0], "code", d[0].toUpperCase(Locale.ROOT), "title", d[2], "subTitle", d[3],
                "description", d[3] + ". Valid for " + d[6] + " days after purchase.", "discountTag", d[4], "serviceType", d[1],
                "status", "ACTIVE", "daysValid", Long.parseLong(d[6]), "totalPurchased", (long) sold,
                "validity", o("start", now - 86400, "end", now + 90L * 86400),
                "price", o("currency", State.CURRENCY, "original", Double.parseDouble(d[7]), "total", Double.parseDouble(d[8])),
                "metaInfo", o("benefits", a(benefits)));
    }

    private static String status(Purchase p) {
        if (p.promo.usesLeft == 0) return "exhausted";
        return p.promo.expiresAt < System.currentTimeMillis() / 1000 ? "expired" : "active";
    }

    private Object purchased(Call c) {
        Account a = state.user(c.token());
        String wanted = c.param("status");
        List<JsonObject> list = new ArrayList<>();
        for (Purchase p : purchases.values()) {
            if (p.account != a || (wanted != null && !wanted.isEmpty() && !wanted.equalsIgnoreCase(status(p)))) continue;
            list.add(0, o("id", p.id, "status", status(p), "created_at", p.createdAt, "expiry", p.promo.expiresAt,
                    "instrument", o("id", p.card.card_id, "type", "card", "isDeleted", !a.cards.contains(p.card),
                            "properties", o("scheme", p.card.brand, "last_four", p.card.last4_digits, "expiring_month", p.card.expiryMonth,
                                    "expiring_year", p.card.expiryYear, "bin", p.card.bin, "issuer", p.card.brand + " issuer")),
                    "deal", offerJson(p.deal), "offers", o("promotions", o("code", p.promo.code, "promoId", "promo_" + p.id)),
                    "price", o("currency", State.CURRENCY, "original", Double.parseDouble(p.deal[7]), "total", Double.parseDouble(p.deal[8]))));
        }
        return o("data", a(list));
    }

    /** Charges the deal's price and gives the buyer a promo code good for its uses and days. */
    private Object purchase(Call c) {
        Account a = state.user(c.token());
        String[] d = deal(c.pathParam(0));
        JsonObject payment = obj(c.json(), "payment");
        String instrument = str(payment, "instrumentId") != null ? str(payment, "instrumentId") : str(c.json(), "instrumentId");
        Card card = instrument == null ? null : state.card(a, instrument);
        if (card == null) throw Fail.code(200007, "Payment failed: please choose a saved card");
        Purchase p = new Purchase();
        p.id = "pur_" + state.nextId();
        state.charge(a, card.card_id, null, Double.parseDouble(d[8]), p.id, d[1].equals("car_wash") ? "CAR WASH" : "FUEL");
        p.account = a;
        p.deal = d;
        p.card = card;
        p.createdAt = System.currentTimeMillis() / 1000;
        p.promo = new Promo(d[0].substring(5).toUpperCase(Locale.ROOT) + p.id.substring(4), Integer.parseInt(d[9]), Integer.parseInt(d[10]),
                Double.parseDouble(d[11]), d[2]);
        p.promo.owner = a;
        p.promo.service = d[1].equals("car_wash") ? "CW" : "F";
        p.promo.usesLeft = Integer.parseInt(d[5]);
        p.promo.expiresAt = p.createdAt + Long.parseLong(d[6]) * 86400;
        state.promos.put(p.promo.code, p.promo);
        purchases.put(p.id, p);
        state.notify(a, State.PROMOTION, null, d[2], "Your code " + p.promo.code + " is ready to use", p.promo);
        return null;
    }

    // ---- fuel tracking ----------------------------------------------------------------------

    /** The fuel order's status and, while the driver is on the way, the time left in seconds. */
    private Object track(Call c) {
        Account a = state.user(c.token());
        String id = c.pathParam(0).replaceAll("\\D", "");
        FuelOrder f = id.isEmpty() ? null : state.fuelOrders.get(Integer.parseInt(id));
        if (f == null || f.account != a) throw Fail.notFound("Order");
        String status = FuelRoutes.statusName(f.status);
        return o("status", status, "trackingStatus", status, "directions", f.status != State.STARTED ? null
                : o("duration", o("value", state.secondsLeft(f.lat, f.lng, f.statusChanged.getTime()))));
    }
}
