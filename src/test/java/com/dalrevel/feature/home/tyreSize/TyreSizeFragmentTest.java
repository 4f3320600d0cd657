/*
 * Books a tyre change and checks its pricing. The test types a size digit by digit, which brings
 * up the tyre list, and sorts that list by price. It opens one tyre, changes the quantity, books a
 * slot tomorrow, and then opens checkout with the very intent the slot screen started, to check
 * the price lines and the points. The chosen tyre and its count are read back from the shared
 * Service.TYRE_CHANGE.
 */
package com.dalrevel.feature.home.tyreSize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.carwash.products.CWProductBM;
import app.models.service.Service;

import com.dalrevel.feature.checkout.OrderCheckoutActivity;
import com.dalrevel.feature.home.booking.BookingTestCase;
import com.dalrevel.feature.home.timeSlot.TimeSlotFragment;
import com.mena.customer.R;

import org.junit.Test;

/** Tyre change: size, tyre (sorted), quantity and price, slot, checkout. */
public class TyreSizeFragmentTest extends BookingTestCase {

    /**
     * Reads the brand on the tyre list's child at index, which is a row as laid out on screen.
     */
    private String brandAt(int index) {
        RecyclerView tyres = (RecyclerView) device.find("rvTyres");
        return String.valueOf(((TextView) tyres.getChildAt(index).findViewById(R.id.tvBrand)).getText());
    }

    @Test
    public void tyresOfTheTypedSizeAreSortedChosenCountedAndBooked() throws Exception {
        openHome("777");
        tap("Tyre change");
        tap("btnGetStarted");
        confirmLocation();
        assertTrue(shown() instanceof TyreSizeFragment);
        // Each field takes one digit of "2055516", in order: width 2-0-5, profile 5-5 and rim 1-6,
        // which give "205/55 R16".
        String[] fields = {"etWidth1", "etWidth2", "etWidth3", "etProfile1", "etProfile2", "etRim1", "etRim2"};
        String digits = "2055516";
        for (int i = 0; i < fields.length; i++) assertTrue(device.type(fields[i], digits.substring(i, i + 1)));

        // The last digit alone moves on to the tyre list, with no tap in between.
        assertTrue(shown() instanceof TyreSelectFragment);
        assertEquals("205/55 R16", text(R.id.tvTyreSize));
        String first = brandAt(0), second = brandAt(1);
        tap("ivTyreSort");
        tap(context().getString(R.string.tyre_sort_price_asc));
        assertEquals("Bridgestone", brandAt(0));
        // Sorting by price swaps the first two rows, and the Bridgestone tyre was second before
        // the sort.
        assertEquals(second, brandAt(0));
        assertEquals(first, brandAt(1));

        tap("Primacy 4");
        assertTrue(shown() instanceof TyreInfoFragment);
        assertEquals("AED 520", text(R.id.tvTotalAmount));
        for (int i = 0; i < 4; i++) tap("ivTyreIncrease");
        assertEquals("4", text(R.id.tvTyreQuantity));
        // 1872 equals 4 × 520 × 0.9, while 1560 below is plainly 3 × 520.
        assertEquals("AED 1872", text(R.id.tvTotalAmount));
        tap("ivTyreDecrease");
        assertEquals("3", text(R.id.tvTyreQuantity));
        assertEquals("AED 1560", text(R.id.tvTotalAmount));

        tap("btnTyreNext");
        assertTrue(shown() instanceof TimeSlotFragment);
        assertEquals("Michelin - Primacy 4", text(R.id.tvAddSize));
        pickTomorrow();
        tapSlot("rvSlotTimes", 0);
        Intent checkout = confirmToCheckout();
        Bundle extras = checkout.getExtras();
        assertEquals(5, extras.getInt("serviceId"));
        assertEquals("tc_fitting", ((CWProductBM) extras.getSerializable("cwProduct")).getId());
        // The count and the tyre id are kept on the shared service, which checkout then reads.
        assertEquals(3, Service.TYRE_CHANGE.getTyre().getCount());
        assertEquals("ty_1", Service.TYRE_CHANGE.getTyre().getId());

        // Checkout's price line names the tyres chosen.
        start(OrderCheckoutActivity.class, checkout);
        waitFor(() -> device.find("rvPriceBreakdown") != null && ((RecyclerView) device.find("rvPriceBreakdown")).getChildCount() > 0);
        assertEquals("Michelin (x3)", String.valueOf(((TextView) ((RecyclerView) device.find("rvPriceBreakdown")).getChildAt(0).findViewById(R.id.tvTitle)).getText()));
        // Amounts of 1,000 and more keep their currency, and the points are estimated on the total.
        RecyclerView rows = (RecyclerView) device.find("rvPriceBreakdown");
        // Row 3 holds the total, and the 1795 points below are 1795.5 with the fraction dropped.
        assertEquals("AED 1795.5", String.valueOf(((TextView) rows.getChildAt(3).findViewById(R.id.tvAmount)).getText()));
        shown("You will earn 1795 points with this order");
        // The service note for a tyre change has no battery text.
        assertFalse(text(R.id.tvServiceNote).contains("battery"));
    }
}
