// Stand-in for SmartDeviceLink's MenuSelectionListener.
package com.smartdevicelink.managers.screen.menu;

import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

public interface MenuSelectionListener {
    void onTriggered(TriggerSource trigger);
}
