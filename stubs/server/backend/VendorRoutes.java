// Stands in for the app's backend (a server that can't be had): the VendorApi routes for
// accounts, OTPs, profile, vehicles and their catalogue, saved places, zones, notifications,
// cards and pending dues, all answered in the {"status","message","data"} envelope.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.State.Account;
import backend.State.Card;
import backend.State.CardToken;
import backend.State.Debt;
import backend.State.Make;
import backend.State.Marina;
import backend.State.Model;
import backend.State.Notification;
import backend.State.Place;
import backend.State.Vehicle;
import backend.State.Zone;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.a;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;

/**
 * Registers handlers for POST and GET paths on the BackendServer; each handler reads its
 * parameters from a Call, finds the caller's Account from its token through the shared State,
 * changes that in-memory State and returns a JSON object or array, a model object, or null, and
 * rejects bad input by throwing Fail with a message or numeric code. Sign-in depends on call
 * order: a checked OTP gives a temporary session token that signup or resetPassword consumes by
 * removing it, and verifyPassword gives a verify token that editProfile removes when it is passed.
 * Vehicles, saved places and cards mark the first one added as default. Deleting a default vehicle
 * or card passes the default to the first one left. The static addCard and loginData are not
 * private, so code outside this class in the package can call them.
 */
final class VendorRoutes {

    static final double CANCELLATION_CHARGE = 15.0;

    private final State state;

    VendorRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer s) {
        s.vendor("POST", "/validate_phone_login", this::validatePhoneLogin);
        s.vendor("POST", "/verify_otp", this::verifyOtp);
        s.vendor("POST", "/resend_otp", this::resendOtp);
        s.vendor("POST", "/vendor_forgot_password", this::forgotPassword);
        s.vendor("POST", "/verify_forgot_password_otp", this::verifyForgotPasswordOtp);
        s.vendor("POST", "/reset_vendor_password", this::resetPassword);
        s.vendor("POST", "/vendor_signup", this::signup);
        s.vendor("POST", "/vendor_login", this::login);
        s.vendor("POST", "/vendor_login_via_access_token", this::loginViaAccessToken);
        s.vendor("POST", "/verify_vendor_password", this::verifyPassword);
        s.vendor("POST", "/edit_vendor_profile", this::editProfile);
        s.vendor("POST", "/update_vendor_profile_pic", this::updateProfilePic);
        s.vendor("POST", "/add_unregister_vendor", this::addUnregisteredDevice);

        s.vendor("POST", "/get_vendor_vehicles", c -> o("vehicleList", a(vehicles(user(c)))));
        s.vendor("POST", "/add_vendor_vehicles", this::addVehicle);
        s.vendor("POST", "/update_vendor_vehicles", this::updateVehicle);
        s.vendor("POST", "/delete_vendor_vehicles", this::deleteVehicle);
        s.vendor("POST", "/set_default_vehicle", this::setDefaultVehicle);
        s.vendor("POST", "/get_vehicles_brand", this::makes);
        s.vendor("POST", "/get_vehicles_models", this::models);
        s.vendor("POST", "/get_nearby_parking_info", this::parkingLots);

        s.vendor("POST", "/get_fav_location", this::favourites);
        s.vendor("POST", "/add_fav_location", this::addFavourite);
        s.vendor("POST", "/edit_fav_location", this::editFavourite);
        s.vendor("POST", "/view_regions_via_customer", this::regions);
        s.vendor("GET", "/region", this::region);
        s.vendor("POST", "/out_of_service_area_record", this::outOfServiceArea);
        s.vendor("POST", "/v2/notification/get", this::notifications);

        s.vendor("POST", "/get_card_checkout", c -> o("card_limit", State.CARD_LIMIT, "cardDetails", a(user(c).cards)));
        s.vendor("POST", "/add_card_checkout", this::addCard);
        s.vendor("POST", "/delete_card_checkout", this::deleteCard);
        s.vendor("POST", "/set_card_as_default", this::setDefaultCard);
        s.vendor("POST", "/pay_pending_amount", this::payPendingAmount);
    }

    private Account user(Call c) {
        return state.user(c.token());
    }

    // ---- accounts ---------------------------------------------------------------------------

    private Object validatePhoneLogin(Call c) {
        String phone = c.require("phone_no"), cc = c.require("country_code");
        Account account = state.accountByPhone(cc, phone);
        // A new number gets its sign-up OTP now; a known one goes on to its password.
        if (account == null) state.issueOtp(cc, phone);
        return o("registered", account == null ? 0 : 1, "phone_no", phone, "country_code", cc);
    }

    private Object verifyOtp(Call c) {
        String phone = c.require("phone_no"), cc = c.require("country_code");
        state.checkOtp(cc, phone, c.require("otp"));
        Account account = state.accountByPhone(cc, phone);
        return tempSession(cc, phone, account == null ? 0 : account.registrationStatus);
    }

    private Object resendOtp(Call c) {
        state.issueOtp(c.require("country_code"), c.require("phone_no"));
        return null;
    }

    private Object forgotPassword(Call c) {
        String phone = c.require("phone_no"), cc = c.require("country_code");
        if (state.accountByPhone(cc, phone) == null) throw Fail.message("No account is registered with this number");
        state.issueOtp(cc, phone);
        return null;
    }

    private Object verifyForgotPasswordOtp(Call c) {
        String phone = c.require("phone_no"), cc = c.require("country_code");
        Account account = state.accountByPhone(cc, phone);
        if (account == null) throw Fail.message("No account is registered with this number");
        state.checkOtp(cc, phone, c.require("otp"));
        return tempSession(cc, phone, account.registrationStatus);
    }

    private JsonObject tempSession(String cc, String phone, int registrationStatus) {
        String token = state.newToken("tmp_");
        state.tempSessions.put(token, State.phoneKey(cc, phone));
        return o("temporary_session_token", token, "registrationStatus", registrationStatus);
    }

    /** The phone a temporary session token was given for; each token works once. */
    private String takeTempSession(Call c) {
        String key = state.tempSessions.remove(c.require("temporary_session_token"));
        if (key == null) throw Fail.message("Your verification has expired, please request a new code");
        return key;
    }

    private Object resetPassword(Call c) {
        String key = takeTempSession(c);
        Account account = null;
        for (Account x : state.accounts.values()) if (State.phoneKey(x.countryCode, x.phone).equals(key)) account = x;
        if (account == null) throw Fail.message("No account is registered with this number");
        account.password = c.require("new_password");
        return signIn(account, null);
    }

    private Object signup(Call c) {
        // A wrong referral code leaves the verification in force, so the user can correct it.
        String referral = c.param("referral_code");
        Account referrer = null;
        if (referral != null && !referral.isEmpty()) {
            for (Account x : state.accounts.values()) if (referral.equalsIgnoreCase(x.referralCode)) referrer = x;
            if (referrer == null) throw Fail.message("The referral code " + referral + " is not valid");
        }
        String key = takeTempSession(c);
        String[] parts = key.split("-", 2);
        if (state.accountByPhone(parts[0], parts[1]) != null) throw Fail.message("This number is already registered, please sign in");
        Account account = state.createAccount(parts[0], parts[1], c.require("password"));
        if (referrer != null) account.referrerId = referrer.id;
        State.Promo welcome = state.promos.get("SAVE20");
        state.notify(account, State.PROMOTION, null, "Welcome aboard", "Use " + welcome.code + " for " + welcome.description.toLowerCase(Locale.ROOT), welcome);
        return signIn(account, c.param("device_token"));
    }

    private Object login(Call c) {
        Account account = state.accountByPhone(c.require("country_code"), c.require("phone_no"));
        if (account == null) throw Fail.message("No account is registered with this number");
        if (!account.password.equals(c.require("password"))) throw Fail.message("The password you entered is incorrect");
        return signIn(account, c.param("device_token"));
    }

    private Object loginViaAccessToken(Call c) {
        Account account = user(c);
        String device = c.param("device_token");
        if (device != null) account.deviceToken = device;
        account.lastLogin = State.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        return loginData(account);
    }

    /** A sign-in gives a fresh access token; the one before stops working. */
    private JsonObject signIn(Account account, String deviceToken) {
        account.token = state.newToken("");
        if (deviceToken != null) account.deviceToken = deviceToken;
        account.lastLogin = State.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        return loginData(account);
    }

    JsonObject loginData(Account a) {
        List<JsonObject> rateJobs = new ArrayList<>();
        for (State.FuelOrder f : state.fuelOrders.values())
            if (f.account == a && f.status == State.SUCCESSFUL && f.rated == 0)
                rateJobs.add(o("job_id", f.jobId, "captured_amount", state.charged(String.valueOf(f.jobId)), "currency", State.CURRENCY,
                        "hold_amount", (int) Math.ceil(num(f.price, "order_hold_amount", 0))));
        List<JsonObject> products = new ArrayList<>();
        for (State.Fuel fuel : state.fuels.values())
            products.add(o("fuel_id", fuel.id, "fuel_name", fuel.name, "fuel_price", State.round(fuel.pricePerLitre * (1 + State.VAT)),
                    "fuel_price_without_vat", fuel.pricePerLitre, "currency", State.CURRENCY));
        return o("app_access_token", a.token, "android_device_type", 4, "rateJobs", a(rateJobs), "vendorDebt", a(a.debts),
                "final_cancellation_charge", State.money(CANCELLATION_CHARGE), "final_vat_percentage", String.valueOf((int) (State.VAT * 100)),
                "productPrice", a(products), "vendor_details", vendorDetails(a));
    }

    private JsonObject vendorDetails(Account a) {
        double pending = 0;
        for (Debt d : a.debts) pending += d.pending_amount;
        return o("vendor_id", a.id, "user_id", a.id, "company", "", "address", "", "device_token", a.deviceToken,
                "access_token", a.token, "first_name", a.firstName, "last_name", a.lastName, "email", a.email,
                "customer_type", "B2C", "phone_no", a.phone, "country_code", a.countryCode, "creation_datetime", a.created,
                "last_login_date_time", a.lastLogin, "registration_status", a.registrationStatus, "is_blocked", 0,
                "credits", a.walletBalance, "pending_amount", State.round(pending), "is_phone_changed", 0, "is_phone_verified", 1,
                "vendor_image", a.profilePic, "no_of_free_subscriptions", "0", "no_of_free_order", a.orderCount(state) == 0 ? "1" : "0",
                "referrer_id", a.referrerId, "referral_code", a.referralCode, "profile_pic", a.profilePic,
                "activated_notification_promo", "", "app_versioncode", state.flags.get("appVersionCode").getAsString());
    }

    private Object verifyPassword(Call c) {
        Account account = user(c);
        if (!account.password.equals(c.require("password"))) throw Fail.message("The password you entered is incorrect");
        String token = state.newToken("vfy_");
        state.verifyTokens.put(token, account);
        return o("verify_token", token);
    }

    private Object editProfile(Call c) {
        Account account = user(c);
        String email = c.param("email"), first = c.param("first_name"), last = c.param("last_name"), verify = c.param("verify_token");
        if (verify != null && !verify.isEmpty() && state.verifyTokens.remove(verify) != account)
            throw Fail.message("Please confirm your password again");
        if (email != null && !email.isEmpty()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Fail.message("Please enter a valid email address");
            // Changing an email that is already set needs the password confirmed first.
            if (!account.email.isEmpty() && !account.email.equalsIgnoreCase(email) && (verify == null || verify.isEmpty()))
                throw Fail.message("Please confirm your password to change your email");
            account.email = email;
        }
        if (first != null) account.firstName = first.trim();
        if (last != null) account.lastName = last.trim();
        return null;
    }

    private Object updateProfilePic(Call c) {
        Account account = user(c);
        byte[] image = c.files.get("profile_pic");
        if (image == null || image.length == 0) throw Fail.message("Please choose a picture");
        String name = "profile_" + account.id + "_" + state.nextId() + ".jpg";
        state.media.put(name, image);
        account.profilePic = state.baseUrl + "/media/" + name;
        return o("profile_pic_url", account.profilePic);
    }

    private Object addUnregisteredDevice(Call c) {
        state.devices.putIfAbsent(c.require("device_unique_id"), c.param("device_token"));
        return null;
    }

    // ---- vehicles ---------------------------------------------------------------------------

    private List<Vehicle> vehicles(Account a) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : a.vehicles) if (v.is_deleted == 0) list.add(v);
        return list;
    }

    private Object addVehicle(Call c) {
        Account account = user(c);
        Vehicle v = new Vehicle();
        v.vehicle_id = state.nextId();
        v.vendor_id = account.id;
        v.created_at = State.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        fill(account, v, c);
        v.is_default = vehicles(account).isEmpty() ? 1 : 0;
        v.is_primary = v.is_default;
        account.vehicles.add(v);
        return o("vehicle_id", v.vehicle_id);
    }

    private Object updateVehicle(Call c) {
        Account account = user(c);
        Vehicle v = account.vehicle(c.intParam("vehicle_id", -1));
        if (v == null) throw Fail.message("This vehicle no longer exists");
        fill(account, v, c);
        return null;
    }

    /** Sets a vehicle from the form, checking its make, model and fuel and that the plate is new. */
    private void fill(Account account, Vehicle v, Call c) {
        int type = c.intParam("vehicle_type", 1);
        Make make = make(type, c.intParam("brand_id", -1));
        if (make == null) throw Fail.message("Please choose the vehicle's make");
        Model model = null;
        for (Model m : make.models) if (m.model_id == c.intParam("model_id", -1)) model = m;
        State.Fuel fuel = state.fuels.get(c.intParam("fuel_id", -1));
        if (fuel == null) throw Fail.message("Please choose the fuel type");
        String plateCode = c.param("plate_code") == null ? "" : c.param("plate_code").toUpperCase(Locale.ROOT);
        String plateNumber = c.param("plate_number") == null ? "" : c.param("plate_number").trim();
        String emirate = c.param("emirate");
        if (!plateNumber.isEmpty())
            for (Vehicle other : vehicles(account))
                if (other != v && plateNumber.equals(other.plate_number) && plateCode.equals(other.plate_code) && String.valueOf(emirate).equals(String.valueOf(other.emirate)))
                    throw Fail.message("You already added a vehicle with this plate");
        v.vehicle_type = type;
        v.brand_id = make.brand_id;
        v.brand_name = make.brand_name;
        v.model_id = model == null ? null : model.model_id;
        v.model_name = model == null ? null : model.model_name;
        v.fuel_id = fuel.id;
        v.fuel_name = fuel.name;
        v.fuel_price = State.round(fuel.pricePerLitre * (1 + State.VAT));
        v.color = c.param("color");
        v.plate_code = plateCode;
        v.plate_number = plateNumber;
        v.emirate = emirate;
        String name = c.param("vehicle_name");
        v.vehicle_name = name != null && !name.isEmpty() ? name : (make.brand_name + (model == null ? "" : " " + model.model_name));
    }

    private Make make(int type, int brandId) {
        for (Make m : state.makes) if (m.brand_id == brandId && m.vehicle_type == type) return m;
        return null;
    }

    private Object deleteVehicle(Call c) {
        Account account = user(c);
        Vehicle v = account.vehicle(c.intParam("vehicle_id", -1));
        if (v == null) throw Fail.message("This vehicle no longer exists");
        for (State.FuelOrder f : state.fuelOrders.values())
            if (f.account == account && f.isActive())
                for (JsonObject item : f.items)
                    if (num(item, "vehicle_id", -1) == v.vehicle_id) throw Fail.message("This vehicle has an order in progress");
        v.is_deleted = 1;
        if (v.is_default == 1) {
            v.is_default = 0;
            List<Vehicle> rest = vehicles(account);
            if (!rest.isEmpty()) rest.get(0).is_default = 1;
        }
        return null;
    }

    private Object setDefaultVehicle(Call c) {
        Account account = user(c);
        Vehicle v = account.vehicle(c.intParam("vehicle_id", -1));
        if (v == null) throw Fail.message("This vehicle no longer exists");
        for (Vehicle other : account.vehicles) other.is_default = other == v ? 1 : 0;
        return null;
    }

    private Object makes(Call c) {
        user(c);
        int type = c.intParam("vehicle_type", 1);
        JsonArray list = new JsonArray();
        for (Make m : state.makes)
            if (m.vehicle_type == type) list.add(makeJson(m, null));
        for (int i = 0; i < list.size(); i++) list.get(i).getAsJsonObject().addProperty("total_count", list.size());
        return list;
    }

    private Object models(Call c) {
        user(c);
        Make make = make(c.intParam("vehicle_type", 1), c.intParam("brand_id", -1));
        if (make == null) throw Fail.message("Please choose the vehicle's make");
        JsonArray list = new JsonArray();
        for (Model m : make.models) {
            JsonObject json = makeJson(make, m);
            json.addProperty("total_count", make.models.size());
            list.add(json);
        }
        return list;
    }

    private static JsonObject makeJson(Make make, Model model) {
        return o("brand_id", make.brand_id, "vehicle_type", make.vehicle_type, "brand_name", make.brand_name,
                "is_active", 1, "is_deleted", 0, "model_id", model == null ? null : model.model_id,
                "model_name", model == null ? null : model.model_name);
    }

    private Object parkingLots(Call c) {
        user(c);
        List<JsonObject> list = new ArrayList<>();
        for (Marina m : state.marinas)
            list.add(o("id", m.id, "name", m.name, "full_name", m.fullName, "type", m.type,
                    "coordinates", o("lat", String.valueOf(m.lat), "lng", String.valueOf(m.lng))));
        return o("parkinglots", a(list));
    }

    // ---- places and zones -------------------------------------------------------------------

    private Object favourites(Call c) {
        Account account = user(c);
        return o("favLocations", a(account.places), "historicalLocations", a(account.history));
    }

    private Object addFavourite(Call c) {
        Account account = user(c);
        int type = c.intParam("loc_type", 2);
        Place place = null;
        // Home and work are one each: saving one again moves it.
        if (type == 0 || type == 1)
            for (Place p : account.places) if (p.locType == type) place = p;
        if (place == null) {
            place = new Place();
            place.fav_id = state.nextId();
            place.vendor_id = account.id;
            place.default_location = account.places.isEmpty() ? 1 : 0;
            account.places.add(place);
        }
        fill(place, c, type);
        boolean served = state.zoneAt(place.latitude, place.longitude) != null;
        return o("name", place.name, "id", String.valueOf(place.fav_id), "place_id", String.valueOf(place.fav_id),
                "place_description", place.address, "place_title", place.name, "place_type_id", place.locType,
                "place_fav_id", place.fav_id, "place_is_fav", true, "place_is_valid_location", served,
                "place_latitude", place.latitude, "place_longitude", place.longitude);
    }

    private Object editFavourite(Call c) {
        Account account = user(c);
        int id = c.intParam("fav_id", -1);
        for (Place p : account.places) {
            if (p.fav_id == id) {
                fill(p, c, c.intParam("loc_type", p.locType));
                return null;
            }
        }
        throw Fail.message("This saved location no longer exists");
    }

    private void fill(Place place, Call c, int type) {
        String lat = c.param("latitude"), lng = c.param("longitude");
        if (lat == null || lng == null) throw Fail.message("Please choose a location on the map");
        place.locType = type;
        place.latitude = Double.parseDouble(lat);
        place.longitude = Double.parseDouble(lng);
        String name = c.param("name");
        place.name = name == null || name.isEmpty() ? (type == 0 ? "HOME" : type == 1 ? "WORK" : "OTHER") : name.toUpperCase(Locale.ROOT);
        place.address = c.param("address");
        place.note = c.param("note");
        JsonObject meta = obj(c.json(), "meta_info");
        place.meta_info = meta == null ? o("parking_type", c.param("parking_type"), "villa_no", c.param("villa_no"),
                "my_random_field", c.param("my_random_field")) : meta;
    }

    private Object regions(Call c) {
        user(c);
        JsonArray list = new JsonArray();
        for (Zone z : state.zones)
            list.add(o("region_id", z.id, "region_data", z.points(), "is_active", 1, "region_name", z.name,
                    "region_description", z.name + " delivery area", "area_id", String.valueOf(z.id), "is_deleted", 0,
                    "last_updated_at", State.format(new Date(0), "yyyy-MM-dd HH:mm:ss")));
        return list;
    }

    private Object region(Call c) {
        Zone zone = state.zoneAt(c.doubleParam("lat", 0), c.doubleParam("lng", 0));
        return zone == null ? new JsonObject() : o("zone", o("zone_id", zone.id));
    }

    private Object outOfServiceArea(Call c) {
        Account account = user(c);
        state.outOfServiceReports.add(o("vendor_id", account.id, "lat", c.doubleParam("current_lat", 0),
                "lng", c.doubleParam("current_long", 0), "at", State.format(new Date(), "yyyy-MM-dd HH:mm:ss")));
        return null;
    }

    private Object notifications(Call c) {
        Account account = user(c);
        int unread = 0;
        for (Notification n : account.notifications) if (n.is_read == 0) unread++;
        JsonObject reply = o("totalNotificationCount", account.notifications.size(), "unreadNotificationCount", unread,
                "notificationList", a(account.notifications));
        // Fetching the list reads it.
        for (Notification n : account.notifications) n.is_read = 1;
        return reply;
    }

    // ---- cards and dues ---------------------------------------------------------------------

    /** A card saved without 3-D Secure stays unverified until PaymentRoutes.verifyInstrument checks it. */
    private Object addCard(Call c) {
        Account account = user(c);
        Card card = addCard(state, account, c.require("checkout_token"));
        card.isVerified = false;
        return card;
    }

    /** Saves the card a tokenisation id stands for: 200030 for an unknown token, 200023 past the limit. */
    static Card addCard(State state, Account account, String token) {
        CardToken t = state.cardTokens.get(token);
        if (t == null) throw Fail.code(200030, "We couldn't verify this card, please enter its details again");
        if (account.cards.size() >= State.CARD_LIMIT) throw Fail.code(200023, "You can save up to " + State.CARD_LIMIT + " cards");
        for (Card other : account.cards)
            if (other.last4_digits.equals(t.last4) && other.brand.equals(t.brand) && other.expiryMonth == t.month && other.expiryYear == t.year)
                throw Fail.code(200030, "This card is already saved");
        state.cardTokens.remove(token);
        Card card = new Card();
        card.user_id = account.id;
        card.card_id = "card_" + state.nextId();
        card.last4_digits = t.last4;
        card.bin = t.bin;
        card.brand = t.brand;
        card.nick_name = t.brand + " " + t.last4;
        card.expiryMonth = t.month;
        card.expiryYear = t.year;
        card.isDefault = account.cards.isEmpty() ? 1 : 0;
        card.isVerified = true;
        account.cards.add(card);
        return card;
    }

    private Object deleteCard(Call c) {
        Account account = user(c);
        Card card = state.card(account, c.require("card_id"));
        if (card == null) throw Fail.message("This card is no longer saved");
        if (state.cardInUse(account, card.card_id)) throw Fail.message("Pending order is linked to this payment method");
        account.cards.remove(card);
        if (card.isDefault == 1 && !account.cards.isEmpty()) account.cards.get(0).isDefault = 1;
        return null;
    }

    private Object setDefaultCard(Call c) {
        Account account = user(c);
        Card card = state.card(account, c.require("card_id"));
        if (card == null) throw Fail.message("This card is no longer saved");
        for (Card other : account.cards) other.isDefault = other == card ? 1 : 0;
        return null;
    }

    private Object payPendingAmount(Call c) {
        Account account = user(c);
        int jobId = c.intParam("job_id", -1);
        Debt debt = null;
        for (Debt d : account.debts) if (d.job_id == jobId) debt = d;
        if (debt == null) throw Fail.message("There is nothing left to pay for this order");
        if (c.doubleParam("amount", 0) + 0.005 < debt.pending_amount)
            throw Fail.message("The amount due is " + State.CURRENCY + " " + State.money(debt.pending_amount));
        state.charge(account, c.require("card_id"), null, debt.pending_amount, "due_" + jobId, "FUEL");
        account.debts.remove(debt);
        return null;
    }
}
