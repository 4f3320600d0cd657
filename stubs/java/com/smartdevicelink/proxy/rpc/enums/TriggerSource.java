// Stand-in for SmartDeviceLink's TriggerSource enum: how a menu entry was chosen.
package com.smartdevicelink.proxy.rpc.enums;

public enum TriggerSource {
    TS_MENU, TS_VR, TS_KEYBOARD
}
