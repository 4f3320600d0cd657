/*
 * Drives the app's head-unit service through HeadUnit: it connects, presses soft buttons, picks
 * menu entries and choice rows, speaks commands and sends vehicle data, then reads back what the
 * service showed, spoke and dialled. Each test calls user() first, because every backend helper
 * goes through the TestOrders instance it creates. A finished refuel leaves an order for today,
 * which todaysOrders reads from the server. Around each test the head unit is reset, and the
 * default time zone is shifted to one where it is nine in the morning and then restored.
 */
package com.jaldeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.AppSettings;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.tracking.TestOrders;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smartdevicelink.managers.HeadUnit;
import com.smartdevicelink.managers.screen.ScreenManager;
import com.smartdevicelink.managers.screen.choiceset.ChoiceCell;
import com.smartdevicelink.managers.screen.menu.MenuCell;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SdlServiceTest extends AppTestCase {

    private static final String NO_FORD = "Sorry, please add a Ford vehicle in the app first";

    private final TimeZone zone = TimeZone.getDefault();
    private TestOrders orders;

    /**
     * The car orders for today: the device (and the backend beside it) is set to a zone where it is
     * now nine in the morning, so today's slots are still to come whenever the test runs.
     */
    @Before
    public void morningAndNoHeadUnit() {
        HeadUnit.reset();
        // The hours from the current UTC hour to nine: at 03:xx UTC this is 6, giving GMT+06:00
        // and 09:xx local.
        int offset = 9 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offsets below -12 wrap by a day: at 22:xx UTC, 9 - 22 = -13 becomes +11, and 22 + 11 is
        // 09 the next day; %+03d writes the sign and two digits, as in GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", offset < -12 ? offset + 24 : offset)));
    }

    @After
    public void headUnitGone() {
        HeadUnit.reset();
        TimeZone.setDefault(zone);
    }

    // ---- arranging the user and the car --------------------------------------------------------

    /** A signed-in user with a Toyota (default) and a card. */
    private void user() throws Exception {
        signIn();
        orders = new TestOrders(AppSettings.getAccessToken(context()));
    }

    private int addVehicle(String brand, boolean makeDefault) throws Exception {
        JsonObject make = null;
        // Walks the type-1 brand list and keeps the last brand with that name.
        for (JsonElement b : orders.call("POST", "/get_vehicles_brand", "{\"vehicle_type\":1}").getAsJsonArray("data"))
            if (b.getAsJsonObject().get("brand_name").getAsString().equals(brand)) make = b.getAsJsonObject();
        int brandId = make.get("brand_id").getAsInt();
        // Takes the brand's first model.
        int modelId = orders.call("POST", "/get_vehicles_models", "{\"vehicle_type\":1,\"brand_id\":" + brandId + "}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("model_id").getAsInt();
        int id = orders.call("POST", "/add_vendor_vehicles", "{\"vehicle_type\":1,\"brand_id\":" + brandId + ",\"model_id\":" + modelId
                + ",\"fuel_id\":1,\"color\":\"Blue\",\"plate_code\":\"B\",\"plate_number\":\"" + (50000 + brandId) + "\",\"emirate\":\"Dubai\"}")
                .getAsJsonObject("data").get("vehicle_id").getAsInt();
        if (makeDefault) orders.call("POST", "/set_default_vehicle", "{\"vehicle_id\":" + id + "}");
        return id;
    }

    private void addPlace(String name, double lat, double lng) throws Exception {
        orders.call("POST", "/add_fav_location", "{\"latitude\":" + lat + ",\"longitude\":" + lng + ",\"name\":\"" + name
                + "\",\"address\":\"" + name + " street\",\"loc_type\":2}");
    }

    /** The head unit connects: the phone's router tells the app, whose receiver starts the service. */
    private void connect() {
        device.carConnect();
        // Waits for a session, which exists once the service has started.
        waitFor(() -> HeadUnit.getSession() != null);
    }

    /** The head unit is connected when the app starts: MainActivity asks the router, and the service starts. */
    private void connectAndLaunch() {
        HeadUnit.connect();
        device.launch();
        // Both the main screen and the session must be up before the test reads the head unit.
        waitFor(() -> current() instanceof MainActivity && HeadUnit.getSession() != null);
    }

    // ---- reading the head unit -------------------------------------------------------------------

    private static ScreenManager screen() {
        return HeadUnit.getScreen();
    }

    private List<String> choices() {
        // Blocks until a choice set is presented, so choices() also waits for the service's next
        // step.
        waitFor(() -> HeadUnit.getPresentedChoiceSet() != null);
        List<String> rows = new ArrayList<>();
        for (ChoiceCell c : HeadUnit.getPresentedChoiceSet().getChoices()) rows.add(c.getText());
        return rows;
    }

    private void choose(String row) {
        // When the row is missing, the failure message lists the rows that were offered.
        assertTrue(row + " in " + choices(), device.carChoose(row));
    }

    /** The message is spoken and on the screen, and no choice is left waiting. */
    private void saysAndShows(String message) {
        waitFor(() -> HeadUnit.getSpokenTexts().contains(message));
        assertEquals(message, screen().getTextField1());
        assertNull(HeadUnit.getPresentedChoiceSet());
    }

    private static String today() {
        // Formatted in the shifted default zone, so it names the day on which it is now morning.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** The user's live fuel orders for today on the backend. */
    private JsonArray todaysOrders() throws Exception {
        // Only active orders dated today, so an empty array means the flow booked nothing.
        return orders.call("POST", "/get_order_history", "{\"is_active\":1,\"job_date\":\"" + today() + "\"}")
                .getAsJsonObject("data").getAsJsonArray("orders");
    }

    // ---- the jobs --------------------------------------------------------------------------------

    @Test
    public void connectingStartsTheServiceWithWelcomeMenuAndVoiceCommands() throws Exception {
        user();
        connectAndLaunch();
        assertEquals("Welcome to ACME", screen().getTextField1());
        assertEquals("Refuel", screen().getSoftButtonObjects().get(0).getCurrentState().getText());
        List<String> menu = new ArrayList<>();
        for (MenuCell cell : screen().getMenu()) menu.add(cell.getTitle());
        assertEquals(List.of("Vehicles", "Support"), menu);
        assertEquals(List.of("Acme today"), screen().getVoiceCommands().get(0).getVoiceCommands());
        assertEquals(List.of("Welcome to Acme"), HeadUnit.getSpokenTexts());
        assertTrue(HeadUnit.isSubscribedToFuelLevel());
    }

    @Test
    public void refuelTheDefaultCarAtAFavouritePlaceTodayAndTrackItOnThePhone() throws Exception {
        user();
        addVehicle("Ford", true);
        addPlace("Office", 25.2048, 55.2708);
        connectAndLaunch();

        assertTrue(HeadUnit.pressSoftButton("Refuel"));
        choose("OFFICE");
        // Today's free slots from the server, less the last.
        JsonArray free = orders.call("POST", "/v3/get_available_timeslots", "{\"latitude\":25.2048,\"longitude\":55.2708,\"date\":\""
                + today() + "\",\"vehicles_with_order_info\":[]}").getAsJsonObject("data").getAsJsonArray("standardSlots");
        List<String> slots = choices();
        // The head unit offers every free slot except the last, in the server's order.
        assertEquals(free.size() - 1, slots.size());
        assertEquals(free.get(0).getAsString(), slots.get(0));
        choose(slots.get(0));
        assertEquals("Ford Explorer", screen().getTextField1());
        // The confirmation screen pairs the vehicle with "Today" and the chosen slot.
        assertEquals("Today " + slots.get(0), screen().getTextField2());

        HeadUnit.pressSoftButton("Confirm");
        waitFor(() -> current() instanceof OrderTrackingActivity);
        JsonObject order = todaysOrders().get(0).getAsJsonObject();
        // The created order carries the chosen slot as its job time and the default car's brand.
        assertEquals(slots.get(0), order.get("job_time").getAsString());
        assertEquals("Ford", order.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("vehicle_brand").getAsString());
        assertEquals(order.get("job_id").getAsString(), current().getIntent().getStringExtra("job_id"));
        assertEquals("Ford Explorer will be refuelled today", screen().getTextField1());
        assertTrue(HeadUnit.getSpokenTexts().contains("Order created successfully, check your mobile to track your order"));
    }

    @Test
    public void chosenVehicleAtTheCarsOwnPosition() throws Exception {
        user();
        addVehicle("Ford", false);
        addVehicle("Lincoln", false);
        addPlace("Office", 25.2048, 55.2708);
        connect();
        // A position with no fuel level lets the car's own place be offered as a choice.
        HeadUnit.sendVehicleData(null, 25.1972, 55.2744);

        assertTrue(HeadUnit.selectMenu("Vehicles"));
        // Only the makes the head unit belongs to are offered.
        assertEquals(List.of("Ford Explorer", "Lincoln Navigator"), choices());
        choose("Lincoln Navigator");
        assertEquals(List.of("OFFICE", "Current vehicle location"), choices());
        choose("Current vehicle location");
        // Takes the first free slot for the car's position.
        choose(choices().get(0));
        assertEquals("Lincoln Navigator", screen().getTextField1());
        device.follow = false;
        HeadUnit.pressSoftButton("Confirm");
        waitFor(() -> HeadUnit.getSpokenTexts().contains("Order created successfully, check your mobile to track your order"));
        JsonObject order = todaysOrders().get(0).getAsJsonObject();
        // The order is placed at the latitude the car sent, not at the saved place.
        assertEquals(25.1972, order.get("job_latitude").getAsDouble(), 1e-6);
        assertEquals("Lincoln", order.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("vehicle_brand").getAsString());
    }

    @Test
    public void supportSubmenuCallsAndTellsAbout() throws Exception {
        user();
        connect();
        assertTrue(HeadUnit.say("Acme support"));
        assertTrue(HeadUnit.selectMenu("Call ACME"));
        assertEquals(List.of("555000111"), HeadUnit.getDialledNumbers());
        assertTrue(HeadUnit.selectMenu("Support"));
        assertTrue(HeadUnit.selectMenu("About"));
        assertEquals("Welcome to ACME", screen().getTextField1());
        assertTrue(HeadUnit.getSpokenTexts().get(HeadUnit.getSpokenTexts().size() - 1).startsWith("Welcome to Acme. Bringing value"));
    }

    @Test
    public void lowFuelPromptsOnceUntilRefilledAndYesStartsTheRefuel() throws Exception {
        user();
        addVehicle("Ford", true);
        addPlace("Office", 25.2048, 55.2708);
        connect();
        // The alert threshold comes from the app settings, and the readings below are set around
        // it.
        double threshold = org.koin.java.KoinJavaComponent.get(AppSettings.class).getSdlFuelNotificationPercentage();

        HeadUnit.sendVehicleData(threshold + 10, null, null);
        assertEquals("Welcome to ACME", screen().getTextField1());
        // Crossing below the threshold shows and speaks the warning.
        HeadUnit.sendVehicleData(threshold - 5, null, null);
        assertEquals("Your fuel is running low", screen().getTextField1());
        int spoken = HeadUnit.getSpokenTexts().size();
        HeadUnit.sendVehicleData(threshold - 8, null, null);
        // A further drop while fuel is still low speaks nothing more.
        assertEquals(spoken, HeadUnit.getSpokenTexts().size());

        assertTrue(HeadUnit.pressSoftButton("Yes"));
        // No vehicle position was sent, so only the saved place is offered.
        assertEquals(List.of("OFFICE"), choices());
    }

    @Test
    public void missingVehiclePlaceOrSlotIsSpokenAndShownAndTheFlowEnds() throws Exception {
        user();
        connect();
        HeadUnit.pressSoftButton("Refuel");
        // Without a vehicle of a make the head unit belongs to, the flow ends at once.
        saysAndShows(NO_FORD);

        addVehicle("Ford", false);
        // The voice command starts the flow at the vehicle choice.
        assertTrue(HeadUnit.say("Acme today"));
        choose("Ford Explorer");
        saysAndShows("Please add a location in the app first");

        // Abu Dhabi is outside the delivery zones: no slots there.
        addPlace("Beach", 24.4539, 54.3773);
        HeadUnit.say("Acme today");
        choose("Ford Explorer");
        choose("BEACH");
        // The place exists but has no free slots, so the flow ends before any order.
        saysAndShows("Sorry, there is no time slots available");
        // Confirms that nothing was booked on the server.
        assertEquals(0, todaysOrders().size());
    }
}
