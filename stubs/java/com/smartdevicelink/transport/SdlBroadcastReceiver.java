// Stand-in for SmartDeviceLink's SdlBroadcastReceiver. No head unit can be had here: the
// broadcast that a router service sends when a head unit connects ("sdl.router.startservice")
// tells the app that SDL is enabled; queryForConnectedService finds no connected head unit.
package com.smartdevicelink.transport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class SdlBroadcastReceiver extends BroadcastReceiver {
    public static final String START_SERVICE_ACTION = "sdl.router.startservice";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (START_SERVICE_ACTION.equals(intent.getAction())) {
            onSdlEnabled(context, intent);
        }
    }

    public static void queryForConnectedService(Context context) {
    }

    public abstract Class<? extends SdlRouterService> defineLocalSdlRouterClass();

    public abstract void onSdlEnabled(Context context, Intent intent);
}
