// Stand-in for SmartDeviceLink's ImageType enum.
package com.smartdevicelink.proxy.rpc.enums;

public enum ImageType {
    STATIC, DYNAMIC
}
