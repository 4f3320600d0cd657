// Stand-in for SmartDeviceLink's AndroidTools: finds the installed SDL router services through
// the package manager.
package com.smartdevicelink.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.smartdevicelink.transport.SdlRouterService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AndroidTools {
    private AndroidTools() {
    }

    public static List<SdlAppInfo> querySdlAppInfo(Context context, Comparator<SdlAppInfo> comparator) {
        List<SdlAppInfo> apps = new ArrayList<>();
        PackageManager manager = context.getPackageManager();
        for (ResolveInfo info : manager.queryIntentServices(new Intent(SdlRouterService.ROUTER_SERVICE_ACTION), PackageManager.GET_META_DATA)) {
            int version = info.serviceInfo.metaData == null ? 1 : info.serviceInfo.metaData.getInt("sdl_router_version", 1);
            long updated;
            try {
                updated = manager.getPackageInfo(info.serviceInfo.packageName, 0).lastUpdateTime;
            } catch (PackageManager.NameNotFoundException e) {
                updated = 0;
            }
            apps.add(new SdlAppInfo(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), version, updated));
        }
        if (comparator != null) apps.sort(comparator);
        return apps;
    }
}
