/*
 * Tests the loyalty welcome and introduction shown on a fuel order's checkout. openCheckout reads
 * the user's vehicles and builds the order for the first one as a full tank at a fixed Home place,
 * one day ahead in a fixed time slot. It then starts OrderCheckoutActivity with those extras. The
 * test dismisses the welcome, opens the introduction from the points row and closes it. A second
 * checkout then checks that the welcome no longer appears.
 */
package com.dalrevel.feature.rewards.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.VehiclesWithOrderInfo;
import app.models.map.PlaceBM;
import app.models.service.Source;
import app.models.userdata.UserData;
import app.models.vehicle.VehicleBM;
import app.repo.VehicleRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.checkout.OrderCheckoutActivity;
import com.dalrevel.feature.tracking.TestOrders;
import com.mena.customer.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class RewardsIntroductionCheckoutFragmentTest extends AppTestCase {

    /** A fuel order's checkout for the user's car, as the booking flow hands it over. */
    private void openCheckout(UserData user) {
        List<VehicleBM> vehicles = await(KoinJavaComponent.get(VehicleRepository.class).getVehicleList()).getVehicleList();
        // The order uses the first listed vehicle, so the signed-in user must have at least one.
        VehiclesWithOrderInfo info = new VehiclesWithOrderInfo(vehicles.get(0).getVehicleId());
        info.fuelId = vehicles.get(0).getFuelId();
        info.isFullTank = 1;
        PlaceBM place = new PlaceBM();
        place.setLatitude(25.2048);
        place.setLongitude(55.2708);
        place.setTitle("Home");
        Bundle b = new Bundle();
        b.putSerializable(UserData.class.getName(), user);
        b.putSerializable(Source.class.getName(), Source.HOME);
        // The lists are copied into ArrayList because putSerializable needs a Serializable, and
        // the List types returned need not be one.
        b.putSerializable(VehicleBM.class.getName(), new ArrayList<>(vehicles));
        b.putSerializable(VehiclesWithOrderInfo.class.getName(), new ArrayList<>(List.of(info)));
        b.putSerializable("place", place);
        b.putInt("serviceId", 1);
        b.putString("locationTitle", "Home");
        // 86,400,000 ms is 24 × 60 × 60 × 1000, so one day ahead. It is formatted day-month-year
        // with an English locale, so the text does not depend on the device locale.
        b.putString("date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86_400_000L)));
        b.putString("timeSlot", "10:00 AM - 12:00 PM");
        start(OrderCheckoutActivity.class, new Intent().putExtras(b));
    }

    @Test
    public void checkoutWelcomesOnceAndItsPointsOpenTheIntroduction() throws Exception {
        UserData user = signIn();
        new TestOrders(AppSettings.getAccessToken(context()));
        openCheckout(user);
        // The test waits until the welcome text is on screen before reading its view's visibility.
        waitFor(() -> device.screen().contains("\"Earn points with every order\""));
        assertEquals(View.VISIBLE, view(R.id.clLoyaltyWelocmePoints).getVisibility());
        device.tap("viewShadow");
        assertEquals(View.GONE, view(R.id.clLoyaltyWelocmePoints).getVisibility());

        device.tap("incPoints");
        FragmentActivity checkout = (FragmentActivity) current();
        assertTrue(checkout.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof RewardsIntroductionCheckoutFragment);
        // The introduction opened from the points row lists two rewards, and btnRewardsGotIt
        // removes it from flContent.
        assertEquals(2, ((RecyclerView) view(R.id.rvRewards)).getAdapter().getItemCount());
        assertTrue(device.screen().contains("\"100% more points with Gold\""));
        device.tap("btnRewardsGotIt");
        assertNull(checkout.getSupportFragmentManager().findFragmentById(R.id.flContent));

        // The welcome has been seen: the next checkout goes without it.
        device.back();
        openCheckout(user);
        // "You will earn" is waited for instead of the welcome text, because the second checkout
        // has to show the points row without the welcome.
        waitFor(() -> device.screen().contains("You will earn"));
        assertEquals(View.GONE, view(R.id.clLoyaltyWelocmePoints).getVisibility());
    }
}
