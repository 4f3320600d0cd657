// Stand-in for SmartDeviceLink's SdlBroadcastReceiver. The broadcast that a router service sends
// when a head unit connects ("sdl.router.startservice") tells the app that SDL is enabled;
// queryForConnectedService sends it to the app when the stand-in head unit (HeadUnit) is connected.
package com.smartdevicelink.transport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.smartdevicelink.managers.HeadUnit;

public abstract class SdlBroadcastReceiver extends BroadcastReceiver {
    public static final String START_SERVICE_ACTION = "sdl.router.startservice";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (START_SERVICE_ACTION.equals(intent.getAction())) {
            onSdlEnabled(context, intent);
        }
    }

    public static void queryForConnectedService(Context context) {
        if (HeadUnit.isConnected()) {
            context.sendBroadcast(new Intent(START_SERVICE_ACTION).setPackage(context.getPackageName()));
        }
    }

    public abstract Class<? extends SdlRouterService> defineLocalSdlRouterClass();

    public abstract void onSdlEnabled(Context context, Intent intent);
}
