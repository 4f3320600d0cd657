/*
 * Exercises the vehicle list and details screens against the server. Vehicles are added through
 * the form, or directly through the app's VehicleRepository with addCar; then the on-screen list,
 * its default marks and the stored records are compared. vehicles() reads the server's list back
 * through the same repository after each flow. favouriteMarks reads the default mark of each
 * laid-out row in list order. Each test signs in first, because addCar sends the signed-in user's
 * access token.
 */
package com.dalrevel.feature.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.AppSettings;
import app.models.vehicle.AddVehicleRequest;
import app.models.vehicle.GetVehicleMakeRequest;
import app.models.vehicle.GetVehicleModelRequestEvent;
import app.models.vehicle.MakeModelBusinessModel;
import app.models.vehicle.VehicleBM;
import app.repo.VehicleRepository;
import app.repo.country.AppConfig;

import com.dalrevel.AppTestCase;
import com.mena.customer.R;

import java.util.List;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class VehiclesActivityTest extends AppTestCase {

    @Test
    public void emptyListThenACarAddedStepByStepIsListedAsTheDefault() throws Exception {
        signIn();
        start(VehiclesActivity.class, new Intent());
        shown("llEmptyDataCar");

        tap("llAddVehicleEmpty");
        tap("Toyota");
        tap("Camry");
        tap("White");
        // Before any plate is typed, the hint already shows the emirate that is saved with the
        // car.
        assertEquals("Dubai", text("tvPlateHint"));
        // A plate left empty shows its error and stays on the step.
        type("etCode", "k");
        // Only a code has been typed, so submitting the empty number raises the error and the
        // confirm button never appears.
        device.enter("etNumber");
        assertEquals(context().getString(R.string.please_enter_plate_number), text("tvError"));
        assertNull(device.find("btnFuelConfirm"));

        type("etNumber", "12345");
        device.enter("etNumber");
        tap("Diesel");
        tap("btnFuelConfirm");

        shown("Toyota Camry");
        assertTrue(view(R.id.llVehicleList).isShown());
        // The list row joins code and number with the fuel name, and the lower-case code typed
        // earlier appears upper case, as it is stored.
        assertNotNull(device.find("K12345 - Diesel"));
        assertTrue(device.find("ivVehicleFav").isShown());

        List<VehicleBM> saved = vehicles();
        assertEquals(1, saved.size());
        VehicleBM car = saved.get(0);
        assertEquals("K", car.getPlateCode());
        assertEquals("12345", car.getPlateNumber());
        assertEquals("Dubai", car.getEmirate());
        assertEquals("White", car.getColor());
        assertEquals(3, (int) car.getFuelId());
        assertEquals(1, (int) car.getIsDefault());
    }

    @Test
    public void theModelListsCloseButtonClosesTheForm() throws Exception {
        signIn();
        start(VehiclesActivity.class, new Intent());
        tap("llAddVehicleEmpty");
        tap("Toyota");
        shown("Camry");
        tap("ivModelClear");
        // Neither the models nor the makes stay: the form is gone, not a step back.
        waitFor(() -> device.find("Camry") == null && device.find("Toyota") == null);
        shown("llEmptyDataCar");
    }

    @Test
    public void aBoatSkipsModelAndEmirateAndTakesAName() throws Exception {
        signIn();
        addCar("Nissan", "Patrol", "A", "555");
        start(VehiclesActivity.class, new Intent());
        shown("Nissan Patrol");

        tap("llAddVehicle");
        tap("Boat");
        // Waits for the car makes to leave so the next tap lands on the boat makes.
        waitFor(() -> device.find("Toyota") == null);
        tap("Sea Ray");
        // No model step: straight to the colour.
        tap("Blue");
        shown("etNumber");
        assertNull(device.find("tvPlateHint"));
        type("etNumber", "9001");
        device.enter("etNumber");
        type("etName", "Blue Fin");
        device.enter("etName");
        tap("btnFuelConfirm");

        // Sorted by title; the car stays the default.
        shown("Blue Fin");
        VehicleBM boat = null;
        // Boats are told apart by vehicle type 2; the loop keeps the last match, and only one boat
        // is added here.
        for (VehicleBM v : vehicles()) if (v.getVehicleType() == 2) boat = v;
        assertEquals("Sea Ray", boat.getBrandName());
        assertNull(boat.getModelId());
        assertEquals("Blue Fin", boat.getVehicleName());
        assertEquals("Blue", boat.getColor());
        assertEquals(0, (int) boat.getIsDefault());
        View[] favs = favouriteMarks();
        // The boat's title sorts first, so the default car's mark is on the second row.
        assertFalse(favs[0].isShown());
        assertTrue(favs[1].isShown());
    }

    @Test
    public void detailsEditEachStepAndSaveTheListFollows() throws Exception {
        signIn();
        addCar("Toyota", "Camry", "K", "12345");
        start(VehiclesActivity.class, new Intent());
        tap("Toyota Camry");
        assertTrue(current() instanceof VehicleDetailsActivity);
        // Save stays disabled until a detail has been edited.
        assertFalse(shown("btnSave").isEnabled());

        tap("ivEditMake");
        tap("Corolla");
        tap("ivEditColor");
        tap("Red");
        tap("ivEditPlate");
        type("etNumber", "777");
        device.enter("etNumber");
        tap("ivEditFuelType");
        tap("Special 95");
        tap("btnFuelConfirm");
        assertEquals("Toyota Corolla", text("tvMakeModel"));
        assertEquals("Red", text("tvColor"));
        // The plate reads code, emirate and number, and the code is kept from the saved car.
        assertEquals("K - Dubai - 777", text("tvPlate"));
        assertEquals("Special 95", text("tvFuelType"));

        tap("btnSave");
        assertTrue(current() instanceof VehiclesActivity);
        shown("Toyota Corolla");
        assertNotNull(device.find("K777 - Special 95"));
        VehicleBM car = vehicles().get(0);
        assertEquals("Corolla", car.getModelName());
        assertEquals("Red", car.getColor());
        assertEquals("777", car.getPlateNumber());
        assertEquals(2, (int) car.getFuelId());
    }

    @Test
    public void detailsSetDefaultRefusedUpdateAndDeleteWithItsConfirmation() throws Exception {
        signIn();
        addCar("Ford", "Edge", "B", "100");
        addCar("Honda", "Civic", "C", "200");
        start(VehiclesActivity.class, new Intent());
        // The first car added is the default and is listed first.
        assertTrue(favouriteMarks()[0].isShown());
        assertFalse(favouriteMarks()[1].isShown());

        tap("Honda Civic");
        shown("btnSave");
        assertNull(device.find("ivDefault"));
        tap(context().getString(R.string.lb_set_as_default));
        shown("ivDefault");
        assertNull(device.find(context().getString(R.string.lb_set_as_default)));

        // The other car's plate is refused by the server: its message shows and the screen stays.
        tap("ivEditPlate");
        // These are the other car's code and number, so the server refuses the update as a
        // duplicate plate.
        type("etCode", "B");
        type("etNumber", "100");
        device.enter("etNumber");
        tap("btnSave");
        assertTrue(current() instanceof VehicleDetailsActivity);
        shown("You already added a vehicle with this plate");
        tap("OK");

        tap(context().getString(R.string.lb_delete_vehicle));
        // Cancel leaves the vehicle in place; only the second confirmation deletes it.
        tap("Cancel");
        assertTrue(current() instanceof VehicleDetailsActivity);
        tap(context().getString(R.string.lb_delete_vehicle));
        tap("Delete");

        assertTrue(current() instanceof VehiclesActivity);
        waitFor(() -> device.find("Honda Civic") == null);
        assertNotNull(device.find("Ford Edge"));
        // Deleting the default hands it to the remaining car.
        assertTrue(favouriteMarks()[0].isShown());
        List<VehicleBM> left = vehicles();
        assertEquals(1, left.size());
        assertEquals(1, (int) left.get(0).getIsDefault());
    }

    /** The default marks of the listed vehicles, in list order. */
    private View[] favouriteMarks() {
        androidx.recyclerview.widget.RecyclerView list = view(R.id.rvVehicleList);
        // Sized by the children laid out, so rows scrolled off screen are not included.
        View[] marks = new View[list.getChildCount()];
        for (int i = 0; i < marks.length; i++) marks[i] = list.getChildAt(i).findViewById(R.id.ivVehicleFav);
        return marks;
    }

    private String text(String id) {
        return String.valueOf(((TextView) shown(id)).getText());
    }

    /** The signed-in user's vehicles on the server, through the app's repository. */
    private List<VehicleBM> vehicles() {
        return await(KoinJavaComponent.get(VehicleRepository.class).getVehicleList()).getVehicleList();
    }

    /** Adds a car for the signed-in user through the app's repository, as the form does. */
    private void addCar(String make, String model, String code, String number) {
        VehicleRepository repo = KoinJavaComponent.get(VehicleRepository.class);
        MakeModelBusinessModel chosen = null;
        // The make list for vehicle type 1 is scanned whole, and the last entry with that brand
        // name wins.
        for (MakeModelBusinessModel m : await(repo.getVehicleMakes(new GetVehicleMakeRequest(1))))
            if (m.getBrandName().equals(make)) chosen = m;
        // chosen moves from the make to the model entry with that name; with no match it stays the
        // make.
        for (MakeModelBusinessModel m : await(repo.getVehicleModels(new GetVehicleModelRequestEvent(1, chosen.getBrandId()))))
            if (model.equals(m.getModelName())) chosen = m;
        // The car is saved white, with the first fuel product from the app config.
        await(repo.addVehicle(new AddVehicleRequest(KoinJavaComponent.get(AppSettings.class).getAccessToken(), chosen,
                "White", code, number, "Dubai", "", AppConfig.getConfig().getFuelProducts().get(0))));
    }
}
