package com.jaldeza;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The app's SDL receiver: names the app's own router service and starts SdlService once a head
 * unit connects. On Android O and newer the service is started in the foreground, which its
 * onCreate (SdlRefuelController.connectTransport) then makes good.
 */
public class SdlReceiver extends SdlReceiverBridge {

    @Override
    public Class<? extends com.smartdevicelink.transport.SdlRouterService> defineLocalSdlRouterClass() {
        return SdlRouterService.class;
    }

    @Override
    public void onSdlEnabled(Context context, Intent intent) {
        intent.setClass(context, SdlService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
