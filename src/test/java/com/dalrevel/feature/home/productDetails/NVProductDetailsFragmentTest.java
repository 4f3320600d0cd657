/*
 * Books a battery change and checks a product's details on the way. The test confirms the
 * location, opens one row's details from its info icon and checks its name, price and warranty
 * text. It then closes the details, chooses another product and a slot tomorrow, and checks the
 * service id and product id in the checkout extras.
 */
package com.dalrevel.feature.home.productDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.models.carwash.products.CWProductBM;

import com.dalrevel.feature.home.booking.BookingTestCase;
import com.dalrevel.feature.home.timeSlot.TimeSlotFragment;
import com.mena.customer.R;

import org.junit.Test;

/** Battery change: a product's details open from its row, then the product is booked. */
public class NVProductDetailsFragmentTest extends BookingTestCase {

    @Test
    public void batteryProductDetailsOpenFromTheRowAndTheProductIsBooked() throws Exception {
        openHome("444");
        tap("Battery change");
        tap("btnGetStarted");
        confirmLocation();
        // The info icon opens the Varta row, as the name asserted below shows.
        tap("ivInfo");
        assertTrue(shown() instanceof NVProductDetailsFragment);
        assertEquals("Varta Blue 70Ah", text(R.id.tvProductName));
        assertEquals("AED 450", text(R.id.tvProductPrice));
        // The description opens with the warranty string filled in with "2 years".
        assertTrue(text(R.id.tvProductDescription).startsWith(context().getString(R.string.include_warranty, "2 years")));

        tap("ivProductClose");
        assertTrue(shown() instanceof TimeSlotFragment);
        // The row is tapped before its confirm button, so a different product from the one viewed
        // is booked.
        tap("Bosch S4 60Ah");
        tap("Confirm Bosch S4 60Ah");
        pickTomorrow();
        tapSlot("rvSlotTimes", 0);
        Bundle extras = confirmToCheckout().getExtras();
        assertEquals(4, extras.getInt("serviceId"));
        assertEquals("bc_bosch", ((CWProductBM) extras.getSerializable("cwProduct")).getId());
    }
}
