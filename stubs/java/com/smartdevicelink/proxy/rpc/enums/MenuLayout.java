// Stand-in for SmartDeviceLink's MenuLayout enum.
package com.smartdevicelink.proxy.rpc.enums;

public enum MenuLayout {
    LIST, TILES
}
