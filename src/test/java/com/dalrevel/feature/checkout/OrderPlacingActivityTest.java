/*
 * Drives checkout through order placement against the test backend, one scenario per test. Each
 * test opens checkout with a fuel booking, taps order now, and runs the placing countdown with
 * countdown(). It then reads the created order back by its job id to check what the app sent. The
 * other tests change backend state before or during the countdown to reach a side screen and then
 * return from it. The screens involved are 3-D Secure, slot reselection, a declined card and an
 * incomplete profile. Fixtures such as card, slot, token and vehicles are inherited from
 * CheckoutTestCase.
 */
package com.dalrevel.feature.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.common.AppSettings;
import app.models.auth.LoginViaAccessTokenResponseEvent;
import app.models.card.CardBusinessModel;
import app.models.favLocations.MetaInfoPlaceBM;
import app.models.map.PlaceBM;
import app.models.service.Service;
import app.repo.AuthRepository;
import app.repo.country.AppRepository;

import com.dalrevel.feature.payments.Verify3DsecureWebViewActivity;
import com.dalrevel.feature.profile.CompleteProfileActivity;
import com.google.gson.JsonObject;

import host.Device;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowActivity;

/** Placing the order from checkout: the order, 3-D Secure, a gone slot, a failed payment, the profile. */
public class OrderPlacingActivityTest extends CheckoutTestCase {

    @Test
    public void orderNowPlacesTheFuelOrderWithItsNotesAndReturnsItsId() throws Exception {
        // Compare unverifiedCardGoesThroughThreeDSecureFirst, where user(false) makes order now
        // start 3-D Secure instead; true lets this test reach the placing screen directly.
        user(true);
        Intent booking = fuelBooking(100.0);
        PlaceBM place = place();
        // The "Outdoors" type is what makes the description below gain the "Parking type: OUTDOOR"
        // line and the street line. With "Basement" in the next test the note is left alone.
        place.setMetaInfoPlace(new MetaInfoPlaceBM("Outdoors", null, "Street 5"));
        OrderCheckoutActivity checkout = open(booking.putExtra("place", place));
        device.type("etNote", "Gate 3");
        device.tap("btnOrderNow");
        // Order now first shows the placing screen, and the order reaches the server only once
        // countdown() runs out its timer. The cancel test relies on that gap.
        assertTrue(current() instanceof OrderPlacingActivity);
        countdown();

        Intent result = placed(checkout);
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        assertTrue(result.getBooleanExtra("is_from_order_creation", false));
        assertEquals(Service.FUEL.getId(), result.getIntExtra("serviceId", 0));
        JsonObject order = order(result.getStringExtra("job_id"));
        assertEquals(card, order.get("checkout_card_id").getAsString());
        // The pickup time is passed through reformat so that it can be compared with the form
        // slot[2] is kept in.
        assertEquals(slot[2], reformat(order.get("job_pickup_datetime").getAsString()));
        assertEquals(100.0, order.get("initial_total_with_discount").getAsDouble(), 0.001);
        // Expected layout: the typed note, a blank line, the parking type in upper case, then the
        // street from the place's meta info.
        assertEquals("Gate 3\n\nParking type: OUTDOOR\nStreet 5", order.get("job_description").getAsString());
        // A count of 1 shows that the one tap created exactly one order.
        assertEquals(1, activeOrders());
    }

    @Test
    public void anotherParkingTypeKeepsTheTypedNote() throws Exception {
        user(true);
        PlaceBM place = place();
        place.setMetaInfoPlace(new MetaInfoPlaceBM("Basement", null, "Street 5"));
        OrderCheckoutActivity checkout = open(fuelBooking(100.0).putExtra("place", place));
        device.type("etNote", "Gate 3");
        device.tap("btnOrderNow");
        countdown();
        // The typed note comes through unchanged, with nothing appended.
        assertEquals("Gate 3", order(placed(checkout).getStringExtra("job_id")).get("job_description").getAsString());
    }

    @Test
    public void cancellingTheCountdownPlacesNoOrder() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("btnOrderNow");
        // Cancel is tapped while the countdown is still pending. Running the countdown afterwards
        // must leave checkout in front and create no order on the server.
        device.tap("tvCancel");
        countdown();
        assertEquals(checkout, current());
        assertEquals(0, activeOrders());
    }

    @Test
    public void orderTheServerRefusesIsReportedOnCheckout() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        // The booked vehicle is deleted on the backend after checkout has loaded, so the server
        // refuses the order. The error text must then appear on checkout itself.
        backend("POST", "/delete_vendor_vehicles", "{\"app_access_token\":\"" + token + "\",\"vehicle_id\":" + vehicles.get(0).getVehicleId() + "}");
        device.tap("btnOrderNow");
        countdown();
        assertEquals(checkout, current());
        assertNotNull(device.find("One of the chosen vehicles no longer exists"));
    }

    @Test
    public void unverifiedCardGoesThroughThreeDSecureFirst() throws Exception {
        user(false);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        // With follow off, the 3-D Secure launch stays a recorded intent that started(checkout)
        // can read, instead of being opened.
        device.follow = false;
        device.tap("btnOrderNow");
        ShadowActivity.IntentForResult verify = started(checkout);
        assertEquals(Verify3DsecureWebViewActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(582, verify.requestCode);
        assertEquals("order", verify.intent.getStringExtra("source"));
        app.models.payment.InstrumentStartBM start = (app.models.payment.InstrumentStartBM) verify.intent.getSerializableExtra("verification_start");
        // The redirect URL is fetched straight from the backend to prove it leads to a real
        // confirmation page.
        assertTrue(Device.call("GET", new URL(start.getRedirectUrl()).getPath(), null).contains("Confirm your payment"));

        // The 3-D Secure page hands the checked card back.
        device.follow = true;
        Intent checked = new Intent().putExtra("verification_success", true)
                .putExtra(CardBusinessModel.class.getName(), new CardBusinessModel(card, "Visa", "4242", 1, true));
        // Returning the result for the same request intent makes checkout carry on to placing, as
        // if the page had confirmed the card.
        shadowOf(checkout).receiveResult(verify.intent, Activity.RESULT_OK, checked);
        device.settle();
        assertTrue(current() instanceof OrderPlacingActivity);
        countdown();
        assertNotNull(order(placed(checkout).getStringExtra("job_id")));
    }

    @Test
    public void goneSlotIsReselectedAndTheOrderPlaced() throws Exception {
        user(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("btnOrderNow");
        assertTrue(current() instanceof OrderPlacingActivity);
        // The slot is booked out while the countdown is still running. The server therefore
        // rejects it at placing time, which opens the slot reselection screen.
        bookOut(slot);
        countdown();
        assertTrue(current() instanceof ReselectTimeSlotActivity);

        // The day two days ahead is tapped by its "EEE, MMM dd" label. The placed pickup must then
        // start with that day in MM/dd/yyyy form.
        Calendar inTwoDays = Calendar.getInstance();
        inTwoDays.add(Calendar.DATE, 2);
        device.tap(new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH).format(inTwoDays.getTime()));
        device.tap("btnReselectConfirm");
        countdown();
        JsonObject order = order(placed(checkout).getStringExtra("job_id"));
        assertTrue(order.get("job_pickup_datetime").getAsString()
                .startsWith(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(inTwoDays.getTime())));
    }

    @Test
    public void failedPaymentLetsTheUserChangeTheCardAndOrderAgain() throws Exception {
        user(true);
        String second = saveCard("5555555555554444", true);
        // The first card is declined on the backend, so placing fails with a declined message.
        // Retry keeps the same card and fails again.
        backend("POST", "/control/card/decline", "{\"app_access_token\":\"" + token + "\",\"card_id\":\"" + card + "\"}");
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("btnOrderNow");
        countdown();
        assertTrue(current() instanceof ChangePaymentActivity);
        assertTrue(text("tvSubtitle").contains("was declined"));
        device.tap("Retry");
        countdown();
        assertTrue(current() instanceof ChangePaymentActivity);

        device.tap("Change payment method");
        assertTrue(current() instanceof OrderCheckoutActivity);
        // The final assertion expects row 2 to be the card saved above.
        tapRow("rvPaymentCards", 2);
        device.tap("btnOrderNow");
        countdown();
        assertEquals(second, order(placed(checkout).getStringExtra("job_id")).get("checkout_card_id").getAsString());
    }

    @Test
    public void incompleteProfileIsCompletedAfterTheOrder() throws Exception {
        // The fresh account carries only a phone and a password. It is logged in through the
        // repository and its user data saved, so the app treats it as signed in with no name or
        // email.
        JsonObject account = backend("POST", "/control/account", "{\"country_code\":\"971\",\"phone_no\":\"" + newPhone() + "\",\"password\":\"secret12\"}");
        AppSettings.saveAccessToken(context(), account.get("app_access_token").getAsString());
        LoginViaAccessTokenResponseEvent login = await(KoinJavaComponent.get(AuthRepository.class).loginViaAccessToken());
        AppRepository.saveUserData(context(), login.getUserData());
        equip(true);
        OrderCheckoutActivity checkout = open(fuelBooking(100.0));
        device.tap("btnOrderNow");
        countdown();
        // The profile screen comes up after placing. Confirming it finishes the order, and the
        // session then holds the typed email.
        assertTrue(current() instanceof CompleteProfileActivity);

        device.type("edtName", "Noor");
        device.type("edtEmail", "noor@mail.example");
        device.tap("btnConfirm");
        assertNotNull(order(placed(checkout).getStringExtra("job_id")));
        assertEquals("noor@mail.example", AppRepository.UserSession.getEmail());
    }
}
