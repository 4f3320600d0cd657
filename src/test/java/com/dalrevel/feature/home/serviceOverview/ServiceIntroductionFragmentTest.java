/*
 * Books a car wash from the home screen through the introduction screen and checks the checkout
 * extras. Tapping play must start a view intent for an mp4 video, and follow is turned off only
 * around that tap so the intent can be read rather than followed. After the booking, closing the
 * time slot and tapping the car wash again must skip the introduction.
 */
package com.dalrevel.feature.home.serviceOverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import app.models.carwash.products.CWProductBM;

import com.dalrevel.feature.home.HomeFragment;
import com.dalrevel.feature.home.booking.BookingTestCase;
import com.dalrevel.feature.home.timeSlot.TimeSlotFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Car wash from the home screen to the checkout, through its introduction. */
public class ServiceIntroductionFragmentTest extends BookingTestCase {

    @Test
    public void carWashShowsItsIntroductionUntilSeenThenBooksAProduct() throws Exception {
        openHome("333");
        tap("Car wash");
        assertTrue(shown() instanceof ServiceIntroductionFragment);

        // Follow is switched off for the play tap only and back on at the next step, so later taps
        // keep following navigation.
        device.follow = false;
        tap("ivPlay");
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/mp4", video.getType());
        device.follow = true;

        tap("btnGetStarted");
        confirmLocation();
        assertTrue(shown() instanceof TimeSlotFragment);
        tap("Interior & Exterior Wash");
        tap("Confirm Interior & Exterior Wash");
        pickTomorrow();
        tapSlot("rvSlotTimes", 2);
        Bundle extras = confirmToCheckout().getExtras();
        assertEquals(2, extras.getInt("serviceId"));
        assertEquals("cw_full", ((CWProductBM) extras.getSerializable("cwProduct")).getId());
        // Begin and end are in seconds, so 3600 means a one-hour slot.
        assertEquals(3600, extras.getLong("selectedEnd") - extras.getLong("selectedBegin"));
        // Begin is multiplied by 1000 to compare with the clock's milliseconds, and a slot
        // tomorrow must lie in the future.
        assertTrue(extras.getLong("selectedBegin") * 1000 > System.currentTimeMillis());

        // Seen once, the introduction is skipped the next time.
        tap("ivTimeSlotClose");
        assertTrue(shown() instanceof HomeFragment);
        tap("Car wash");
        assertTrue(shown() instanceof TimeSlotFragment);
    }
}
