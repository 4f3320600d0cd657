/*
 * Checks the orders screen reached from the side menu. openOrders builds three orders through
 * TrackingTestCase: a fuel order advanced to SUCCESSFUL, then a second fuel order and a car wash
 * left upcoming. tab() then reads the service labels shown on each pager page. The tests check how
 * the orders split across tabs, the service filter, and that tapping a row starts tracking with
 * the order's job id.
 */
package com.dalrevel.feature.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.models.userdata.UserData;

import com.dalrevel.feature.sidemenu.SideMenuActivity;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.tracking.TestOrders;
import com.dalrevel.feature.tracking.TrackingTestCase;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class OrdersActivityTest extends TrackingTestCase {

    /**
     * Job id of the car wash, kept so the tracking intent can be matched to it.
     */
    private String wash;

    /** A user with a delivered fuel order, an upcoming one and an upcoming car wash, in the orders screen. */
    private void openOrders() throws Exception {
        signInWithOrders();
        // Only this first fuel order is finished, so the Finished tab lists a single fuel
        // delivery.
        TestOrders.advance(orders.fuel(), "SUCCESSFUL");
        orders.fuel();
        wash = orders.carWash();
        start(SideMenuActivity.class, new Intent().putExtra(UserData.class.getName(), user));
        assertTrue(device.tap("My orders"));
        assertTrue(current() instanceof OrdersActivity);
    }

    /** The services of the rows a tab lists (Upcoming is page 0, Finished page 1). */
    private List<String> tab(int page) {
        // Selecting the page and settling lets its list lay out before reading. The page's view is
        // taken as the pager child at the same index.
        ViewPager pager = current().findViewById(R.id.viewPager);
        pager.setCurrentItem(page);
        device.settle();
        View list = pager.getChildAt(page).findViewById(R.id.rvOrders);
        List<String> services = new ArrayList<>();
        // A hidden list, as on a tab the filter leaves empty, gives an empty result instead of its
        // stale rows.
        if (!list.isShown()) return services;
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++)
            services.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.tvService)).getText().toString());
        return services;
    }

    @Test
    public void upcomingAndFinishedOrdersAndATapOpensTracking() throws Exception {
        openOrders();
        assertEquals(List.of("Fuel delivery", "Car wash"), tab(0));
        assertEquals(List.of("Fuel delivery"), tab(1));

        // Keeps the test on the orders screen so the intent started by the tap can be inspected.
        device.follow = false;
        // Makes sure Upcoming is the current page, so the tap reaches the upcoming car wash row.
        tab(0);
        assertTrue(device.tap("Car wash"));
        Intent tracking = shadowOf(current()).getNextStartedActivityForResult().intent;
        assertEquals(OrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        // Tracking receives the order through the job_id extra.
        assertEquals(wash, tracking.getStringExtra("job_id"));
    }

    @Test
    public void serviceFilterNarrowsBothTabsAndAnEmptyTabSaysSo() throws Exception {
        openOrders();
        assertTrue(device.tap("ivServiceFilter"));
        assertTrue(device.tap("Car wash only"));
        assertEquals(List.of("Car wash"), tab(0));
        // The car-wash-only filter also applies to Finished, which holds only fuel and so becomes
        // empty with its "No orders yet" text.
        assertEquals(List.of(), tab(1));
        assertTrue(device.find("No orders yet") != null);
        assertTrue(device.tap("ivServiceFilter"));
        assertTrue(device.tap("All orders"));
        // Choosing "All orders" brings both upcoming services back.
        assertEquals(List.of("Fuel delivery", "Car wash"), tab(0));
    }
}
