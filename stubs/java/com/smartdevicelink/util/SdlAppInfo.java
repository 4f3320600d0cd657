// Stand-in for SmartDeviceLink's SdlAppInfo: an installed app's router service and its version
// (the sdl_router_version meta-data of the service).
package com.smartdevicelink.util;

import android.content.ComponentName;

import java.util.Comparator;

public class SdlAppInfo {
    private final ComponentName routerServiceComponentName;
    private final int routerServiceVersion;
    private final long lastUpdateTime;

    public SdlAppInfo(ComponentName routerServiceComponentName, int routerServiceVersion, long lastUpdateTime) {
        this.routerServiceComponentName = routerServiceComponentName;
        this.routerServiceVersion = routerServiceVersion;
        this.lastUpdateTime = lastUpdateTime;
    }

    public ComponentName getRouterServiceComponentName() {
        return routerServiceComponentName;
    }

    public int getRouterServiceVersion() {
        return routerServiceVersion;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /** Newest router version first; of equal versions, the most recently updated app first. */
    public static class BestRouterComparator implements Comparator<SdlAppInfo> {
        @Override
        public int compare(SdlAppInfo one, SdlAppInfo two) {
            if (one.routerServiceVersion != two.routerServiceVersion) {
                return Integer.compare(two.routerServiceVersion, one.routerServiceVersion);
            }
            return Long.compare(two.lastUpdateTime, one.lastUpdateTime);
        }
    }
}
