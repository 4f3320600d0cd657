/*
 * Holds at most one SdlManager at a time. start2 builds it; the manager listener's onStart marks
 * the session connected, and its onDestroy clears the manager, reports the disconnection and stops
 * the service. dispose clears the field before disposing, so that onDestroy stays silent. Screen,
 * speech and choice calls read the shared sdlManager field on each call. Choice rows come from
 * lists stored earlier by the setters, and vehicle data notifications update the last position and
 * pass fuel levels to the listener that subscribeVehicleData installs, so a subscription only
 * works after onStart has run.
 */
package com.jaldeza;

import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleService;

import app.external.analytics.AnalyticsManager;
import app.external.analytics.EventFactory;
import app.models.favLocations.LocationsBusinessModel;
import app.models.vehicle.VehicleBM;

import com.jaldeza.callbacks.ConnectionCallback;
import com.jaldeza.callbacks.ErrorCallback;
import com.jaldeza.callbacks.LocationSelectCallback;
import com.jaldeza.callbacks.ServiceStateListener;
import com.mena.customer.R;
import com.smartdevicelink.managers.SdlManager;
import com.smartdevicelink.managers.SdlManagerListener;
import com.smartdevicelink.managers.file.filetypes.SdlArtwork;
import com.smartdevicelink.managers.screen.ScreenManager;
import com.smartdevicelink.managers.screen.SoftButtonObject;
import com.smartdevicelink.managers.screen.SoftButtonState;
import com.smartdevicelink.managers.screen.choiceset.ChoiceCell;
import com.smartdevicelink.managers.screen.choiceset.ChoiceSet;
import com.smartdevicelink.managers.screen.choiceset.ChoiceSetSelectionListener;
import com.smartdevicelink.managers.screen.menu.MenuCell;
import com.smartdevicelink.managers.screen.menu.VoiceCommand;
import com.smartdevicelink.protocol.enums.FunctionID;
import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.DialNumber;
import com.smartdevicelink.proxy.rpc.GPSData;
import com.smartdevicelink.proxy.rpc.OnButtonEvent;
import com.smartdevicelink.proxy.rpc.OnButtonPress;
import com.smartdevicelink.proxy.rpc.OnVehicleData;
import com.smartdevicelink.proxy.rpc.Speak;
import com.smartdevicelink.proxy.rpc.SubscribeVehicleData;
import com.smartdevicelink.proxy.rpc.TTSChunk;
import com.smartdevicelink.proxy.rpc.enums.FileType;
import com.smartdevicelink.proxy.rpc.enums.InteractionMode;
import com.smartdevicelink.proxy.rpc.enums.SpeechCapabilities;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCNotificationListener;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;
import com.smartdevicelink.transport.BaseTransportConfig;
import com.smartdevicelink.util.DebugTool;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Drives the head unit for SdlService through the SDL managers: one SdlManager session per
 * connection, the screen (texts, graphics, soft buttons, menu, voice commands), choice sets built
 * from the lists last set, speech, alerts, calls and the fuel-level subscription. Calls made while
 * no session exists are dropped.
 */
public class SdlRefuelController {

    /**
     * Tag for the DebugTool lines logged for SDL errors and for choice sets that could not be
     * shown.
     */
    private static final String TAG = "SdlRefuelController";

    /** Soft button ids handed to the ServiceStateListener when pressed. */
    public static int yesButtonId = 1;
    /**
     * These fields are read when stateButton builds a button, and the listener gets the id read
     * back from the pressed button, so a press reports the value the field held when its screen
     * was built.
     */
    public static int confirmButtonId = 2;

    private final Context context;
    /**
     * Builds the foreground notification, the transport configuration and the alerts used below.
     */
    private final SdlServiceHelper helper = new SdlServiceHelper();
    /**
     * Taken from Koin when the controller is constructed, so Koin must already be running at that
     * point.
     */
    private final AnalyticsManager analytics = KoinJavaComponent.get(AnalyticsManager.class);

    private final SdlArtwork primaryIcon = artwork("primary", R.drawable.ic_launcher_foreground);
    private final SdlArtwork secondaryIcon = artwork("secondary", R.drawable.ic_truck_48dp);
    private final SdlArtwork fuelTileIcon = artwork("fuel_tile", R.drawable.ic_c_gas_pump);
    private final SdlArtwork fuelIcon = artwork("fuel", R.drawable.ic_gas_pump_24dp_with_padding);
    private final SdlArtwork vehicleIcon = artwork("vehicle", R.drawable.ic_c_vehicle);
    private final SdlArtwork locationIcon = artwork("location", R.drawable.ic_location_icon);
    private final SdlArtwork timeIcon = artwork("time", R.drawable.ic_clock_icon);
    private final SdlArtwork failureIcon = artwork("failure", R.drawable.ic_warning);
    private final SdlArtwork callIcon = artwork("call", R.drawable.ic_side_menu_feedback);
    private final SdlArtwork infoIcon = artwork("info", R.drawable.ic_info_3_bold);
    private final SdlArtwork faqIcon = artwork("faq", R.drawable.ic_side_menu_help_centre);

    /**
     * Set by connectTransport, or by start2 when that was not called. dispose leaves it in place,
     * so a later session reuses it.
     */
    private BaseTransportConfig transportConfig;
    private SdlManager sdlManager;
    /**
     * True only between the manager's onStart and its onDestroy or dispose. A non-null sdlManager
     * with connected false means a session that is still starting.
     */
    private boolean connected;
    private ServiceStateListener buttonListener;
    /**
     * Null until subscribeVehicleData runs, so fuel levels reported before that are ignored.
     */
    private Consumer<Double> fuelLevelListener;
    /** Last position the vehicle reported; offered as the custom location. */
    private GPSData vehiclePosition;
    /**
     * Empty by default, so presenting before any setter runs shows an empty vehicle or time list;
     * the location choice shows a message instead.
     */
    private List<VehicleBM> vehicleChoices = Collections.emptyList();
    private List<LocationsBusinessModel> locationChoices = Collections.emptyList();
    private List<String> timeSlotChoices = Collections.emptyList();

    public SdlRefuelController(Context context) {
        this.context = context;
    }

    private static SdlArtwork artwork(String name, int resourceId) {
        // Each artwork uses its own file name; the true argument marks the file as persistent on
        // the head unit.
        return new SdlArtwork(name, FileType.GRAPHIC_PNG, resourceId, true);
    }

    /**
     * Android O and newer: puts the service in the foreground, as a service started by the SDL
     * receiver must, and prepares the router transport for the app id.
     */
    public void connectTransport(Service service, String appId) {
        // The notification comes first, so the service is in the foreground before any transport
        // work.
        helper.startForegroundNotification(service, service.getPackageName());
        transportConfig = helper.createTransportConfig(service, appId);
    }

    /**
     * Starts a session with the head unit. Called again while a session is up, it runs the two
     * runnables instead (resubscribe, then refresh). When the head unit ends the session the
     * callback hears of it and the service stops, to be started again at the next connection.
     */
    public void start2(final Service service, String appName, String appId, final ConnectionCallback callback, Runnable resubscribe, Runnable refresh) {
        // A second call never builds a second manager. While the session is still starting
        // (connected false), the call does nothing and neither runnable runs.
        if (sdlManager != null) {
            if (connected) {
                resubscribe.run();
                refresh.run();
            }
            return;
        }
        // Only reached when connectTransport was not called first.
        if (transportConfig == null) {
            transportConfig = helper.createTransportConfig(service, appId);
        }
        sdlManager = new SdlManager.Builder(context, appId, appName, new SdlManagerListener() {
            @Override
            public void onStart() {
                // Set before the callback runs, so the callback can already call
                // subscribeVehicleData, which requires connected.
                connected = true;
                callback.onConnected();
            }

            @Override
            public void onDestroy() {
                // A session closed by dispose() has no one left to tell.
                if (sdlManager == null) {
                    return;
                }
                // Cleared before the callback runs, so anything the callback sends is dropped and
                // the next start2 builds a fresh manager.
                sdlManager = null;
                connected = false;
                callback.onDisconnected();
                service.stopSelf();
            }

            @Override
            public void onError(String info, Exception e) {
                // Errors are only logged; the session state is left unchanged.
                DebugTool.logInfo(TAG, "SDL error: " + info);
            }
        }).setTransportType(transportConfig).build();
        // Registered before start, so no vehicle data notification of this session is missed.
        sdlManager.addOnRPCNotificationListener(FunctionID.ON_VEHICLE_DATA, new OnRPCNotificationListener() {
            @Override
            public void onNotified(RPCNotification notification) {
                OnVehicleData data = (OnVehicleData) notification;
                // The position is kept only when present, so a notification that carries only the
                // fuel level leaves the last position in place.
                if (data.getGps() != null) {
                    vehiclePosition = data.getGps();
                }
                if (data.getFuelLevel() != null && fuelLevelListener != null) {
                    fuelLevelListener.accept(data.getFuelLevel());
                }
            }
        });
        sdlManager.start();
    }

    public void setButtonListener(ServiceStateListener listener) {
        this.buttonListener = listener;
    }

    public void dispose() {
        // The field is cleared before manager.dispose, so the onDestroy that follows sees null and
        // returns without calling onDisconnected or stopping the service.
        SdlManager manager = sdlManager;
        sdlManager = null;
        connected = false;
        if (manager != null) {
            manager.dispose();
        }
    }

    /**
     * -----------------------------------
     * Speech and screens
     * -----------------------------------
     */
    public void speak(String text) {
        if (sdlManager != null) {
            // Sent as one plain text chunk for the head unit's speech engine.
            sdlManager.sendRPC(new Speak(Collections.singletonList(new TTSChunk(text, SpeechCapabilities.TEXT))));
        }
    }

    /** A text-only screen: the text, no second line, no buttons. */
    public void showTextField(String text) {
        if (sdlManager == null) {
            return;
        }
        ScreenManager screen = sdlManager.getScreenManager();
        screen.setTextField1(text);
        // Null clears a second line left by the previous screen, and the empty list removes its
        // buttons.
        screen.setTextField2(null);
        screen.setSoftButtonObjects(Collections.<SoftButtonObject>emptyList());
    }

    /**
     * The text screen with the icon (when given) as its graphic, and the same text as a three
     * second alert, with a progress indicator while processing.
     */
    public void showTextScreen(String text, SdlArtwork icon, boolean processing) {
        if (sdlManager == null) {
            return;
        }
        // showTextField clears the second line and the buttons first. Without an icon, the
        // previous primary graphic stays on screen.
        showTextField(text);
        if (icon != null) {
            sdlManager.getScreenManager().setPrimaryGraphic(icon);
        }
        // The alert is sent whether or not an icon was given; the helper receives the icon as it
        // is.
        sdlManager.sendRPC(helper.createAlert(text, icon, processing));
    }

    /** The home screen: two lines, two graphics and a Refuel button that runs the click listener. */
    public void showRefuelScreen(String title, String subtitle, SdlArtwork primary, SdlArtwork secondary, SdlArtwork tile, final View.OnClickListener onRefuel) {
        if (sdlManager == null) {
            return;
        }
        ScreenManager screen = sdlManager.getScreenManager();
        screen.setTextField1(title);
        screen.setTextField2(subtitle);
        screen.setPrimaryGraphic(primary);
        screen.setSecondaryGraphic(secondary);
        // The button's single state shows the text Refuel with the tile graphic.
        SoftButtonObject refuel = new SoftButtonObject("refuel", new SoftButtonState("refuel", "Refuel", tile), new SoftButtonObject.OnEventListener() {
            @Override
            public void onPress(SoftButtonObject softButtonObject, OnButtonPress onButtonPress) {
                // The listener receives a null view, so it must not use its argument.
                onRefuel.onClick(null);
            }

            @Override
            public void onEvent(SoftButtonObject softButtonObject, OnButtonEvent onButtonEvent) {
            }
        });
        screen.setSoftButtonObjects(Collections.singletonList(refuel));
    }

    /** Low fuel: asks whether to refuel today, with a Yes button (yesButtonId). */
    public void showRefuelPrompt() {
        if (sdlManager == null) {
            return;
        }
        ScreenManager screen = sdlManager.getScreenManager();
        screen.setTextField1("Your fuel is running low");
        screen.setTextField2("Refuel today?");
        screen.setPrimaryGraphic(fuelIcon);
        // Replaces any earlier buttons with this one, before the prompt is spoken.
        screen.setSoftButtonObjects(Collections.singletonList(stateButton("yes", "Yes", yesButtonId)));
        speak("Your fuel is running low. Would you like to refuel today?");
    }

    /** The order to confirm: vehicle and today's slot, with a Confirm button (confirmButtonId). */
    public void showOrderConfirmation(VehicleBM vehicle, String slot) {
        // With no vehicle or no slot, nothing is shown or spoken.
        if (sdlManager == null || vehicle == null || slot == null) {
            return;
        }
        ScreenManager screen = sdlManager.getScreenManager();
        screen.setTextField1(vehicle.getBrandName() + " " + vehicle.getModelName());
        // For a slot "10:00 - 12:00" the second line reads "Today 10:00 - 12:00".
        screen.setTextField2("Today " + slot);
        screen.setPrimaryGraphic(vehicleIcon);
        screen.setSoftButtonObjects(Collections.singletonList(stateButton("confirm", "Confirm", confirmButtonId)));
        speak("Please confirm your order");
    }

    private SoftButtonObject stateButton(String name, String text, int id) {
        // A single state with no graphic, named the same as the button.
        SoftButtonObject button = new SoftButtonObject(name, new SoftButtonState(name, text, null), new SoftButtonObject.OnEventListener() {
            @Override
            public void onPress(SoftButtonObject softButtonObject, OnButtonPress onButtonPress) {
                if (buttonListener != null) {
                    // With the default field values, Yes reports 1 and Confirm reports 2.
                    buttonListener.onStateChanged(softButtonObject.getButtonId());
                }
            }

            @Override
            public void onEvent(SoftButtonObject softButtonObject, OnButtonEvent onButtonEvent) {
            }
        });
        button.setButtonId(id);
        return button;
    }

    public void setMenu2(List<MenuCell> cells) {
        if (sdlManager != null) {
            sdlManager.getScreenManager().setMenu(cells);
        }
    }

    public void setVoiceCommands2(List<VoiceCommand> voiceCommands) {
        if (sdlManager != null) {
            sdlManager.getScreenManager().setVoiceCommands(voiceCommands);
        }
    }

    public void dialNumber(String number) {
        if (sdlManager != null) {
            DialNumber dialNumber = new DialNumber();
            dialNumber.setNumber(number);
            sdlManager.sendRPC(dialNumber);
        }
    }

    /**
     * -----------------------------------
     * Choices
     * -----------------------------------
     */
    public void setVehicleChoices(List<VehicleBM> vehicles) {
        // Null becomes an empty list; otherwise the caller's list is kept as given and read at the
        // next presentation.
        vehicleChoices = vehicles == null ? Collections.<VehicleBM>emptyList() : vehicles;
    }

    public void setLocationChoices(List<LocationsBusinessModel> locations) {
        locationChoices = locations == null ? Collections.<LocationsBusinessModel>emptyList() : locations;
    }

    public void setTimeSlotChoices(List<String> timeSlots) {
        timeSlotChoices = timeSlots == null ? Collections.<String>emptyList() : timeSlots;
    }

    /** The chosen row is the index into the vehicles set. */
    public void presentVehicleChoice(LifecycleService owner, Consumer<Integer> onSelected) {
        // Rows follow the order of vehicleChoices, so a chosen index maps straight back to a
        // vehicle.
        List<String> rows = new ArrayList<>();
        for (VehicleBM vehicle : vehicleChoices) {
            rows.add(vehicle.getBrandName() + " " + vehicle.getModelName());
        }
        present(owner, "Select a vehicle", rows, onSelected);
    }

    /** The chosen row is the index into the time slots set. */
    public void presentTimeSlotChoice(LifecycleService owner, Consumer<Integer> onSelected) {
        // The slot strings themselves are used as the row text.
        present(owner, "Select a time", timeSlotChoices, onSelected);
    }

    /**
     * The favourite locations set, then the vehicle's own position once it has reported one. A
     * favourite gives its index; the position gives a custom location at its coordinates.
     */
    public void presentLocationChoice(LifecycleService owner, final LocationSelectCallback callback) {
        // The count and the position are captured now, so a choice is read against the rows as
        // shown, even if the lists or position change before the driver picks. With two favourites
        // and a position, rows 0 and 1 are favourites and row 2 is the custom location.
        final int favourites = locationChoices.size();
        final GPSData position = vehiclePosition;
        List<String> rows = new ArrayList<>();
        for (LocationsBusinessModel location : locationChoices) {
            String name = location.getName();
            // A blank name falls back to the address.
            rows.add(name == null || name.trim().isEmpty() ? location.getAddress() : name);
        }
        if (position != null) {
            rows.add("Current vehicle location");
        }
        // Only empty when there are no favourites and no reported position.
        if (rows.isEmpty()) {
            speak("Please add a location in the app first");
            showTextScreen("Please add a location in the app first", locationIcon, false);
            return;
        }
        present(owner, "Select a location", rows, index -> {
            // An index at or past the favourite count can only be the extra row, which is added
            // only when the position is non-null.
            if (index < favourites) {
                callback.onLocationIndexSelected(index);
            } else {
                callback.onCustomLocationSelected(customLocation(position));
            }
        });
    }

    private LocationsBusinessModel customLocation(GPSData position) {
        LocationsBusinessModel location = new LocationsBusinessModel();
        location.setName("Current vehicle location");
        location.setLatitude(position.getLatitudeDegrees());
        location.setLongitude(position.getLongitudeDegrees());
        // The English locale gives a dot as the decimal point: 25.2048, 55.2708 becomes
        // "25.204800, 55.270800".
        location.setAddress(String.format(Locale.ENGLISH, "%.6f, %.6f", position.getLatitudeDegrees(), position.getLongitudeDegrees()));
        return location;
    }

    /** A choice made after the owner is destroyed is dropped. */
    private void present(final LifecycleService owner, String title, List<String> rows, final Consumer<Integer> onSelected) {
        // Callers such as presentVehicleChoice build their rows before this check, so without a
        // session their work is simply discarded.
        if (sdlManager == null) {
            return;
        }
        // Kept final so the selection listener can map the chosen cell back to its position.
        final List<ChoiceCell> cells = new ArrayList<>();
        for (String row : rows) {
            cells.add(new ChoiceCell(row));
        }
        sdlManager.getScreenManager().presentChoiceSet(new ChoiceSet(title, cells, new ChoiceSetSelectionListener() {
            @Override
            public void onChoiceSelected(ChoiceCell choiceCell, TriggerSource triggerSource, int rowIndex) {
                // A destroyed owner is in DESTROYED, which is below CREATED, so its late choices
                // are ignored.
                if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    // The index comes from the cell's position in cells, which follows the order
                    // of rows.
                    onSelected.accept(cells.indexOf(choiceCell));
                }
            }

            @Override
            public void onError(String error) {
                DebugTool.logInfo(TAG, "Choice set not shown: " + error);
            }
        }), InteractionMode.MANUAL_ONLY);
    }

    /**
     * -----------------------------------
     * Vehicle data
     * -----------------------------------
     */

    /**
     * Subscribes to fuel level (percent) and position. Without a session the error callback hears
     * onDisconnected; a refused subscription gives onError with the head unit's reason.
     */
    public void subscribeVehicleData(final ErrorCallback errorCallback, Consumer<Double> onFuelLevel) {
        // A manager that is still starting also counts as disconnected here.
        if (sdlManager == null || !connected) {
            errorCallback.onDisconnected();
            return;
        }
        // Installed before the request is sent, and kept even if the head unit refuses the
        // subscription.
        fuelLevelListener = onFuelLevel;
        SubscribeVehicleData request = new SubscribeVehicleData();
        request.setFuelLevel(true);
        request.setGps(true);
        request.setOnRPCResponseListener(new OnRPCResponseListener() {
            @Override
            public void onResponse(int correlationId, RPCResponse response) {
                // Every response is tracked, whether it succeeds or fails.
                analytics.trackEvent(EventFactory.sdlDataSubscriptionResponse(response.getSuccess(), response.getInfo()));
                // A null success flag counts as a refusal.
                if (!Boolean.TRUE.equals(response.getSuccess())) {
                    errorCallback.onError(response.getInfo());
                }
            }
        });
        sdlManager.sendRPC(request);
    }

    /**
     * -----------------------------------
     * Icons
     * -----------------------------------
     */
    public SdlArtwork getPrimaryIcon() {
        // Each icon is created once per controller, and the same instance is returned on every
        // call.
        return primaryIcon;
    }

    public SdlArtwork getSecondaryIcon() {
        return secondaryIcon;
    }

    public SdlArtwork getFuelTileIcon() {
        return fuelTileIcon;
    }

    public SdlArtwork getFuelIcon() {
        return fuelIcon;
    }

    public SdlArtwork getVehicleIcon() {
        return vehicleIcon;
    }

    public SdlArtwork getLocationIcon() {
        return locationIcon;
    }

    public SdlArtwork getTimeIcon() {
        return timeIcon;
    }

    public SdlArtwork getFailureIcon() {
        return failureIcon;
    }

    public SdlArtwork getCallIcon() {
        return callIcon;
    }

    public SdlArtwork getInfoIcon() {
        return infoIcon;
    }

    public SdlArtwork getFaqIcon() {
        return faqIcon;
    }
}
