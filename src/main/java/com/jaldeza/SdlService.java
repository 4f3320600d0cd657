/*
 * An Android lifecycle service that runs a refuel ordering flow on a vehicle head unit over
 * SmartDeviceLink. onCreate builds an SdlRefuelController for screens, speech, menus and vehicle
 * data, and a FuelOrderController for selections and backend requests. onStartCommand opens the
 * connection; once connected, it preloads vehicles, sets menus and voice commands, shows the
 * welcome screen and subscribes to fuel level. The order flow is a chain of callbacks: vehicle,
 * favourite locations, location pick, time slots, slot pick, confirmation, card check, order
 * creation, and finally the order tracking screen on the phone. Each choice is stored in
 * orderManager by index before the next step reads it back, and each picker is posted to the main
 * looper after a delay.
 */
package com.jaldeza;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;

import app.common.AppSettings;
import app.external.analytics.AnalyticsManager;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.models.card.CardBusinessModel;
import app.models.favLocations.LocationsBusinessModel;
import app.models.order.CreateOrderBusinessModel;
import app.models.vehicle.VehicleBM;

import com.dalrevel.feature.auth.SplashActivity;
import com.jaldeza.callbacks.CardCallback;
import com.jaldeza.callbacks.ConnectionCallback;
import com.jaldeza.callbacks.ErrorCallback;
import com.jaldeza.callbacks.LocationSelectCallback;
import com.jaldeza.callbacks.LocationsCallback;
import com.jaldeza.callbacks.OrderCreateCallback;
import com.jaldeza.callbacks.ServiceStateListener;
import com.jaldeza.callbacks.TimeSlotsCallback;
import com.jaldeza.callbacks.VehiclesCallback;
import com.smartdevicelink.managers.screen.menu.MenuCell;
import com.smartdevicelink.managers.screen.menu.VoiceCommand;
import com.smartdevicelink.proxy.rpc.enums.MenuLayout;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SdlService extends LifecycleService implements ServiceStateListener {

    private SdlRefuelController screenManager;
    private FuelOrderController orderManager;
    private AppSettings config;
    private AnalyticsManager apiExternal;
    /**
     * A public static value that is reloaded from settings in onCreate and again on every fuel
     * reading, so a settings change applies to the next reading.
     */
    public static float threshold = 20.0f;
    /**
     * True means a low-fuel prompt may still be shown; it is cleared after one prompt and set
     * again once fuel is back at or above the threshold.
     */
    private boolean refuelAlreadyPrompted = true;
    /**
     * Once false, startListening does nothing until the subscription's error callback or a new
     * connection sets it true again.
     */
    private boolean isConnected = true;

    /**
     * The source parameter exists only to match the menu cell listener signature, so menu and
     * voice triggers behave the same.
     */
    private void refuelToday(TriggerSource source) {
        refuelSelectedVehicle();
    }

    private void callCafu(TriggerSource source) {
        screenManager.dialNumber("555000111");
    }

    private void showAbout(TriggerSource source) {
        welcomeGreeting();
    }

    private void showVehicles(TriggerSource source) {
        promptSelectVehicle();
    }

    /**
     * -----------------------------------
     * Callbacks
     * -----------------------------------
     */
    private void selectVehicle(int index) {
        // The index must be valid for the list last passed to setVehicleChoices, because the
        // stored selection is read back immediately.
        orderManager.setVehicleIndex(index);
        refuelVehicle(orderManager.getSelectedVehicle());
    }

    private void selectTimeSlot(int index) {
        orderManager.setSlotIndex(index);
        // The confirm button on this screen comes back through onStateChanged and starts the card
        // check.
        screenManager.showOrderConfirmation(orderManager.getSelectedVehicle(), orderManager.getSelectedSlot());
    }

    private void showVehicleChooser() {
        screenManager.presentVehicleChoice(this, i -> selectVehicle(i));
    }

    private void showTimeSlotPicker() {
        screenManager.speak("Please select the appropriate time");
        screenManager.presentTimeSlotChoice(this, i -> selectTimeSlot(i));
    }

    private void onRefuelButtonClicked(View view) {
        refuelSelectedVehicle();
    }

    /**
     * Example with a threshold of 20: a reading of 15 prompts and clears the flag; 12 does
     * nothing; 25 sets the flag again; a later 18 prompts again.
     */
    private void onFuelLevelChanged(Double percentage) {
        threshold = config.getSdlFuelNotificationPercentage();
        if (percentage < threshold && refuelAlreadyPrompted) {
            refuelAlreadyPrompted = false;
            screenManager.showRefuelPrompt();
        } else if (percentage >= threshold) {
            refuelAlreadyPrompted = true;
        }
    }

    private void refuelSelectedVehicle() {
        // With no default vehicle the user has to pick one from the fetched list.
        VehicleBM defaultVehicle = orderManager.getDefaultVehicle();

        if (defaultVehicle == null) {
            promptSelectVehicle();
        } else {
            refuelVehicle(defaultVehicle);
        }
    }

    private void startOrderTracking(CreateOrderBusinessModel orderBusinessModel) {
        Bundle extras = new Bundle();
        // SplashActivity reads these extras to open tracking for the job id of the order just
        // created.
        extras.putBoolean("open_order_tracking", true);
        extras.putString("job_id", orderBusinessModel.getJobIdString());
        extras.putBoolean("is_from_order_creation", true);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtras(extras);
        // NEW_TASK is required because the activity is started from a Service context rather than
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void setupMenu() {
        // The refuel cell is built but not added to the menu
        buildRefuelMenuCell();
        MenuCell submenuItem = buildVehiclesMenuCell();
        MenuCell submenuItem1 = buildSupportMenuCell();

        // List order is menu order, so Vehicles appears before Support.
        List<MenuCell> subMenu = Arrays.asList(submenuItem, submenuItem1);
        screenManager.setMenu2(subMenu);
    }

    private void setupVoiceCommands() {
        // Saying this phrase follows the same path as the refuel button: the default vehicle if
        // set, otherwise the vehicle chooser.
        VoiceCommand voiceCommand1 = new VoiceCommand(Collections.singletonList("Acme today"), this::refuelSelectedVehicle);
        screenManager.setVoiceCommands2(Collections.singletonList(voiceCommand1));
    }

    private void welcomeGreeting() {
        screenManager.speak("Welcome to Acme. Bringing value by making refueling cars, motorcycles and boats more convenient, reliable and accessible.");
        screenManager.showTextField("Welcome to ACME");
    }

    private void delayedNoTimeSlots() {
        // Posts to the main looper after 1.5 s, so callers on any thread render the message on the
        // main thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::showNoTimeSlots, 1500);
    }

    private void showNoTimeSlots() {
        screenManager.speak("Sorry, there is no time slots available");
        screenManager.showTextScreen("Sorry, there is no time slots available", screenManager.getLocationIcon(), false);
    }

    private void delayedNoFordVehicle() {
        new Handler(Looper.getMainLooper()).postDelayed(this::showNoFordVehicle, 1500);
    }

    private void showNoFordVehicle() {
        screenManager.speak("Sorry, please add a Ford vehicle in the app first");
        screenManager.showTextScreen("Sorry, please add a Ford vehicle in the app first", screenManager.getVehicleIcon(), false);
    }

    private void onOrderCreated(CreateOrderBusinessModel orderBusinessModel, VehicleBM vehicle, LocationsBusinessModel location, String slot) {
        // The slot argument is not used; a missing vehicle or location ends the flow without any
        // feedback.
        if (vehicle == null || location == null) {
            return;
        }

        String vehicleName = vehicle.getBrandName() + " " + vehicle.getModelName();
        screenManager.showTextField(vehicleName + " will be refuelled today");
        screenManager.speak("Order created successfully, check your mobile to track your order");

        // Tracking opens on the phone right after the success text and speech are queued on the
        // head unit.
        startOrderTracking(orderBusinessModel);
    }

    /**
     * -----------------------------------
     * State Machine
     * -----------------------------------
     */
    private void delayedLocationPicker() {
        new Handler(Looper.getMainLooper()).postDelayed(this::showLocationPicker, 1500);
    }

    private void showLocationPicker() {
        screenManager.presentLocationChoice(this, new LocationSelectCallback() {
            @Override
            public void onLocationIndexSelected(int index) {
                orderManager.setLocationIndex(index);
                onLocationSelected(orderManager.getSelectedLocation());
            }

            @Override
            public void onCustomLocationSelected(LocationsBusinessModel customLocation) {
                // The custom location is stored before the index is set, and both must be in place
                // before getSelectedLocation is read.
                orderManager.setCustomLocation(customLocation);
                orderManager.setLocationIndex(8888);
                onLocationSelected(orderManager.getSelectedLocation());
            }
        });

    }

    private void promptSelectVehicle() {
        // fetchVehicles returns at once, so this speech starts before the chooser, which is posted
        // 2 s after the list arrives.
        fetchVehicles();
        screenManager.speak("Please select a vehicle");
    }

    /**
     * -----------------------------------
     * Order Handling
     * -----------------------------------
     */
    private void onLocationSelected(LocationsBusinessModel location) {
        if (location == null) {
            return;
        }

        // The time-slot picker opens only after a non-null location has been stored.
        fetchTimeSlots();
    }

    private void createOrder() {
        // placeOrder works from the vehicle, location and slot already stored in orderManager.
        orderManager.placeOrder(this, new OrderCreateCallback() {
            @Override
            public void onError(String message) {
                if (message != null && !message.isEmpty()) {
                    screenManager.speak(message);
                    screenManager.showTextScreen(message, screenManager.getFailureIcon(), false);
                }
            }

            @Override
            public void onSuccess(CreateOrderBusinessModel orderBusinessModel) {
                if (orderBusinessModel == null) {
                    return;
                }

                // The selections are read when the order succeeds, not when it was placed.
                onOrderCreated(orderBusinessModel, orderManager.getSelectedVehicle(), orderManager.getSelectedLocation(), orderManager.getSelectedSlot());
            }
        });
    }

    private void refuelVehicle(VehicleBM vehicle) {
        // A null vehicle ends the flow without speech.
        if (vehicle == null) {
            return;
        }

        String vehicleName = vehicle.getBrandName() + " " + vehicle.getModelName();
        String priceSelection = vehicleName + " will be refueled. Please select the vehicle location";

        screenManager.speak(priceSelection);
        findLocations();
    }

    /**
     * -----------------------------------
     * Screen UI
     * -----------------------------------
     */
    private void showWelcome() {
        // The spoken welcome happens once, and the flag is cleared so later calls skip it for as
        // long as AppSettings keeps the value; the screen itself is always drawn.
        if (config.isSdlFirstWelcome()) {
            screenManager.speak("Welcome to Acme");
            config.setSdlFirstWelcome(false);
        }

        screenManager.showRefuelScreen("Welcome to ACME", "Car Fuel Refilling",
                screenManager.getPrimaryIcon(), screenManager.getSecondaryIcon(),
                screenManager.getFuelTileIcon(), v -> onRefuelButtonClicked(v));
    }

    private void ensureCardAdded() {
        // An order is created only after a non-null card model comes back; a null model ends the
        // flow without feedback.
        orderManager.requestCards(this, new CardCallback() {
            @Override
            public void onError(String message) {
                if (message != null && !message.isEmpty()) {
                    screenManager.speak(message);
                    screenManager.showTextScreen(message, screenManager.getFailureIcon(), false);
                }
            }

            @Override
            public void onSuccess(CardBusinessModel cardBusinessModel) {
                if (cardBusinessModel == null) {
                    return;
                }

                createOrder();
            }
        });
    }

    /**
     * -----------------------------------
     * Vehicle Data Subscription
     * -----------------------------------
     */
    private void startListening() {
        if (!isConnected) {
            return;
        }

        // An analytics event is recorded on every subscription attempt that passes the guard.
        BranchEvent event = EventFactory.sdlDataSubscription();
        apiExternal.trackEvent(event);
        // Errors show a text screen without an icon, and fuel readings are forwarded to
        // onFuelLevelChanged.
        screenManager.subscribeVehicleData(new ErrorCallback() {
            @Override
            public void onError(String message) {
                isConnected = true;
                if (message != null && !message.isEmpty()) {
                    screenManager.showTextScreen(message, null, false);
                }
            }

            @Override
            public void onDisconnected() {
                isConnected = false;
            }
        }, fuel -> onFuelLevelChanged(fuel));
    }

    /**
     * -----------------------------------
     * Button Handling
     * -----------------------------------
     */
    @Override
    public void onStateChanged(Integer stateIdentifier) {
        // The yes button repeats the refuelSelectedVehicle logic, the confirm button starts the
        // card check, and any other id is ignored.
        if (stateIdentifier == SdlRefuelController.yesButtonId) {
            VehicleBM defaultVehicle = orderManager.getDefaultVehicle();

            if (defaultVehicle == null) {
                promptSelectVehicle();
            } else {
                refuelVehicle(defaultVehicle);
            }
        } else if (stateIdentifier == SdlRefuelController.confirmButtonId) {
            ensureCardAdded();
        }
    }

    /**
     * -----------------------------------
     * Menu/Voice
     * -----------------------------------
     */
    @NonNull
    private MenuCell buildRefuelMenuCell() {
        return new MenuCell(
                "Refuel this car today",
                screenManager.getFuelIcon(),
                Collections.singletonList("Refuel today"),
                this::refuelToday);
    }

    @NonNull
    private MenuCell buildVehiclesMenuCell() {
        return new MenuCell(
                "Vehicles",
                screenManager.getVehicleIcon(),
                Collections.singletonList("Show my vehicles"),
                this::showVehicles);
    }

    @NonNull
    private MenuCell buildSupportMenuCell() {
        // The Support entry is a submenu whose two child cells are shown in list layout.
        final List<MenuCell> comingSubSubItems = new ArrayList<>();
        comingSubSubItems.add(new MenuCell("Call ACME", screenManager.getCallIcon(), Collections.singletonList("Call Acme"), this::callCafu));
        comingSubSubItems.add(new MenuCell("About", screenManager.getInfoIcon(), Collections.singletonList("About Acme"), this::showAbout));

        MenuCell item1 = new MenuCell("Support", MenuLayout.LIST, screenManager.getFaqIcon(), comingSubSubItems);
        // The voice command is attached to the submenu parent, so it opens Support itself.
        item1.setVoiceCommands(Collections.singletonList("Acme support"));

        return item1;
    }

    /**
     * -----------------------------------
     * Lifecycle Handling
     * -----------------------------------
     */
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Get settings
        config = org.koin.java.KoinJavaComponent.get(AppSettings.class);
        // Both dependencies come from Koin and must be registered before the service is created.
        apiExternal = org.koin.java.KoinJavaComponent.get(AnalyticsManager.class);

        // Initialize business controllers
        screenManager = new SdlRefuelController(getBaseContext());
        orderManager = new FuelOrderController();

        // Get settings
        threshold = config.getSdlFuelNotificationPercentage();

        // Start SDL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The transport is connected only on API 26 and above; start2 in onStartCommand still
            // runs on every version.
            screenManager.connectTransport(this, "YOUR_SDL_APP_ID");
        }

        // Set button listener
        screenManager.setButtonListener(this);
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This matches the API 26 condition used when the transport is connected in onCreate.
            stopForeground(true);
        }
        // The controller is disposed before super.onDestroy, while the service context is still
        // valid.
        screenManager.dispose();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // The super call lets LifecycleService dispatch its lifecycle events.
        super.onStartCommand(intent, flags, startId);

        // Besides the connection callback, start2 gets two more callbacks, one that restarts
        // listening and one that resyncs vehicles; when they fire is decided by
        // SdlRefuelController.
        screenManager.start2(this, "ACME", "YOUR_SDL_APP_ID", new ConnectionCallback() {
            @Override
            public void onConnected() {
                // Vehicles are preloaded on connect; only errors are shown, and the list itself is
                // not used here.
                orderManager.requestVehicles(SdlService.this, new VehiclesCallback() {
                    @Override
                    public void onError(String message) {
                        if (message != null && !message.isEmpty()) {
                            screenManager.speak(message);
                            screenManager.showTextScreen(message, screenManager.getVehicleIcon(), false);
                        }
                    }

                    @Override
                    public void onSuccess(List<VehicleBM> vehicleBMS) {
                    }
                });

                setupVoiceCommands();
                setupMenu();

                showWelcome();
                // The flag is set before startListening, so a subscription can proceed after an
                // earlier disconnect cleared it.
                isConnected = true;
                startListening();
            }

            @Override
            public void onDisconnected() {
                // If isConnected is false, this call does nothing.
                startListening();
            }
        }, () -> startListening(), () -> syncVehicles());

        // START_STICKY lets the system recreate the service after it is killed, which can
        // redeliver a null intent; this is why intent is marked nullable.
        return Service.START_STICKY;
    }

    private void syncVehicles() {
        // This makes the same request as the connect-time preload and ignores the returned list.
        orderManager.requestVehicles(this, new VehiclesCallback() {
            @Override
            public void onError(String message) {
                if (message != null && !message.isEmpty()) {
                    screenManager.speak(message);
                    screenManager.showTextScreen(message, screenManager.getVehicleIcon(), false);
                }
            }

            @Override
            public void onSuccess(List<VehicleBM> vehicleBMS) {
            }
        });
    }

    /**
     * -----------------------------------
     * API Calls
     * -----------------------------------
     */
    public void findLocations() {
        orderManager.requestFavouriteLocations(this, new LocationsCallback() {
            @Override
            public void onError(String message) {
                if (message != null && !message.isEmpty()) {
                    screenManager.speak(message);
                    screenManager.showTextScreen(message, screenManager.getLocationIcon(), false);
                }
            }

            @Override
            public void onSuccess(List<LocationsBusinessModel> locationsBusinessModels) {
                // The choices are stored before the delayed picker reads them; the list is not
                // checked for emptiness here.
                screenManager.setLocationChoices(locationsBusinessModels);
                delayedLocationPicker();
            }
        });
    }

    public void fetchTimeSlots() {
        orderManager.requestTimeSlots(this, new TimeSlotsCallback() {
            @Override
            public void onSuccess(List<String> timeSlotList) {
                // A null or empty slot list shows the no-slots message instead of the picker.
                if (timeSlotList != null && timeSlotList.size() > 0) {
                    screenManager.setTimeSlotChoices(timeSlotList);
                    delayedTimeSlotPicker();
                } else {
                    delayedNoTimeSlots();
                }
            }

            @Override
            public void onError(String message) {
                if (message != null && !message.isEmpty()) {
                    screenManager.speak(message);
                    screenManager.showTextScreen(message, screenManager.getTimeIcon(), false);
                }
            }
        });
    }

    public void fetchVehicles() {
        orderManager.requestVehicles(this, new VehiclesCallback() {
            @Override
            public void onError(String message) {
                if (message != null && !message.isEmpty()) {
                    screenManager.speak(message);
                    screenManager.showTextScreen(message, screenManager.getVehicleIcon(), false);
                }
            }

            @Override
            public void onSuccess(List<VehicleBM> vehicleBMS) {
                // A null or empty vehicle list shows the add-a-vehicle message instead of the
                // chooser.
                if (vehicleBMS != null && vehicleBMS.size() > 0) {
                    screenManager.setVehicleChoices(vehicleBMS);
                    delayedVehicleChooser();
                } else {
                    delayedNoFordVehicle();
                }
            }
        });
    }

    private void delayedTimeSlotPicker() {
        new Handler(Looper.getMainLooper()).postDelayed(this::showTimeSlotPicker, 1500);
    }

    private void delayedVehicleChooser() {
        // This chooser waits 2 s, while the other delayed screens wait 1.5 s.
        new Handler(Looper.getMainLooper()).postDelayed(this::showVehicleChooser, 2000);
    }
}
