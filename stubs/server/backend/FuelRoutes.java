// Stands in for the app's backend (a server that can't be had): fuel delivery - time slots per
// date and zone less the booked ones, the real-time ETA, price breakdowns from the fuel price table,
// promo codes, orders (create, history, details, cancel, reschedule, rate, notes, unassigned
// popups) and the driver's progress, answered in the VendorApi envelope; plus FuelOrdersApi.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.State.Account;
import backend.State.Card;
import backend.State.Debt;
import backend.State.FuelOrder;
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

import static backend.BackendServer.a;
import static backend.BackendServer.arr;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.str;
import static backend.State.round;

final class FuelRoutes {

    static final String[] STANDARD_SLOTS = {"08:00-10:00", "10:00-12:00", "12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
    static final String[] FLEXIBLE_SLOTS = {"08:00-12:00", "12:00-16:00", "16:00-20:00", "20:00-00:00"};
    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private final State state;

    FuelRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer s) {
        s.vendor("POST", "/v3/get_available_timeslots", this::timeSlots);
        s.vendor("POST", "/get_price_breakdown_for_order", this::priceBreakdown);
        s.vendor("POST", "/create_task_via_vendor", this::createOrder);
        s.vendor("POST", "/get_order_history", this::orderHistory);
        s.vendor("POST", "/cancel_booking", this::cancel);
        s.vendor("POST", "/order/{id}/reschedule", this::reschedule);
        s.vendor("POST", "/rate_task", this::rate);
        s.vendor("PATCH", "/order/{id}", this::updateNotes);
        s.vendor("GET", "/order/unassign_popup", this::unassignedPopups);
        s.plain("GET", "/fuel_addons/fuel/orders", c -> o("count", state.user(c.token()).orderCount(state)));
    }

    // ---- time slots -------------------------------------------------------------------------

    private Object timeSlots(Call c) {
        state.user(c.token());
        double lat = c.doubleParam("latitude", 0), lng = c.doubleParam("longitude", 0);
        Date day = State.parse(c.param("date"), "yyyy-MM-dd", "dd-MM-yyyy");
        if (day == null) throw Fail.message("Please choose a date");
        Zone zone = state.zoneAt(lat, lng);
        List<String> standard = new ArrayList<>(), flexible = new ArrayList<>();
        if (zone != null) {
            for (String slot : STANDARD_SLOTS) if (isFree(zone.id, day, slot, null)) standard.add(slot);
            for (String slot : FLEXIBLE_SLOTS) if (isFree(zone.id, day, slot, null)) flexible.add(slot);
        }
        JsonObject eta = o("success", false);
        Date now = new Date();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (zone != null && State.format(day, "yyyy-MM-dd").equals(State.format(now, "yyyy-MM-dd")) && hour >= 8 && hour < 22) {
            long seconds = state.etaSeconds(lat, lng);
            Date pickup = new Date(now.getTime() + seconds * 1000);
            eta = o("success", true, "lat", String.valueOf(lat), "eta", seconds, "pickupDateTime", State.format(pickup, DATE_TIME),
                    "deliveryDateTime", State.format(new Date(pickup.getTime() + 30 * 60_000), DATE_TIME),
                    "fleetId", state.nearestDepot(lat, lng).id);
        }
        return o("standardSlots", a(standard), "flexibleSlots", a(flexible), "realTimeEta", eta);
    }

    /** A slot is free while it hasn't begun and fewer than SLOT_CAPACITY live orders hold it. */
    private boolean isFree(int zoneId, Date day, String slot, FuelOrder except) {
        Date start = State.parse(State.format(day, "yyyy-MM-dd") + " " + slot.substring(0, 5), "yyyy-MM-dd HH:mm");
        if (start == null || !start.after(new Date())) return false;
        int taken = 0;
        for (FuelOrder f : state.fuelOrders.values())
            if (f != except && f.isActive() && f.scheduled == 1 && f.zoneId == zoneId && f.slot().equals(slot)
                    && State.format(f.pickup, "yyyy-MM-dd").equals(State.format(day, "yyyy-MM-dd"))) taken++;
        return taken < State.SLOT_CAPACITY;
    }

    private static boolean isOffered(String slot) {
        for (String s : STANDARD_SLOTS) if (s.equals(slot)) return true;
        for (String s : FLEXIBLE_SLOTS) if (s.equals(slot)) return true;
        return false;
    }

    // ---- prices -----------------------------------------------------------------------------

    private Object priceBreakdown(Call c) {
        Account account = state.user(c.token());
        JsonObject body = c.json();
        return price(account, arr(body, "vehicles_with_order_info"), promoFor(account, body));
    }

    /** The promo code given, or the free first delivery when apply_promo comes without a code. */
    private Promo promoFor(Account account, JsonObject body) {
        String code = str(body, "promo_code");
        if (code != null && !code.isEmpty()) {
            Promo promo = state.promo(account, code);
            if (!promo.service.equals("F")) throw Fail.message("The promo code " + code + " is not valid for fuel delivery");
            return promo;
        }
        if (num(body, "apply_promo", 0) == 1 && account.orderCount(state) == 0)
            return new Promo("", 1, 1, State.DELIVERY_CHARGE, "Free delivery on your first order");
        return null;
    }

    private static String pick(JsonObject o, String... keys) {
        for (String key : keys) {
            String value = str(o, key);
            if (value != null && !value.isEmpty()) return value;
        }
        return null;
    }

    /**
     * Prices the vehicles' fuel from the price table: a full tank at the vehicle's tank size, else
     * the amount asked for; then delivery, the promo's discount on it, and VAT on the whole.
     */
    JsonObject price(Account account, JsonArray infos, Promo promo) {
        if (infos.size() == 0) throw Fail.message("Please choose a vehicle");
        JsonArray items = new JsonArray();
        double subtotal = 0, hold = 0;
        for (JsonElement e : infos) {
            JsonObject info = e.getAsJsonObject();
            String id = pick(info, "vehicle_id", "vehicleId");
            Vehicle v = id == null ? null : account.vehicle((int) Double.parseDouble(id));
            if (v == null) throw Fail.message("One of the chosen vehicles no longer exists");
            String fuelId = pick(info, "fuel_id", "fuelId");
            State.Fuel fuel = state.fuels.get(fuelId == null ? v.fuel_id : (int) Double.parseDouble(fuelId));
            if (fuel == null) throw Fail.message("Please choose the fuel type");
            String full = pick(info, "is_full_tank", "isFullTank");
            boolean fullTank = full == null || Double.parseDouble(full) == 1;
            double unitWithVat = fuel.pricePerLitre * (1 + State.VAT), litres;
            if (fullTank) {
                litres = v.tank();
            } else {
                String amount = pick(info, "order_amount", "orderAmount", "amount");
                double value = amount == null ? 0 : Double.parseDouble(amount);
                if (value <= 0) throw Fail.message("Please enter the amount of fuel for " + v.vehicle_name);
                litres = value / unitWithVat;
            }
            double lineWithoutVat = round(litres * fuel.pricePerLitre);
            subtotal += lineWithoutVat;
            if (fullTank) hold += lineWithoutVat * (1 + State.VAT);
            JsonObject item = BackendServer.GSON.toJsonTree(v).getAsJsonObject();
            item.addProperty("fuel_id", fuel.id);
            item.addProperty("fuel_name", fuel.name);
            item.addProperty("fuel_price", round(unitWithVat));
            item.addProperty("is_full_tank", fullTank ? 1 : 0);
            item.addProperty("final_order_quantity", round(litres));
            item.addProperty("discount_amount", 0.0);
            item.addProperty("total_without_vat_without_discount", lineWithoutVat);
            item.addProperty("initial_amount_charged_with_vat", round(lineWithoutVat * (1 + State.VAT)));
            items.add(item);
        }
        subtotal = round(subtotal);
        double delivery = State.DELIVERY_CHARGE, discount = State.discount(promo, delivery);
        double vatSubtotal = round(subtotal * State.VAT), vatDelivery = round(delivery * State.VAT);
        double totalWithoutVat = round(subtotal + delivery), total = round(totalWithoutVat * (1 + State.VAT));
        double discountedWithoutVat = round(totalWithoutVat - discount), vatOnDiscounted = round(discountedWithoutVat * State.VAT);
        double discounted = round(discountedWithoutVat + vatOnDiscounted);
        JsonObject price = o("initial_delivery_charge_without_vat", State.money(delivery), "initial_subtotal", State.money(subtotal + vatSubtotal),
                "initial_subtotal_without_vat", State.money(subtotal), "vat_on_initial_delivery_charge", State.money(vatDelivery),
                "vat_on_initial_subtotal", State.money(vatSubtotal), "initial_total", State.money(total),
                "initial_total_without_vat", State.money(totalWithoutVat), "initial_subtotal_without_vat_with_discount", State.money(subtotal),
                "initial_total_with_discount", State.money(discounted), "initial_vat_on_items", State.money(vatSubtotal),
                "vat_on_initial_subtotal_with_discount", State.money(vatSubtotal), "initial_delivery_charge", State.money(delivery + vatDelivery),
                "vat_on_initial_total", vatOnDiscounted, "initial_promo_discount", State.money(discount),
                "initial_total_after_discount", State.money(discounted), "overall_discount_type", promo == null ? 0 : promo.discountType,
                "is_delivery_applied", 1, "items", items, "order_hold_amount", (int) Math.ceil(hold), "is_referral_fraud", false);
        if (promo != null) {
            // The free first delivery has no code: the app then names it itself.
            String code = promo.code.isEmpty() ? null : promo.code;
            String value = State.money(promo.value);
            String validity = promo.expiresAt > 0 ? "Valid until " + State.format(new Date(promo.expiresAt * 1000), "dd MMM yyyy") : "";
            price.add("promo_details", o("promo_code", code, "promo_value", value, "validity_text", validity,
                    "benefit_type", promo.benefitType, "promo_class", promo.discountType, "promo_category", 1,
                    "overall_discount_type", promo.discountType));
            price.add("promo_code", BackendServer.GSON.toJsonTree(code));
            price.addProperty("promo_value", value);
            price.addProperty("validity_text", validity);
            price.addProperty("benefit_type", promo.benefitType);
            price.addProperty("promo_class", promo.discountType);
            price.addProperty("promo_category", 1);
        }
        return price;
    }

    // ---- orders -----------------------------------------------------------------------------

    private Object createOrder(Call c) {
        Account account = state.user(c.token());
        JsonObject body = c.json();
        double lat = num(body, "latitude", Double.NaN), lng = num(body, "longitude", Double.NaN);
        Zone zone = Double.isNaN(lat) || Double.isNaN(lng) ? null : state.zoneAt(lat, lng);
        if (zone == null) throw Fail.message("This location is outside our service area");
        Date pickup = State.parse(str(body, "job_pickup_datetime"), DATE_TIME, "yyyy-MM-dd HH:mm");
        Date delivery = State.parse(str(body, "job_delivery_datetime"), DATE_TIME, "yyyy-MM-dd HH:mm");
        if (pickup == null || delivery == null || !delivery.after(pickup)) throw Fail.message("Please choose a delivery time");
        FuelOrder order = new FuelOrder();
        order.account = account;
        order.pickup = pickup;
        order.delivery = delivery;
        order.scheduled = (int) num(body, "is_scheduled", 1);
        order.zoneId = zone.id;
        if (order.scheduled == 1 && (!isOffered(order.slot()) || !isFree(zone.id, pickup, order.slot(), null)))
            throw Fail.code(200006, "The selected time slot is no longer available, please choose another one");
        Promo promo = promoFor(account, body);
        JsonObject price = price(account, arr(body, "vehicles_with_order_info"), promo);
        order.jobId = state.nextId();
        order.cardId = str(body, "checkout_card_id");
        order.walletId = str(body, "wallet_id");
        state.charge(account, order.cardId, order.walletId, num(price, "initial_total_with_discount", 0), String.valueOf(order.jobId), "FUEL");
        if (promo != null && promo.usesLeft > 0) promo.usesLeft--;
        order.promo = promo;
        order.price = price;
        for (JsonElement item : arr(price, "items")) order.items.add(item.getAsJsonObject());
        order.lat = lat;
        order.lng = lng;
        order.address = str(body, "customer_address");
        order.addressTitle = str(body, "address_title");
        order.description = str(body, "job_description") == null ? "" : str(body, "job_description");
        state.fuelOrders.put(order.jobId, order);
        state.recordHistory(account, order.addressTitle, order.address, lat, lng);
        state.notify(account, State.ALERT, order.jobId, "Order placed", "Your fuel order #" + order.jobId + " is booked for "
                + State.format(pickup, "MMM dd, hh:mm aa"), null);
        return createdJson(order);
    }

    private JsonObject createdJson(FuelOrder f) {
        Account a = f.account;
        return o("customer_address", f.address, "job_token", "jt_" + f.jobId, "tracking_link", state.baseUrl + "/track/" + f.jobId,
                "customer_name", (a.firstName + " " + a.lastName).trim(), "job_hash", Integer.toHexString(("job" + f.jobId).hashCode()),
                "order_id", f.jobId, "job_id", f.jobId, "pickupAddressNotFound", false, "deliveryAddressNotFound", false);
    }

    private FuelOrder order(Account account, int jobId) {
        FuelOrder f = state.fuelOrders.get(jobId);
        if (f == null || f.account != account) throw Fail.message("This order could not be found");
        return f;
    }

    /** One path, three answers: the details of job_id, or the active (is_active=1) or past orders. */
    private Object orderHistory(Call c) {
        Account account = state.user(c.token());
        if (c.param("job_id") != null) return details(order(account, c.intParam("job_id", -1)));
        boolean active = c.intParam("is_active", 0) == 1;
        Date day = State.parse(c.param("job_date"), "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy");
        List<JsonObject> orders = new ArrayList<>();
        for (FuelOrder f : state.fuelOrders.values()) {
            if (f.account != account || f.isActive() != active) continue;
            if (day != null && !State.format(f.pickup, "yyyy-MM-dd").equals(State.format(day, "yyyy-MM-dd"))) continue;
            orders.add(0, listJson(f));
        }
        return o("orders", a(orders));
    }

    private JsonObject listJson(FuelOrder f) {
        String iso = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        List<JsonObject> vehicles = new ArrayList<>();
        for (JsonObject v : f.items)
            vehicles.add(o("vehicle_id", v.get("vehicle_id"), "vehicle_type", v.get("vehicle_type"), "vehicle_name", v.get("vehicle_name"),
                    "vehicle_model", v.get("model_name"), "vehicle_brand", v.get("brand_name"), "brand_logo", v.get("brand_logo"),
                    "vehicle_color", v.get("color"), "brand_id", v.get("brand_id"), "job_id", f.jobId));
        return o("job_id", f.jobId, "order_id", String.valueOf(f.jobId), "job_status", f.status, "has_pickup", 1, "has_delivery", 1,
                "job_pickup_datetime", State.format(f.pickup, iso), "job_delivery_datetime", State.format(f.delivery, iso),
                "job_pickup_address", f.address, "job_address", f.address, "job_latitude", String.valueOf(f.lat),
                "job_longitude", String.valueOf(f.lng), "job_time", f.slot(), "job_description", f.description, "job_type", 1,
                "customer_order_rating", f.rating, "is_customer_rated", f.rated, "customer_phone", f.account.countryCode + f.account.phone,
                "fleet_id", state.nearestDepot(f.lat, f.lng).id, "vertical", 1, "form_id", 2, "is_scheduled", f.scheduled,
                "creation_datetime", State.format(f.created, DATE_TIME), "customer_comment", "", "vehicles", a(vehicles));
    }

    /** The order details; figures are the booked ones until delivery, then the delivered ones. */
    private JsonObject details(FuelOrder f) {
        boolean done = f.status == State.SUCCESSFUL;
        JsonObject p = f.price;
        double delivery = num(p, "initial_delivery_charge_without_vat", 0), discount = num(p, "initial_promo_discount", 0);
        double finalSubtotal = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : f.items) {
            State.Fuel fuel = state.fuels.get((int) num(v, "fuel_id", 0));
            double booked = num(v, "final_order_quantity", 0), litres = done && f.deliveredLitres >= 0 ? f.deliveredLitres : booked;
            double unitVat = round(fuel.pricePerLitre * State.VAT), unit = round(fuel.pricePerLitre + unitVat);
            double bookedAmount = round(booked * fuel.pricePerLitre * (1 + State.VAT)), amount = round(litres * fuel.pricePerLitre * (1 + State.VAT));
            finalSubtotal += litres * fuel.pricePerLitre;
            items.add(o("vehicle_id", v.get("vehicle_id"), "vehicle_name", v.get("vehicle_name"), "is_full_tank", v.get("is_full_tank"),
                    "vehicle_type", v.get("vehicle_type"), "vehicle_brand", v.get("brand_name"), "vehicle_model", v.get("model_name"),
                    "brand_logo", v.get("brand_logo"), "vehicle_emirates", v.get("emirate"), "vehicle_plate_no", v.get("plate_number"),
                    "vehicle_plate_code", v.get("plate_code"), "vehicle_color", v.get("color"), "fuel_name", fuel.name,
                    "cart_id", f.jobId, "fuel_id", fuel.id, "order_details_id", f.jobId,
                    "initial_fuel_per_unit_price_without_vat", fuel.pricePerLitre, "final_fuel_per_unit_price_without_vat", fuel.pricePerLitre,
                    "tcs_final_fuel_per_unit_price_without_vat", fuel.pricePerLitre, "initial_vat_on_fuel_per_unit_price", unitVat,
                    "final_vat_on_fuel_per_unit_price", unitVat, "tcs_final_vat_on_fuel_per_unit_price", unitVat,
                    "initial_fuel_per_unit_price", unit, "final_fuel_per_unit_price", unit, "tcs_final_fuel_per_unit_price", unit,
                    "initial_order_quantity", booked, "final_order_quantity", round(litres), "tcs_final_order_quantity", round(litres),
                    "is_fuel_delivered", done ? 1 : 0, "tcs_is_fuel_delivered", done ? 1 : 0, "tcs_verified", done ? 1 : 0,
                    "initial_amount_charged", bookedAmount, "final_amount_charged", amount, "tcs_final_amount_charged", amount,
                    "is_minimum_order_charged", 0, "is_subscribed", 0, "fuelQuantityDelivered", done ? round(litres) : 0.0,
                    "flowMeterId", done ? "FM-" + f.jobId : null));
        }
        finalSubtotal = round(finalSubtotal);
        double finalVatSubtotal = round(finalSubtotal * State.VAT), vatDelivery = round(delivery * State.VAT);
        double finalTotalWithoutVat = round(finalSubtotal + delivery), finalTotal = round(finalTotalWithoutVat * (1 + State.VAT));
        double finalDiscountedWithoutVat = round(finalTotalWithoutVat - discount);
        double finalDiscounted = round(finalDiscountedWithoutVat * (1 + State.VAT)), vatOnFinal = round(finalDiscounted - finalDiscountedWithoutVat);
        Card card = f.cardId == null ? null : state.card(f.account, f.cardId);
        String dateTime = "MM/dd/yyyy hh:mm aa";
        JsonObject d = o("job_id", f.jobId, "payment_type", card != null ? "CARD" : "WALLET", "order_details_id", f.jobId,
                "initial_total", num(p, "initial_total", 0), "initial_total_with_discount", num(p, "initial_total_with_discount", 0),
                "initial_subtotal_without_vat", num(p, "initial_subtotal_without_vat", 0),
                "initial_subtotal_without_vat_with_discount", num(p, "initial_subtotal_without_vat_with_discount", 0),
                "vat_on_initial_subtotal", num(p, "vat_on_initial_subtotal", 0), "vat_on_initial_subtotal_with_discount", num(p, "vat_on_initial_subtotal", 0),
                "initial_subtotal", num(p, "initial_subtotal", 0), "initial_vat_percentage", 5, "initial_vat_on_items", num(p, "initial_vat_on_items", 0),
                "initial_delivery_charge_without_vat", delivery, "initial_delivery_charge", num(p, "initial_delivery_charge", 0),
                "vat_on_initial_delivery_charge", num(p, "vat_on_initial_delivery_charge", 0), "vat_on_initial_total", num(p, "vat_on_initial_total", 0),
                "initial_total_without_vat", num(p, "initial_total_without_vat", 0), "initial_promo_discount", discount,
                "is_paid_by", done ? 2 : 1, "checkout_card_id", f.cardId, "checkout_brand", card == null ? null : card.brand,
                "checkout_last4_digits", card == null ? null : card.last4_digits, "wallet_id", f.walletId, "job_status", f.status,
                "promo_code", f.promo == null ? null : f.promo.code, "promo_value", p.get("promo_value"), "validity_text", p.get("validity_text"),
                "promo_class", p.get("promo_class"), "promo_category", p.get("promo_category"), "benefit_type", p.get("benefit_type"),
                "overall_discount_type", p.get("overall_discount_type"), "cancellation_reason", f.cancellationReason,
                "is_scheduled", f.scheduled, "driver_eta", driverEta(f), "items", a(items), "payment_methods", a(state.paymentMethods(String.valueOf(f.jobId))),
                "job_address", f.address, "job_latitude", String.valueOf(f.lat), "job_longitude", String.valueOf(f.lng),
                "job_pickup_datetime", State.format(f.pickup, dateTime), "job_delivery_datetime", State.format(f.delivery, dateTime),
                "job_description", f.description, "hold_amount", p.get("order_hold_amount"), "is_delivery_applied", 1,
                "totalFuelQuantity", State.money(totalLitres(f)));
        for (String prefix : new String[]{"final_", "tcs_final_"}) {
            d.addProperty(prefix + "subtotal", round(finalSubtotal + finalVatSubtotal));
            d.addProperty(prefix + "subtotal_without_vat", finalSubtotal);
            d.addProperty(prefix + "subtotal_without_vat_with_discount", finalSubtotal);
            d.addProperty(prefix + "delivery_charge", round(delivery + vatDelivery));
            d.addProperty(prefix + "delivery_charge_without_vat", delivery);
            // Without a code (the free first delivery) the final total is the one charged, after the discount.
            d.addProperty(prefix + "total", f.promo == null || f.promo.code.isEmpty() ? finalDiscounted : finalTotal);
            d.addProperty(prefix + "total_with_discount", finalDiscounted);
            d.addProperty(prefix + "total_without_vat", finalTotalWithoutVat);
            d.addProperty(prefix + "promo_discount", discount);
            d.addProperty(prefix + "vat_on_items", finalVatSubtotal);
            d.addProperty(prefix + "vat_percentage", 5);
        }
        for (String prefix : new String[]{"", "tcs_"}) {
            d.addProperty(prefix + "vat_on_final_subtotal", finalVatSubtotal);
            d.addProperty(prefix + "vat_on_final_subtotal_with_discount", finalVatSubtotal);
            d.addProperty(prefix + "vat_on_final_delivery_charge", vatDelivery);
            d.addProperty(prefix + "vat_on_final_total", vatOnFinal);
        }
        double cancellation = f.status == State.CANCELED ? state.charged(String.valueOf(f.jobId)) : 0;
        d.addProperty("final_cancellation_charges", round(cancellation));
        d.addProperty("final_cancellation_charge_without_vat", round(cancellation / (1 + State.VAT)));
        d.addProperty("vat_on_final_cancellation_charge", round(cancellation - cancellation / (1 + State.VAT)));
        return d;
    }

    private static double totalLitres(FuelOrder f) {
        double sum = 0;
        for (JsonObject v : f.items) sum += f.status == State.SUCCESSFUL && f.deliveredLitres >= 0 ? f.deliveredLitres : num(v, "final_order_quantity", 0);
        return sum;
    }

    /** Seconds until the driver arrives, while on the way. */
    String driverEta(FuelOrder f) {
        return f.status == State.STARTED ? String.valueOf(state.secondsLeft(f.lat, f.lng, f.statusChanged.getTime())) : null;
    }

    private Object cancel(Call c) {
        Account account = state.user(c.token());
        FuelOrder f = order(account, c.intParam("job_id", -1));
        if (f.status != State.UNASSIGNED && f.status != State.ACCEPTED && f.status != State.STARTED)
            throw Fail.message("This order can no longer be cancelled");
        String reference = String.valueOf(f.jobId);
        state.refund(account, reference, "FUEL");
        // Once the driver is on the way, cancelling costs the cancellation charge.
        if (f.status == State.STARTED) {
            double fee = round(VendorRoutes.CANCELLATION_CHARGE * (1 + State.VAT));
            try {
                state.charge(account, f.cardId, f.walletId, fee, reference, "FUEL");
            } catch (Fail unpaid) {
                Debt debt = new Debt();
                debt.job_id = f.jobId;
                debt.pending_amount = fee;
                account.debts.add(debt);
            }
        }
        f.cancellationReason = c.param("reason");
        setStatus(f, State.CANCELED);
        return null;
    }

    private Object reschedule(Call c) {
        Account account = state.user(c.token());
        FuelOrder f = order(account, (int) Double.parseDouble(c.pathParam(0)));
        if (f.status != State.UNASSIGNED && f.status != State.ACCEPTED) throw Fail.message("This order can no longer be rescheduled");
        Date pickup = State.parse(c.param("job_pickup_datetime"), DATE_TIME, "yyyy-MM-dd HH:mm");
        Date delivery = State.parse(c.param("job_delivery_datetime"), DATE_TIME, "yyyy-MM-dd HH:mm");
        if (pickup == null || delivery == null || !delivery.after(pickup)) throw Fail.message("Please choose a delivery time");
        String slot = State.format(pickup, "HH:mm") + "-" + State.format(delivery, "HH:mm");
        if (!isOffered(slot) || !isFree(f.zoneId, pickup, slot, f))
            throw Fail.code(200006, "The selected time slot is no longer available, please choose another one");
        f.pickup = pickup;
        f.delivery = delivery;
        f.scheduled = 1;
        setStatus(f, State.UNASSIGNED);
        return null;
    }

    private Object rate(Call c) {
        Account account = state.user(c.token());
        FuelOrder f = order(account, c.intParam("job_id", -1));
        if (f.status != State.SUCCESSFUL) throw Fail.message("Only delivered orders can be rated");
        if (c.intParam("skip_rating", 0) == 0) {
            int rating = c.intParam("rating", 0);
            if (rating < 1 || rating > 5) throw Fail.message("Please choose a rating from 1 to 5");
            f.rating = rating;
        }
        f.rated = 1;
        return null;
    }

    private Object updateNotes(Call c) {
        Account account = state.user(c.token());
        FuelOrder f = order(account, (int) Double.parseDouble(c.pathParam(0)));
        if (!f.isActive()) throw Fail.message("This order is already closed");
        String notes = c.param("job_description");
        f.description = notes == null ? "" : notes;
        return createdJson(f);
    }

    /** Orders that no driver took before their time began, each with the choices the user has. */
    private Object unassignedPopups(Call c) {
        Account account = state.user(c.token());
        List<JsonObject> popups = new ArrayList<>();
        Date now = new Date();
        for (FuelOrder f : state.fuelOrders.values())
            if (f.account == account && f.status == State.UNASSIGNED && f.pickup.before(now))
                popups.add(o("order", o("job_id", f.jobId), "view", o("title", "We couldn't assign a driver yet",
                        "body", "Your order #" + f.jobId + " for " + State.format(f.pickup, "hh:mm aa") + " is still waiting for a driver. You can reschedule or cancel it.",
                        "cancelButton", true, "crossButton", true, "rescheduleButton", true)));
        return o("popups", a(popups));
    }

    // ---- the driver's side ------------------------------------------------------------------

    /**
     * Moves the order on (to the given status, or the next one) as a driver would; on delivery the
     * delivered litres settle the bill against what was charged, and loyalty points are earned.
     */
    void advance(FuelOrder f, Integer status, Double litres) {
        if (!f.isActive()) throw Fail.message("This order is already closed");
        int next = status != null ? status : f.status == State.UNASSIGNED ? State.ACCEPTED : f.status == State.ACCEPTED ? State.STARTED
                : f.status == State.STARTED ? State.ARRIVED : State.SUCCESSFUL;
        if (next == State.SUCCESSFUL) {
            if (litres != null) f.deliveredLitres = litres;
            setStatus(f, next);
            double total = num(details(f), "final_total_with_discount", 0);
            String reference = String.valueOf(f.jobId);
            double difference = round(total - state.charged(reference));
            if (difference > 0) {
                try {
                    state.charge(f.account, f.cardId, null, difference, reference, "FUEL");
                } catch (Fail unpaid) {
                    Debt debt = new Debt();
                    debt.job_id = f.jobId;
                    debt.pending_amount = difference;
                    f.account.debts.add(debt);
                }
            } else if (difference < 0) {
                state.refund(f.account, reference, -difference, "FUEL");
            }
            state.earnPoints(f.account, "FUEL", reference, total);
        } else {
            setStatus(f, next);
        }
    }

    private void setStatus(FuelOrder f, int status) {
        f.status = status;
        f.statusChanged = new Date();
        String text;
        switch (status) {
            case State.ACCEPTED: text = "A driver has accepted your order"; break;
            case State.STARTED: text = "Your driver is on the way"; break;
            case State.ARRIVED: text = "Your driver has arrived"; break;
            case State.SUCCESSFUL: text = "Your fuel has been delivered"; break;
            case State.CANCELED: text = "Your order has been cancelled"; break;
            default: text = "Your order is waiting for a driver"; break;
        }
        state.notify(f.account, State.ALERT, f.jobId, "Order #" + f.jobId, text, null);
    }

    static String statusName(int status) {
        switch (status) {
            case State.ACCEPTED: return "ACCEPTED";
            case State.STARTED: return "STARTED";
            case State.ARRIVED: return "ARRIVED";
            case State.SUCCESSFUL: return "SUCCESSFUL";
            case State.CANCELED: return "CANCELED";
            default: return "UNASSIGNED";
        }
    }

    static Integer statusValue(String name) {
        for (int s : new int[]{State.UNASSIGNED, State.ACCEPTED, State.STARTED, State.ARRIVED, State.SUCCESSFUL, State.CANCELED})
            if (statusName(s).equalsIgnoreCase(name)) return s;
        return null;
    }
}
