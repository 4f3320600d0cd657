// Stand-in for SmartDeviceLink's SdlManager: one app's session with the head unit. No vehicle can
// be had here: start() registers the app with the stand-in head unit (HeadUnit), which opens the
// session when a head unit is connected; RPCs go to it and its notifications come back to the
// listeners added here.
package com.smartdevicelink.managers;

import android.content.Context;

import com.smartdevicelink.managers.screen.ScreenManager;
import com.smartdevicelink.protocol.enums.FunctionID;
import com.smartdevicelink.proxy.RPCMessage;
import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCNotificationListener;
import com.smartdevicelink.transport.BaseTransportConfig;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SdlManager {
    private final String appName;
    private final SdlManagerListener managerListener;
    private final ScreenManager screenManager = new ScreenManager(this);
    private final Map<FunctionID, List<OnRPCNotificationListener>> notificationListeners = new EnumMap<>(FunctionID.class);

    private SdlManager(Builder builder) {
        this.appName = builder.appName;
        this.managerListener = builder.listener;
    }

    public String getAppName() {
        return appName;
    }

    public void start() {
        HeadUnit.register(this);
    }

    /**
     * Ends the session, if one is up (the listener's onDestroy follows), and leaves the head unit.
     */
    public void dispose() {
        HeadUnit.unregister(this);
    }

    public ScreenManager getScreenManager() {
        return screenManager;
    }

    public void sendRPC(RPCMessage message) {
        HeadUnit.receive(this, message);
    }

    public void addOnRPCNotificationListener(FunctionID functionID, OnRPCNotificationListener listener) {
        List<OnRPCNotificationListener> listeners = notificationListeners.get(functionID);
        if (listeners == null) {
            listeners = new ArrayList<>();
            notificationListeners.put(functionID, listeners);
        }
        listeners.add(listener);
    }

    SdlManagerListener getListener() {
        return managerListener;
    }

    void notify(FunctionID functionID, RPCNotification notification) {
        List<OnRPCNotificationListener> listeners = notificationListeners.get(functionID);
        if (listeners != null) {
            for (OnRPCNotificationListener listener : new ArrayList<>(listeners)) {
                listener.onNotified(notification);
            }
        }
    }

    public static class Builder {
        private final String appId;
        private final String appName;
        private final SdlManagerListener listener;
        private BaseTransportConfig transport;

        public Builder(Context context, String appId, String appName, SdlManagerListener listener) {
            this.appId = appId;
            this.appName = appName;
            this.listener = listener;
        }

        public Builder setTransportType(BaseTransportConfig transport) {
            this.transport = transport;
            return this;
        }

        public SdlManager build() {
            return new SdlManager(this);
        }
    }
}
