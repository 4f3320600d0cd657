// Stand-in for the vehicle's head unit, which sdl_android talks to and which can't be had here (not
// part of the library). One static head unit: an app registers through SdlManager.start(), and its
// session is up while the head unit is connected. It keeps what the app shows (the session's
// ScreenManager), speaks, alerts, dials and presents, and lets a caller (a test) act as the driver:
// connect and disconnect, choose menu entries, say voice commands, press soft buttons, pick
// choices, and send fuel and position readings to a subscribed app.
package com.smartdevicelink.managers;

import com.smartdevicelink.managers.screen.ScreenManager;
import com.smartdevicelink.managers.screen.SoftButtonObject;
import com.smartdevicelink.managers.screen.choiceset.ChoiceSet;
import com.smartdevicelink.managers.screen.menu.MenuCell;
import com.smartdevicelink.managers.screen.menu.VoiceCommand;
import com.smartdevicelink.protocol.enums.FunctionID;
import com.smartdevicelink.proxy.RPCMessage;
import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.Alert;
import com.smartdevicelink.proxy.rpc.DialNumber;
import com.smartdevicelink.proxy.rpc.GPSData;
import com.smartdevicelink.proxy.rpc.OnButtonPress;
import com.smartdevicelink.proxy.rpc.OnVehicleData;
import com.smartdevicelink.proxy.rpc.Speak;
import com.smartdevicelink.proxy.rpc.SubscribeVehicleData;
import com.smartdevicelink.proxy.rpc.TTSChunk;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

import java.util.ArrayList;
import java.util.List;

public final class HeadUnit {
    private static boolean connected;
    private static boolean vehicleDataAllowed = true;
    private static SdlManager registered;
    private static SdlManager session;
    private static boolean fuelSubscribed;
    private static boolean gpsSubscribed;
    private static ChoiceSet presentedChoiceSet;
    private static MenuCell openSubMenu;
    private static final List<String> spoken = new ArrayList<>();
    private static final List<Alert> alerts = new ArrayList<>();
    private static final List<String> dialledNumbers = new ArrayList<>();

    private HeadUnit() {
    }

    /** Back to a disconnected head unit with nothing registered or recorded. */
    public static synchronized void reset() {
        connected = false;
        vehicleDataAllowed = true;
        registered = null;
        session = null;
        fuelSubscribed = false;
        gpsSubscribed = false;
        presentedChoiceSet = null;
        openSubMenu = null;
        spoken.clear();
        alerts.clear();
        dialledNumbers.clear();
    }

    // ---- connection

    /** The vehicle connects; a registered app gets its session (its listener's onStart). */
    public static void connect() {
        connected = true;
        openSession();
    }

    /** The vehicle goes away; the app's session ends (its listener's onDestroy). */
    public static void disconnect() {
        connected = false;
        registered = null;
        closeSession();
    }

    public static boolean isConnected() {
        return connected;
    }

    /** The app whose session is up, or null. */
    public static SdlManager getSession() {
        return session;
    }

    static void register(SdlManager manager) {
        registered = manager;
        openSession();
    }

    static void unregister(SdlManager manager) {
        if (registered == manager) {
            registered = null;
        }
        if (session == manager) {
            closeSession();
        }
    }

    private static void openSession() {
        if (connected && registered != null && session != registered) {
            closeSession();
            session = registered;
            session.getListener().onStart();
        }
    }

    private static void closeSession() {
        SdlManager ended = session;
        session = null;
        fuelSubscribed = false;
        gpsSubscribed = false;
        presentedChoiceSet = null;
        openSubMenu = null;
        if (ended != null) {
            ended.getListener().onDestroy();
        }
    }

    // ---- what the head unit shows and says

    /** The screen of the app whose session is up, or null. */
    public static ScreenManager getScreen() {
        return session == null ? null : session.getScreenManager();
    }

    public static List<String> getSpokenTexts() {
        return new ArrayList<>(spoken);
    }

    public static List<Alert> getAlerts() {
        return new ArrayList<>(alerts);
    }

    public static List<String> getDialledNumbers() {
        return new ArrayList<>(dialledNumbers);
    }

    /** The choice set on screen, until a choice is made. */
    public static ChoiceSet getPresentedChoiceSet() {
        return presentedChoiceSet;
    }

    /** The submenu last opened from the menu or by voice, or null. */
    public static MenuCell getOpenSubMenu() {
        return openSubMenu;
    }

    public static boolean isSubscribedToFuelLevel() {
        return fuelSubscribed;
    }

    /** A head unit whose policy refuses the app vehicle data answers subscriptions unsuccessfully. */
    public static void setVehicleDataAllowed(boolean allowed) {
        vehicleDataAllowed = allowed;
    }

    static void receive(SdlManager from, RPCMessage message) {
        if (from != session) {
            respond(message, false, "The app is not connected to a head unit");
            return;
        }
        if (message instanceof Speak) {
            StringBuilder text = new StringBuilder();
            for (TTSChunk chunk : ((Speak) message).getTtsChunks()) {
                text.append(chunk.getText());
            }
            spoken.add(text.toString());
        } else if (message instanceof Alert) {
            alerts.add((Alert) message);
        } else if (message instanceof DialNumber) {
            dialledNumbers.add(((DialNumber) message).getNumber());
        } else if (message instanceof SubscribeVehicleData) {
            if (!vehicleDataAllowed) {
                respond(message, false, "Vehicle data is not allowed for this app");
                return;
            }
            SubscribeVehicleData request = (SubscribeVehicleData) message;
            fuelSubscribed |= Boolean.TRUE.equals(request.getFuelLevel());
            gpsSubscribed |= Boolean.TRUE.equals(request.getGps());
        }
        respond(message, true, null);
    }

    private static void respond(RPCMessage message, boolean success, String info) {
        if (message instanceof RPCRequest && ((RPCRequest) message).getOnRPCResponseListener() != null) {
            RPCRequest request = (RPCRequest) message;
            request.getOnRPCResponseListener().onResponse(request.getCorrelationID(), new RPCResponse(success, info));
        }
    }

    /** Called by ScreenManager.presentChoiceSet. */
    public static void present(SdlManager from, ChoiceSet choiceSet) {
        if (from != session) {
            choiceSet.getChoiceSetSelectionListener().onError("The app is not connected to a head unit");
        } else if (choiceSet.getChoices() == null || choiceSet.getChoices().isEmpty()) {
            choiceSet.getChoiceSetSelectionListener().onError("The choice set has no choices");
        } else {
            presentedChoiceSet = choiceSet;
        }
    }

    // ---- the driver

    /** Chooses the presented choice at the row; false when no set is shown or the row isn't there. */
    public static boolean selectChoice(int rowIndex) {
        ChoiceSet choiceSet = presentedChoiceSet;
        if (choiceSet == null || rowIndex < 0 || rowIndex >= choiceSet.getChoices().size()) {
            return false;
        }
        presentedChoiceSet = null;
        choiceSet.getChoiceSetSelectionListener().onChoiceSelected(choiceSet.getChoices().get(rowIndex), TriggerSource.TS_MENU, rowIndex);
        return true;
    }

    /**
     * Chooses the entry with the title in the top menu or the open submenu: an entry with a
     * listener runs it (and the menu closes), a submenu opens. False when no such entry is shown.
     */
    public static boolean selectMenu(String title) {
        ScreenManager screen = getScreen();
        if (screen == null) {
            return false;
        }
        List<MenuCell> shown = new ArrayList<>(screen.getMenu());
        if (openSubMenu != null) {
            shown.addAll(openSubMenu.getSubCells());
        }
        for (MenuCell cell : shown) {
            if (title.equals(cell.getTitle())) {
                return trigger(cell, TriggerSource.TS_MENU);
            }
        }
        return false;
    }

    /**
     * The driver says the phrase: a matching voice command or menu entry phrase runs (case is
     * ignored). False when nothing on the head unit answers to it.
     */
    public static boolean say(String phrase) {
        ScreenManager screen = getScreen();
        if (screen == null) {
            return false;
        }
        for (VoiceCommand command : screen.getVoiceCommands()) {
            if (containsIgnoreCase(command.getVoiceCommands(), phrase)) {
                command.getVoiceCommandListener().onVoiceCommandSelected();
                return true;
            }
        }
        MenuCell cell = findMenuCell(screen.getMenu(), phrase);
        return cell != null && trigger(cell, TriggerSource.TS_VR);
    }

    /** Presses the soft button on screen whose text is given; false when there is none. */
    public static boolean pressSoftButton(String text) {
        ScreenManager screen = getScreen();
        if (screen == null) {
            return false;
        }
        for (SoftButtonObject button : screen.getSoftButtonObjects()) {
            if (button.getCurrentState() != null && text.equals(button.getCurrentState().getText())) {
                button.getOnEventListener().onPress(button, new OnButtonPress());
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a reading to the app, if it subscribed to the items: fuel level in percent, and the
     * position when both coordinates are given. Null leaves an item out.
     */
    public static void sendVehicleData(Double fuelLevel, Double latitude, Double longitude) {
        if (session == null) {
            return;
        }
        OnVehicleData data = new OnVehicleData();
        boolean any = false;
        if (fuelSubscribed && fuelLevel != null) {
            data.setFuelLevel(fuelLevel);
            any = true;
        }
        if (gpsSubscribed && latitude != null && longitude != null) {
            GPSData gps = new GPSData();
            gps.setLatitudeDegrees(latitude);
            gps.setLongitudeDegrees(longitude);
            data.setGps(gps);
            any = true;
        }
        if (any) {
            session.notify(FunctionID.ON_VEHICLE_DATA, data);
        }
    }

    private static boolean trigger(MenuCell cell, TriggerSource source) {
        if (cell.getSubCells() != null) {
            openSubMenu = cell;
        } else {
            openSubMenu = null;
            cell.getMenuSelectionListener().onTriggered(source);
        }
        return true;
    }

    /** Menu phrases answer wherever the menu stands, submenu entries included. */
    private static MenuCell findMenuCell(List<MenuCell> cells, String phrase) {
        if (cells == null) {
            return null;
        }
        for (MenuCell cell : cells) {
            if (containsIgnoreCase(cell.getVoiceCommands(), phrase)) {
                return cell;
            }
            MenuCell inner = findMenuCell(cell.getSubCells(), phrase);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static boolean containsIgnoreCase(List<String> phrases, String phrase) {
        if (phrases != null) {
            for (String p : phrases) {
                if (p.equalsIgnoreCase(phrase)) {
                    return true;
                }
            }
        }
        return false;
    }
}
