// Stand-in for SmartDeviceLink's CompletionListener (sdl_android is not served).
package com.smartdevicelink.managers;

public interface CompletionListener {
    void onComplete(boolean success);
}
