// Stand-in for SmartDeviceLink's VoiceCommandSelectionListener.
package com.smartdevicelink.managers.screen.menu;

public interface VoiceCommandSelectionListener {
    void onVoiceCommandSelected();
}
