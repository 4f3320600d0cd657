package com.dalrevel.feature.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import app.models.userdata.UserData;
import app.repo.VehicleRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.feature.locations.LocationsActivityTest;

import org.junit.Test;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

/** The add-vehicle form hosted by the home screen: it returns to the step that opened it. */
public class VehicleFormViewModelTest extends AppTestCase {

    @Test
    public void fromAHomeServiceAndFromTheBookingFooterTheFormReturnsToItsStep() throws Exception {
        // With no vehicle a service opens the form under its policy: car wash takes cars only.
        openHome();
        tap("Car wash");
        shown("Toyota");
        assertEquals(0.4f, device.find("secondTab").getAlpha(), 0.01f);
        assertEquals(0.4f, device.find("fourthTab").getAlpha(), 0.01f);
        tap("Boat");
        assertNotNull(device.find("Toyota"));
        tap("ivClear");
        waitFor(() -> device.find("rvBrands") == null);

        // Fuel takes any vehicle; once the car is saved the fuel booking goes on by itself.
        tap("Fuel delivery");
        assertEquals(1f, shown("secondTab").getAlpha(), 0.01f);
        addToyotaCamry();
        tap("btnConfirmLocation");
        shown("btnTimeSlotConfirm");
        assertEquals("Toyota Camry", text("tvVehiclesHeader"));

        // From the booking footer the form comes back to the time slot, the new vehicle chosen.
        tap("layoutList");
        tap("layoutEmpty");
        tap("Bike");
        tap("Honda");
        tap("CBR600RR");
        tap("Black");
        type("etNumber", "777");
        device.enter("etNumber");
        tap("btnFuelConfirm");
        shown("Honda CBR600RR");
        assertNotNull(device.find("btnTimeSlotConfirm"));
        assertEquals("Honda CBR600RR", text("tvVehiclesHeader"));
        assertEquals(2, await(KoinJavaComponent.get(VehicleRepository.class).getVehicleList()).getVehicleList().size());
    }

    @Test
    public void aCarAddedForCarWashLeavesTheServicesToTapAgain() throws Exception {
        openHome();
        tap("Car wash");
        addToyotaCamry();
        // Home again with the car, its services reloaded as the form closes: car wash goes on.
        assertEquals("Toyota Camry", text("tvVehiclesHeader"));
        tap("Car wash");
        shown("btnGetStarted");
    }

    /** Fills the vehicle form with a white Toyota Camry and saves it. */
    private void addToyotaCamry() {
        tap("Toyota");
        tap("Camry");
        tap("White");
        type("etNumber", "12345");
        device.enter("etNumber");
        tap("btnFuelConfirm");
    }

    /** Home for a new user with no vehicle; a service is taken once the map has settled on the device's place. */
    private void openHome() throws Exception {
        UserData user = signIn();
        LocationsActivityTest.deviceAt(device, 25.1972, 55.2796, "Financial Centre Road, Dubai");
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        start(MainActivity.class, intent);
        MainActivity main = (MainActivity) current();
        waitFor(() -> ViewModelCompat.getViewModel(main, LocationViewModel.class).getCurrentPlace().getLatLng() != null);
    }

    private String text(String id) {
        return String.valueOf(((TextView) shown(id)).getText());
    }
}
