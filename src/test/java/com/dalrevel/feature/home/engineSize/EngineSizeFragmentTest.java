/*
 * Drives oil-change bookings through the home screen with the helpers of BookingTestCase, and each
 * step only works once the screen before it is shown. The first test signs in with one car, passes
 * the overview and the location confirmation, and picks an engine size. It then checks that the
 * size prices the products, books a product at a slot tomorrow, and reads the checkout extras. The
 * second test adds a car with no model id and expects the not-available dialog, with the home
 * fragment left in place.
 */
package com.dalrevel.feature.home.engineSize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import android.app.Dialog;

import app.models.carwash.products.CWProductBM;
import app.models.service.Service;
import app.models.userdata.UserData;

import com.dalrevel.feature.home.HomeFragment;
import com.dalrevel.feature.home.booking.BookingTestCase;
import com.dalrevel.feature.home.serviceOverview.OilChangeOverviewFragment;
import com.dalrevel.feature.home.timeSlot.TimeSlotFragment;
import com.mena.customer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Oil change: overview, engine size, products priced by it, slot, checkout. */
public class EngineSizeFragmentTest extends BookingTestCase {

    @Test
    public void oilChangeByEngineSizeOpensCheckout() throws Exception {
        // One car on a fresh account, with model 1002 and fuel id 1.
        openHome("555");
        tap("Engine oil change");
        assertTrue(shown() instanceof OilChangeOverviewFragment);
        tap("btnContinue");
        confirmLocation();
        assertTrue(shown() instanceof EngineSizeFragment);
        tap("6 cylinders");
        assertTrue(shown() instanceof TimeSlotFragment);
        assertEquals("6 cylinders", text(R.id.tvProductsTitle));
        // The 6-cylinder choice sets the price, so this label shows the products were priced for
        // that size.
        assertTrue(device.find("AED 252") != null);
        tap("Confirm Mobil 1 5W-30");
        pickTomorrow();
        tapSlot("rvSlotTimes", 3);
        Bundle extras = confirmToCheckout().getExtras();
        assertEquals(3, extras.getInt("serviceId"));
        assertEquals("oc_mobil", ((CWProductBM) extras.getSerializable("cwProduct")).getId());
        // The chosen size is kept on the shared Service.OIL_CHANGE, so it can be read here after
        // the checkout intent is built.
        assertEquals("ev_6", Service.OIL_CHANGE.getEngineSize().getId());

        // Seen once, the overview is skipped the next time.
        tap("ivTimeSlotClose");
        tap("Engine oil change");
        assertTrue(shown() instanceof EngineSizeFragment);
    }

    @Test
    public void vehicleWithNoEngineSizesShowsItsErrorAndCloses() throws Exception {
        UserData user = signIn();
        // A null model leaves model_id out of the request, so the car has no engine sizes to
        // offer.
        addCar("666", null, 1);
        openHome(user);
        tap("Engine oil change");
        tap("btnContinue");
        confirmLocation();
        // getLatestDialog gives the most recent dialog shown, and a null here would fail the test
        // at isShowing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(device.find(context().getString(R.string.oilchange_is_not_available)) != null);
        assertTrue(shown() instanceof HomeFragment);
    }
}
