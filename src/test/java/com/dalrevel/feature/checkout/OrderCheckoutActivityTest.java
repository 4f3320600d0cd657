/*
 * Tests the checkout screen opened straight from booking extras, checking its shown totals against
 * the server's price breakdown. The tests cover card switching and adding a card through
 * AddPaymentActivity, wallet credit, promo codes and deals, add-ons, editing the fuel amount on a
 * picker wheel, and choosing a car-wash product. Tests that order tap Order now, let the countdown
 * pass, and read the placed order back from the server by the job_id in checkout's result.
 */
package com.dalrevel.feature.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.models.card.CardBusinessModel;
import app.models.carwash.products.CWProductBM;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.service.Service;
import app.repo.CarWashCatalogRepository;

import com.dalrevel.feature.payments.AddPaymentActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mena.customer.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowActivity;

/** The checkout screen from a booking's extras: price, card, promo, add-ons, amount and product. */
public class OrderCheckoutActivityTest extends CheckoutTestCase {

    @Test
    public void checkoutShowsTheServersPriceTheCardAndTheBooking() throws Exception {
        user(true);
        open(fuelBooking(100.0));
        JsonObject price = serverPrice(100.0, null, true);
        assertEquals(num(price, "initial_total_with_discount"), amount("tvTotalAmount"), 0.001);
        // The delivery fee's value is the second text after its label; with no past order the
        // first-order promo applies, so it is "Free".
        assertEquals("Free", rows().get(rows().indexOf("Delivery fee") + 2));
        assertTrue(text("tvCardNumber").endsWith("4242"));
        assertTrue(text("tvBrandModel").startsWith("Toyota"));
        assertEquals("Super 98 - AED 100", text("tvProduct"));
        assertEquals("Home", text("tvLocationTitle"));
        // The schedule starts with the slot's day as "EEE MMM dd" followed by a comma and a space.
        String day = new SimpleDateFormat("EEE MMM dd", Locale.ENGLISH).format(date(slot[0]));
        assertTrue(text("tvSchedule").startsWith(day + ", "));
        assertEquals("Please leave your fuel cap open.", text("tvServiceNote"));
    }

    @Test
    public void aFixedAmountHoldsNothingAndShowsNoHoldBanner() throws Exception {
        user(true);
        open(fuelBooking(100.0));
        assertEquals(num(serverPrice(100.0, null, true), "initial_total_with_discount"), amount("tvTotalAmount"), 0.001);
        assertNull(device.find("clHoldAmountBanner"));
        assertNull(device.find("tvHoldAmountNote"));
    }

    @Test
    public void anotherSavedCardOrAnAddedOneBecomesThePaymentMethod() throws Exception {
        user(true);
        String second = saveCard("5555555555554444", true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("llSelectPayment");
        // Row 2 is the third attached row of the payment list; the next check confirms it holds
        // the second card, ending 4444.
        tapRow("rvPaymentCards", 2);
        assertTrue(text("tvCardNumber").endsWith("4444"));

        // With follow off, AddPaymentActivity is only recorded, and its result is handed back by
        // hand through receiveResult.
        device.follow = false;
        device.tap("llSelectPayment");
        device.tap("llAdd");
        ShadowActivity.IntentForResult add = started(checkout);
        assertEquals(AddPaymentActivity.class.getName(), add.intent.getComponent().getClassName());
        // Checkout must ask for the card with request code 550 and source "checkout".
        assertEquals(550, add.requestCode);
        assertEquals("checkout", add.intent.getStringExtra("source"));
        String added = saveCard("378282246310005", true);
        Intent card = new Intent().putExtra(CardBusinessModel.class.getName(), new CardBusinessModel(added, "Amex", "0005", 0, true));
        shadowOf(checkout).receiveResult(add.intent, Activity.RESULT_OK, card);
        device.settle();
        // The checkout's payment row, under the payment sheet that stays open.
        assertTrue(checkout.<TextView>findViewById(R.id.tvCardNumber).getText().toString().endsWith("0005"));

        // follow is switched back on so that the placing screen is brought up and countdown can
        // wait for it to go.
        device.follow = true;
        device.tap("btnOrderNow");
        countdown();
        assertEquals(added, order(placed(checkout).getStringExtra("job_id")).get("checkout_card_id").getAsString());
    }

    @Test
    public void walletCreditSwitchedOnInTheSheetPaysFirst() throws Exception {
        user(true);
        // The wallet is funded with 3000, which the screen shows as AED 30, charged to the saved
        // card.
        backend("POST", "/wallet/v1/fund", "{\"app_access_token\":\"" + token + "\",\"amount\":3000,\"instrumentId\":\"" + card + "\"}");
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        assertEquals("Wallet credit remaining: AED 30", text("tvWalletCreditRemaining"));
        device.tap("llSelectPayment");
        assertEquals("AED 30", text("tvWalletAvailableCredit"));
        // Switching the wallet on hides the remaining-credit text; switching it back on and
        // closing the sheet brings the text back.
        device.tap("switchWallet");
        assertNull(device.find("tvWalletCreditRemaining"));
        device.tap("switchWallet");
        device.tap("touch_outside");
        assertEquals("Wallet credit remaining: AED 30", text("tvWalletCreditRemaining"));

        device.tap("btnOrderNow");
        countdown();
        JsonArray paid = order(placed(checkout).getStringExtra("job_id")).getAsJsonArray("payment_methods");
        // A total of 100 is split as 30 from the wallet and 70 from the card, in that order.
        assertEquals("WALLET 30.0 CARD 70.0", paid.get(0).getAsJsonObject().get("payment_method").getAsString() + " "
                + paid.get(0).getAsJsonObject().get("total").getAsDouble() + " " + paid.get(1).getAsJsonObject().get("payment_method").getAsString()
                + " " + paid.get(1).getAsJsonObject().get("total").getAsDouble());
    }

    @Test
    public void promoCodeLowersTheTotalAnInvalidOneShowsTheServersErrorAndADealApplies() throws Exception {
        user(true);
        // A past order removes the first-order promo, so the prices here are compared with
        // apply_promo 0.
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
        // After the error screen closes with back, the total is unchanged from the undiscounted
        // one.
        assertEquals(full, amount("tvTotalAmount"), 0.001);

        backend("POST", "/deals/v1/deals/deal_fd5/purchase", "{\"app_access_token\":\"" + token + "\",\"payment\":{\"instrumentId\":\"" + card + "\"}}");
        device.tap("clHeader");
        tapRow("rvOffers", 0);
        device.pass(500);
        // Applying the bought deal from the offers list must take exactly 10.5 off the full total.
        assertEquals(full - 10.5, amount("tvTotalAmount"), 0.001);
        assertEquals("Skip the delivery fee five times", text("tvPrimary"));
    }

    @Test
    public void onDemandFuelCheckoutOffersNoCallAnyTime() throws Exception {
        user(true);
        open(fuelBooking(100.0).putExtra("isRealTimeSelected", true)
                .putExtra("realTimeSlot", new GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel(true, 1800, slot[2], slot[3], 1)));
        shown("tvTotalAmount");
        assertNull(device.find("tbAllowCallLate"));
    }

    @Test
    public void chosenAddOnsAreAddedToTheTotalAndBoughtWithTheOrder() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("ivAddOnInfo");
        assertEquals("Windshield washer top-up", text("tvAddOnTitle"));
        // The info sheet shows the add-on's title and a description with that exact text.
        assertEquals(R.id.tvAddOnDescription, shown("Windshield washer top-up, brought with your order").getId());
        device.tap("btnAddOnAdd");
        assertTrue(rows().contains("Windshield washer top-up"));
        // With the add-on chosen, the breakdown gains its row and the total becomes 115.75.
        assertEquals(115.75, amount("tvTotalAmount"), 0.001);

        device.tap("btnOrderNow");
        countdown();
        String job = placed(checkout).getStringExtra("job_id");
        JsonObject bought = backend("GET", "/fetchOrderVAS?app_access_token=" + token + "&cafu_order_id=" + job, null);
        // The server's record of the order has one add-on product and the saved card as its
        // instrument.
        assertEquals(1, bought.getAsJsonArray("order_items").get(0).getAsJsonObject().getAsJsonArray("vas_products").size());
        assertEquals(card, bought.get("cafu_instrument_id").getAsString());
    }

    @Test
    public void editedFuelAmountIsRepricedAndOrdered() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("tvProduct");
        View wheel = device.find("pickerAmount");
        // y is the wheel's middle and row a fifth of its height; one drag upward by row, over 1 s,
        // moves the amount from 100 to the 150 checked below.
        float y = wheel.getHeight() / 2f, row = wheel.getHeight() / 5f;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            // e[0] is the action and e[1] both the row offset and the event time in seconds: down
            // at y, then move and up at y - row.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, e[1] * 1000L, e[0], 10, y - e[1] * row, 0));
        }
        // The wheel settles on the frames its parent draws.
        View parent = (View) wheel.getParent();
        Canvas canvas = new Canvas(Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            device.pass(100);
            parent.draw(canvas);
        }
        device.tap("btnConfirm");
        assertEquals("Super 98 - AED 150", text("tvProduct"));
        assertEquals(num(serverPrice(150.0, null, true), "initial_total_with_discount"), amount("tvTotalAmount"), 0.001);

        device.tap("btnOrderNow");
        countdown();
        JsonObject order = order(placed(checkout).getStringExtra("job_id"));
        assertEquals(150.0, order.get("initial_total_with_discount").getAsDouble(), 0.001);
    }

    @Test
    public void carWashProductIsChosenRepricedAndOrdered() throws Exception {
        user(true);
        List<CWProductBM> products = await(KoinJavaComponent.get(CarWashCatalogRepository.class)
                .getProducts("svc_cw", String.valueOf(vehicles.get(0).getVehicleId()), null, false, new LatLng(LAT, LNG)));
        OrderCheckoutActivity checkout = open(carWashBooking(products));
        // The first product costs 36.75 in total; choosing row 2 raises the total to 84.0.
        assertEquals(36.75, amount("tvTotalAmount"), 0.001);
        device.tap("tvProduct");
        tapRow("rvProducts", 2);
        device.tap("btnConfirm");
        assertEquals(84.0, amount("tvTotalAmount"), 0.001);
        assertTrue(text("tvProduct").startsWith("Steam Wash"));

        device.tap("btnOrderNow");
        countdown();
        Intent result = placed(checkout);
        // The result carries the car-wash serviceId, and the car-services endpoint reports a total
        // price of 84.0 for the job.
        assertEquals(Service.CAR_WASH.getId(), result.getIntExtra("serviceId", 0));
        JsonObject order = backend("GET", "/car-services/v2/orders/" + result.getStringExtra("job_id") + "?app_access_token=" + token, null);
        assertEquals(84.0, order.getAsJsonObject("data").getAsJsonObject("totalPrice").get("amount").getAsDouble(), 0.001);
    }
}
