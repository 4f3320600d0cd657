// Stand-in for SmartDeviceLink's MultiplexTransportConfig: how the app connects through a router
// service (no head unit can be had here, so nothing connects).
package com.smartdevicelink.transport;

import android.content.Context;

public class MultiplexTransportConfig extends BaseTransportConfig {
    public static final int FLAG_MULTI_SECURITY_OFF = 0x00;
    public static final int FLAG_MULTI_SECURITY_LOW = 0x10;
    public static final int FLAG_MULTI_SECURITY_MED = 0x20;
    public static final int FLAG_MULTI_SECURITY_HIGH = 0x30;

    private final Context context;
    private final String appId;
    private final int securityLevel;

    public MultiplexTransportConfig(Context context, String appId, int securityLevel) {
        this.context = context;
        this.appId = appId;
        this.securityLevel = securityLevel;
    }
}
