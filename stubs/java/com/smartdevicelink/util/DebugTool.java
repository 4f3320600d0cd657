// Stand-in for SmartDeviceLink's DebugTool: logs to logcat.
package com.smartdevicelink.util;

import android.util.Log;

public final class DebugTool {
    private DebugTool() {
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
