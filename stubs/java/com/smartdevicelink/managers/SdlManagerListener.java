// Stand-in for SmartDeviceLink's SdlManagerListener: the session with the head unit started or
// ended, or failed.
package com.smartdevicelink.managers;

public interface SdlManagerListener {
    void onStart();

    void onDestroy();

    void onError(String info, Exception e);
}
