// Stand-in for SmartDeviceLink's SdlDeviceListener: whether every installed router service is new
// enough to support listening for head units.
package com.smartdevicelink.transport.utl;

import com.smartdevicelink.util.SdlAppInfo;

import java.util.List;

public class SdlDeviceListener {
    private static final int MIN_VERSION_REQUIRED = 13;

    public static boolean isFeatureSupported(List<SdlAppInfo> sdlAppInfoList) {
        if (sdlAppInfoList == null || sdlAppInfoList.isEmpty()) return false;
        for (SdlAppInfo info : sdlAppInfoList) {
            if (info.getRouterServiceVersion() < MIN_VERSION_REQUIRED) return false;
        }
        return true;
    }
}
