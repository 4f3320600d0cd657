// Stand-in for SmartDeviceLink's SdlRouterService: the service that would carry the head unit
// connection; no head unit can be had here, so it binds nothing.
package com.smartdevicelink.transport;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SdlRouterService extends Service {
    public static final String ROUTER_SERVICE_ACTION = "com.smartdevicelink.router.service";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
